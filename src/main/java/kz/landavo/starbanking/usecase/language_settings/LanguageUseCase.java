/*
 * Declares language settings operations: switching to a new language, listing the available
 * languages and reading the current one, each as a Single.
 */
package kz.landavo.starbanking.usecase.language_settings;

import io.reactivex.Single;

import java.util.ArrayList;

import kz.landavo.starbanking.usecase.BaseUseCase;

public interface LanguageUseCase extends BaseUseCase {

    Single<Boolean> changeLanguage(String newLanguage);

    Single<ArrayList<String>> getLanguages();

    Single<String> getLanguage();
}
