/*
 * Lets the user pick the credit account for a person-to-person transfer, type the holder's name
 * and, for foreign receivers, choose a currency. Each edit is written onto the picker's selected
 * account and reported through onAccountCrSelected. Picker selections also go to
 * TransferP2pViewModel, whose validation result decides whether the domestic card and currency
 * picker are shown. bind must run before any selection reaches the view model, because viewModel
 * is lateinit.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import java.util.regex.Pattern

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.request.TransferFragment
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCr
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCrUi
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.ui.widgets.pickers.currency.CurrencyPicker
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kz.landavo.starbanking.utils.extension.getColorCompat

class TransferP2pView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), AccountCrUi {

    private val vHolder: AppCompatEditText
        get() = findViewById(R.id.transfer_p2p_account_cr_holder)

    private val vHolderHint: AppCompatTextView
        get() = findViewById(R.id.transfer_p2p_account_cr_holder_hint)

    private val vAccountsPicker: AccountsPickerView
        get() = findViewById(R.id.accounts_cr_picker)

    private val vDomesticContainer: CardView
        get() = findViewById(R.id.transfer_p2p_domestic_container)

    private val vCurrencyPicker: CurrencyPicker
        get() = findViewById(R.id.transfer_p2p_currency_picker)

    /**
     * Whole-string match of Latin letters only; isHolderValid strips spaces before matching.
     */
    private val pattern: Pattern = Pattern.compile("^[a-zA-Z]*$")

    /**
     * Supplier set in bind; reading it before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: () -> TransferP2pViewModel

    init {
        inflate(context, R.layout.transfer_p2p_view, this)
        initHolderView()
        initCurrencyPicker()
    }

    private fun initHolderView() {
        // AllCaps uppercases typed letters before they reach the field and the text watcher.
        vHolder.filters = arrayOf(InputFilter.AllCaps())
        // On every change, copies the text into the selected account's holder and re-reports that
        // account, then colours the hint red while the text is invalid. When the picker yields no
        // account, nothing is written but the hint colour is still updated.
        vHolder.addTextWatcher { text ->
            vAccountsPicker.getSelectedAccount().getIfNull()?.let {
                it.holder = text.toString()
                onAccountCrSelected(it)
            }
            vHolderHint.setTextColor(if (isHolderValid()) {
                context.getColorCompat(R.color.colorEditTextSecondary)
            } else {
                context.getColorCompat(R.color.textColorRed)
            })
        }
    }

    private fun isHolderValid(): Boolean {
        val text = vHolder.text.toString().replace(" ", "")
        // Empty input counts as valid, so the hint is not red before typing. Otherwise the
        // space-stripped text must match pattern: "AB CD" becomes "ABCD" and passes, while "AB1"
        // fails.
        return if (text.isNotEmpty()) text.matches(Regex(pattern.toString())) else true
    }

    private fun initCurrencyPicker() {
        vCurrencyPicker.onCurrencySelected { pushNewCurrency(it) }
    }

    private fun pushNewCurrency(it: String) {
        // The currency is set only when the account already has an amount, but the account is
        // reported either way.
        val item = vAccountsPicker.getSelectedAccount().get()
        item.amount?.currency = it
        onAccountCrSelected(item)
    }

    override fun onAccountDbSelected(accountDb: AccountItemDvo) {
        this.viewModel().onAccountDbSelected(accountDb)
    }

    override var onAccountCrSelected: (AccountCr?) -> Unit = {}

    override fun setAccountCrBehavior(behavior: AccountsCrBehavior) {
        (behavior as? AccountsPickerBehavior)?.let {
            vAccountsPicker.applyAccountsBehavior(it)
        }
        // Replaces any earlier listener on each call. Null selections are dropped, so clearing the
        // picker reaches neither onAccountCrSelected nor the view model.
        vAccountsPicker.onAccountSelected = onAccountSelected@{ account ->
             account ?: return@onAccountSelected
             this.onAccountCrSelected(account)
             this.viewModel().onAccountCrSelected(account)
        }
    }

    override var selectedAccountCr: Optional<AccountCr> = Optional.empty()

    /**
     * Domestic receivers hide the extra card and the currency picker. Foreign ones show both, and
     * the picker gets the country code before the flags are stored on the account.
     */
    private fun checkDomestic(isDomestic: Boolean, countryCode: String) {
        vDomesticContainer.visibility = if (isDomestic) View.GONE else View.VISIBLE
        vCurrencyPicker.visibility = if (isDomestic) View.GONE else View.VISIBLE

        if (!isDomestic) {
            vCurrencyPicker.setCountryCode(countryCode)
        }

        updateDomestic(isDomestic, countryCode)
    }

    private fun updateDomestic(isDomestic: Boolean, countryCode: String) {
        // Storing the flags and re-reporting the account lets onAccountCrSelected listeners see
        // the domestic state returned by validation.
        val item = vAccountsPicker.getSelectedAccount().get()
        item.isDomestic = isDomestic
        item.countryCode = countryCode
        onAccountCrSelected(item)
    }

    override fun bind(target: TransferFragment, viewModel: () -> StrongViewModel) {
        // Unchecked cast: a supplier of another StrongViewModel subtype fails only when its result
        // is used as a TransferP2pViewModel.
        this.viewModel = viewModel as () -> TransferP2pViewModel
        viewModel().run {
            // Both observers follow target's lifecycle. Any non-null clean signal resets the
            // picker, whatever its Boolean value. In validation, first is isDomestic and second is
            // the country code.
            cleanAccountCr.observe(target) { it?.let { setEmptyAccountCr() } }
            validation.observe(target) { it?.let { checkDomestic(it.first, it.second) } }
        }
    }

    /**
     * Clears the UI after the view model drops a credit account that equals the debit account.
     */
    private fun setEmptyAccountCr() {
        vAccountsPicker.setEmptyAccount()
        onAccountCrSelected(null)
    }

    /**
     * Forwards every result to the picker without checking requestCode or resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        vAccountsPicker.onActivityResult(requestCode, resultCode, data)
    }
}
