package kz.landavo.starbanking.ui.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.blur.BlurKit
import timber.log.Timber

/**
 * A full-screen popup over the blurred screen: a card of rows (vRows) getTopOffset() pixels from
 * the top, usually right under the field that opened it. A tap outside the card dismisses it.
 * Subclasses fill vRows in onViewCreated and register their view models in provideViewModel.
 */
abstract class DropdownPopup : DialogFragment() {

    @get:LayoutRes
    protected open val popupLayoutId: Int = R.layout.dropdown_popup

    protected open val contentId: Int = R.id.dropdown_popup_content
    protected open val blurId: Int = R.id.dropdown_bluer
    protected open val rowsId: Int = R.id.dropdown_popup_rows

    val vRows: LinearLayout get() = requireView().findViewById(rowsId)

    /**
     * Keyed by Java class name for vm() lookups and built lazily on first use.
     */
    private val viewModels by lazy { provideViewModel().mapKeys { it.key.java.name } }

    abstract fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel?>

    abstract fun getTopOffset(): Int

    /**
     * The view model registered for cl; with no class or an unknown one, the first registered.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> vm(cl: KClass<T>? = null): T =
        ((cl?.let { viewModels[it.java.name] } ?: viewModels.values.first()).invoke()) as T

    fun <T : StrongViewModel> vmCreator(cl: KClass<T>, factory: ViewModelProvider.Factory? = null): Pair<KClass<*>, () -> StrongViewModel> =
        cl to { (factory?.let { ViewModelProvider(this, it) } ?: ViewModelProvider(this)).get(cl.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(popupLayoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = view.findViewById<View>(contentId)
        placeContent(content)
        content.setOnClickListener { }
        view.setOnClickListener { dismissAllowingStateLoss() }
        blurBackground(view.findViewById(blurId))
    }

    /** Puts the card getTopOffset() pixels from the top. */
    protected open fun placeContent(content: View) {
        (content.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.topMargin = getTopOffset()
            content.layoutParams = it
        }
    }

    private fun blurBackground(target: TopCropImageView) {
        val screen = activity?.window?.decorView ?: return
        if (screen.width == 0 || screen.height == 0) return
        try {
            target.setImageBitmap(BlurKit.getInstance().fastBlur(screen, BLUR_RADIUS, BLUR_DOWNSCALE))
        } catch (e: Exception) {
            Timber.w(e, "No blurred background")
        }
    }

    private companion object {
        const val BLUR_RADIUS = 10
        const val BLUR_DOWNSCALE = 0.25f
    }
}
