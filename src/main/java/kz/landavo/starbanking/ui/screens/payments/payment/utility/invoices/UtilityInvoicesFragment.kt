/*
 * Shows a utility service's invoices. A launcher passed in through the fragment arguments builds
 * the ViewModel, and the fragment observes and redraws the ViewModel's rows and invoices lists.
 * Each row becomes a summary line in one container, and each invoice becomes an inflated item view
 * in another. Empty dates and descriptions pass false to the visible flags of their fields. Create
 * the fragment with newInstance so the launcher argument exists when the ViewModel is built.
 * Tapping an item's pay area hands that invoice back to the ViewModel.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.simpleFormat

class UtilityInvoicesFragment : StrongFragment() {

    companion object {

        /**
         * Bundle key shared by newInstance, which writes the launcher, and provideViewModel, which
         * reads it back.
         */
        private const val LAUNCHER = "LAUNCHER"

        /**
         * The framework keeps fragment arguments across recreation, so the launcher is still there
         * after a configuration change.
         */
        fun newInstance(launcher: UtilityInvoicesLauncher): UtilityInvoicesFragment {
            val fragment = UtilityInvoicesFragment()
            val args = Bundle()
            args.putParcelable(LAUNCHER, launcher)
            fragment.arguments = args
            return fragment
        }
    }

    override val layoutId: Int = R.layout.utility_invoices_fragment

    /**
     * Maps the ViewModel class to a lambda that builds it through the factory, giving the factory
     * the launcher read from the arguments.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(
            vmCreator(
                UtilityInvoicesViewModel::class,
                UtilityInvoicesViewModelFactory(requiredArg { getParcelable<UtilityInvoicesLauncher>(LAUNCHER) })
            )
        )
    }

    /**
     * These getters look the view up on every access, so they return null before the view exists
     * or after it is destroyed; the !! uses below need a live view.
     */
    val vToolbar get() = view?.findViewById<Toolbar>(R.id.toolbar)

    val vRows get() = view?.findViewById<DynamicRowsLinerLayout>(R.id.utility_invoices_fragment_rows)

    val vInvoices get() = view?.findViewById<DynamicRowsLinerLayout>(R.id.utility_invoices_fragment_invoices)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            vToolbar!!,
            Localizer.getString(R.string.payments_account_invoices),
            R.drawable.ic_back_black
        )

        vm<UtilityInvoicesViewModel>().also { viewModel ->
            viewModel.rows.observe(viewLifecycleOwner, object : Observer<List<UtilityInvoiceRowDvo>> {
                override fun onChanged(items: List<UtilityInvoiceRowDvo>) {
                    items ?: return

                    // Clears the old rows first, so each new emission replaces the list instead of
                    // adding to it.
                    vRows!!.removeAllViews()

                    items.forEach { model ->
                        PaymentConfirmationRowDvo(
                            model.title,
                            model.value
                        ).also { rowDvo ->
                            vRows!!.addView(rowDvo.createView(vRows!!))
                        }
                    }
                }
            })
            viewModel.invoices.observe(viewLifecycleOwner, object : Observer<List<UtilityInvoiceItemDvo>> {
                override fun onChanged(items: List<UtilityInvoiceItemDvo>) {
                    items ?: return

                    // Same clearing as for rows, so a list emitted again is not shown twice.
                    vInvoices!!.removeAllViews()

                    // attachToRoot is false, so the parent only supplies layout params; the row is
                    // added at the end, after all its fields are set.
                    items.forEach { item ->
                        LayoutInflater.from(viewModel.context).inflate(R.layout.utility_invoice_item, vInvoices, false)
                            .also { row ->
                                row.findViewById<TextView>(R.id.utility_invoice_item_number).text = "№ ${item.number}"

                                // The description view gets desc's non-emptiness as its visible
                                // flag, so an invoice built with the default empty desc passes
                                // false.
                                row.findViewById<TextView>(R.id.utility_invoice_item_desc).text = item.desc
                                row.findViewById<TextView>(R.id.utility_invoice_item_desc).visible(item.desc.isNotEmpty())

                                // A null date gives an empty string, and the container below takes
                                // its visible flag from that text, so a missing date passes false
                                // for the whole date block.
                                row.findViewById<TextView>(R.id.utility_invoice_item_date).text =
                                    item.date?.let { date -> DateUtils.createFrom(date).simpleFormat("d MMM yyyy") }
                                        ?: ""
                                row.findViewById<RelativeLayout>(R.id.utility_invoice_item_date_container).apply {
                                    visible(row.findViewById<TextView>(R.id.utility_invoice_item_date).text.isNotEmpty())
                                }

                                // Same rule for the pay-by date: null gives empty text, and its
                                // container's flag follows that text.
                                row.findViewById<TextView>(R.id.utility_invoice_item_date_to_pay).text =
                                    item.dateToPay
                                        ?.let { date -> DateUtils.createFrom(date).simpleFormat("d MMM yyyy") } ?: ""
                                row.findViewById<RelativeLayout>(R.id.utility_invoice_item_date_to_pay_container).apply {
                                    visible(row.findViewById<TextView>(R.id.utility_invoice_item_date_to_pay).text.isNotEmpty())
                                }

                                // count is shown as a plain number, so the default 0 appears as
                                // "0"; amount is already a string and is shown as given.
                                row.findViewById<TextView>(R.id.utility_invoice_item_count).text = item.count.toString()
                                row.findViewById<TextView>(R.id.utility_invoice_item_amount).text = item.amount
                                // Each listener captures its own row's item, so every pay area
                                // reports its own invoice to onPayClicked.
                                row.findViewById<RelativeLayout>(R.id.utility_invoice_item_pay).apply {
                                    setOnClickListener { vm<UtilityInvoicesViewModel>().onPayClicked(item) }
                                }

                                vInvoices!!.addView(row)
                            }
                    }
                }
            })
        }
    }
}
