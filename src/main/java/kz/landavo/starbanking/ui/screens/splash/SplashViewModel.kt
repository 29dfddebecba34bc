/*
 * Chooses where the app goes after the splash screen. On creation it starts a general data sync,
 * then waits for the fragment to call setPushRead. With a push payload it opens the auth flow and
 * then the notify screen; without one it opens the default auth flow.
 */
package kz.landavo.starbanking.ui.screens.splash

import android.util.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.push.PushData
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.auth.AuthLauncher
import kz.landavo.starbanking.ui.screens.auth.authFlow
import kz.landavo.starbanking.ui.screens.notify.NotifyLauncher
import kz.landavo.starbanking.ui.screens.notify.notify
import kz.landavo.starbanking.usecases.SyncUseCase
import kz.landavo.starbanking.usecases.message.PushUseCase
import timber.log.Timber

class SplashViewModel : StrongViewModel() {

    /**
     * Both use cases are fetched from the injector on each access, not cached.
     */
    private val pushUseCase: PushUseCase
        get() = getInjector().getPushUseCase()

    private val syncUseCase: SyncUseCase
        get() = getInjector().getSyncUseCase()

    /**
     * Starts as soon as the view model exists; both the result and any error are discarded.
     */
    init {
        syncUseCase.generalData()
                .scheduleOnApi()
                .subscribe({}, {})
    }

    /**
     * Three cases by example: a payload with uid 42 first marks push 42 read, a payload with null
     * uid skips that call, and null data opens the plain auth flow. The elvis chain works because
     * the first branch yields a Disposable and the second yields Unit, both non-null, so only null
     * data reaches the last branch.
     */
    fun setPushRead(data: PushData?) {
        data?.uid?.let { pushId ->
            pushUseCase.setRead(pushId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after success and after error, so a failed read still leads
                    // on to the auth flow.
                    openAuthFromPush()
                }
                .subscribe({
                    Timber.d("setRead success $pushId")
                }, {
                    Timber.e("setRead error %s", Log.getStackTraceString(it))
                })
        } ?: data?.let {
            openAuthFromPush()
        } ?: Observable.fromCallable {
        }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                router.newRootScreen(Screens.Auth.authFlow(AuthLauncher()))
            }
    }

    /**
     * Replaces the stack with the auth flow started with AuthLauncher(false), then about 500 ms
     * later pushes the notify screen on top of it.
     */
    private fun openAuthFromPush() {
        Observable.fromCallable {
            router.newRootScreen(Screens.Auth.authFlow(launcher = AuthLauncher(false)))
        }.subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribe {
                router.navigateTo(Screens.notify(NotifyLauncher(false)))
            }
    }
}
