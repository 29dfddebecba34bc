/*
 * Base ViewModel for screens: it subscribes Rx streams into one shared disposable container that
 * is disposed when the ViewModel is cleared, and it schedules work on the api or db executor with
 * results observed on the ui executor. It reaches the activity only by emitting VmAction objects
 * through activityActionBehavior, never by holding an activity reference. Errors without an
 * explicit handler go to handleError, which picks a UI reaction, ends the session on SessionError
 * and logs every throwable. Each dependency defaults to the one from the injector, so a subclass
 * can pass its own.
 */
package kz.landavo.starbanking.ui.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Looper

import androidx.lifecycle.ViewModel

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import kz.landavo.starbanking.coreui.UIExceptionHandler
import kz.landavo.starbanking.coreui.di.getCoreUiInjector
import kz.landavo.starbanking.coreui.ui.AlertDialogFragment
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.remote.SessionError
import kz.landavo.starbanking.repository.remote.SessionManager
import kz.landavo.starbanking.utils.CompositeDisposableImpl
import kz.landavo.starbanking.utils.ThreadExecutors
import kz.landavo.starbanking.utils.extension.currentFragment
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.show
import kz.landavo.startbanking.core.CrashLoggerProvider
import kz.landavo.startbanking.core.navigation.Router

/**
 * Default arguments are evaluated once, when the ViewModel is constructed, so injector lookups
 * happen then and not per call.
 */
