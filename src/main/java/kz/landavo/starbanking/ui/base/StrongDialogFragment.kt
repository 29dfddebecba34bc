/*
 * A base dialog fragment built the same way as the bottom-sheet base, without toolbar or argument
 * helpers. View models come from a class-to-factory map keyed by Java class name. onCreate creates
 * them all and relays their activity actions to a StrongActivity host. Activity and permission
 * results fan out to every model, and the first inflated view is reused across view recreation.
 */
package kz.landavo.starbanking.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.utils.localizer.Localizer
import kotlin.reflect.KClass

abstract class StrongDialogFragment : DialogFragment() {

	@get:LayoutRes
	abstract val layoutId: Int

	private val viewModelMap by lazy {
		provideViewModel().mapKeys { it.key.java.name }
	}
	private var firstInit = false
	private var inflatedView: View? = null
	@Suppress("UNCHECKED_CAST")
	fun <T : Any> vm(cl: KClass<T>? = null): T {
		// With no class given, or an unlisted one, the first map entry's model is returned; an
		// empty map throws.
		return (viewModelMap[cl?.java?.name] ?: viewModelMap.values.first()).invoke() as T
	}

	fun <T> vmCreator(cl: KClass<T>, factory: ViewModelProvider.Factory? = null): Pair<KClass<*>, () -> StrongViewModel>
		where T : StrongViewModel {
		return cl to {
			var model: T? = factory?.let {
				// The factory only takes effect when this fragment holds no instance of cl yet.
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
		// Runs once per fragment instance, not once per view, since a kept view can be attached
		// again.
		if (!firstInit) {
			firstInit = true
			onViewCreatedFirstly(savedInstanceState)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// All view models are created here, so provideViewModel must not depend on the view.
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
		// Each model is called in map order and must ignore request codes it did not issue.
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
			// A later call with a container drops the fresh inflation and detaches the kept view
			// so it can be attached again.
			inflatedView != null && container != null -> {
				(inflatedView?.parent as? ViewGroup)?.removeView(inflatedView)
			}
			else -> {
				inflatedView = view
			}
		}
		return inflatedView
	}
}
