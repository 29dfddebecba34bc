/*
 * Contract shared by use cases for tracking Rx subscriptions, releasing them together, and probing
 * the session.
 */
package kz.landavo.starbanking.usecase;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public interface BaseUseCase {
    Disposable addDisposable(Disposable disposable);

    void dropDisposables();

    Single<Boolean> checkSession();
}
