/*
 * Runs the cash order screen. newInstance puts a CashOrderLauncher into the arguments, and
 * provideViewModel reads it back to build CashOrderViewModel through its factory. onViewCreated
 * sends user input to the view model: the chosen account, the entered amount, a date request and
 * Next. configViewModel observes the view model's LiveData to drive the progress overlay, the
 * account picker, the division and date labels, and whether Next is enabled. The vm field is
 * assigned only inside configViewModel, so it must run before any listener callback can fire.
 */
package kz.landavo.starbanking.ui.screens.cash_order

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.division.DivisionActivity
import kz.landavo.starbanking.ui.widgets.convert.AmountConvertView
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class CashOrderFragment : BaseSecondaryFragment() {

    companion object {
        fun newInstance(launcher: CashOrderLauncher) = CashOrderFragment().apply {
            arguments = Bundle().apply {
                putParcelable(CashOrderLauncher.LAUNCHER, launcher)
            }
        }
    }

    override val attachToFragmentContext: Boolean = false

    override val layoutId: Int = R.layout.cash_order_fragment

    private lateinit var vm: CashOrderViewModel

    /**
     * Each getter looks the view up again on every access. The cast throws if the fragment has no
     * view yet or any more, so these getters are only usable between view creation and
     * destruction.
     */
    private val vProgress: FullProgressView
        get() = view?.findViewById<FullProgressView>(R.id.full_progress_dialog) as FullProgressView

    private val vAmount: AmountConvertView
        get() = view?.findViewById<AmountConvertView>(R.id.amount) as AmountConvertView

    private val vAccountPicker: AccountsPickerView
        get() = view?.findViewById<AccountsPickerView>(R.id.account_picker) as AccountsPickerView

    private val vDatePicker: CardView
        get() = view?.findViewById<CardView>(R.id.date_picker) as CardView
    private val vDate: AppCompatTextView
        get() = view?.findViewById<AppCompatTextView>(R.id.date_picker_value) as AppCompatTextView

    private val vCityPicker: CardView
        get() = view?.findViewById<CardView>(R.id.division_picker) as CardView
    private val vCity: TextView
        get() = view?.findViewById<TextView>(R.id.division_value) as TextView

    private val vNext: Button
        get() = view?.findViewById<Button>(R.id.cash_order_next) as Button

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            CashOrderViewModel::class,
            CashOrderViewModelFactory(requiredArg<CashOrderLauncher> { getParcelable(CashOrderLauncher.LAUNCHER) })
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar?.let { toolbar ->
            setupToolbar(toolbar, Localizer.getString(R.string.product_money_order))
        }

        // The listeners below call the lateinit vm when they fire, so it has to be set here first.
        configViewModel()
        // Forwards the selection, including null. If the account carries a currency, it also
        // relabels the amount field with that currency.
        vAccountPicker.onAccountSelected = {
            vm.onAccountSelected(it)
            it?.amount?.currency?.let { updateAmountCurrency(it) }
        }
        // Null amounts from the watcher are dropped and never reach the view model.
        vAmount.setTextWatcher { amount -> amount?.let { vm.onAmountEntered(it) } }

        vDatePicker.setOnClickListener { vm.getDates() }
        // Starts DivisionActivity without waiting for a result here.
        vCityPicker.setOnClickListener {
            activity?.startNewActivity(DivisionActivity::class)
        }

        vNext.setOnClickListener { vm.onNext() }
    }

    private fun configViewModel() {
        vm(CashOrderViewModel::class).run {
            // Every observer here returns early on a null value, which leaves the current widget
            // state unchanged.
            progress.observe(viewLifecycleOwner) { vProgress.visible(it ?: return@observe) }

            accountPickerBehavior.observe(viewLifecycleOwner) {
                vAccountPicker.applyAccountsBehavior(it ?: return@observe)
            }
            selectedDivision.observe(viewLifecycleOwner) {
                vCity.text = it ?: return@observe
            }
            selectedDate.observe(viewLifecycleOwner) {
                vDate.text = it ?: return@observe
            }
            nextValidate.observe(viewLifecycleOwner) {
                vNext.isEnabled = it ?: return@observe
            }

            // The observed instance becomes the fragment's vm, which the listeners then use.
            vm = this
        }
    }

    /**
     * Keeps the typed value and swaps only the currency. For example, 500 with "USD" becomes
     * Amount(500, "USD").
     */
    private fun updateAmountCurrency(currency: String) {
        vAmount.setAmount(Amount(vAmount.getAmount().value, currency))
    }
}
