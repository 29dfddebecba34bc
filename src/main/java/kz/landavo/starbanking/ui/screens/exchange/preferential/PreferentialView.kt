/*
 * Drives a currency-exchange form where the user picks a convert type, debit and credit accounts
 * and an amount. Each change is forwarded to a PreferentialViewModel obtained through the vm
 * provider. onFinishInflate wires the child widgets' callbacks, and bind attaches observers for
 * progress, convert type and commission. The view model is read on each event, so events before
 * bind reach nothing. A convert type change goes out to the view model and returns through its
 * convertType data, which then refreshes the hint, the amount currency and both pickers'
 * behaviors.
 */
package kz.landavo.starbanking.ui.screens.exchange.preferential

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.ui.screens.exchange.preferential.behaviors.PrefAccountCrBehavior
import kz.landavo.starbanking.ui.screens.exchange.preferential.behaviors.PrefAccountDbBehavior
import kz.landavo.starbanking.ui.widgets.AmountView
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.localizer.Localizer

class PreferentialView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  /**
   * Child views are found by id on every access rather than cached, so they resolve only after
   * inflation.
   */
  private val vConvertTypePicker: ConvertTypePicker
    get() = findViewById(R.id.preferential_convert_type_picker)
  private val vAccountPickerDb: AccountsPickerView
    get() = findViewById(R.id.referential_account_db_picker)
  private val vAccountPickerCr: AccountsPickerView
    get() = findViewById(R.id.referential_account_cr_picker)
  private val vAmount: AmountView
    get() = findViewById(R.id.referential_amount)
  private val vRequestRate: AppCompatButton
    get() = findViewById(R.id.referential_request_rate)
  private val vProgress: FullProgressView
    get() = findViewById(R.id.preferential_progress)
  private val validator = PrefRateValidator()

  /**
   * Returns null by default, so every vm()?. call does nothing until bind replaces the provider.
   */
  var vm: () -> PreferentialViewModel? = { null }

  fun bind(provider: () -> PreferentialViewModel?, target: LifecycleOwner) {
    vm = provider
    // Observers are registered only if the provider yields a view model at bind time, and null
    // emitted values are skipped.
    vm()?.let { viewModel ->
      viewModel.progress.observe(target, Observer {
        it ?: return@Observer
        vProgress.visibility = if (it) View.VISIBLE else View.GONE
      })
      viewModel.convertType.observe(target, Observer { type ->
        type ?: return@Observer
        updateAmountHint(type)
        updateAmountCurrency(type)
        updateAccountDbBehavior(type)
        updateAccountCrBehavior(type)
      })
      viewModel.commission.observe(target, Observer {
        it ?: return@Observer
        vAmount.setCommission(it)
      })
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    initAccountDb()
    initAccountCr()
    setAmountWatcher()
    setOnBtnClickListeners()
    convertPickerListener()
    updateAmountHint(vConvertTypePicker.convertType)
  }

  private fun initAccountCr() {
    vAccountPickerCr.onAccountSelected = onAccountSelected@{
      updateAmountHint(vConvertTypePicker.convertType)
      updateAmountCurrency(vConvertTypePicker.convertType)
      vm()?.onAccountCrSelected(it)
      getCommission()
    }
  }

  private fun setAmountWatcher() {
    // The form starts with a zero amount in an empty currency and a zero commission, before any
    // account is chosen.
    vAmount.setAmount(Amount(0.0, ""))
    vAmount.setCommission(CommissionAmount(Amount(0.0)))
    vAmount.setTextWatcher {
      // The rate button is enabled only for a positive amount; a null value counts as 0.0, so an
      // empty field disables it.
      vRequestRate.isEnabled = (it ?: 0.0) > 0.0
      getCommission()
    }
  }

  private fun initAccountDb() {
    vAccountPickerDb.onAccountSelected = onAccountSelected@{
      // The view model is told even about a null selection, but the amount and the credit picker
      // change only for a real account.
      vm()?.onAccountDbSelected(it)
      it ?: return@onAccountSelected
      val value = vAmount.getAmount().value
      // Keeps the typed value but switches its currency to the debit account's, or to an empty
      // string if it has none.
      vAmount.setAmount(Amount(value, it.amount?.currency ?: ""))
      updateAccountCrBehavior(vConvertTypePicker.convertType)
      updateAmountHint(vConvertTypePicker.convertType)
      getCommission()
    }
  }

  private fun convertPickerListener() {
    // Does not update the form itself; the new type comes back through the convertType observer
    // set up in bind.
    vConvertTypePicker.onConvertTypeSelected = {
      vm()?.onConvertTypeChanged(it)
    }
  }

  private fun updateAccountDbBehavior(convertType: String) {
    // The current selection's id, or an empty string, goes into the new behavior alongside the
    // currency.
    val acc = vAccountPickerDb.getSelectedAccount().ifNull?.id ?: ""
    // For BUY the debit behavior gets KZT and otherwise an empty currency; the credit picker
    // mirrors this for SELL.
    vAccountPickerDb.applyAccountsBehavior(
      PrefAccountDbBehavior(if (convertType == "BUY") "KZT" else "", acc)
    )
  }

  private fun updateAccountCrBehavior(convertType: String) {
    val acc = vAccountPickerCr.getSelectedAccount().ifNull?.id ?: ""
    vAccountPickerCr.applyAccountsBehavior(
      PrefAccountCrBehavior(if (convertType == "SELL") "KZT" else "", acc)
    )
  }

  private fun setOnBtnClickListeners() {
    vRequestRate.setOnClickListener {
      // The click is ignored when there is no view model or its rate is null.
      val minRate = vm()?.rate ?: return@setOnClickListener
      validator.validate(vConvertTypePicker, vAccountPickerDb, vAccountPickerCr, vAmount, minRate) {
        // A BUY's balance check needs the fetched rate, so none is requested while it is still 0.0.
        if (it.convertType == "SELL" || minRate > 0.0) vm()?.onRequestRateClick(it)
      }
    }
  }

  private fun updateAmountCurrency(convertType: String) {
    val currency = getAmountCurrency(convertType)
    // Only the currency is replaced; the numeric value stays as typed.
    vAmount.setAmount(Amount(vAmount.getAmount().value, currency))
  }

  // When buying, the amount is in the credit account's currency; otherwise in the debit account's.
  private fun getAmountCurrency(convertType: String): String {
    return if (convertType == "BUY") {
      vAccountPickerCr.getSelectedAccount().ifNull?.amount?.currency ?: return ""
    } else {
      vAccountPickerDb.getSelectedAccount().ifNull?.amount?.currency ?: return ""
    }
  }

  private fun updateAmountHint(convertType: String) {
    // BUY shows the buy prompt, and any other type shows the sell prompt.
    vAmount.setHint(if (convertType == "BUY")
      Localizer.getString(R.string.convert_to_buy)
    else
      Localizer.getString(R.string.convert_to_sell))
  }

  private fun getCommission() {
    // The extended conversion toggle gates every commission request; the validator's result is
    // sent with the picker's current convert type.
    if (!FeatureToggle.extConversion.isEnable()) return
    validator.commission(vAccountPickerDb, vAccountPickerCr, vAmount) {
      vm()?.getCommission(it, vConvertTypePicker.convertType)
    }
  }
}
