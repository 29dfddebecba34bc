/*
 * Runs a deposit calculator screen. The screen takes its launcher from the fragment arguments and
 * builds its view model from it. It observes that view model's LiveData (deposit, computed sum,
 * reward, rate, account behaviors) to fill the views. Every edit to amounts, term, account or
 * currency ends in prepareSums, which reads the fields and sends them back through vm.dataChanged.
 * The open button's enabled state follows only the agreement checkbox; the full field checks run
 * on click and call openSmsVerifier only when all pass. selectedCurrency, minAmount and
 * productCode are set from the deposit emission, so the open handler relies on the deposit having
 * arrived first.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_deposit.deposit_calculator

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog

import java.math.BigDecimal

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.models.round
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.data.model.api.deposit.issue.AvailableDeposit
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.add_product.add_card.shortDescription
import kz.landavo.starbanking.ui.widgets.AmountFormatter
import kz.landavo.starbanking.ui.widgets.HtmlTextView
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.util.CurrencyUtils
import kz.landavo.starbanking.util.DialogHelper
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class DepositCalculatorFragment : StrongFragment() {
    companion object {
        /**
         * Stores the launcher under the same key that provideViewModel reads back through
         * requiredArg.
         */
        fun newInstance(launcher: DepositCalculatorLauncher) =
            DepositCalculatorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_deposit_calculator", launcher)
                }
            }
    }

    override val layoutId = R.layout.fragment_deposit_calculator

    /**
     * Registers one creator keyed by the view model class; the vm getter below looks the instance
     * up by that same class.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            DepositCalculatorViewModel::class,
            DepositCalculatorViewModel.Factory(requiredArg { getParcelable<DepositCalculatorLauncher>("extra_deposit_calculator") })
        )
    )

    /**
     * Each property runs findViewById again on every access, and the non-null assertion throws if
     * it is read while the fragment has no view.
     */
    private val vCloseBtn                   : IconView                  get() = view?.findViewById<IconView>(R.id.deposit_close_btn)!!
    private val vProgress                   : FullProgressView          get() = view?.findViewById<FullProgressView>(R.id.progress_dialog)!!
    private val vScroll                     : NestedScrollView          get() = view?.findViewById<NestedScrollView>(R.id.scroll)!!
    private val vHeaderContainer            : RelativeLayout            get() = view?.findViewById<RelativeLayout>(R.id.deposit_header_container)!!
    private val vHeaderTitle                : TextView                  get() = view?.findViewById<TextView>(R.id.deposit_header_title)!!
    private val vHeaderSubtitle             : TextView                  get() = view?.findViewById<TextView>(R.id.deposit_header_subtitle)!!
    private val vDepAgreement               : HtmlTextView              get() = view?.findViewById<HtmlTextView>(R.id.deposit_requirements_tv)!!
    private val vDepositSaveUp              : TextView                  get() = view?.findViewById<TextView>(R.id.deposit_save_up)!!
    private val vCurrencyPickerContainer    : TextView                  get() = view?.findViewById<TextView>(R.id.deposit_form_currency)!!
    private val vDepositAmountCurrency      : TextView                  get() = view?.findViewById<TextView>(R.id.deposit_amount_currency)!!
    private val vCurrencyContainer          : LinearLayout              get() = view?.findViewById<LinearLayout>(R.id.deposit_currency_container)!!
    private val vInitialPayment             : AppCompatEditText         get() = view?.findViewById<AppCompatEditText>(R.id.deposit_initial_contribution_et)!!
    private val vSumViewError               : TextView                  get() = view?.findViewById<TextView>(R.id.min_amount_error)!!
    private val vSumMonthView               : AppCompatEditText         get() = view?.findViewById<AppCompatEditText>(R.id.deposit_monthly_replenishment_et)!!
    private val vSumMonthHint               : TextView                  get() = view?.findViewById<TextView>(R.id.deposit_monthly_replenishment_hint)!!
    private val vSumMonthContainer          : LinearLayout              get() = view?.findViewById<LinearLayout>(R.id.deposit_monthly_replenishment_container)!!
    private val vSumMonthDivider            : View                      get() = view?.findViewById<View>(R.id.deposit_monthly_replenishment_divider)!!
    private val vSumMonthViewError          : TextView                  get() = view?.findViewById<TextView>(R.id.monthly_amount_error)!!
    private val vDepositSum                 : TextView                  get() = view?.findViewById<TextView>(R.id.deposit_sum)!!
    private val depositSumReward            : TextView                  get() = view?.findViewById<TextView>(R.id.deposit_sum_reward)!!
    private val depositPercentView          : TextView                  get() = view?.findViewById<TextView>(R.id.deposit_percent_value)!!
    private val vOpenDepositBtn             : Button                    get() = view?.findViewById<Button>(R.id.open_deposit)!!
    private val vRequirementsView           : AppCompatCheckBox         get() = view?.findViewById<AppCompatCheckBox>(R.id.deposit_requirements)!!
    private val vCurrenciesRv               : RecyclerView              get() = view?.findViewById<RecyclerView>(R.id.deposit_currencies_recycler_view)!!
    private val vAccountPicker              : AccountsPickerView        get() = view?.findViewById<AccountsPickerView>(R.id.account_picker)!!
    private val vRewardTitle                : TextView                  get() = view?.findViewById<TextView>(R.id.fragment_deposit_calculator_reward_title)!!
    private val vRewardGroup                : RadioGroup                get() = view?.findViewById<RadioGroup>(R.id.fragment_deposit_calculator_reward_group)!!
    private val vRewardDep                  : AppCompatRadioButton      get() = view?.findViewById<AppCompatRadioButton>(R.id.fragment_deposit_calculator_reward_dep)!!
    private val vRewardCard                 : AppCompatRadioButton      get() = view?.findViewById<AppCompatRadioButton>(R.id.fragment_deposit_calculator_reward_card)!!
    private val vRewardCardSelector         : AccountsPickerView        get() = view?.findViewById<AccountsPickerView>(R.id.fragment_deposit_calculator_card_selector)!!
    private val vRewardHint                 : TextView                  get() = view?.findViewById<TextView>(R.id.fragment_deposit_calculator_card_selector_hint)!!

    /**
     * Upper limit handed to both AmountFormatter instances for the two amount fields.
     */
    val maxAmount = BigDecimal("99999999999999999999")
    /**
     * Zero until updateCurrencies reads the minimum for the selected currency from the deposit.
     */
    private var minAmount = BigDecimal.ZERO
    /**
     * Replaced with the deposit's first currency each time the deposit LiveData emits.
     */
    private var selectedCurrency = "KZT"
    /**
     * Assigned only in the deposit observer and read when the open button is clicked.
     */
    private lateinit var productCode: String

    private lateinit var depositTermAdapter: DepositTermAdapter

    val vm get() = vm(DepositCalculatorViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView must run before configViewModel because the deposit observer calls
        // showDepositTerms, which uses the lateinit depositTermAdapter created in initView.
        initView()
        configViewModel()
    }

    private fun initView() {
        // On every edit: recompute, reset the button from the checkbox, and hide a minimum-amount
        // error left by an earlier click.
        vInitialPayment.addTextChangedListener(AmountFormatter(maxAmount, false) {
            prepareSums()
            validateBtn()

            if (vSumViewError.visible())
                vSumViewError.visible(false, View.GONE)
        })

        // Changing the debit account also recomputes and re-enables the button, clearing a disable
        // set by a failed open attempt.
        vAccountPicker.onAccountSelected = {
            prepareSums()
            validateBtn()
        }

        vCloseBtn.setOnClickListener { activity?.onBackPressed() }

        // Same as the initial payment field, but clears the monthly field's error.
        vSumMonthView.addTextChangedListener(AmountFormatter(maxAmount, false) {
            prepareSums()
            validateBtn()

            if (vSumMonthViewError.visible())
                vSumMonthViewError.visible(false, View.GONE)
        })

        vRequirementsView.setOnCheckedChangeListener { _, _ ->
            validateBtn()
        }

        // A term tap sends the term string to the view model, restyles the chips and then
        // recomputes, so dataChanged sees the new term.
        depositTermAdapter = DepositTermAdapter{ position, data ->
            vm.updateTerm(data)
            changeTermView(position, data)
            prepareSums()
        }

        vCurrenciesRv.apply {
            adapter = depositTermAdapter
            setHasFixedSize(false)
        }

        // Checks run in a fixed order. Focus and scrolling go to the first invalid amount field
        // only, while every failing field still shows its own error.
        vOpenDepositBtn.setOnClickListener {
            val account = vAccountPicker.getSelectedAccount().getIfNull()
            val initialPayment = vInitialPayment.text.toString().toAmount()
            val monthlySum = vSumMonthView.text.toString().toAmount()
            val currency = selectedCurrency
            var isValidData = true

            // A null amount means the text was empty or did not parse. Below the current
            // currency's minimum also fails.
            if(initialPayment == null || initialPayment == BigDecimal.ZERO || initialPayment < minAmount){
                isValidData = false
                vInitialPayment.requestFocus()
                scrollToInvalidInputView(vScroll, vInitialPayment)

                // An empty field gets the empty-amount message. Otherwise the minimum-amount
                // message is followed by minAmount formatted in the selected currency.
                vSumViewError.text = when {
                    initialPayment == null -> Localizer.getString(R.string.payments_validation_empty_amount)
                    else -> "${Localizer.getString(R.string.payments_validation_min_amount)} ${Amount(minAmount.toDouble(), currency).formattedAmount()}"
                }
                vSumViewError.visible(true)
            }

            if(monthlySum == null) {
                // Focus moves here only if the initial payment was valid, so the earlier field
                // keeps focus.
                if (isValidData) {
                    isValidData = false
                    vSumMonthView.requestFocus()
                    scrollToInvalidInputView(vScroll, vSumMonthView)
                }
                vSumMonthViewError.text = Localizer.getString(R.string.payments_validation_empty_amount)
                vSumMonthViewError.visible(true)
            }

            // If no account is selected, the balance check below also fails and its message
            // replaces this one.
            if (account == null) {
                vAccountPicker.error = Localizer.getString(R.string.payments_validation_account_empty)
                isValidData = false
            }
            // Balance is compared with the initial payment, or with one when the payment is null;
            // a missing account or amount yields -1. Example: balance 500 against payment 1000
            // gives -1, so the balance error is set.
            if ((account?.amount?.value?.compareTo(initialPayment ?: BigDecimal.ONE) ?: -1) < 0) {
                vAccountPicker.error = Localizer.getString(R.string.payments_validation_account_balance) ?: ""
                isValidData = false
            }

            // A currency mismatch shows the open-accounts popup instead of a field error.
            if (account?.amount?.currency != null && account.amount.currency != currency) {
                isValidData = false
                vm.showOpenAccountsPopup()
            }

            val rewardCard = vRewardCardSelector.getSelectedAccount().getIfNull()
            // A reward card is required only when the view model allows a reward and the card
            // option is checked.
            if (rewardCard == null && vm.isCanReward.value == true && vRewardCard.isChecked) {
                isValidData = false
                vRewardCardSelector.error = Localizer.getString(R.string.payments_validation_account_empty)
            }

            if (!isValidData) {
                // A failed attempt disables the button until the next edit or checkbox change
                // calls validateBtn.
                vOpenDepositBtn.isEnabled = false
            } else {
                // The assertion holds here because a null account already cleared isValidData.
                vm.openSmsVerifier(productCode, account!!.id, rewardCard?.id, rewardCard?.productCode, vRewardCard.isChecked)
            }
        }
        // Paying the reward to the deposit is preselected. Because the card listener is attached
        // afterwards, this initial check does not run it.
        vRewardGroup.check(vRewardDep.id)
        // The card selector and its hint appear only while the card option is checked.
        vRewardCard.setOnCheckedChangeListener { _, isChecked ->
            vRewardCardSelector.visibility  = if (isChecked) View.VISIBLE  else View.GONE
            vRewardHint.visibility          = if (isChecked) View.VISIBLE  else View.GONE
        }
    }

    /**
     * Adds the view's top to each ancestor's top until it reaches the NestedScrollView's direct
     * child, which gives the field's offset inside the scroll content.
     */
    private fun scrollToInvalidInputView(scrollView: NestedScrollView, srcView: View){
        var offsetFromTopInv = srcView.top
        var view: View = srcView
        // Sum up the offsets of the parents up to the scroll view
        while (view.parent !is NestedScrollView) {
            view = try {
                // If an ancestor is not a View, the cast throws and the method returns without
                // scrolling.
                view.parent as View
            } catch (e: Exception) {
                return
            }
            offsetFromTopInv += view.top
        }
        // Leaves two field heights of space above the field, clamped at zero. Example: total top
        // 900 and height 100 scroll to 700.
        val offset = Math.max(0, offsetFromTopInv - srcView.height * 2)

        // Posting runs the scroll in a later loop pass, after the focus change from requestFocus
        // has been handled.
        Handler().post {
            scrollView.smoothScrollTo(0, offset)
        }
    }

    private fun changeTermView(position: Int, data: String) {
        // The term string is parsed as a month count, so a non-numeric term throws
        // NumberFormatException.
        vDepositSaveUp.text = buildCollectRow(data.toInt())
        depositTermAdapter.selectedPosition = position

        // Restyles only the children currently attached: the child bound to the given adapter
        // position is drawn green with white text, and the rest white with gray text.
        val count = vCurrenciesRv.childCount

        if (count > 0) {
            var i = 0
            while (true) {
                val item = vCurrenciesRv.getChildViewHolder(vCurrenciesRv.getChildAt(i))

                // Compared with the adapter position, not the child index, because attached
                // children need not start at position zero.
                if (item.adapterPosition == position) {
                    val view = item.itemView
                    val tv = view.findViewById<TextView>(R.id.deposit_term_tv)
                    tv.background = ContextCompat.getDrawable(
                        context!!,
                        R.drawable.add_account_green_shape
                    )
                    tv.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                } else {
                    val view = item.itemView
                    val tv = view.findViewById<TextView>(R.id.deposit_term_tv)
                    tv.background = ContextCompat.getDrawable(
                        context!!,
                        R.drawable.add_account_white_shape
                    )
                    tv.setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.add_account_gray_text
                        )
                    )
                }

                if (++i >= count) {
                    break
                }
            }
        }
    }

    /**
     * Joins the localized pieces with spaces around the month count. For 12 this gives the "for"
     * text, 12, the month word and the "you earn" text.
     */
    private fun buildCollectRow(count: Int): String {
        return "${Localizer.getString(R.string.payments_invoice_for)} $count ${Localizer.getString(R.string.shared_month)} ${Localizer.getString(R.string.you_earn)}"
    }

    private fun validateBtn() {
        // Only the agreement checkbox governs this. Amount and account checks happen solely in the
        // click handler.
        vOpenDepositBtn.isEnabled = vRequirementsView.isChecked
    }

    private fun configViewModel() = with(vm) {
        // A null progress value hides the overlay, just like false.
        progress.observe(viewLifecycleOwner, Observer { vProgress.visible(it == true, View.GONE) })
        deposit.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Each deposit emission resets the selection to the first currency, so currencies
                // must not be empty.
                selectedCurrency = it.currencies[0]
                productCode = it.productCode
                invalidateViews(it)
            }
        })
        calculatingSum.observe(viewLifecycleOwner, Observer { vDepositSum.text = it })
        calculatingReward.observe(viewLifecycleOwner, Observer { depositSumReward.text = it })
        depositPercent.observe(viewLifecycleOwner, Observer { depositPercentView.text = it })
        accountBehavior.observe(viewLifecycleOwner, Observer { it?.let(vAccountPicker::applyAccountsBehavior) })

        isCanReward.observe(viewLifecycleOwner, Observer {
            // A null value returns early and leaves all reward views as they are. After the when,
            // it is known to be non-null for the group visibility.
            when(it) {
                null ->     return@Observer
                true ->     vRewardTitle.visibility = View.VISIBLE
                false ->    vRewardTitle.visibility = View.GONE
            }
            vRewardGroup.visibility = if (it) View.VISIBLE else View.GONE
        })

        cardAccountBehavior.observe(viewLifecycleOwner, Observer { it ?: return@Observer
            vRewardCardSelector.applyAccountsBehavior(it)
        })
    }

    /**
     * updateCurrencies sets minAmount and the field texts before prepareSums runs. Its setText
     * calls also fire the formatter listeners, which call prepareSums on their own.
     */
    private fun invalidateViews(deposit: AvailableDeposit) {
        showHeaderView(deposit)
        showAgreement(deposit)
        updateCurrencies(deposit)
        showDepositTerms(deposit)
        showDepositSaveUp(deposit)
        setCurrencyClickListener(deposit)
        prepareSums()
    }

    private fun showDepositSaveUp(deposit: AvailableDeposit) {
        val periodsIterator = deposit.periods.keys.iterator()
        // Uses the first key in the map's iteration order. This matches the first chip from
        // showDepositTerms and throws if periods is empty.
        vDepositSaveUp.text = buildCollectRow(periodsIterator.next())
    }

    private fun showDepositTerms(deposit: AvailableDeposit) {
        // Each key becomes one string, in map order, so the adapter's positions follow the keys'
        // iteration order.
        val terms = deposit.periods.flatMap {
            listOf(it.key.toString())
        }

        depositTermAdapter.setItems(terms)
    }

    private fun showHeaderView(deposit: AvailableDeposit) {
        // The last dot-separated part of productCode, taken mod 6, picks one of six header colors.
        // For example, a last part of 14 gives 2, which is product_item_second. A non-numeric part
        // throws, and a negative one matches no branch, so the background stays unchanged.
        val parts = deposit.productCode.split(".")
        val value = parts[parts.size - 1]

        when (value.toInt() % 6) {
            0 -> vHeaderContainer.setBackgroundResource(R.color.product_item_zero)
            1 -> vHeaderContainer.setBackgroundResource(R.color.product_item_first)
            2 -> vHeaderContainer.setBackgroundResource(R.color.product_item_second)
            3 -> vHeaderContainer.setBackgroundResource(R.color.product_item_third)
            4 -> vHeaderContainer.setBackgroundResource(R.color.product_item_fourth)
            5 -> vHeaderContainer.setBackgroundResource(R.color.product_item_fifth)
        }

        vHeaderTitle.text = deposit.description
        vHeaderSubtitle.text = deposit.shortDescription(context!!)
    }

    private fun showAgreement(deposit: AvailableDeposit) {
        var agreementText2 = ""
        // The placeholders <ATR_1> and <ATR_2> are replaced by the deposit's page and description.
        // A missing string becomes empty.
        val agreementText =
            Localizer.getString(R.string.deposit_open_check_requirements)?.replace("<ATR_1>", deposit.page)?.replace("<ATR_2>", deposit.description) ?: ""
        val agreementText3 = Localizer.getString(R.string.deposit_open_check_requirements_2)
        agreementText3?.let {
            agreementText2 = it
        }
        // The two texts are joined with an HTML line break for the HtmlTextView.
        vDepAgreement.text = "$agreementText<br/>$agreementText2"
    }

    private fun setCurrencyClickListener(deposit: AvailableDeposit) {
        vCurrencyContainer.isClickable = true
        vCurrencyContainer.setOnClickListener {
            // Preselects the current currency, or the first entry if it is not in the list.
            var selected = deposit.currencies.indexOf(selectedCurrency)
            if (selected <= -1) {
                selected = 0
            }
            showListDialog(deposit.currencies, selected, Localizer.getString(R.string.choose_currency) ?: "") { dialog, _ ->
                selectedCurrency = deposit.currencies[dialog.selectedIndex]
                vm.onCurrencySelected(selectedCurrency)
                updateCurrencies(deposit)
                prepareSums()
                validateBtn()
            }
        }
    }

    private fun updateCurrencies(deposit: AvailableDeposit) {
        // The amount map must contain the selected currency, or the assertion throws. This line
        // also updates the minimum that the open handler checks.
        minAmount = deposit.amount[selectedCurrency]!!.minAmount.toBigDecimal()
        vCurrencyPickerContainer.text = CurrencyUtils.getCurrencySymbol(selectedCurrency)
        vDepositAmountCurrency.text = CurrencyUtils.getCurrencySymbol(selectedCurrency)
        // Changing the currency or receiving a deposit overwrites whatever the user typed with the
        // minimum.
        vInitialPayment.setText(minAmount.toString())
        // An isRakhmet deposit starts the monthly field at zero; other deposits start it at the
        // minimum.
        vSumMonthView.setText((if (deposit.isRakhmet) 0.0 else minAmount).toString())

        // Replenishment is shown only when the deposit is not isRakhmet and its replenishment
        // value parses as true; the divider shows in exactly the opposite case.
        val isReplenishmentAvailable = !deposit.isRakhmet && deposit.replenishment?.value?.toBoolean() == true
        vSumMonthContainer.visible(isReplenishmentAvailable, View.GONE)
        vSumMonthHint.visible(isReplenishmentAvailable, View.GONE)
        vSumMonthDivider.visible(!isReplenishmentAvailable, View.GONE)
    }

    private fun showListDialog(list: List<String>, position: Int, title: String, listener: MaterialDialog.SingleButtonCallback) {
        // Wraps DialogHelper's single-choice dialog with localized OK and Cancel labels.
        DialogHelper.showSingleChoiceListDialog(context, list.toTypedArray(), position, title,
                Localizer.getString(R.string.shared_ok), Localizer.getString(R.string.shared_cancel), listener)
    }

    private fun prepareSums() {
        // An empty or unparseable field counts as zero here, unlike the click handler, which
        // reports it as an error.
        val initialPayment = vInitialPayment.text.toString().toAmount() ?: BigDecimal.ZERO
        // The monthly sum counts only while its container is visible. Otherwise thenTake gives
        // null, which becomes zero.
        val monthlySum = vSumMonthContainer.visible().thenTake { vSumMonthView.text.toString().toAmount() } ?: BigDecimal.ZERO

        // Both sums are rounded by the shared round helper before the view model recomputes.
        vm.dataChanged(initialPayment.round(), monthlySum.round())
    }
}
