/*
 * Collects the details of an express transfer and forwards each user edit to ExpressViewModel,
 * then redraws itself from that view model's LiveData. The launcher passed to the constructor
 * supplies the view model factory and an optional Retry object whose values prefill the form.
 * Input flows one way, from the widgets into the view model's on…Entered and on…Clicked methods.
 * Output flows back through observers bound to viewLifecycleOwner, which drive visibility, enabled
 * state, amounts, commission text and the currency buttons. The amount conversion stream is the
 * only subscription held outside LiveData: it is opened in onViewCreated and disposed in
 * onDestroyView.
 */
package kz.landavo.starbanking.ui.screens.transfers.express

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.DeprecationLevel
import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.coreui.ext.addTextWatcher
import kz.landavo.starbanking.coreui.ext.postDelayedSafe
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.widgets.convert.AmountConvertView
import kz.landavo.starbanking.ui.widgets.convert.TransferAmountConverter
import kz.landavo.starbanking.ui.widgets.convert.behaviors.RequestAmountConvertBehavior
import kz.landavo.starbanking.ui.widgets.convert.behaviors.TransferAmountConvertBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.decoro.IIN_MASK
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.decoro.onTextFormatted
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.getDrawableCompat
import kz.landavo.starbanking.utils.extension.openKeyboard
import kz.landavo.starbanking.utils.localizer.Localizer

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Fragment for an express transfer; it gets its arguments only through the launcher constructor.
 */
class ExpressTransferFragment : StrongFragment {

    /**
     * Assigned in setTextWatchers during onViewCreated and read in onDestroyView, so a view must
     * have been created before it is disposed.
     */
    private lateinit var convertSubscription: Disposable

    /**
     * ERROR-level deprecation stops Kotlin code from compiling a call to this constructor, so
     * callers must use the launcher form. The no-argument constructor stays for the framework's
     * reflective instantiation.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()

    /**
     * Hands the launcher to the base class's launcher(...) storage, which the launcher property
     * below reads back.
     */
    constructor(launcher: ExpressDvoLauncher) : super() {
        launcher(launcher)
    }

    /**
     * The `as` cast throws ClassCastException if the stored launcher is some other type.
     */
    private val launcher: ExpressDvoLauncher get() = launcher() as ExpressDvoLauncher

    /**
     * Each of these view getters calls findViewById on every access. Each returns null when the
     * fragment has no view, which is why calls below use ?. or !!.
     */
    private val vToolbar get() = view?.findViewById<Toolbar>(R.id.fragment_urgent_transfer_toolbar)
    private val vAmount get() = view?.findViewById<AmountConvertView>(R.id.amount)
    private val vAccountDbPicker get() = view?.findViewById<AccountsPickerView>(R.id.account_db_picker)

    private val vCountry get() = view?.findViewById<TextView>(R.id.fragment_urgent_transfer_country)
    private val vCountryDivider
        get() = view?.findViewById<View>(R.id.fragment_urgent_transfer_country_divider)
    private val vStateTitle get() = view?.findViewById<TextView>(R.id.fragment_urgent_transfer_state_title)
    private val vState get() = view?.findViewById<TextView>(R.id.fragment_urgent_transfer_state)
    private val vStateDivider get() = view?.findViewById<View>(R.id.fragment_urgent_transfer_state_divider)
    private val vCityTitle get() = view?.findViewById<TextView>(R.id.fragment_urgent_transfer_city_title)
    private val vCity get() = view?.findViewById<TextView>(R.id.fragment_urgent_transfer_city)
    private val vSpainFormat
        get() = view?.findViewById<SwitchCompat>(R.id.fragment_urgent_transfer_spain_format)

    private val vNameTitle get() = view?.findViewById<TextView>(R.id.fragment_urgent_transfer_name_title)
    private val vName get() = view?.findViewById<AppCompatEditText>(R.id.fragment_urgent_transfer_name)
    private val vLastNameTitle
        get() = view?.findViewById<TextView>(R.id.fragment_urgent_transfer_last_name_title)
    private val vLastName
        get() = view?.findViewById<AppCompatEditText>(R.id.fragment_urgent_transfer_last_name)
    private val vMiddleNameTitle
        get() = view?.findViewById<TextView>(R.id.fragment_urgent_transfer_middle_name_title)
    private val vMiddleName
        get() = view?.findViewById<AppCompatEditText>(R.id.fragment_urgent_transfer_middle_name)

