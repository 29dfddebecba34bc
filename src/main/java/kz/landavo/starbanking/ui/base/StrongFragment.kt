/*
 * Base fragment that inflates layoutId, builds view models from a creator map supplied by
 * subclasses and forwards lifecycle events to them. The map from provideViewModel is keyed by
 * class name and read lazily, and each creator asks a ViewModelProvider scoped to the fragment or
 * its activity, yielding null if no provider can be built. onCreate invokes every creator and, for
 * each view model it gets, observes activityActionBehavior and runs each emitted value on a
 * StrongActivity host. Activity results and permission results go to every view model a creator
 * returns. onStart applies newWindowSoftInputMode, and onStop disposes subscriptions and puts back
 * the mode read before that change.
 */
package kz.landavo.starbanking.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.ShowBottom
import kz.landavo.starbanking.injector.getInjector
import kz.landavo.starbanking.utils.CompositeDisposable
import kz.landavo.starbanking.utils.CompositeDisposableImpl
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.navigation.Router

abstract class StrongFragment : Fragment(), CompositeDisposable by CompositeDisposableImpl(), ShowBottom {

    private var inflatedView: View? = null
    private var firstInit = false
    override val showBottomNavBar: Boolean = false

    /**
     * Keys are JVM class names, so vm(cl) finds a creator by cl.java.name; provideViewModel is
     * called once, on first access.
     */
    private val viewModels: Map<String, () -> StrongViewModel?> by lazy {
        provideViewModel().mapKeys { it.key.java.name }
    }

    open val newWindowSoftInputMode: Int? = null

    /**
     * Read once on first access in onStart, before the new mode is set, so it keeps the window's
     * earlier mode for onStop; null when there is no activity or window at that moment.
     */
    private val originalWindowSoftInputMode: Int? by lazy {
        activity?.window?.attributes?.softInputMode
    }

    val router: Router get() = getInjector().router

    /**
     * Every caller gets the base context passed through Localizer.wrap, or null before attach.
     */
    override fun getContext(): Context? {
        return super.getContext()?.let { Localizer.wrap(it) }
    }

    abstract fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel?>

    @get:LayoutRes
    abstract val layoutId: Int


    /**
     * The title is hidden on the action bar and set on the toolbar itself, with null text shown as
     * empty; a null icon removes the navigation icon.
     */
    protected fun setupToolbar(toolbar: Toolbar, text: String?, @DrawableRes icon: Int? = R.drawable.ic_back_black, onNavigationClickListener: () -> Unit = { activity?.onBackPressed() }) {
        (activity as AppCompatActivity?)?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(true)
            }
        }
        toolbar.title = text ?: ""
        // The elvis branch runs only when icon is null, because the let call otherwise yields
        // Unit.
        icon?.let { toolbar.setNavigationIcon(it) } ?: let { toolbar.navigationIcon = null }
        toolbar.setNavigationOnClickListener {
            onNavigationClickListener()
        }
    }

    /**
     * The store owner is the fragment or its activity, chosen by attachToFragmentContext; any
     * exception, such as requireActivity throwing when detached, gives null.
     */
    private fun viewModelProvider(factory: ViewModelProvider.Factory? = null): ViewModelProvider? {
        val viewModelProvider = try {
            if (attachToFragmentContext) {
                viewModelProvider(this, factory)
            } else {
                viewModelProvider(requireActivity(), factory)
            }
        } catch (e: Exception) {
            null
        }
        return viewModelProvider
    }

    /**
     * Without a factory, the provider uses the owner's default factory.
     */
    private fun viewModelProvider(viewModelStoreOwner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?) = factory?.let {
        ViewModelProvider(viewModelStoreOwner, factory)
    } ?: kotlin.run {
        ViewModelProvider(viewModelStoreOwner)
    }


    /**
     * [attachToFragmentContext] should be used to create [ViewModel] which is an attachment of the actual fragment itself, otherwise [activity] context should be implemented for shared [ViewModel] for e.g. bottom navigation bars - determine for [ViewModel] factory
     */
    open val attachToFragmentContext: Boolean = true

    /**
     * If cl is null or has no entry, the first creator in map order is used; first() throws on an
     * empty map, and !! throws when the creator returns null.
     */
    fun <T : Any> vm(cl: KClass<T>? = null): T {
        val function = cl?.let { viewModels[it.java.name] }
        return (function ?: viewModels.values.first()).invoke()!! as T
    }

    fun <T : Any> vm(cl: KClass<T>? = null, block: T.() -> Unit): T? {
        val function = cl?.let { viewModels[it.java.name] }
        // Returns null, and skips block, when the creator yields null or a view model of another
        // class.
        return ((function ?: viewModels.values.first()).invoke()?.takeIf { cl == null || cl.java.isInstance(it) } as T?)?.apply {
            block(this)
        }
    }

    @Deprecated("Use vmCreatorr instead")
    fun <T : StrongViewModel> vmCreator(cl: KClass<T>, factory: ViewModelProvider.Factory? = null): Pair<KClass<*>, () -> StrongViewModel> {
        // The provider is looked up at each call, and !! throws when it cannot be built.
        return cl to { viewModelProvider(factory)!!.get(cl.java) }
    }

    fun <T : StrongViewModel> vmCreatorr(cl: KClass<T>, factory: ViewModelProvider.Factory? = null): Pair<KClass<*>, () -> StrongViewModel?> {
        // Same pairing as vmCreator, but the creator returns null when no provider can be built.
        return cl to { viewModelProvider(factory)?.get(cl.java) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!firstInit) {
            firstInit = true
        }
    }

    override fun onStart() {
        super.onStart()
        // The bare reference forces the lazy read before the mode changes on the next line.
        originalWindowSoftInputMode
        newWindowSoftInputMode?.let {
            activity?.window?.setSoftInputMode(it)
        }
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        // Subscriptions are disposed on every stop, and the mode is restored only when this
        // fragment set one.
        dispose()
        newWindowSoftInputMode?.let { _ ->
            originalWindowSoftInputMode?.let {
                activity?.window?.setSoftInputMode(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each creator runs here, so view models are created in onCreate, and null results are
        // skipped; the observers follow the fragment's lifecycle.
        viewModels.values.forEach {
            val vm = it() ?: return@forEach
            // Null values and hosts that are not a StrongActivity are ignored.
            vm.activityActionBehavior?.observe(this, Observer {
                (activity as? StrongActivity ?: return@Observer).run(it ?: return@Observer)
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every view model receives each result, whatever the requestCode.
        viewModels.values.forEach {
            val vm = it() ?: return@forEach
            vm.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModels.values.forEach {
            val vm = it() ?: return@forEach
            vm.onPermissionActivityResult(requestCode, permissions, grantResults)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(layoutId, container, false)
    }

    /**
     * Throws RuntimeException when there are no arguments or block returns null.
     */
    fun <T> Fragment.requiredArg(block: Bundle.() -> T?): T {
        return arguments?.block() ?: throw RuntimeException("Missing fragment required args")
    }

    /**
     * Host activity, if it is a [StrongActivity]
     */
    val activityStrong: StrongActivity? get() = activity as? StrongActivity

    open fun handleActivityBackPressed(): Boolean = false

    /**
     * Reads the value that the T.launcher extension stores under LAUNCHER and throws when it is
     * absent.
     */
    fun <T : Parcelable> launcher(): T {
        return arguments?.getParcelable(LAUNCHER)
                ?: throw RuntimeException("Launcher can not be null")
    }

    companion object {        const val LAUNCHER = "LAUNCHER"
    }
}
