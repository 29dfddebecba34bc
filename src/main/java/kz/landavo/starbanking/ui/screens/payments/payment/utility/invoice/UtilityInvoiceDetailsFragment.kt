/*
 * Shows the details of one utility invoice and lets the user pay it. The view model is built from
 * the launcher that `newInstance` stores in the arguments. `onViewCreated` hides and disables the
 * pay card, then observes the title, rows, total, commission and validation streams of that view
 * model. Only after all observers are attached does it pass the launcher's behavior to `init`.
 * Validation changes slide the pay card in or out.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout
import kz.landavo.starbanking.utils.extension.openKeyboard
import kz.landavo.starbanking.utils.extension.visible

class UtilityInvoiceDetailsFragment : StrongFragment() {

    override val layoutId = R.layout.utility_invoice_details_fragment

    /**
     * The factory receives the launcher that `newInstance` parcelled under `LAUNCHER`, so the view
     * model and `onViewCreated` read the same argument.
     */
    override fun provideViewModel() = mapOf(vmCreator(UtilityInvoiceDetailsViewModel::class,
        UtilityInvoiceDetailsViewModelFactory(requiredArg { getParcelable<UtilityInvoiceDetailsLauncher>(LAUNCHER) })))

    override var attachToFragmentContext = false

    var payAnimation: TranslateAnimation? = null

    /**
     * Each getter looks the view up again on every access; casting a null `view` to a non-null
     * type throws, so these may be used only while the fragment's view exists.
     */
    val vToolbar get() = view?.findViewById(R.id.toolbar) as Toolbar
    val vRows get() = view?.findViewById(R.id.utility_invoice_details_fragment_items) as DynamicRowsLinerLayout
    val vPay get() = view?.findViewById(R.id.utility_invoice_details_fragment_pay) as CardView
    val vPayTitle get() = view?.findViewById(R.id.utility_invoice_details_fragment_total) as TextView
    val vPayCommission get() = view?.findViewById(R.id.utility_invoice_details_fragment_commission) as TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val launcher = requiredArg { getParcelable<UtilityInvoiceDetailsLauncher>(LAUNCHER) }

        setupToolbar(vToolbar, "", R.drawable.ic_back_black)

        vPay.setOnClickListener {
            vm(UtilityInvoiceDetailsViewModel::class).onPayClicked()
        }

        // The card starts hidden and disabled and is changed only by the validation observer
        // below.
        vPay.visibility = View.INVISIBLE
        vPay.isEnabled = false

        val model = vm(UtilityInvoiceDetailsViewModel::class)

        model.title.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer

            setupToolbar(vToolbar, it, R.drawable.ic_back_black)
        })

        model.rows.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer

            // Each emission rebuilds every row from scratch; the index and list size are passed so
            // a row can tell where it sits, for example index 0 of 3.
            vRows.removeAllViews()

            it.forEachIndexed { index, row ->
                vRows.addView(row.buildView(vRows,
                    index,
                    it.size,
                    {
                        // Edits made in a row are sent back to the view model, which may then emit
                        // new rows, totals or validation.
                        vm(UtilityInvoiceDetailsViewModel::class).onChangeData(it)
                    },
                    {
                        vm(UtilityInvoiceDetailsViewModel::class).onTariffInfoClicked(it)
                    }))
            }

            vRows.openKeyboard()
        })

        model.totalAmount.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer

            vPayTitle.text = it
        })

        model.commission.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer

            vPayCommission.text = it
        })

        model.validation.observe(viewLifecycleOwner, Observer {

            if (it == null) return@Observer

            // Animate only when the button is not already hidden and disabled, nor already shown in the requested state
            if ((vPay.isEnabled || it || vPay.visible()) && (vPay.isEnabled != it || !vPay.visible())) {
                vPay.isEnabled = it
                vPay.visible(true)

                // Any running slide is cancelled first, so a quick true-false toggle does not
                // leave two animations fighting over the card.
                payAnimation?.cancel()
                // When enabling, the card moves from one height below its place up to its place;
                // when disabling, it moves from its place down by its height.
                payAnimation = TranslateAnimation(0f,
                    0f,
                    if (it) vPay.height.toFloat() else 0f,
                    if (it) 0f else vPay.height.toFloat())

                payAnimation?.duration = 300
                payAnimation?.interpolator = AccelerateInterpolator()
                // `fillAfter` keeps the end offset, so a disabled card stays shifted out of view
                // even though `visible(true)` was set.
                payAnimation?.fillAfter = true
                vPay.startAnimation(payAnimation)
            }
        })

        // `init` runs after every observer is registered.
        vm(UtilityInvoiceDetailsViewModel::class).init(launcher.invoiceDetailsBehavior)
    }

    companion object {

        /**
         * The same key is used to store the launcher and to read it back in `provideViewModel` and
         * `onViewCreated`.
         */
        private const val LAUNCHER = "LAUNCHER"

        fun newInstance(launcher: UtilityInvoiceDetailsLauncher) =
            UtilityInvoiceDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(UtilityInvoiceDetailsFragment.LAUNCHER, launcher)
                }
            }
    }
}