    private val vResident get() = view?.findViewById<SwitchCompat>(R.id.fragment_urgent_transfer_resident)
    private val vIinDivider get() = view?.findViewById<View>(R.id.fragment_urgent_transfer_resident_iin_divider)
    private val vIinTitle get() = view?.findViewById<TextView>(R.id.fragment_urgent_transfer_resident_iin_title)
    private val vIin get() = view?.findViewById<AppCompatEditText>(R.id.fragment_urgent_transfer_resident_iin)

    private val vCurrencyCrGroup get() = view?.findViewById<RadioGroup>(R.id.fragment_urgent_transfer_currency_group)

    private val vProgress get() = view?.findViewById<FullProgressView>(R.id.progress_dialog)
    private val vNext get() = view?.findViewById<Button>(R.id.fragment_urgent_transfer_next)
    private val vCalculateFee
        get() = view?.findViewById<Button>(R.id.fragment_urgent_transfer_calculate_fee)
    private val vCommission get() = view?.findViewById<TextView>(R.id.fragment_urgent_transfer_commission)
    private val vFaq get() = view?.findViewById<AppCompatImageView>(R.id.fragment_urgent_transfer_faq)
    private val vPromocode
        get() = view?.findViewById<AppCompatEditText>(R.id.fragment_urgent_transfer_promocode)

    override val layoutId = R.layout.fragment_express_transfer

    /**
     * The factory is keyed by ExpressViewModel::class, the same key every vm(...) call in this
     * class uses.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(
            vmCreator(
                ExpressViewModel::class,
                ExpressViewModelFactory(launcher)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The !! throws if the inflated layout lacks the toolbar id.
        setupToolbar(vToolbar!!, Localizer.getString(R.string.wu))

        // Must run before onDestroyView, because it assigns convertSubscription.
        setTextWatchers()

        vCountry?.setOnClickListener { vm(ExpressViewModel::class).onCountryClicked() }
        vState?.setOnClickListener { vm(ExpressViewModel::class).onStateClicked() }
        vCity?.setOnClickListener { vm(ExpressViewModel::class).onCityClicked() }

        setAccountDbSelectListener()
        // Observers and listeners are installed before the Retry prefill below, so the prefilled
        // values pass through the same listeners as typed input. setText fires the text watchers,
        // and changing isChecked fires the switch listeners, so the view model receives them.
        configViewModel()
        vResident?.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                vIin?.text?.clear()
            }
            vm(ExpressViewModel::class).onResidentClicked(isChecked)
        }
        initIinField()
        initNameBlock()
        vNext?.setOnClickListener { vm(ExpressViewModel::class).onNextClicked() }
        vFaq?.setOnClickListener { vm(ExpressViewModel::class).onFaqClicked() }
        vCalculateFee?.setOnClickListener { vm(ExpressViewModel::class).calculateFee() }

        (launcher.dvo as? ExpressTransferDvo.Retry)?.also {
            vSpainFormat?.isChecked = it.isSpanishFormat
            vName?.setText(it.firstName)
            vLastName?.setText(it.lastName)
            vMiddleName?.setText(it.middleName)
            vResident?.isChecked = it.isResident
            vIin?.setText(it.iin)
            // The amount is restored only when one was saved; a null amountDb leaves the amount
            // view as it is.
            it.amountDb?.also { vAmount?.setAmount(it) }
        }
        // Added after the prefill; every promocode edit sends its full current text to the view
        // model.
        vPromocode!!.addTextWatcher {
            vm(ExpressViewModel::class).onPromocodeEntered(it.toString())
        }
    }

    /**
     * The switch changes only labels and the middle-name hint, then reports the mode. For example,
     * checking it sets the titles to wu_surname_dad and wu_surname_mom and the hint to
     * wu_enter_lastname; unchecking restores last_name, patronymic and wu_enter_middlename. The
     * three name watchers forward raw text on every change.
     */
    private fun initNameBlock() {
        vSpainFormat?.setOnCheckedChangeListener { _, isSpain ->
            val lastName =
                Localizer.getString(if (isSpain) R.string.wu_surname_dad else R.string.last_name)
            val midName =
                Localizer.getString(if (isSpain) R.string.wu_surname_mom else R.string.patronymic)
            val midNameHint =
                Localizer.getString(if (isSpain) R.string.wu_enter_lastname else R.string.wu_enter_middlename)
            vLastNameTitle?.setText(lastName)
            vMiddleNameTitle?.setText(midName)
            vMiddleName?.setHint(midNameHint)

            vm(ExpressViewModel::class).isSpainFormat(isSpain)
        }
        vName!!.addTextWatcher { text -> vm(ExpressViewModel::class).onNameEntered(text.toString()) }
        vLastName!!.addTextWatcher { text -> vm(ExpressViewModel::class).onLastNameEntered(text.toString()) }
        vMiddleName!!.addTextWatcher { text -> vm(ExpressViewModel::class).onMiddleNameEntered(text.toString()) }
    }

