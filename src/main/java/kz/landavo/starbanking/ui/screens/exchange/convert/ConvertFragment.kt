/*
 * Runs a currency conversion screen: two account pickers and an amount field feed a view model,
 * and its LiveData state drives the rate label, countdown, expiry notice, button state, commission
 * and progress. The launcher given to the constructor supplies the title, currencies and initial
 * amount, and also builds the view model factory. Every user edit passes through ConvertValidator
 * before reaching vm.getCommission or vm.onRequestRateClick. Results return only through the
 * observers registered in configVm, which are bound to viewLifecycleOwner.
 */
package kz.landavo.starbanking.ui.screens.exchange.convert

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kotlinx.android.synthetic.main.operation_fragment.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.exchange.preexchange.fix.behaviors.RequestRateAccountCrBehavior
import kz.landavo.starbanking.ui.screens.exchange.preexchange.fix.behaviors.RequestRateAccountDbBehavior
import kz.landavo.starbanking.ui.widgets.convert.ExchangeAmountConverter
import kz.landavo.starbanking.utils.localizer.Localizer

class ConvertFragment : StrongFragment {

    /**
     * Shared by the request button and the commission path, so both apply the same checks.
     */
    private val validator = ConvertValidator()

    /**
     * Error-level deprecation stops Kotlin code from compiling a call to this constructor, so
     * callers must pass a launcher.
     */
    @Deprecated(message = "", level = DeprecationLevel.ERROR)
    constructor() : super()

    constructor(launcher :ConvertLauncher){
        this.launcher(launcher)
    }

    /**
     * Reads back the object stored by the constructor and casts it, so a non-ConvertLauncher value
     * throws ClassCastException.
     */
    private val launcher : ConvertLauncher
        get() = launcher() as ConvertLauncher

    override val layoutId: Int = R.layout.operation_fragment

    private val vToolbar                    get() = toolbar
    internal val vScroll                    get() = operation_scroll_view
    internal val vContainer                 get() = operation_container
    private val vAccountDbPicker
                                            get() = operation_account_db_picker
    private val vAccountCrPicker
                                            get() = operation_account_cr_picker
    private val vAmount                     get() = operation_amount
    private val vFixRate                    get() = operation_fix_rate
    private val vExpireTime
        get() = operation_expire_time
    private val vRepeat
        get() = operation_repeat
    private val vRequestRate
        get() = operation_request_rate_button

    internal val vm : OperationViewModel
        get() = vm(OperationViewModel::class)

    private val vProgress
        get() = progress_container

    /**
     * The factory receives the same launcher, so the view model sees the same currencies and
     * amount as the screen.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(OperationViewModel::class, OperationViewModelFactory(launcher))
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, launcher.title())
        vAccountDbPicker.applyAccountsBehavior(RequestRateAccountDbBehavior(launcher.accountDbCurrency()))
        vAccountCrPicker.applyAccountsBehavior(RequestRateAccountCrBehavior(launcher.accountCrCurrency()))
        // The button is enabled only when waitTimeIsUp holds exactly false; null (no value yet) or
        // true leaves it disabled.
        vAccountDbPicker.onAccountSelected = {
            vRequestRate.isEnabled = vm.waitTimeIsUp.value == false
            getCommission()
        }
        vAccountCrPicker.onAccountSelected = {
            vRequestRate.isEnabled = vm.waitTimeIsUp.value == false
            getCommission()
        }

        // Initial amount and a zero commission are applied after a 500 ms delay.
        Handler().postDelayed(
            {
                // The view may be destroyed before the delay ends, and the synthetic view lookups
                // would then fail, so the callback stops here.
                if (this@ConvertFragment.view == null) return@postDelayed
                vAmount.setAmount(
                    Amount(
                        launcher.amount,
                        launcher.amountDbCurrency()
                    )
                )
                vAmount.setCommission(
                    CommissionAmount(
                        Amount(
                            0.0
                        )
                    )
                )
            }, 500
        )
        // The converter is set right away, before the delayed amount arrives.
        vAmount.setConverter(ExchangeAmountConverter())
        vAmount.setTextWatcher {
            vRequestRate.isEnabled = vm.waitTimeIsUp.value == false
            getCommission()
        }

        setBtnClickListener()

        configVm()
    }

    private fun setBtnClickListener() {
        vRequestRate.setOnClickListener {
            // The callback runs only if validation succeeds, and it receives the validated request
            // value.
            validator.validate(
                vAccountDbPicker,
                vAccountCrPicker,
                vAmount,
                vRequestRate){
                vm.onRequestRateClick(it)
            }
        }
        vRepeat.setOnClickListener{
            vm.onRepeatClick()
        }
    }

    private fun configVm() {
        vm.fixRate.observe(viewLifecycleOwner, Observer {
            if(it == null) return@Observer
            vFixRate.text = it
        })

        vm.waitTimeIsUp.observe(viewLifecycleOwner, Observer {
            if(it == null) return@Observer
            // Only expiry is handled here; a false value changes nothing, because the pickers and
            // amount watcher re-enable the button on the next edit.
            when(it){
                true -> {
                    vRepeat.visibility = View.VISIBLE
                    vExpireTime.text = Localizer.getString(R.string.convert_expired)
                    vRequestRate.isEnabled = false
                    // Posting delays the scroll until after layout, so vContainer.bottom holds its
                    // measured position.
                    vScroll.post {
                        vScroll.scrollTo(0, vContainer.bottom)
                    }
                }
                else -> {}
            }
        })

        // Each timer tick hides the repeat button and shows the countdown, undoing the expired
        // state.
        vm.expireTimer.observe(viewLifecycleOwner, Observer {
            if(it == null) return@Observer
            vExpireTime.text = it
            vRepeat.visibility = View.GONE
            vExpireTime.visibility = View.VISIBLE
        })

        vm.validation.observe(viewLifecycleOwner, Observer {
            if(it == null) return@Observer
            vRequestRate.isEnabled = it
        })

        vm.amountBehavior.observe(viewLifecycleOwner, Observer {
            if(it == null) return@Observer
            vAmount.setCurrencyConvertBehavior(it)
        })

        vm.commission.observe(viewLifecycleOwner, Observer {
            if(it == null) return@Observer
            vAmount.setCommission(it)
        })

        // While a request runs, the progress container replaces the request button, which prevents
        // a second tap.
        vm.progress.observe(viewLifecycleOwner, Observer {
            vProgress.visibility = if(it) View.VISIBLE else View.GONE
            vRequestRate.visibility = if(it) View.GONE else View.VISIBLE
        })
    }
    /**
     * Commission is requested only after the same validation as the button, then
     * validator.commission builds the argument for vm.getCommission.
     */
    private fun getCommission(){
        validator.validate(
            vAccountDbPicker,
            vAccountCrPicker,
            vAmount,
            vRequestRate){
            validator.commission(vAccountDbPicker,
                vAccountCrPicker,
                vAmount){
                vm.getCommission(it)
            }

        }
    }
}
