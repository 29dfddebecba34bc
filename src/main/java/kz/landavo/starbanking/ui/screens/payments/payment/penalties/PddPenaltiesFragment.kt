/*
 * Shows the penalties screen for one service. The launcher stored in the arguments by newInstance
 * builds the view model. Two observed lists then fill the layout: rows become title and value
 * lines, and each penalty becomes an item with a pay button that reports that penalty back to the
 * view model.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.penalties

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout
import kz.landavo.starbanking.utils.localizer.Localizer

class PddPenaltiesFragment : StrongFragment() {

    companion object {
        const val LAUNCHER = "LAUNCHER"

        fun newInstance(launcher: PddPenaltiesLauncher) = PddPenaltiesFragment().apply {
            arguments = Bundle().apply { putParcelable(LAUNCHER, launcher) }
        }
    }

    /**
     * Reuses the invoices layout, which holds the toolbar and both containers looked up below.
     */
    override val layoutId = R.layout.payment_invoices_fragment

    /**
     * Each getter repeats findViewById on every access and throws when the fragment has no view,
     * so it works only while the view exists.
     */
    val vToolbar get() = view!!.findViewById<Toolbar>(R.id.toolbar)
    val vPenalties get() = view!!.findViewById<DynamicRowsLinerLayout>(R.id.payment_invoices_fragment_penalties)
    val vRows get() = view!!.findViewById<DynamicRowsLinerLayout>(R.id.payment_invoices_fragment_rows)

    /**
     * Depends on the launcher that newInstance put under LAUNCHER, so the fragment should be
     * created through newInstance.
     */
    override fun provideViewModel() = mapOf(
        vmCreator(PddPenaltiesViewModel::class,
            PddPenaltiesViewModelFactory(requiredArg { getParcelable<PddPenaltiesLauncher>(LAUNCHER) }))
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, Localizer.getString(R.string.payments_penalties_title), R.drawable.ic_back_black)

        val viewModel = vm(PddPenaltiesViewModel::class)
        viewModel.rows.observe(viewLifecycleOwner) {
            // A null list leaves the current rows in place. Otherwise the container is emptied
            // first, so a repeated emission does not stack duplicate rows.
            if (it == null) return@observe
            vRows.removeAllViews()
            it.forEach {
                vRows.addView(PaymentConfirmationRowDvo(
                    title = it.title, value = it.value).createView(vRows))
            }
        }

        viewModel.penalties.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            vPenalties.removeAllViews()
            // Each item is inflated without attaching and then added. Its button reads the
            // localized pay text, a space and the penalty's amount.
            it.forEach { dvo ->
                vPenalties.addView(LayoutInflater.from(viewModel.context)
                    .inflate(R.layout.penalty_invoice_item, vPenalties, false).apply {
                        findViewById<TextView>(R.id.penalty_invoice_item_title).text = dvo.penalty
                        findViewById<TextView>(R.id.penalty_invoice_item_date).text = dvo.date
                        findViewById<Button>(R.id.penalty_invoice_item_pay).text =
                            Localizer.getString(R.string.payments_pay) + " " + dvo.amount
                        // The click passes this item's dvo, so the view model knows which penalty
                        // to pay.
                        findViewById<Button>(R.id.penalty_invoice_item_pay).setOnClickListener {
                            vm(PddPenaltiesViewModel::class).onPayClicked(dvo)
                        }
                    })
            }
        }
    }
}
