/*
 * Lets a view that mixes in StrongViewExt get a StrongViewModel of type T and run its one-shot
 * actions on the activity. vmCreator builds the provider pair, whose lambda looks the view model
 * up in the fragment's or the activity's store under a prefixed key. vm calls that lambda on every
 * access while an activity is present.
 */
package kz.landavo.starbanking.ui.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import kz.landavo.starbanking.utils.extension.tryToGet

@Deprecated(message = "Don't use it. Cause memory leaks")
interface StrongVmViewExt<T : StrongViewModel> : StrongViewExt {

    val useFragmentContext : Boolean
        get() = true

    /**
     * ключ для создании несколько [StrongViewModel]
     */
    val viewModelPrefixKey: String
        get() = ""

    val viewModelProvider: Pair<KClass<*>, () -> StrongViewModel>

    val lifecycleOwner : LifecycleOwner?
        get() = if (useFragmentContext && fragment != null) {
            tryToGet { fragment?.viewLifecycleOwner }
        } else {
            activity
        }

    val vm: T?
        get() = activity?.let { viewModelProvider.second.invoke() as T }

    fun bindVmActions() {
        // Observes with the activity as lifecycle owner, so the observer stays registered until
        // the activity is destroyed.
        vm?.activityActionBehavior?.observe(activity!!, Observer<VmAction> {
            it?.invoke(activity!! as? StrongActivity)
        })
    }

    fun vmCreator(cl: KClass<T>, factory: ViewModelProvider.Factory? = null): Pair<KClass<T>, () -> StrongViewModel> =
        cl to {
            activity
                ?.let {
                    // The prefix lets one owner hold several view models of the same class:
                    // prefixes "a" and "b" give two separate instances.
                    val key = viewModelPrefixKey + cl.java.canonicalName
                    if (useFragmentContext && fragment != null) {
                        viewModelProvider(fragment!!, factory)[key, cl.java]
                    } else {
                        viewModelProvider(it, factory)[key, cl.java]
                    }
                } ?: throw RuntimeException("Activity not ready")
        }

    private fun viewModelProvider(
        viewModelStoreOwner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory? = null
    ): ViewModelProvider = if (factory != null) {
        ViewModelProvider(viewModelStoreOwner, factory)
    } else {
        ViewModelProvider(viewModelStoreOwner)
    }
}
