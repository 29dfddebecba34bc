/*
 * Supplies view models with shared UI plumbing. Its dependencies default to values from the core
 * UI injector. Work that needs the activity is published as VmAction events on
 * activityActionBehavior, and a progress flag is exposed through inProgress. launch runs coroutine
 * work in viewModelScope with optional progress toggling and rethrows cancellation. Other
 * exceptions go to an optional API-error callback and then to onError, which by default shows or
 * navigates to the error UI and logs the throwable.
 */
package kz.landavo.starbanking.coreui.vm

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kz.landavo.starbanking.common.ApiException
import kz.landavo.starbanking.coreui.UIExceptionHandler
import kz.landavo.starbanking.coreui.di.getCoreUiInjector
import kz.landavo.starbanking.coreui.ext.setSafeValue
import kz.landavo.starbanking.coreui.ui.AlertDialogFragment
import kz.landavo.startbanking.core.CrashLoggerProvider
import kz.landavo.startbanking.core.navigation.Router

open class BaseViewModel(
    val context: Context = Any().getCoreUiInjector().context,
    val crashLoggerProvider: CrashLoggerProvider = Any().getCoreUiInjector().crashLoggerProvider,
    private val uiExceptionHandler: UIExceptionHandler = Any().getCoreUiInjector().uiExceptionHandler,
    val router: Router = Any().getCoreUiInjector().router
) : ViewModel() {

    /**
     * подключение на onActivityResult
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    open fun onPermissionActivityResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    /**
     * подключение на действия активити в VM
     */
    val activityActionBehavior = SingleLiveEvent<VmAction>()

    /**
     * The value is set directly only on the main thread; other threads go through postValue, which
     * delivers asynchronously.
     */
    protected fun VmAction.invokeAction() {
        // Looper.isCurrentThread needs API 23, so older versions compare the current thread with
        // the main looper's thread.
        val isMainThread = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            Looper.getMainLooper().isCurrentThread
        else
            Thread.currentThread() == Looper.getMainLooper().thread
        if (isMainThread) {
            activityActionBehavior.value = this
        } else {
            activityActionBehavior.postValue(this)
        }
    }

    protected fun withActivity(block: (AppCompatActivity) -> Unit) {
        VmActionCompat(block).invokeAction()
    }

    val inProgress = SingleLiveEvent<Boolean>()
    fun showProgress() {
        inProgress.setSafeValue(true)
    }

    fun hideProgress() {
        inProgress.setSafeValue(false)
    }

    fun navigateBack() {
        router.exit()
    }

    protected open fun handleError(throwable: Throwable) {
        // Only errors the handler accepts produce UI, but every throwable is logged afterwards.
        if (uiExceptionHandler.canHandleOnUi(throwable)) {
            withActivity { activity ->
                val navAction = uiExceptionHandler.handle(throwable)
                // A dialog fragment is shown directly and any other fragment goes through the
                // router; with no fragment, the action may supply an Intent to start.
                navAction.fragment?.let { fragment ->
                    if (fragment is AlertDialogFragment)
                        fragment.show(activity.supportFragmentManager, "javaClass")
                    else {
                        router.navigateTo(navAction)
                    }
                } ?: run {
                    navAction.getActivity(activity)?.let { intent ->
                        activity.startActivity(intent)
                    }
                }
            }
        }
        crashLoggerProvider.log(throwable)
    }


    protected fun launch(
        withProgress: Boolean = false,
        context: CoroutineContext = Dispatchers.IO,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        onApiError: ((ApiException) -> Unit)? = null,
        onError: (Throwable) -> Unit = { handleError(it) },
        `finally`: () -> Unit = {},
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // The default dispatcher is Dispatchers.IO, so the block and the progress calls run off
        // the main thread unless a caller passes another context.
        return viewModelScope.launch(context, start) {
            if (withProgress) showProgress()
            try {
                block()
            } catch (e: CancellationException) {
                // Rethrown so that cancellation of viewModelScope, as happens when the ViewModel
                // is cleared, is not treated as an error.
                throw e
            } catch (e: Exception) {
                // When onApiError is given, an ApiException is first marked with
                // setSkipBaseHandling and passed to it, and onError still runs for it afterwards.
                if (onApiError != null && e is ApiException) {
                    e.setSkipBaseHandling(true)
                    onApiError(e)
                }
                onError(e)
            } finally {
                // Runs after success, error or cancellation, so progress shown at the start is
                // always hidden again.
                if (withProgress) hideProgress()
                `finally`()
            }
        }
    }
}
