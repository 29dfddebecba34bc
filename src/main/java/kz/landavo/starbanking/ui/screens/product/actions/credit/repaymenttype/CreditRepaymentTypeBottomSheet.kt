/*
 * Shows a bottom sheet where the user picks full or partial repayment. Each click dismisses the
 * sheet and then passes one of two string constants to a callback set through newInstance. The
 * partial option is hidden when its feature toggle is off. The callback is held only in a field
 * and is not saved in arguments, so a sheet built by the framework without newInstance reports to
 * the default no-op.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.repaymenttype

import android.os.Bundle
import android.view.View
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.uikit.view.BccTextView
import kotlin.reflect.KClass

class CreditRepaymentTypeBottomSheet : StrongBottomSheetDialogFragment() {

    override val layoutId: Int = R.layout.fragment_credit_repayment_type

    /**
     * Defaults to a lambda that does nothing, so clicks never throw when no callback was set.
     */
    private var callback: (type: String) -> Unit = {}

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = emptyMap()

    private val vFullyType: BccTextView?
        get() = view?.findViewById(R.id.full_repayment_type)

    private val vPartlyType: BccTextView?
        get() = view?.findViewById(R.id.partly_repayment_type)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! requires the layout to contain this view. dismiss runs before the callback, so
        // the callback may open a new screen while the sheet is closing.
        vFullyType!!.setOnClickListener {
            this.dismiss()
            callback.invoke(FULL_REPAYMENT)
        }
        vPartlyType!!.setOnClickListener {
            this.dismiss()
            callback.invoke(PART_REPAYMENT)
        }
        // Partial repayment is offered only when the feature is switched on
        vPartlyType!!.visibility =
            if (FeatureToggle.creditPartRepayment.isEnable()) View.VISIBLE
            else View.GONE
    }

    companion object {

        /**
         * These values are the only ones passed to the callback; callers compare against them.
         */
        const val FULL_REPAYMENT = "FULL_REPAYMENT"
        const val PART_REPAYMENT = "PART_REPAYMENT"

        fun newInstance(callback: (type: String) -> Unit): CreditRepaymentTypeBottomSheet {
            return CreditRepaymentTypeBottomSheet().also {
                it.callback = callback
            }
        }
    }
}
