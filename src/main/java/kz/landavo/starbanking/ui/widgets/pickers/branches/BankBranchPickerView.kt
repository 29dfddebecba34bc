/*
 * A FrameLayout that inflates the branch picker layout, sends taps on the city and branch areas to
 * its view model, and mirrors the view model's branch, division and progress LiveData onto the
 * screen. Observers are registered against the hosting activity when attached and removed when
 * detached, after which the view model's disposeAll runs. Each non-null branch emitted is shown as
 * description plus address and handed to onBranchSelected.
 */
package kz.landavo.starbanking.ui.widgets.pickers.branches

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.github.ybq.android.spinkit.SpinKitView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class BankBranchPickerView @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr),
    StrongVmViewExt<BankBranchPickerViewModel> {

    /**
     * Read when each branch arrives, not captured at attach, so it can be assigned at any time
     * before the view model emits.
     */
    var onBranchSelected: (BankBranchDvo) -> Unit = {}

    override val viewModelProvider: Pair<KClass<*>, () -> StrongViewModel> get() {
        return vmCreator(BankBranchPickerViewModel::class)
    }

    /**
     * These getters call findViewById on every access rather than caching, and work only because
     * init has already inflated the layout.
     */
    private val vDivisionPicker: TextView
        get() = findViewById(R.id.branch_division_picker)
    private val vBranchContainer: LinearLayout
        get() = findViewById(R.id.branch_picker_container)
    private val vBranchDescription: TextView
        get() = findViewById(R.id.branch_picker_description)
    private val vDivider: DividerView
        get() = findViewById(R.id.divider)
    private val vProgress: SpinKitView
        get() = findViewById(R.id.branch_picker_progress)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bindVmActions()

        // Reset to the choose-city prompt on every attach and replaced once the division LiveData
        // delivers a non-null value.
        vDivisionPicker.text = Localizer.getString(R.string.filter_choose_city)
        vDivisionPicker.setOnClickListener {
            vm?.onDivisionClick()
        }
        vBranchContainer.setOnClickListener {
            vm?.onBranchClick()
        }

        // When either the activity or the view model is null, no observers are registered and the
        // view only shows this static text.
        activity?.let {
            vm?.let { vm ->
                vm.bankBranch.observe(it, { bankBranchDvo ->
                    if (bankBranchDvo != null) {
                        // For description "Central" and address "12 Park St" the label reads
                        // "Central 12 Park St".
                        vBranchDescription.text = bankBranchDvo.description + " " + bankBranchDvo.address
                        onBranchSelected.invoke(bankBranchDvo)
                    }
                })
                vm.division.observe(it, { division ->
                    if (division != null) {
                        vDivisionPicker.text = division.description
                    }
                })
                // A null progress value counts as false, so the controls are shown.
                vm.progress.observe(it, { progress ->
                    showProgress(progress == true)
                })
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // removeObservers(owner) drops every observer tied to this activity on each LiveData, not
        // only those added by this view.
        activity?.let {
            vm?.let { vm ->
                vm.bankBranch.removeObservers(it)
                vm.division.removeObservers(it)
                vm.progress.removeObservers(it)
            }
        }
        // Called even when no activity was found, so the view model's disposal does not depend on
        // observers having been registered.
        vm?.disposeAll()
    }

    private fun showProgress(show: Boolean) {
        // The spinner uses View.GONE and the other controls View.INVISIBLE as the second argument.
        vProgress.visible(show, View.GONE)
        vDivisionPicker.visible(!show, View.INVISIBLE)
        vBranchContainer.visible(!show, View.INVISIBLE)
        vBranchDescription.visible(!show, View.INVISIBLE)
        vDivider.visible(!show, View.INVISIBLE)
    }

    /**
     * Inflates into this view as parent, which the findViewById getters rely on.
     */
    init {
        inflate(context, R.layout.branches_picker_view, this)
    }
}