    /**
     * The placeholder of twelve underscore slots appears only while the field has focus, and the
     * hint is blank otherwise.
     */
    private fun initIinField() {
        vIin?.setOnFocusChangeListener { _, hasFocus ->
            vIin?.hint = if (hasFocus) "_ _ _ _ _ _ _ _ _ _ _ _" else ""
        }
        // The mask is built from IIN_MASK. With isHideHardcodedHead set to false, any fixed
        // leading characters of the mask stay visible.
        val slots = MaskUtils.createSlotsFromMask(IIN_MASK, true)
        val mask = MaskImpl(slots, true)
        mask.isHideHardcodedHead = false
        val maskFormatWatcher = MaskFormatWatcher(mask)
        maskFormatWatcher.installOn(vIin!!)
        // The view model receives the formatted text only after MaskUtils.unMaskValue strips the
        // mask characters from it.
        maskFormatWatcher.onTextFormatted { result ->
            vm(ExpressViewModel::class).onIinEntered(MaskUtils.unMaskValue(IIN_MASK, result.toString()))
        }
    }

    /**
     * Sets up the amount widget as domestic with a TransferAmountConverter. Both callbacks map a
     * null amount to 0.0, so the view model never sees null from this widget.
     */
    private fun setTextWatchers() {
        vAmount?.setDomestic(true)
        vAmount?.setConverter(TransferAmountConverter())
        vAmount?.setHint(Localizer.getString(R.string.wu_send_amount))
        vAmount?.setExchangeHint(Localizer.getString(R.string.wu_receivable_amount))
        vAmount?.setTextWatcher { amount -> vm(ExpressViewModel::class).onAmountEntered(amount ?: 0.0) }
        // The converted-amount stream is subscribed on Schedulers.io, and each emission goes to
        // onAmountCrEntered. The Disposable is kept so onDestroyView can end it.
        convertSubscription = vAmount!!
            .observeConvert()
            .subscribeOn(Schedulers.io())
            .doOnNext { vm(ExpressViewModel::class).onAmountCrEntered(it ?: 0.0) }
            .subscribe()
    }

    private fun setAccountDbSelectListener() {
        vAccountDbPicker?.onAccountSelected = onAccountSelected@{
            // A null selection is ignored, so the view model only ever receives a real account.
            it ?: return@onAccountSelected
            vm(ExpressViewModel::class).onAccountDbSelected(it)
        }
    }

    /**
     * Every observer below is bound to viewLifecycleOwner, so updates stop when the view is
     * destroyed, and a new view registers them again.
     */
    private fun configViewModel() {
        vm(ExpressViewModel::class).also { vm ->

            vm.accountsDbBehavior.observe(viewLifecycleOwner, Observer { behavior ->
                behavior ?: return@Observer
                vAccountDbPicker?.applyAccountsBehavior(behavior)
            })

            // The amount field is enabled only for a RequestAmountConvertBehavior whose currencyDb
            // and currencyCr are both non-empty. An empty currencyCr, or a null behavior, disables
            // it. A null behavior also falls back to a default TransferAmountConvertBehavior.
            vm.amountBehavior.observe(viewLifecycleOwner, Observer { behavior ->
                vAmount?.isEnabled =
                    behavior is RequestAmountConvertBehavior && behavior.currencyDb.isNotEmpty() && behavior.currencyCr.isNotEmpty()
                vAmount?.setCurrencyConvertBehavior(behavior ?: TransferAmountConvertBehavior())
            })

            // A null country keeps the last shown name, whereas a null state or city below clears
            // its text.
            vm.selectedCountry.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                vCountry?.text = it.name
            })

            vm.selectedState.observe(viewLifecycleOwner, Observer {
                vState?.text = it?.name
            })

            vm.selectedCity.observe(viewLifecycleOwner, Observer {
                vCity?.text = it?.name
            })

