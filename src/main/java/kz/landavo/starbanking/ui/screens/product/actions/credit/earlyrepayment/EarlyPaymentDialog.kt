/*
 * Shows a layout with a single cancel button whose tap runs the callback the caller assigns, and
 * it supplies no view model, so the dialog itself only relays that tap.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.earlyrepayment

import android.os.Bundle
import android.view.View
import android.widget.Button
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel

class EarlyPaymentDialog : StrongDialogFragment() {

    override val layoutId = R.layout.early_repayment_dialog

    private val vCancel: Button? get() = view?.findViewById(R.id.early_payment_cancel_button)

    /**
     * Defaults to a no-op, so a tap before the caller assigns it does nothing; being a plain
     * field, it is not restored when the fragment is recreated.
     */
    var callback: () -> Unit = {}

    companion object {
        fun newInstance() = EarlyPaymentDialog()
    }

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the layout has no view with the cancel id.
        vCancel!!.setOnClickListener {
            callback.invoke()
        }
    }

    // Consumes the back press so the dialog stays open
    override fun handleActivityBackPressed(): Boolean {
        return true
    }

}
