/*
 * A base bottom-sheet fragment that subclasses extend with a layout and a map from view-model
 * classes to factories. onCreate runs every factory and relays each model's activity actions to a
 * StrongActivity host. Activity and permission results go to every model. The first inflated view
 * is kept across view recreation. Helpers set up a toolbar and read required arguments, including
 * a Parcelable stored by the launcher extension.
 */
package kz.landavo.starbanking.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.localizer.Localizer
import kotlin.reflect.KClass

abstract class StrongBottomSheetDialogFragment : BottomSheetDialogFragment() {
    @get:LayoutRes
    abstract val layoutId: Int
    /**
     * Built lazily on first access, which is at latest onCreate; keys become Java class names so
     * vm can look models up by class.
     */
    private val viewModelMap by lazy {
        provideViewModel().mapKeys { it.key.java.name }
    }
    private var firstInit = false
    private var inflatedView: View? = null
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> vm(cl: KClass<T>? = null): T {
        // A null or unlisted class falls back to the first entry, and an empty map throws
        // NoSuchElementException; ViewModelProvider hands back the same fragment-scoped instance
        // on each call.
        return (viewModelMap[cl?.java?.name] ?: viewModelMap.values.first()).invoke() as T
    }
    fun <T> vmCreator(cl: KClass<T>, factory: ViewModelProvider.Factory? = null): Pair<KClass<*>, () -> StrongViewModel> where T : StrongViewModel {
        return cl to {
            var model: T? = factory?.let {
                // The factory is only used when no instance of cl is stored for this fragment yet.
                ViewModelProvider(this, it).get(cl.java)
            }
            model ?: ViewModelProvider(this).get(cl.java)
        }
    }
    abstract fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel>
    open fun onViewCreatedFirstly(savedInstanceState: Bundle?) { }
    open fun handleActivityBackPressed(): Boolean { return false }

    override fun getContext(): Context? {
        return super.getContext()?.run {
            Localizer.wrap(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // firstInit is not saved in the Bundle, so a recreated fragment instance runs
        // onViewCreatedFirstly again.
        if (!firstInit) {
            firstInit = true
            onViewCreatedFirstly(savedInstanceState)
        }
    }

    protected fun setupToolbar(
        toolbar: Toolbar,
        title: String?,
        @DrawableRes icon: Int? = R.drawable.ic_back_black,
        onNavigationClickListener: () -> Unit = { activity?.onBackPressed() },
    ) {
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(true)
            }
        }
        toolbar.title = title
        // A null icon clears any navigation icon instead of keeping the current one.
        icon?.let {toolbar.setNavigationIcon(it)} ?: kotlin.run { toolbar.navigationIcon = null }
        toolbar.setNavigationOnClickListener { onNavigationClickListener.invoke() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Invoking every factory here creates all view models up front; actions are skipped when
        // null or when the host is not a StrongActivity.
        viewModelMap.values.forEach { viewModel ->
            viewModel.invoke().activityActionBehavior.observe(this) { action ->
                action?.run {
                    (activity as? StrongActivity)?.let {
                        action.invoke(it)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every model receives every result, whatever model made the request.
        viewModelMap.values.forEach {
            it.invoke().onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModelMap.values.forEach {
            it.invoke().onPermissionActivityResult(requestCode, permissions, grantResults)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutId, container, false)
        // The first inflated view is kept and reused; on later calls it is detached from its old parent
        when {
            // The view inflated just above is discarded here, and the kept view is returned.
            inflatedView != null && container != null -> {
                (inflatedView?.parent as? ViewGroup)?.removeView(inflatedView)
            }
            else -> {
                // Reached on the first call, or whenever container is null, which replaces the
                // kept view with the new one.
                inflatedView = view
            }
        }
        return inflatedView
    }

    inline fun <T> BottomSheetDialogFragment.requiredArg(block: (Bundle) -> T?): T {
        // Throws when arguments are absent or block returns null, such as for a missing key.
        return arguments?.let(block) ?: run {
            throw RuntimeException("Missing fragment required args")
        }
    }

    inline fun <reified T : Parcelable> launcher(): T {
        // Reads the value written under this key by the launcher extension; T comes from the call
        // site.
        return arguments?.getParcelable("LAUNCHER") ?: run {
            throw RuntimeException("Launcher can not be null")
        }
    }
}
