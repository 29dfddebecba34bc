/*
 * Turns the repository's log-out reply into a boolean success flag and runs the request on the IO
 * scheduler.
 */
package kz.landavo.starbanking.usecase.root;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class RootUseCaseImpl extends BaseUseCaseImpl implements RootUseCase{

    @Inject
    public RootUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<Boolean> logout() {
        // Because observeOn also targets the IO scheduler, subscribers receive the flag off the
        // main thread and must switch threads themselves before touching views.
        return mDataRepository
                .logOut()
                .map(Response::isSuccess)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