open class StrongViewModel(
    val threadExecutors: ThreadExecutors = Any().injector.provideThreadExecutors(),
    private val crashLoggerProvider: CrashLoggerProvider = Any().injector.provideCrashLoggerProvider(),
    private val sessionManager: SessionManager = Any().injector.provideSessionManager()
) : ViewModel() {

    /**
     * Every bindSubscribe adds to this container; disposeAll disposes it and nothing here replaces
     * it with a new one.
     */
    protected val compositeDisposable = CompositeDisposableImpl()
    /**
     * withActivity, withFragment and finishSession all go through this event, so UI work is queued
     * as a VmAction rather than run directly.
     */
    val activityActionBehavior = SingleLiveEvent<VmAction>()
    val newCoreUIExceptionHandler: UIExceptionHandler = getCoreUiInjector().uiExceptionHandler

    /**
     * Read from the injector on every access, so the ViewModel keeps no Context field of its own.
     */
    val context: Context
        get() = Any().injector.context()

    val router: Router
        get() = getCoreUiInjector().router

    val onNextStub: (Any) -> Unit = {}
    val onCompleteStub: () -> Unit = {}
    /**
     * The lambda calls handleError when an error arrives, so a subclass override of handleError is
     * the one used.
     */
    val onErrorStub: (Throwable) -> Unit = { handleError(it) }


    /**
     * The member and the extension below would both compile to invokeAction(VmAction) on the JVM,
     * and the rename avoids that clash.
     */
    @JvmName("invokeVmAction")
    fun invokeAction(action: VmAction) = action.invokeAction()

    fun VmAction.invokeAction() {
        // setValue is only allowed on the main thread, otherwise post
        val isMainThread = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Looper.getMainLooper().isCurrentThread
        } else {
            Thread.currentThread() == Looper.getMainLooper().thread
        }
        if (isMainThread) {
            activityActionBehavior.value = this
        } else {
            // With postValue, LiveData delivers only the last value if several are posted before
            // the main thread runs, so earlier actions can be dropped.
            activityActionBehavior.postValue(this)
        }

    }

    /**
     * The two UI branches exclude each other, but the SessionError check and the logging run for
     * every throwable. For example, a SessionError that the core handler accepts both queues its
     * UI reaction and then queues the session-out screen.
     */
    protected open fun handleError(throwable: Throwable) {
        if (throwable is kz.landavo.starbanking.usecases.exceptions.UIExceptionHandler) {
            withActivity { throwable.handleOnUI(it) }
        } else if (newCoreUIExceptionHandler.canHandleOnUi(throwable)) {
            withActivity { activity ->
                val action = newCoreUIExceptionHandler.handle(throwable)
                // also returns the non-null fragment, so the elvis branch that starts an activity
                // runs only when the action has no fragment.
                action.fragment?.also { fragment ->
                    if (fragment is AlertDialogFragment) fragment.show(activity.supportFragmentManager) else {
                        activity.nextFragment(fragment) {
                            fadeAnimations()
                        }
                    }
                } ?: action.getActivity(activity)?.let {
                    activity.startActivity(it)
                }
            }
        }
        if (throwable is SessionError) finishSession()
        crashLoggerProvider.log(throwable)

    }

    override fun onCleared() {
        // Subscriptions are disposed before the superclass clears the ViewModel.
        disposeAll()
        super.onCleared()
    }

    fun disposeAll() {
        with(compositeDisposable) {
            // The isDisposed check makes repeated calls, such as an explicit call followed by
            // onCleared, dispose only once.
            if (!isDisposed) dispose()
        }
    }


    /**
     * The subscription is always added to compositeDisposable, under bindName (or tag) when given, so
     * onCleared disposes it. Errors go to handleError unless onError is passed.
     */
    fun <T : Any> Observable<T>.bindSubscribe(onNext: (T) -> Unit = onNextStub, onError: (error: Throwable) -> Unit = onErrorStub, onComplete: () -> Unit = onCompleteStub, bindName: String? = null, tag: String? = null): Disposable {
        // Subscription happens before binding, so a synchronous source may emit, and even finish,
        // before its disposable is added.
        val disposable = subscribe({ onNext(it) }, { onError(it) }, onComplete)
        with(compositeDisposable) {
            (bindName ?: tag)?.apply {
                bind(this, disposable)
            } ?: run { bind(disposable) }
        }
        return disposable
    }

    fun <T : Any> Single<T>.bindSubscribe(onNext: (T) -> Unit = onNextStub, onError: (error: Throwable) -> Unit = onErrorStub, bindName: String? = null, tag: String? = null): Disposable {
        val disposable = subscribe({ onNext(it) }, { onError(it) })
        with(compositeDisposable) {
            (bindName ?: tag)?.apply {
                bind(this, disposable)
            } ?: run { bind(disposable) }
        }
        return disposable
    }

    /**
     * A Maybe that completes empty calls neither callback, because no completion handler is
     * passed.
     */
    fun <T : Any> Maybe<T>.bindSubscribe(onNext: (T) -> Unit = onNextStub, onError: (error: Throwable) -> Unit = onErrorStub, bindName: String? = null, tag: String? = null): Disposable {
        val disposable = subscribe({ onNext(it) }, { onError(it) })
        with(compositeDisposable) {
            (bindName ?: tag)?.apply {
                bind(this, disposable)
            } ?: run { bind(disposable) }
        }
        return disposable
    }

    /**
     * Here onNext is the completion callback, since a Completable emits no values.
     */
    fun Completable.bindSubscribe(onNext: () -> Unit = onCompleteStub, onError: (error: Throwable) -> Unit = onErrorStub, bindName: String? = null, tag: String? = null): Disposable {
        val disposable = subscribe({ onNext() }, { onError(it) })
        with(compositeDisposable) {
            (bindName ?: tag)?.apply {
                bind(this, disposable)
            } ?: run { bind(disposable) }
        }
        return disposable
    }

    fun <T : Any> Flowable<T>.bindSubscribe(onNext: (T) -> Unit = onNextStub, onError: (error: Throwable) -> Unit = onErrorStub, bindName: String? = null, tag: String? = null): Disposable {
        val disposable = subscribe({ onNext(it) }, { onError(it) })
        with(compositeDisposable) {
            (bindName ?: tag)?.apply {
                bind(this, disposable)
            } ?: run { bind(disposable) }
        }
        return disposable
    }

    /**
     * The form that takes the source first, bound under bindName (or tag).
     */
    fun <T : Any> bindSubscribe(source: Observable<T>, tag: String? = null, bindName: String? = null, onError: (error: Throwable) -> Unit = onErrorStub): Disposable = source.bindSubscribe(onError = onError, bindName = bindName ?: tag)
    /**
     * These forms keep the default onNext stub, so emitted values are discarded and only errors
     * are handled.
     */
    fun <T : Any> bindSubscribe(source: Single<T>, tag: String? = null, bindName: String? = null, onError: (error: Throwable) -> Unit = onErrorStub): Disposable = source.bindSubscribe(onError = onError, bindName = bindName ?: tag)
    fun <T : Any> bindSubscribe(source: Maybe<T>, tag: String? = null, bindName: String? = null, onError: (error: Throwable) -> Unit = onErrorStub): Disposable = source.bindSubscribe(onError = onError, bindName = bindName ?: tag)
    fun bindSubscribe(source: Completable, tag: String? = null, bindName: String? = null, onError: (error: Throwable) -> Unit = onErrorStub): Disposable = source.bindSubscribe(onError = onError, bindName = bindName ?: tag)



    /**
     * Upstream work runs on the api scheduler and callbacks arrive on the ui scheduler; the
     * Observable type has no api variant here.
     */
    fun Completable.scheduleOnApi(): Completable {
        return subscribeOn(threadExecutors.apiThreadExecutor.scheduler).observeOn(threadExecutors.uiThreadExecutor.scheduler)
    }

    fun <T> Single<T>.scheduleOnApi(): Single<T> {
        return subscribeOn(threadExecutors.apiThreadExecutor.scheduler).observeOn(threadExecutors.uiThreadExecutor.scheduler)
    }

    fun <T> Flowable<T>.scheduleOnApi(): Flowable<T> {
        return subscribeOn(threadExecutors.apiThreadExecutor.scheduler).observeOn(threadExecutors.uiThreadExecutor.scheduler)
    }


    fun <T> Observable<T>.scheduleOnDb(): Observable<T> {
        return subscribeOn(threadExecutors.dbThreadExecutor.scheduler).observeOn(threadExecutors.uiThreadExecutor.scheduler)
    }

    fun <T> Single<T>.scheduleOnDb(): Single<T> {
        return subscribeOn(threadExecutors.dbThreadExecutor.scheduler).observeOn(threadExecutors.uiThreadExecutor.scheduler)
    }

    /**
     * Passes the VmAction on unchanged after queuing it; invokeAction itself handles calls made
     * off the main thread.
     */
    fun Single<VmAction>.invoiceAction(): Single<VmAction> = doOnSuccess { it.invokeAction() }

    fun withActivity(block: (StrongActivity) -> Unit) = VmAction(block).invokeAction()

    fun withFragment(block: (StrongFragment) -> Unit) {
        VmAction {
            // The fragment is looked up when the action runs, not when it is queued; if it is not
            // a StrongFragment, the block is silently skipped.
            val fragment = it.currentFragment() as? StrongFragment ?: return@VmAction
            block.invoke(fragment)
        }.invokeAction()
    }

    protected fun finishSession() {
        // Both flags are cleared before the session-out screen is queued, so they are already
        // false when that activity starts.
        sessionManager.isAuthorized = false
        sessionManager.isFirstShowPayment = false
        withActivity {
            it.startActivity(this@StrongViewModel.injector.starbankingAppCallback.sessionOutIntent(it))
            // Zero resources turn off the transition animation for the session-out screen.
            it.overridePendingTransition(0, 0)
        }
    }

    fun navigateBack() = router.exit()
    /**
     * Both hooks are empty by default; subclasses override them to receive results that are
     * forwarded to the ViewModel.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    open fun onPermissionActivityResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

    }
}
