/*
 * Shows the current residence choice from its view model as text and opens a dropdown when tapped.
 * Attaching binds the view model, sets the click handler and observes the selection with the
 * activity as lifecycle owner. It also keeps a lambda that removes those observers. Detaching runs
 * that lambda and then disposes the view model. An empty selection shows a gray placeholder
 * prompt. Any selection change clears the error text.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.residence

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.getAbsolutePostion
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.localizer.Localizer

class ResidencePicker(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr), StrongVmViewExt<ResidencePickerViewModel> {

    override val viewModelProvider by lazy { vmCreator(ResidencePickerViewModel::class) }

    init {
        LayoutInflater.from(context).inflate(R.layout.residence_picker, this, true)
    }

    /**
     * These getters call findViewById on every access, so they rely on the inflate in init having
     * attached the layout first.
     */
    private val vRoot: RelativeLayout get() = findViewById(R.id.residence_picker_root)
    private val vName: AppCompatTextView get() = findViewById(R.id.residence_picker_value)
    private val vError: ErrorTextView get() = findViewById(R.id.residence_picker_error)

    /**
     * Set at attach: removes that attach's activity observers from the view model it used, as vm
     * may give another screen's by the time this view detaches.
     */
    private var removeVmObservers: (() -> Unit)? = null

    /**
     * Delegates straight to vError, so reading it returns whatever text the error view currently
     * holds.
     */
    var error: String
        get() = vError.getError()
        set(value) = vError.setError(value)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindVmActions()
        vRoot.setOnClickListener {
            // Dropdown opens 8px below this view's absolute position
            vm?.onPickResidenceClick(getAbsolutePostion().y + 8.px(context))
        }
        activity?.let { activity ->
            vm?.apply {
                // The lambda captures this attach's activity and the LiveData fields of this vm
                // instance, so detach removes observers from exactly these.
                removeVmObservers = {
                    selectedResidence.removeObservers(activity)
                    activityActionBehavior.removeObservers(activity)
                }
                // The activity is the lifecycle owner, so this observer follows the activity's
                // lifecycle, not this view's, until onDetachedFromWindow removes it.
                selectedResidence.observe(activity, Observer { optDvo ->
                    if (optDvo == null) return@Observer
                    // When ifNull yields null, the gray placeholder is shown instead of a name.
                    val dvo = optDvo.ifNull
                    vName.text = if (dvo == null) {
                        // The span is pushed before the prompt and popped after it, so only the
                        // prompt text is colored gray.
                        Truss().pushSpan(ForegroundColorSpan(this@apply.context.getColorCompat(R.color.gray)))
                            .append(Localizer.getString(R.string.income_transfer_choose_residence))
                            .popSpan()
                            .build()
                    } else {
                        dvo.name
                    }
                    // Any selection update, including one back to the placeholder, wipes an
                    // earlier validation message.
                    this@ResidencePicker.error = ""
                })
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Observers are removed before disposeAll, and the field is nulled so a repeated detach
        // does not run a stale lambda.
        removeVmObservers?.invoke()
        removeVmObservers = null
        vm?.disposeAll()
        super.onDetachedFromWindow()
    }

    fun getSelectedResidence(): Optional<ResidenceDvo> {
        // With no view model, or no value in the LiveData, this returns an empty Optional rather
        // than null.
        return vm?.selectedResidence?.value ?: Optional.empty()
    }

    fun setResidence(residence: String) {
        // The call does nothing while vm is null, so it takes effect only when a view model is
        // available.
        vm?.setResidence(residence)
    }


}
