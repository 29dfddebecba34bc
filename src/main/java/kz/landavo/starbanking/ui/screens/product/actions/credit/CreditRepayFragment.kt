/*
 * Shows a credit repayment screen with a toolbar title, a list of hint/value rows, a pay button
 * labelled with the mandatory payment, and a progress overlay. The fragment is built from a
 * CreditRepayLauncher, which is passed into CreditRepayViewModel's factory. onViewCreated observes
 * the view model's LiveData with the view lifecycle, and both click targets call back into the
 * view model.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.BaseToolbar
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueDvo
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout
import kz.landavo.starbanking.utils.extension.orDef
import kz.landavo.starbanking.utils.localizer.Localizer

class CreditRepayFragment: StrongFragment {

    /**
     * Kotlin source cannot compile a call to this constructor, so fragments created in code must
     * use the launcher constructor. The no-argument constructor still exists for reflective
     * instantiation.
     */
    @Deprecated(level = kotlin.DeprecationLevel.ERROR, message = "")
    constructor()

    constructor(launcher: CreditRepayLauncher) {
        // Hands the launcher to the base-fragment helper so that the launcher getter below can
        // read it back later.
        launcher(launcher)
    }

    override val layoutId: Int = R.layout.credit_repay_fragment

    private val vm: CreditRepayViewModel get() = vm(CreditRepayViewModel::class)
    /**
     * The cast throws if the stored launcher is of any other type.
     */
    private val launcher: CreditRepayLauncher get() = launcher() as CreditRepayLauncher

    /**
     * Each view getter calls requireView and repeats the lookup on every access. They work only
     * while the fragment's view exists.
     */
    private val vToolbar: BaseToolbar get() = requireView().findViewById(R.id.credit_repay_fragment_toolbar)
    private val vRows: DynamicRowsLinerLayout get() = requireView().findViewById(R.id.hint_value_row)
    private val vRepayBtn get() = requireView().findViewById<AppCompatButton>(R.id.credit_repay_btn)
    private val vEarlyRepayment get() = requireView().findViewById<TextView>(R.id.credit_repay_early_repayment)
    private val vProgress get() = requireView().findViewById<FullProgressView>(R.id.credit_repay_progress)

    /**
     * The factory receives the launcher, so the view model gets the productId and productType it
     * carries.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf<KClass<*>, () -> StrongViewModel>(
                vmCreator(CreditRepayViewModel::class, CreditRepayViewModel.Factory(launcher))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm.also { model ->
            model.title.observe(viewLifecycleOwner) { it ?: return@observe
                vToolbar.setupToolbar(it)
            }

            model.hintValueRows.observe(viewLifecycleOwner) { it ?: return@observe
                // Clearing first makes each emission replace the whole list instead of appending
                // duplicate rows.
                vRows.removeAllViews()
                it.forEach {
                    // Items that are not HintValueDvo produce no row and are skipped without
                    // error.
                    when (it) {
                        is HintValueDvo -> {
                            vRows.addView(View.inflate(model.context, R.layout.hint_value_item, null)
                                    .also { row ->
                                        row.findViewById<TextView>(R.id.requisite_item_hint).text = it.hint
                                        row.findViewById<TextView>(R.id.requisite_item_value).text = it.value
                                    })
                        }
                    }
                }
            }

            model.product.observe(viewLifecycleOwner) { it ?: return@observe
                val text = Localizer.getString(R.string.payments_pay)
                // If loan is null, the safe call yields null before orDef(0.0) is applied.
                val amount = Amount(it.loan?.mandatoryPay.orDef(0.0), it.currency).toString()
                // Only the amount is scaled by 1.2: the span is attached to the appended amount
                // alone, so the label and the space stay at normal size.
                val span = SpannedString(SpannableStringBuilder()
                        .append(text).append(" ")
                        .append(amount, RelativeSizeSpan(1.2f), Spannable.SPAN_INCLUSIVE_EXCLUSIVE))
                vRepayBtn.text = span
            }

            model.progress.observe(viewLifecycleOwner) { it ?: return@observe
                // GONE is used rather than INVISIBLE, so the overlay takes no layout space while
                // hidden.
                vProgress.visibility = if (it) View.VISIBLE else View.GONE
            }
            // Listeners are set again on each view creation. The button triggers the regular
            // repayment, and the early-repayment text triggers the full one.
            vRepayBtn.setOnClickListener { vm.onRepayClick() }
            vEarlyRepayment.setOnClickListener { vm.onRepayFullClick() }
        }
    }
}
