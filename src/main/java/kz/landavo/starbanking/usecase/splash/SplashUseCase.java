/*
 * Declares one Rx operation that refreshes translations and reports success as a Boolean.
 */
package kz.landavo.starbanking.usecase.splash;

import io.reactivex.Single;

import kz.landavo.starbanking.usecase.BaseUseCase;

public interface SplashUseCase extends BaseUseCase {
    Single<Boolean> updateTranslations();
}
