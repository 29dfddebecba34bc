/*
 * A form field showing the chosen economy sector, backed by EconomySectorViewModel through
 * StrongVmViewExt. On attach it binds the view model's actions and sends taps to the view model
 * with the screen position for the dropdown. It also observes progress and the selected sector for
 * the activity's lifecycle. A new selection replaces the label, or shows a gray placeholder, and
 * clears the error text. On detach it removes those observers and disposes the view model. Callers
 * read the current choice as an Optional.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.economy_sectory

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
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.pickers.kbe.KbeDvo
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.getAbsolutePostion
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class EconomySectorPicker(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr),
    StrongVmViewExt<EconomySectorViewModel> {
    /**
     * Lazy, so the provider is created only once for each view instance.
     */
    override val viewModelProvider by lazy { vmCreator(EconomySectorViewModel::class) }

    /**
     * Each getter runs findViewById on every access and depends on the layout inflated in init.
     */
    private val vRoot get() = findViewById<RelativeLayout>(R.id.economy_sector_picker_root)
    private val vName get() = findViewById<AppCompatTextView>(R.id.economy_sector_picker_value)
    private val vError get() = findViewById<ErrorTextView>(R.id.economy_sector_picker_error)
    private val vProgress get() = findViewById<ProgressView>(R.id.economy_sector_picker_progress)

    /**
     * Set at attach: removes that attach's activity observers from the view model it used, as vm
     * may give another screen's by the time this view detaches.
     */
    private var removeVmObservers: (() -> Unit)? = null

    /**
     * Has no storage of its own and reads and writes the ErrorTextView directly.
     */
    var error: String
        get() = vError.error
        set(value) {
            vError.error = value
        }

    init {
        // attachToRoot true adds the layout's views into this FrameLayout, which the findViewById
        // getters depend on.
        LayoutInflater.from(context).inflate(R.layout.economy_sector_picker, this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindVmActions()

        vRoot.setOnClickListener {
            // Dropdown opens slightly below this view's absolute position
            vm?.onPickEconomySectorClick(
                getAbsolutePostion().y + 8.px(context)
            )
        }
        // When the activity or vm is null, nothing is observed and removeVmObservers stays null.
        activity?.let { owner ->
            vm?.let { vm ->
                removeVmObservers = {
                    vm.progress.removeObservers(owner)
                    vm.selectedEconomySector.removeObservers(owner)
                    vm.activityActionBehavior.removeObservers(owner)
                }
                vm.progress.observe(owner, Observer { inProgress ->
                    inProgress ?: return@Observer
                    vProgress.visible(inProgress, View.GONE)
                })

                vm.selectedEconomySector.observe(owner, Observer { selected ->
                    selected ?: return@Observer
                    // The placeholder shows when ifNull or its title is null.
                    vName.text = selected.ifNull?.title ?: Truss()
                        .pushSpan(ForegroundColorSpan(vm.context.getColorCompat(R.color.gray)))
                        .append(Localizer.getString(R.string.income_transfer_choose_economy_sector))
                        .popSpan()
                        .build()
                    // Any emitted selection, including a reset to the placeholder, clears a shown
                    // error.
                    error = ""
                })
            }
        }
    }

    /**
     * Does nothing when no view model is available.
     */
    fun setSector(sector: String) {
        vm?.setSector(sector)
    }

    override fun onDetachedFromWindow() {
        // Observers are removed before disposing. Nulling the lambda keeps a second detach from
        // running it again.
        removeVmObservers?.invoke()
        removeVmObservers = null
        vm?.disposeAll()
        super.onDetachedFromWindow()
    }

    fun getSelectedEconomySector(): Optional<KbeDvo> {
        // Returns empty when there is no view model or nothing has been emitted yet.
        return vm?.selectedEconomySector?.value ?: Optional.empty()
    }
}
