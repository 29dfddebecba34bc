/*
 * Lets the user enter a receiver phone number and pick a bank or currency, then turns that input
 * into a TransferByPhoneDvo and hands it to onAccountCrSelected. Text changes, bank picks, the
 * alias checkbox and view model LiveData all lead into validate(). validate() either starts a
 * holder-name lookup, starts a lookup by login, or clears the current receiver. When a lookup
 * finishes, setThreePLoadDone calls postTransferByPhoneDvo, which builds the receiver through
 * createTransferByPhoneDvo. The view model flags isAliasChecked and isCurrentDefaultBank are
 * shared across these methods. bind must run before any user input, because the text watcher and
 * the contacts button call viewModel() without checking it.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import java.math.BigDecimal
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.setTextOrGone
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.databinding.TransferByPhoneViewBinding
import kz.landavo.starbanking.ui.base.StrongViewExt
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.request.TransferFragment
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCr
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCrUi
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.TransferValidator
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.banks.BankItemDvo
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.addTextWatcher
import kz.landavo.starbanking.utils.extension.isNotNullOrEmpty
import kz.landavo.starbanking.utils.extension.withoutWhitespaces
import kz.landavo.starbanking.utils.optional
import me.ibrahimsn.lib.PhoneNumberKit

class TransferByPhoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), AccountCrUi, StrongViewExt, TransferValidator {

    /**
     * Holds the last receiver that was built. The currency picker copies it with a new currency.
     */
    private var accountCr: TransferByPhoneDvo? = null
    /**
     * Holds the last bank picked. postTransferByPhoneDvo clears it when a bank name is shown or
     * the alias is checked, so the receiver then falls back to p2pDto data or to the passed BIC.
     */
    private var selectedBank: BankItemDvo? = null

    /**
     * Holds a provider that bind assigns. Reading it before bind throws, which is why the bank and
     * alias callbacks test isInitialized first.
     */
    private lateinit var viewModel: () -> TransferByPhoneViewModel
    private val binding = TransferByPhoneViewBinding.inflate(LayoutInflater.from(context), this, true)

    override var onAccountCrSelected: (AccountCr?) -> Unit = {}
    override var selectedAccountCr: Optional<AccountCr> = Optional.empty()

    private val vSecondary get() = binding.transferByPhoneSecondary
    private val vPhoneEdit get() = binding.transferByPhoneEdit
    private val vPickContactsBtn get() = binding.transferByPhoneContactsBtn
    private val vBanksPickerView get() = binding.banksPickerView
    private val vBankName get() = binding.bankName
    private val vCurrencyPicker get() = binding.currencyPicker

    /**
     * Formats and checks vPhoneEdit once attachToInput runs. Its isValid() reflects the current
     * input.
     */
    private val phoneNumberKit = PhoneNumberKit(context)

    init {
        initViews()
    }

    private fun initViews() {
        vPhoneEdit.addTextWatcher {
            // Cleared on every number change so that a default-bank flag from an earlier bank
            // choice does not carry over to a new number.
            viewModel().isCurrentDefaultBank = null
            validate()
        }
        vPickContactsBtn.setOnClickListener {
            viewModel().openContacts()
        }
        vBanksPickerView.onBankSelected = { bankItemDvo ->
            selectedBank = bankItemDvo
            if (::viewModel.isInitialized) {
                val isAliasCheckedActual = viewModel().isDomesticTransfer() && viewModel().isAliasChecked
                // Example: for a domestic transfer with the alias checked, picking a bank whose
                // isDefaultBank is false resets the name and sets the flag to false without
                // revalidating. A bank whose isDefaultBank is null takes the else branch and
                // stores null.
                if ((isAliasCheckedActual && bankItemDvo != null && bankItemDvo.isDefaultBank == false)
                    || bankItemDvo == null) {
                    viewModel().resetName()
                    viewModel().isCurrentDefaultBank = false
                } else {
                    viewModel().isCurrentDefaultBank = bankItemDvo.isDefaultBank
                    validate()
                }
            }
        }
        vBanksPickerView.changeTitleIfAliasChecked = true
        // A checked alias first runs checkVisaAliasInDb and revalidates in its callback. An
        // unchecked alias revalidates at once.
        vBanksPickerView.onAliasChecked = (fun(isChecked: Boolean?) {
            if (::viewModel.isInitialized) {
                viewModel().isAliasChecked = isChecked == true
                if (isChecked == true) {
                    viewModel().checkVisaAliasInDb({ validate() })
                } else {
                    validate()
                }
            }
        })
        phoneNumberKit.attachToInput(vPhoneEdit, "KZ")
        initCurrencyPicker()
    }

    /**
     * Chooses a lookup, or clears the receiver, from the transfer mode, the alias flag and the
     * phone text.
     */
    private fun validate() {
        val vm = viewModel()
        val phone = vPhoneEdit.text?.toString() ?: ""
        fun parsePhone() = getValidPhone(phone)
        // In domestic mode isRus is true for text starting "+7 7". Otherwise it is true for text
        // that does not start with "+7 7".
        val isRus = if (vm.isDomesticTransfer()) phone.startsWith("+7 7")
        else !phone.startsWith("+7 7")
        val isInputValidAlias = vm.isDomesticTransfer() && isPhoneNumberComplete(phone) && isRus && vm.isAliasChecked
        val isInputValidTransferOutside = !vm.isDomesticTransfer() && isRus && phoneNumberKit.isValid()
        // Domestic, alias checked and "+7 701 234 56 78" (12 characters without spaces) calls
        // fetchFio. The same number with the alias unchecked falls to the last branch and calls
        // get3pByLogin. An incomplete domestic number clears the name and the receiver.
        if (isInputValidAlias || isInputValidTransferOutside) {
            parsePhone()?.let {
                vm.fetchFio(it.nationalNumber?.toString() ?: "", it.countryCode?.toString())
            }
        } else if (!isRus && phoneNumberKit.isValid()) {
            parsePhone()?.let {
                vm.fetchFio(it.nationalNumber?.toString() ?: "", it.countryCode?.toString())
            }
            return
        } else if (!(vm.isDomesticTransfer() && isPhoneNumberComplete(phone))) {
            vm.resetName()
            if (vm.secondary.value.isNotNullOrEmpty()) {
                vm.secondary.value = null
                if (vm.isDomesticTransfer()) {
                    vBanksPickerView.onSelectBank(null, true)
                }
            }
            onAccountCrSelected(null)
            return
        } else {
            parsePhone()?.let {
                vm.get3pByLogin(it.nationalNumber?.toString() ?: "")
            }
        }
        // Reached only after the first and last branches. The receiver is built once the view
        // model reports the lookup result.
        vm.setThreePLoadDone { bankName, bankBic ->
            postTransferByPhoneDvo(bankName, bankBic)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(target: TransferFragment, viewModel: () -> StrongViewModel) {
        this.viewModel = viewModel as () -> TransferByPhoneViewModel
        val vm = viewModel()

        vPickContactsBtn.loadImage { view ->
            vm.imageLoader
                .load(R.drawable.ic_contacts_accent)
                .into(view)
        }

        // In domestic mode a bank chosen elsewhere is pushed into the picker. Outside it, the
        // currency picker is hidden and the receiver cleared.
        vm.setAdsBankChanged { dvo, requestFocus ->
            if (vm.isDomesticTransfer()) {
                vBanksPickerView.onSelectBank(dvo, requestFocus)
            } else {
                vCurrencyPicker.isVisible = false
                onAccountCrSelected(null)
            }
        }

        // Fills the field from the view model, for example after a contact pick, and revalidates.
        vm.phone.observe(target) {
            vPhoneEdit.setText(it)
            validate()
        }

        vm.secondary.observe(target) {
            // The secondary text shows only while the flag is not false. A false flag hides it and
            // is reset to null, so it applies once.
            val isCurrentDefaultBankActual = vm.isCurrentDefaultBank != false
            if (isCurrentDefaultBankActual) {
                vSecondary.isVisible = it.isNotEmpty()
                vSecondary.text = it
            } else {
                vSecondary.isVisible = false
                vSecondary.text = ""
                vm.isCurrentDefaultBank = null
            }
        }

        vm.p2pDto.observe(target) {
            val bankName = it?.bank?.name
            vBankName.setTextOrGone(bankName)
            // The currency picker is shown only when the bank has a country number.
            val currencyCode = it?.bank?.countryNum
            if (currencyCode != null) {
                vCurrencyPicker.setCountryCode(currencyCode)
            }
            vCurrencyPicker.isVisible = currencyCode != null
        }

        // Switching tabs hides the bank picker outside Kazakhstan, sets the hint only in
        // Kazakhstan, and clears the number, the receiver and the bank.
        vm.isKazakhstanTabSelected.observe(target) { inKazakhstan ->
            vBanksPickerView.isGone = !inKazakhstan
            val phoneHint = "+7 (_ _ _) _ _ _  _ _  _ _".takeIf { inKazakhstan }
            vPhoneEdit.hint = phoneHint
            vPhoneEdit.text?.clear()
            onAccountCrSelected(null)
            vBanksPickerView.onSelectBank(null, false)

            if (!inKazakhstan) {
                vm.checkVisaAliasInDb()
            }
        }
    }

    private fun postTransferByPhoneDvo(bankName: String?, bankBic: String? = null) {
        val isOurBankTransfer = ::viewModel.isInitialized && viewModel().isAliasChecked
        // Clearing selectedBank makes the receiver use the p2pDto bank name and the given BIC
        // instead of a stale picker choice.
        if (vBankName.isVisible || isOurBankTransfer) selectedBank = null
        // A non-domestic transfer whose debit account is not an alias emits nothing. When
        // accountDb or isAlias is null, the comparison is false and the build goes ahead.
        if (!viewModel().isDomesticTransfer()
            && viewModel().accountDb?.isAlias == false) return
        accountCr = createTransferByPhoneDvo(bankName, bankBic)
        selectedAccountCr = optional<AccountCr>(accountCr)
        onAccountCrSelected.invoke(accountCr)
    }

    override fun setAccountCrBehavior(behavior: AccountsCrBehavior) {
        if (behavior !is TransferPhoneAccountCrBehavior) return

        // Example: "701 234 5678" becomes "7012345678" (10 characters), then "77012345678". Other
        // lengths are kept as they are.
        val phone = behavior.phone.replace(" ", "").let {
            if (it.length == 10) "7$it" else it
        }

        vPhoneEdit.setText(phone)
        // When canClickable is false, the field, the contacts button and bank-picker clicks are
        // all locked.
        vPhoneEdit.isFocusableInTouchMode = behavior.canClickable
        vPhoneEdit.isFocusable = behavior.canClickable
        vPickContactsBtn.isEnabled = behavior.canClickable
        if (behavior.canClickable.not()) vBanksPickerView.setOnClickListener(null)

        vBanksPickerView.applyRequisitesBehavior(TransferBanksPickerBehavior(behavior.bic))
    }

    private fun createTransferByPhoneDvo(bankName: String?, bankBic: String?): TransferByPhoneDvo {
        val vm = viewModel()
        val phone = getValidPhone(vPhoneEdit.text.toString())

        // Keeps the name for domestic transfers without an alias or with the default bank.
        // Otherwise it strips every character that is not a Latin letter or space, so "Иван
        // Ivanov" becomes " Ivanov".
        val name: String? = if (vm.isDomesticTransfer() && (!vm.isAliasChecked || vm.isCurrentDefaultBank == true)) {
            vm.threePName
        } else {
            vm.threePName?.replace("[^A-Za-z ]".toRegex(), "")
        }

        // The default bank always gives INTERNAL. A domestic transfer takes the picked bank's
        // direction, or EXTERNAL if no bank is picked.
        val direction = when {
            vm.isCurrentDefaultBank == true -> "INTERNAL"
            vm.isDomesticTransfer() -> selectedBank?.direction ?: "EXTERNAL"
            else -> "EXTERNAL"
        }
        val number = phone?.nationalNumber?.toString() ?: ""
        val countryCode = phone?.countryCode?.toString() ?: ""
        // Domestic transfers are always KZT. Others use the last picked currency, or KZT.
        val currency = if (vm.isDomesticTransfer()) "KZT" else vCurrencyPicker.lastSelectedCurrency ?: "KZT"
        val receiverBankName = if (vm.isDomesticTransfer() && vm.isAliasChecked && bankName != null) {
            bankName
        } else {
            vm.p2pDto.value?.bank?.name ?: selectedBank?.name ?: ""
        }

        // Sent as isAlias: false for the default bank, the alias flag for domestic transfers, and
        // true otherwise.
        val isExternal = when {
            vm.isCurrentDefaultBank == true -> false
            vm.isDomesticTransfer() -> vm.isAliasChecked
            else -> true
        }

        // Consumed here, so a default-bank flag affects only one build.
        vm.isCurrentDefaultBank = null
        val bic = bankBic ?: selectedBank?.bic ?: ""
        // The transfer-mode flag from p2pDto wins over the view model's mode.
        val isDomestic = vm.p2pDto.value?.isDomestic ?: vm.isDomesticTransfer()
        return TransferByPhoneDvo(
            bankBic = bic,
            bankName = receiverBankName,
            direction = direction,
            phone = number,
            holder = name,
            isAlias = isExternal,
            phoneCountryCode = countryCode,
            amount = Amount(0.0, currency),
            isDomestic = isDomestic
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        super<AccountCrUi>.onActivityResult(requestCode, resultCode, data)

    /**
     * Blocks only when the picked bank's direction is INTERNAL and no name is known yet. In that
     * case it starts fetchFio and returns false. With no bank picked, the direction is EXTERNAL
     * and the result is true.
     */
    override fun isValid(): Boolean {
        val phone = getValidPhone(vPhoneEdit.text.toString())
        val vm = viewModel()
        val threePName = vm.threePName
        val direction = selectedBank?.direction ?: "EXTERNAL"
        if (direction == "INTERNAL" && threePName == null) {
            viewModel().fetchFio(phone?.nationalNumber?.toString() ?: "", phone?.countryCode?.toString())
            return false
        }
        return true
    }

    override fun onAccountDbSelected(accountDb: AccountItemDvo) {
        viewModel().onAccountDbSelected(accountDb, {
            validate()
        })
    }

    /**
     * Resets the currency to KZT and posts a receiver with no bank name right away, apart from the
     * validate() callback.
     */
    override fun onAccountDbSelected(accountDb: AccountItemDvo, onErrorListener: () -> Unit) {
        viewModel().onAccountDbSelected(accountDb, {
            validate()
        }, onErrorListener)
        vCurrencyPicker.lastSelectedCurrency = "KZT"
        postTransferByPhoneDvo(null)
    }

    /**
     * Parses with no default region. Every caller handles a null result.
     */
    private fun getValidPhone(phone: String) = phoneNumberKit.parsePhoneNumber(phone, null)

    /**
     * Counts as complete at 12 or more characters once whitespace is removed, for example
     * "+77012345678".
     */
    private fun isPhoneNumberComplete(phone: String) = phone.withoutWhitespaces().length >= 12

    /**
     * Copies the stored receiver with its amount (zero if it has none) and the new currency.
     * postTransferByPhoneDvo then rebuilds the receiver, reading the currency from
     * lastSelectedCurrency.
     */
    private fun initCurrencyPicker() = vCurrencyPicker.onCurrencySelected {
        accountCr = accountCr?.let { account ->
            account.copy(amount = Amount(account.amount?.value ?: BigDecimal.ZERO, it))
        }
        postTransferByPhoneDvo(null)
    }
}