            // Each flag shows or hides the divider above a field together with its title and
            // field, so the state row and the city row appear as whole units.
            vm.stateVisible.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                vCountryDivider?.isVisible = it
                vStateTitle?.isVisible = it
                vState?.isVisible = it
            })

            vm.cityVisible.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                vStateDivider?.isVisible = it
                vCityTitle?.isVisible = it
                vCity?.isVisible = it
            })

            // Besides visibility, the keyboard opens on the IIN field when it is shown and closes
            // when it is hidden.
            vm.isResident.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                vIinDivider?.isVisible = it
                vIinTitle?.isVisible = it
                vIin?.isVisible = it
                if (it) {
                    vIin?.openKeyboard()
                } else {
                    vIin?.closeKeyboard()
                }
            })

            // Rebuilds the Cr currency choices each time the list changes. The view model's
            // selection is reset to null first, then one radio button is created per currency with
            // its list index as its id. After 500 ms each button is checked only if it equals
            // selectedCurrency. For example, with list [A, B] and B selected, the view model
            // briefly holds null and then receives B. If nothing matches, no button gets checked
            // and the selection stays null.
            vm.currencyCr.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                val currencies = it
                this@ExpressTransferFragment.vm(ExpressViewModel::class).onCrCurrencyClicked(null)
                vCurrencyCrGroup?.removeAllViews()
                it.currencyList.forEachIndexed { index, currency ->
                    val btn = createCurrencyButton()
                    btn.text = currency
                    btn.id = index
                    // The listener reports only checks, but it restyles on both check and uncheck.
                    // The RadioGroup unchecks the previous button, so that button turns back to
                    // white with gray text.
                    btn.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            this@ExpressTransferFragment.vm(ExpressViewModel::class).onCrCurrencyClicked(currency)
                        }
                        buttonView.background = requireContext().getDrawableCompat(
                            if (isChecked)
                                R.drawable.shape_rectangle_corner_16_green
                            else
                                R.drawable.shape_rectangle_corner_16_white
                        )
                        buttonView.setTextColor(
                            requireContext().getColorCompat(
                                if (isChecked)
                                    R.color.white
                                else
                                    R.color.gray
                            )
                        )
                    }
                    vCurrencyCrGroup?.addView(btn)
                    btn.postDelayedSafe(500) {
                        btn.isChecked = currency == currencies.selectedCurrency
                    }
                }
            })

            vm.progress.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                vProgress?.isVisible = it
            })

            // Missing fields fall back to 0.0 and an empty currency. The commission line is the
            // commission label, a colon, then the formatted fee amount.
            vm.commissionData.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                vAmount?.setAmount(Amount(it.amountDb ?: 0.0, it.currencyDb ?: ""))
                vAmount?.setConvertAmount(Amount(it.amountCr ?: 0.0, it.currencyCr ?: ""))
                vCommission?.text = "${Localizer.getString(R.string.commission)}: ${Amount(
                    it.fee ?: 0.0,
                    it.currencyFee ?: ""
                ).formattedAmount()}"
            })

            // The same flag enables both Next and the fee calculation button.
            vm.allDataValid.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                vNext?.isEnabled = it
                vCalculateFee?.isEnabled = it
            })

            // True shows only the calculate button and blanks any earlier commission text; false
            // shows only Next.
            vm.calculateFee.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                vNext?.isVisible = !it
                vCalculateFee?.isVisible = it
                if (it) {
                    vCommission?.text = ""
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed on to the account picker, which handles its own request codes.
        vAccountDbPicker?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The button has no radio circle and a white rounded background. Elevation is set only on
     * Lollipop and later, because the property does not exist below that. The layout weight of 1
     * shares the group's free space equally among the buttons.
     */
    private fun createCurrencyButton(): AppCompatRadioButton {
        return AppCompatRadioButton(requireContext()).also {
            it.background = requireContext().getDrawableCompat(R.drawable.shape_rectangle_corner_16_white)
            it.setButtonDrawable(null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                it.elevation = 4f.dp
            }
            it.gravity = Gravity.CENTER
            it.setPaddingRelative(8.dp, 14.dp, 8.dp, 14.dp)
            it.setTextColor(
                requireContext().getColorCompat(R.color.gray)
            )
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            val params =
                RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            params.setMargins(8.dp, 16.dp, 8.dp, 16.dp)
            it.layoutParams = params
        }
    }

    override fun onDestroyView() {
        // Disposing before super.onDestroyView ends the stream while the view is still attached,
        // and the isDisposed check avoids a second dispose.
        if (!convertSubscription.isDisposed) {
            convertSubscription.dispose()
        }
        super.onDestroyView()
    }
}
