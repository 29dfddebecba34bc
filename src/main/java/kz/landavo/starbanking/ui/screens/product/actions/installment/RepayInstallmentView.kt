/*
 * Lets the user choose between a minimum payment and a grace payment for repaying an installment,
 * and shows both amounts. The layout is inflated when the view is built, with the minimum option
 * already selected. After that, bind stores a view-model provider and observes three of its
 * streams, using the fragment as the lifecycle owner. Clicks on either option switch the selected
 * state of both containers and then notify the view model, so bind must run before any click is
 * handled.
 */
package kz.landavo.starbanking.ui.screens.product.actions.installment

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewExt
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.request.TransferFragment
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCr
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCrUi
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.visible

class RepayInstallmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AccountCrUi, StrongViewExt {

    override var onAccountCrSelected: (AccountCr?) -> Unit = {}

    /**
     * Both FrameLayout and AccountCrUi declare this; the view takes AccountCrUi's, which does
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super<AccountCrUi>.onActivityResult(requestCode, resultCode, data)
    }

    override var selectedAccountCr: Optional<AccountCr> = Optional.empty()

    /**
     * This is a provider rather than an instance, and it is assigned only in bind; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: () -> RepayInstallmentViewModel

    /**
     * Each getter calls findViewById on every access, so it finds views only after init has
     * inflated the layout.
     */
    private val vMinPayment: RelativeLayout
        get() = findViewById(R.id.min_payment_container)

    private val vMinPaymentAmount: AppCompatTextView
        get() = findViewById(R.id.min_payment_amount)

    private val vMinPaymentInfoButton: AppCompatImageView
        get() = findViewById(R.id.min_payment_info_button)

    private val vPrefPayment: RelativeLayout
        get() = findViewById(R.id.pref_payment_container)

    private val vPrefPaymentAmount: AppCompatTextView
        get() = findViewById(R.id.pref_payment_amount)

    private val vPrefPaymentInfoButton: AppCompatImageView
        get() = findViewById(R.id.pref_payment_info_button)

    init {
        // Inflation adds the layout's children to this view, so it must run before the listeners
        // and the default selection, which look those children up.
        View.inflate(context, R.layout.repay_installment_view, this)
        setClickListeners()
        // The minimum option starts selected, but the view model is not told about this default.
        vMinPayment.isSelected = true
    }

    private fun setClickListeners() {
        // The two containers behave as a single-choice pair: each click selects its own container
        // and clears the other.
        vMinPayment.setOnClickListener {
            vMinPayment.isSelected = true
            vPrefPayment.isSelected = false
            viewModel().onMinPaymentClick()
        }
        vPrefPayment.setOnClickListener {
            vMinPayment.isSelected = false
            vPrefPayment.isSelected = true
            viewModel().onPrefPaymentClick()
        }
        vMinPaymentInfoButton.setOnClickListener { viewModel().onMinPaymentInfoClick() }
        vPrefPaymentInfoButton.setOnClickListener { viewModel().onPrefPaymentInfoClick() }
    }

    override fun setAccountCrBehavior(behavior: AccountsCrBehavior) { }

    override fun bind(target: TransferFragment, viewModel: () -> StrongViewModel) {
        @Suppress("UNCHECKED_CAST")
        this.viewModel = viewModel as () -> RepayInstallmentViewModel
        val model = viewModel()

        model.repayInstallmentDvo.observe(target) {
            // Null values are ignored, so the amounts already shown stay on screen.
            if (it == null) return@observe

            vMinPaymentAmount.text = it.totalMinAmount.formattedAmount()
            vPrefPaymentAmount.text = it.graceAmount.formattedAmount()
        }
        model.accountCrItemDvo.observe(target) { accountCrItemDvo ->
            if (accountCrItemDvo == null) return@observe

            // Passes each non-null account item to the callback the owner assigned; the default
            // callback does nothing.
            onAccountCrSelected(accountCrItemDvo)
        }
        // If grace is true, the minimum amount gets weight 1f and the grace option is shown. If
        // false, the weight becomes 2f and the grace option is GONE. Layout params that are not
        // LinearLayout params leave the weight unchanged.
        model.graceAvailable.observe(target) {
            if (it == null) return@observe

            (vMinPaymentAmount.layoutParams as? LinearLayout.LayoutParams)?.weight = if (it) 1f else 2f
            vPrefPayment.visible(it, View.GONE)
        }
    }
}
