package kz.landavo.starbanking.auth_fast.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class AuthBasePresenter {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Each subscription joins one CompositeDisposable so they can be disposed together; once it is
     * disposed, RxJava disposes anything added later straight away.
     */
    public void bind(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Call when the screen is destroyed to dispose every bound subscription.
     */
    public void unbind() {
        compositeDisposable.dispose();
    }

    protected abstract void handleError(Throwable throwable);
}
