/*
 * Base use case that holds the injected repository and a lazily created CompositeDisposable, both
 * exposed to subclasses through protected fields.
 */
package kz.landavo.starbanking.usecase;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.repository.DataRepository;

public class BaseUseCaseImpl implements BaseUseCase {
    protected DataRepository mDataRepository;
    protected CompositeDisposable mDisposables;

    @Inject
    public BaseUseCaseImpl(
            DataRepository dataRepository) {
        mDataRepository = dataRepository;
    }

    @Override
    public Disposable addDisposable(Disposable disposable) {
        // The composite is built on first add, so a use case that never subscribes allocates none.
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);

        return disposable;
    }

    @Override
    public void dropDisposables() {
        if (mDisposables != null) {
            // Clearing disposes all tracked subscriptions; nulling the field afterwards makes the
            // next addDisposable start a fresh composite.
            mDisposables.clear();
            mDisposables = null;
        }
    }

    @Override
    public Single<Boolean> checkSession() {
        // Any value emitted by connect counts as a live session and maps to true, while an error
        // from connect reaches the caller as an error; both sides run on the io scheduler.
        return mDataRepository.connect()
                .map(result -> true)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }
}
