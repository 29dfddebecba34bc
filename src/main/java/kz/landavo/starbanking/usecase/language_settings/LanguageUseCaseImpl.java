/*
 * Passes each language operation straight to the DataRepository and adds only threading. Each
 * Single subscribes on and delivers to the io scheduler, so results never arrive on the calling
 * thread through this layer.
 */
package kz.landavo.starbanking.usecase.language_settings;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class LanguageUseCaseImpl extends BaseUseCaseImpl implements LanguageUseCase {

    @Inject
    public LanguageUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<Boolean> changeLanguage(String newLanguage) {
        // The Boolean comes unchanged from the repository's changeLanguage, and this layer gives
        // it no meaning of its own.
        return mDataRepository.changeLanguage(newLanguage)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

    }

    @Override
    public Single<ArrayList<String>> getLanguages() {
        return mDataRepository.getLanguages()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<String> getLanguage() {
        // getLanguage maps to the repository's getCurrentLanguage, and the String is passed
        // through as is.
        return mDataRepository.getCurrentLanguage()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
