/*
 * Shows the chosen KNP in a tappable field backed by a KnpViewModel, with a progress indicator and
 * an error line. On attach it binds the view-model actions, forwards taps with the field's
 * absolute position, and observes progress and selection against the hosting activity. On detach
 * it removes those observers and disposes the view model. Callers push a code in with setKnp and
 * read the current choice with getSelectedKnp.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.knp

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.pickers.knp.KnpItemDvo
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.getAbsolutePostion
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer
import kotlin.reflect.KClass

class KnpPicker constructor(
        context: Context,
        attr: AttributeSet? = null
) : FrameLayout(context, attr, 0), StrongVmViewExt<KnpViewModel> {

    init {
        LayoutInflater.from(context).inflate(R.layout.knp_picker, this, true)
    }

    /**
     * These child views are looked up again on each access. They exist because init inflates the
     * layout into this view.
     */
    private val vRoot: RelativeLayout
        get() = findViewById(R.id.knp_picker_root)

    private val vName: AppCompatTextView
        get() = findViewById(R.id.knp_picker_value)

    private val vError: ErrorTextView
        get() = findViewById(R.id.knp_picker_error)

    private val vProgress: ProgressView
        get() = findViewById(R.id.knp_picker_progress)

    override val viewModelProvider: Pair<KClass<KnpViewModel>, () -> StrongViewModel> by lazy {
        vmCreator(KnpViewModel::class)
    }

    /**
     * Set at attach: removes that attach's activity observers from the view model it used, as vm
     * may give another screen's by the time this view detaches.
     */
    private var removeVmObservers: (() -> Unit)? = null

    var error: String
        get() = vError.getError()
        set(value) {
            vError.setError(value)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindVmActions()
        // The y passed on is the view's absolute y position plus 8.px(context).
        vRoot.setOnClickListener {
            vm?.onPickKnpClick(
                    getAbsolutePostion().y + 8.px(context)
            )
        }
        // The observers belong to the activity, not this view, so they outlive a detach unless
        // removeVmObservers clears them. Nothing is observed when there is no activity or no view
        // model.
        activity?.let { owner ->
            vm?.apply {
                removeVmObservers = {
                    progress.removeObservers(owner)
                    selectedKnp.removeObservers(owner)
                    activityActionBehavior.removeObservers(owner)
                }
                progress.observe(owner, Observer {
                    if (it == null) return@Observer
                    // True shows the progress view. False hides it with GONE, so it takes up no
                    // space.
                    vProgress.visible(
                            it,
                            View.GONE
                    )
                })
                selectedKnp.observe(owner, Observer {
                    if (it == null) return@Observer
                    // selectedKnp holds an Optional: ifNull yields the item or null. A null
                    // LiveData value is skipped above.
                    val selected = it.ifNull
                    // Placeholder text in gray when nothing is selected
                    vName.text = selected?.title ?:
                            Truss().pushSpan(ForegroundColorSpan(context.getColorCompat(R.color.gray))).append(Localizer.getString(R.string.income_transfer_choose_knp)).popSpan().build()
                    // Every new selection, including the empty one, clears the error shown.
                    error = ""
                })
            }
        }
    }

    override fun onDetachedFromWindow() {
        removeVmObservers?.invoke()
        // The closure is dropped after use, so a second detach without a new attach does not touch
        // the observers again.
        removeVmObservers = null
        vm?.disposeAll()
        super.onDetachedFromWindow()
    }

    fun setKnp(knp: String) {
        vm?.setKnp(knp)
    }

    fun getSelectedKnp(): Optional<KnpItemDvo> {
        // Returns an empty Optional when there is no view model or no value has been set yet.
        return vm?.selectedKnp?.value ?: Optional.empty()
    }
}
