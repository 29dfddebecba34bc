/*
 * Keeps view-model providers keyed by class name and forwards host callbacks to each of them:
 * action LiveData, activity results and permission results. Instances are resolved through a
 * ViewModelProvider tied to viewModelStoreOwner, so repeated lookups share the instance held in
 * that store.
 */
package kz.landavo.starbanking.coreui.ui

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.reflect.KClass

import kz.landavo.starbanking.coreui.vm.BaseViewModel

interface VmLifecycleOwnerHelper {

    val viewModels: Map<String, () -> BaseViewModel?>
    val viewModelStoreOwner: ViewModelStoreOwner

    /**
     * Every provider is invoked at bind time, and null results are skipped. An emitted action runs
     * only if activityProvider still returns an activity.
     */
    fun bindOnCreate(lifecycleOwner: LifecycleOwner, activityProvider: () -> AppCompatActivity?) {
        viewModels.values.forEach { vmProvider ->
            vmProvider()?.activityActionBehavior?.observe(lifecycleOwner, Observer {
                it?.let { action -> activityProvider()?.also { ctx -> action.invoke(ctx) } }
            })
        }
    }

    /**
     * Each registered view model receives every result and decides for itself whether the request
     * code is its own.
     */
    fun bindOnActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) = viewModels.values.forEach { vmProvider ->
        vmProvider()?.onActivityResult(requestCode, resultCode, data)
    }

    fun bindOnRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) = viewModels.values.forEach { vmProvider ->
        vmProvider()?.onPermissionActivityResult(requestCode, permissions, grantResults)
    }

    /**
     * The key is the Java class name, matching the lookup in vm. The lambda builds a new provider
     * on each call, but the same store hands back the existing instance.
     */
    fun <T : BaseViewModel> vmCreator(cl: KClass<T>, factory: ViewModelProvider.Factory? = null)
            : Pair<String, () -> BaseViewModel> =
        (cl.java.name) to { viewModelProvider(factory).get(cl.java) }

    private fun viewModelProvider(factory: ViewModelProvider.Factory? = null): ViewModelProvider =
        if (factory != null) ViewModelProvider(viewModelStoreOwner, factory)
        else ViewModelProvider(viewModelStoreOwner)

    fun <T : Any> vm(cl: KClass<T>? = null): T? {
        // A null or unregistered class falls back to the first registered provider, whose instance
        // is returned only if it is of the requested class; a provider that throws yields null.
        return ((cl?.java?.name?.let { viewModels[it] } ?: viewModels.values.firstOrNull())?.let {
            try {
                it()
            } catch (e: Exception) {
                null
            }
        }?.takeIf { cl == null || cl.java.isInstance(it) } as? T)
    }

    fun <T : Any> vm(cl: KClass<T>? = null, block: (T) -> Unit) {
        // The block is skipped entirely when no matching view model is found.
        val vm = vm(cl) ?: return
        block(vm)
    }
}
