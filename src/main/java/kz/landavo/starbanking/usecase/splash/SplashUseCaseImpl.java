/*
 * Refreshes translations through the injected DataRepository and reduces the reply to its success
 * flag. Both running and delivery happen on the io scheduler.
 */
package kz.landavo.starbanking.usecase.splash;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class SplashUseCaseImpl extends BaseUseCaseImpl implements SplashUseCase {

    @Inject
    public SplashUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<Boolean> updateTranslations() {
        return mDataRepository.getAllTranslate()
                .map(Response::isSuccess)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
