/*
 * Custom layout for the details tab that fills its amount labels from a view model's live data.
 * The bottom sheet must call bind after inflation. bind stores the provider that the histories
 * click listener, set up in onFinishInflate, calls later, so bind has to run before any click. Two
 * observers follow the fragment's lifecycle: one writes the credit-line, installment, overdue and
 * fine amounts from a RepayInstallmentDvo, and the other shows the history row and its count
 * label.
 */
package kz.landavo.starbanking.ui.screens.product.actions.installment.deatils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.actions.installment.RepayInstallmentDvo
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class RepayInstallmentDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Held as a provider, not an instance, so each use asks the owner for its current view model.
     */
    private lateinit var viewModel: () -> RepayInstallmentDetailsViewModel

    override fun onFinishInflate() {
        super.onFinishInflate()
        setClickListeners()
    }

    private fun setClickListeners() {
        vInstallmentHistories.setOnClickListener {
            viewModel().onHistoriesClick()
        }
    }

    /**
     * Each of these view getters runs findViewById on every access instead of caching the child
     * view.
     */
    private val vInstallmentHistories: LinearLayout
        get() = this.findViewById(R.id.repay_installment_histories_container)

    private val vHistoriesCount: AppCompatTextView
        get() = this.findViewById(R.id.installment_histories_count)

    private val vExpireContainer: LinearLayout
        get() = this.findViewById(R.id.repay_installment_expire_container)

    //CreditLine
    private val vCreditLineMin: AppCompatTextView
        get() = this.findViewById(R.id.repay_credit_line_min_amount)

    private val vCreditLinePay: AppCompatTextView
        get() = this.findViewById(R.id.repay_credit_line_pay_amount)

    private val vCreditLinePercent: AppCompatTextView
        get() = this.findViewById(R.id.repay_credit_line_prc_amount)

    private val vCreditLineCms: AppCompatTextView
        get() = this.findViewById(R.id.repay_credit_line_cms_amount)

    //Installment
    private val vDebtInstallmentContainer: LinearLayout
        get() = this.findViewById(R.id.debt_installment_container)

    private val vInstallmentPay: AppCompatTextView
        get() = this.findViewById(R.id.repay_installment_pay_amount)

    private val vInstallmentMin: AppCompatTextView
        get() = this.findViewById(R.id.repay_installment_min_amount)

    private val vInstallmentCms: AppCompatTextView
        get() = this.findViewById(R.id.repay_installment_cms_amount)

    private val vOverDebt: AppCompatTextView
        get() = this.findViewById(R.id.repay_over_debt_amount)

    private val vFine: AppCompatTextView
        get() = this.findViewById(R.id.repay_fine_amount)

    fun bind(provider: () -> RepayInstallmentDetailsViewModel, target: RepayInstallmentDetailsBottomSheet) {
        this.viewModel = provider

        val model = viewModel()

        // Null values from the live data are dropped, so the labels keep their last text until a
        // non-null value arrives.
        model.repayInstallmentDvo.observe(target, Observer { dvo ->
            dvo ?: return@Observer
            bindRepayInstallmentDvo(dvo)
        })

        model.historiesCount.observe(target, Observer { count ->
            count ?: return@Observer
            // Zero hides the whole history row with GONE, so the row takes no space.
            vInstallmentHistories.visible(count > 0, View.GONE)
            // Joins a number and a suffix: 0 gives an empty number plus the hard-coded literal, 1
            // gives "1 " plus the singular string, and 3 gives "3 " plus the second-prefix string.
            vHistoriesCount.text = (if (count > 0) count else "").toString() + when (count) {
                0 -> "Нет рассрочек"
                1 -> " " + Localizer.getString(R.string.kartakarta_installment)
                else -> " " + Localizer.getString(R.string.kartakarta_second_prefix)
            }
        })
    }

    private fun bindRepayInstallmentDvo(dvo: RepayInstallmentDvo) {
        vCreditLineMin.text = dvo.creditLineMinAmount.formattedAmount().toString()
        vCreditLinePay.text = dvo.creditLinePayAmount.formattedAmount().toString()
        vCreditLinePercent.text = dvo.creditLinePrcAmount.formattedAmount().toString()
        vCreditLineCms.text = dvo.creditLineCmsAmount.formattedAmount().toString()

        vInstallmentPay.text = dvo.installment?.installmentPayAmount?.formattedAmount().toString()
        vInstallmentMin.text = dvo.installment?.installmentMinAmount?.formattedAmount().toString()
        vInstallmentCms.text = dvo.installment?.installmentCmsAmount?.formattedAmount().toString()
        // When the dvo has no installment, the installment block is removed from the layout with
        // GONE, which hides its three labels.
        vDebtInstallmentContainer.visible(dvo.installment != null, View.GONE)

        vOverDebt.text = dvo.overDebtAmount.formattedAmount().toString()

        vFine.text = dvo.fineAmount.formattedAmount().toString()

        // The expiry block shows only when showExpired is true; otherwise it is GONE.
        vExpireContainer.visible(dvo.showExpired, View.GONE)
    }
}
