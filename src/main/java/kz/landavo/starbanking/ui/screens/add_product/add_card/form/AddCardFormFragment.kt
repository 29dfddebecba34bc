/*
 * Collects the inputs for opening a new card and hands them to AddCardFormViewModel, whose factory
 * gets the launcher passed in through newInstance. The view model's LiveData drives the layout:
 * each non-null product redraws the fee block, the branch picker, the PIN switch and the currency
 * chooser. Every user edit (code word, requirements checkbox, branch) re-runs the same gate, which
 * turns the open button on or off. When clicked, the button checks the chosen account against the
 * fees, then calls viewModel.openCard.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.form

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.data.model.entity.products.CardTypeEntity
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.add_product.add_card.details.AddCardDetailsLauncher
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch
import kz.landavo.starbanking.ui.widgets.StarEditText
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.ui.widgets.pickers.branches.BankBranchPickerView
import kz.landavo.starbanking.util.CurrencyUtils
import kz.landavo.starbanking.util.DialogHelper
import kz.landavo.starbanking.util.ValidationUtil
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class AddCardFormFragment : BaseSecondaryFragment() {

    override val layoutId = R.layout.fragment_add_card_form

    /**
     * Each view property below calls findViewById every time it is read and goes through
     * requireView, so reading one outside the view's lifetime throws.
     */
    private val cardName: TextView
        get() = requireView().findViewById(R.id.add_card_form_name)

    private val cardCurrency: TextView
        get() = requireView().findViewById(R.id.add_card_form_currency)

    private val cardCurrencyContainer: LinearLayout
        get() = requireView().findViewById(R.id.add_card_form_currency_container)

    private val vBankBranchPicker: BankBranchPickerView
        get() = requireView().findViewById(R.id.bank_branch_picker_view)

    private val branchHeader: TextView
        get() = requireView().findViewById(R.id.branch_header)

    private val openCardBtn: Button
        get() = requireView().findViewById(R.id.open_card)

    private val openWithPin: IgnorableSwitch
        get() = requireView().findViewById(R.id.open_with_pin)

    private val requirementsImage: AppCompatImageView
        get() = requireView().findViewById(R.id.requirements_first_image)

    private val requirementsImageSecond: AppCompatImageView
        get() = requireView().findViewById(R.id.requirements_second_image)

    private val requirementsText: TextView
        get() = requireView().findViewById(R.id.requirements_first_text)

    private val requirementsTextSecond: TextView
        get() = requireView().findViewById(R.id.requirements_second_text)

    private val codeWord: StarEditText
        get() = requireView().findViewById(R.id.et_code_word)

    private val vProgress: FullProgressView
        get() = requireView().findViewById(R.id.progress_dialog)

    val vAccountHeader: TextView
        get() = requireView().findViewById(R.id.add_card_account_header)

    val vAccountPicker: AccountsPickerView
        get() = requireView().findViewById(R.id.add_card_picker)

    val vCommission: TextView
        get() = requireView().findViewById(R.id.add_card_commission)

    private val addCardRequirements: CheckBox
        get() = requireView().findViewById(R.id.add_card_requirements)

    /**
     * Starts false, so the open button stays disabled until a valid code word has been typed.
     */
    private var isCodeWordValid = false

    /**
     * The Bundle key must match the one newInstance writes, or requiredArg finds no launcher.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            AddCardFormViewModel::class,
            AddCardFormViewModel.Factory(
                requiredArg { getParcelable<AddCardDetailsLauncher>("card_type_entity") }
            )
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.open_card)) }
        // Observers are attached before the listeners are set up, both tied to viewLifecycleOwner
        // so they end with the view.
        configViewModel()
        initView()
    }

    private fun initView() {
        addCardRequirements.setOnCheckedChangeListener { _, _ -> validateCreateButton() }

        vBankBranchPicker.onBranchSelected = {
            viewModel.onBankBranchSelected(it)
            validateCreateButton()
        }

        openCardBtn.setOnClickListener {
            // The total is the first-year fee plus the issue fee, with missing values counted as
            // 0, e.g. 1000 + 500 = 1500.
            val data = viewModel.currentProduct.value
            val totalCharges = (data?.firstYearFee?.toDouble() ?: 0.0).plus(
                data?.issueFee?.toDouble() ?: 0.0
            )
            val selectedAccount: AccountItemDvo? =
                if (vAccountPicker.visible()) vAccountPicker.getSelectedAccount().ifNull else null
            // Kotlin groups this as (visible && checked && pin == 2) || pin == 1, so pin == 1
            // always opens with a PIN, while pin == 2 follows the switch only while it is shown.
            val withPin = openWithPin.visible() && openWithPin.isChecked && data?.pin == 2 || data?.pin == 1

            // With a 1500 total and a balance of 1200, the balance error is shown and openCard is
            // not reached; a hidden picker or a zero total skips the check.
            if (vAccountPicker.visible() && totalCharges > 0) {
                if (selectedAccount == null) {
                    vAccountPicker.error = Localizer.getString(R.string.payments_validation_account_empty) ?: ""
                    return@setOnClickListener
                } else if ((selectedAccount.amount?.value?.toDouble() ?: 0.0) < totalCharges) {
                    vAccountPicker.error = Localizer.getString(R.string.payments_validation_account_balance) ?: ""
                    return@setOnClickListener
                }
            }
            viewModel.openCard(withPin, codeWord.text)
        }

        codeWord.addTextWatcher {
            validateCodeWord()
        }

        codeWord.setFilters("[a-zA-Z]+")

        // Null selections are ignored, so clearing the picker does not reach the view model.
        vAccountPicker.onAccountSelected = { account ->
            account?.let {
                viewModel.onChanceAccount(it)
            }
        }
    }

    private fun validateCodeWord() {
        // Despite its name, this is true when the text is made only of Latin letters, which lights
        // the first requirement.
        val containsNumbers = ValidationUtil.validate(codeWord.text, "^[A-Za-z]{1,}\$")
        // Counts characters after removing spaces, so five or more gives true.
        val containsFiveChars = codeWord.text.replace(" ", "").length > 4
        // Only this stricter 5–20 letter rule gates the button: 21 letters lights both indicators
        // but keeps the button disabled.
        isCodeWordValid = ValidationUtil.validate(codeWord.text, "^[A-Za-z]{5,20}\$")

        requirementsImage.setImageResource(
            if (containsNumbers)
                R.drawable.ic_check_accent
            else
                R.drawable.ic_check_hint
        )
        requirementsText.setTextColor(
            if (containsNumbers)
                ContextCompat.getColor(requireContext(), R.color.payments_colorSecondaryDarkText)
            else
                ContextCompat.getColor(requireContext(), R.color.payments_colorHintDarkText)
        )


        requirementsImageSecond.setImageResource(
            if (containsFiveChars)
                R.drawable.ic_check_accent
            else
                R.drawable.ic_check_hint
        )
        requirementsTextSecond.setTextColor(
            if (containsFiveChars)
                ContextCompat.getColor(requireContext(), R.color.payments_colorSecondaryDarkText)
            else
                ContextCompat.getColor(requireContext(), R.color.payments_colorHintDarkText)
        )

        validateCreateButton()
    }

    private fun validateCreateButton() {
        openCardBtn.isEnabled = isCreateBtnValid()
    }

    /**
     * All three conditions must hold: requirements accepted, code word valid, and a branch chosen
     * unless the product is virtual.
     */
    private fun isCreateBtnValid(): Boolean {
        if (!addCardRequirements.isChecked) {
            return false
        }

        if (!isCodeWordValid)
            return false

        // Non-virtual cards need a selected branch. A product that is not set yet is treated as
        // non-virtual.
        if (viewModel.currentProduct.value?.virtual != true && viewModel.branchCode.isEmpty()) {
            return false
        }

        return true
    }

    private val viewModel: AddCardFormViewModel
        get() = vm(AddCardFormViewModel::class)

    private fun configViewModel() {
        viewModel.progress.observe(viewLifecycleOwner, Observer {
            // Anything other than true, including null, hides the progress overlay.
            vProgress.visible(it == true, View.GONE)
        })
        viewModel.currentProduct.observe(viewLifecycleOwner, Observer {
            // Null products are skipped, so the form keeps its last drawn state.
            if (it == null) return@Observer
            updateView(it)
        })

        viewModel.currency.observe(viewLifecycleOwner, Observer {
            cardCurrency.text = CurrencyUtils.getCurrencySymbol(it)
        })

        viewModel.accountPickerBehavior.observe(viewLifecycleOwner, Observer {
            it?.let { vAccountPicker.applyAccountsBehavior(it) }
        })
    }

    private fun updateView(cart: CardTypeEntity) {
        // Fees are read from the mapped DVO here, while the click handler sums the raw entity
        // fields firstYearFee and issueFee.
        val prod = getInjector().newApplicationDvoMapper.mapToNewApplicationPopularCardDvo(cart)

        //Выводим блок оплаты только если сумма выпуска или годового обслуживания больше нуля
        val canPay =
            prod.releaseAmount.value.toDouble() > 0.0 || prod.yearFeeAmount.value.toDouble() > 0.0

        // The header, picker and commission line share one visibility flag, which the click
        // handler later reads through vAccountPicker.visible().
        vAccountHeader.visible(canPay, View.GONE)
        vAccountPicker.visible(canPay, View.GONE)
        vCommission.visible(canPay, View.GONE)

        if (canPay) {
            // The commission shown is the year fee plus the release amount, formatted as a single
            // amount.
            vCommission.text = "${Localizer.getString(R.string.payments_commission)}: ${
                prod.yearFeeAmount.plus(
                    prod.releaseAmount
                ).formattedAmount()
            }"
        }

        //Устанавливаем состояние блока с выбором филиала
        vBankBranchPicker.visible(!cart.virtual, View.GONE)
        branchHeader.visible(!cart.virtual, View.GONE)
        //Переключатель выпуска с PIN показываем только при pin == 2

        openWithPin.visible(cart.pin == 2, View.GONE)
        // The switch starts checked on each redraw, and setSilentChecked is used rather than a
        // plain isChecked assignment.
        if (openWithPin.visible()) {
            openWithPin.setSilentChecked(true)
        }

        cardCurrencyContainer.isClickable = true
        cardName.text = cart.description
        // The listener is replaced on each product update, so it always uses the latest currency
        // list.
        cardCurrencyContainer.setOnClickListener {
            // When no currency is chosen yet, KZT is used; if it is not in the list, indexOf gives
            // -1 and the dialog preselects the first entry.
            val currency = viewModel.currency.value ?: "KZT"
            var selectedCurrencyIndex = cart.currencies.indexOf(currency)
            if (selectedCurrencyIndex <= -1) selectedCurrencyIndex = 0

            showListDialog(
                cart.currencies, selectedCurrencyIndex, Localizer.getString(R.string.choose_currency) ?: ""
            ) { dialog, _ ->
                val selectedCurrency = cart.currencies[dialog.selectedIndex]
                // The view model is expected to update currency LiveData, which in turn updates
                // the currency symbol.
                viewModel.updateCurrency(selectedCurrency)
            }
        }

        //Для виртуальной карты переключатель PIN скрываем
        if (openWithPin.visible()) openWithPin.visible(!cart.virtual, View.GONE)
    }

    /**
     * Shows the list as a single-choice dialog with localized OK and Cancel buttons; the callback
     * gets the dialog and reads its selectedIndex.
     */
    private fun showListDialog(
        list: List<String>,
        position: Int,
        title: String,
        listener: MaterialDialog.SingleButtonCallback
    ) {
        DialogHelper.showSingleChoiceListDialog(
            context, list.toTypedArray(), position,
            title, Localizer.getString(R.string.shared_ok), Localizer.getString(R.string.shared_cancel), listener
        )
    }

    companion object {
        /**
         * Stores the launcher under the key that provideViewModel reads back when building the
         * view model factory.
         */
        fun newInstance(addCardsDetailsLauncher: AddCardDetailsLauncher) = AddCardFormFragment().apply {
            arguments = Bundle().apply {
                putParcelable("card_type_entity", addCardsDetailsLauncher)
            }
        }
    }
}
