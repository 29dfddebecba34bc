/*
 * Shows the settings screen for one banking product, built from a launcher passed in the fragment
 * arguments and handed to a ProductSettingsViewModel factory. onViewCreated sets the title, wires
 * click listeners, subscribes to the view model's LiveData streams, fixes which sections are for
 * cards only, starts the Google Pay check and sets up the alias switch, in that order. Switch
 * listeners are attached in onResume, and the view model is told about resume and pause. Every
 * view is looked up by id on each access through the getters at the bottom, and each observer maps
 * one stream onto the visibility, checked state or text of those views.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import java.util.Calendar
import kotlin.reflect.KClass
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.domain.models.card.CVVType
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.settings.wallet.isSupportGPay
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.widgets.DirectCreditSwitchCompat
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch
import kz.landavo.starbanking.ui.widgets.IgnorableSwitchListener
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.extension.visibility
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.setZeroTime

class ProductSettingsFragment : BaseSecondaryFragment(), FadeFragmentTransition {

    override val layoutId = R.layout.product_settings_fragment

    companion object {
        /**
         * Stores the launcher under the key "extra product id"; provideViewModel reads it back
         * with the same key, so the two strings must stay identical.
         */
        fun newInstance(launcher: ProductSettingsLauncher) =
            ProductSettingsFragment().apply {
                arguments = bundleOf("extra product id" to launcher)
            }
    }

    /**
     * Registers one creator, keyed by the view model class, that builds the view model from the
     * launcher; viewModel() later fetches it by that same class through vm().
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        val launcher = requiredArg<ProductSettingsLauncher> { getParcelable("extra product id") }
        return mapOf(
            vmCreator(ProductSettingsViewModel::class, ProductSettingsViewModel.Factory(launcher))
        )
    }

    /**
     * setTitle already reads viewModel().launcher, so the view model must be available here;
     * configViewModel and startGooglePayProcess both observe product, so each product emission
     * updates the settings rows and the Google Pay button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
        setClickListeners()
        configViewModel()
        setupState()
        startGooglePayProcess()
        initAlias()
    }

    override fun onResume() {
        super.onResume()
        // The switch listeners are attached here rather than in onViewCreated, so they are set
        // again on every resume before the view model's onResume runs.
        setSwitchListeners()
        viewModel().onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel().onPause()
    }

    private fun setTitle() {
        // With no toolbar in the layout, the title is simply not set.
        vToolbar?.let {
            setupToolbar(it, getTitle())
        }
    }

    /**
     * The title depends only on launcher.productType; metal and goal products share the generic
     * settings title, and any other type gets an empty string.
     */
    private fun getTitle(): String {
        return when (viewModel().launcher.productType) {
           ProductsAdapterItem.CARD_ITEM -> Localizer.getString(R.string.product_settings_card_title)
           ProductsAdapterItem.ACCOUNT_ITEM -> Localizer.getString(R.string.product_settings_account_title)
           ProductsAdapterItem.DEPOSITS_ITEM -> Localizer.getString(R.string.product_settings_deposit_title)
           ProductsAdapterItem.CREDIT_ITEM -> Localizer.getString(R.string.product_settings_credit_title)
           ProductsAdapterItem.METAL_ITEM,
           ProductsAdapterItem.GOAL_ITEM -> Localizer.getString(R.string.shared_settings)
           else -> ""
        }
    }

    private fun setClickListeners() {
        // Each view getter goes through view?, so these !! calls throw NullPointerException unless
        // the fragment's view exists.
        vLimitsBtn!!.setOnClickListener {
            viewModel().onLimitsBtnClick()
        }
        vReissueBtn!!.setOnClickListener {
            viewModel().onReissueBtnClick()
        }
        vSetPinBtn!!.setOnClickListener{
            viewModel().onSetPinClick()
        }
        vBlockBtnContainer!!.setOnClickListener {
            viewModel().onBlockCardClick()
        }
        vCloseAccountBtn!!.setOnClickListener {
            viewModel().onCloseAccountClick()
        }
        vRenameBtn!!.setOnClickListener {
            viewModel().onRenameClick()
        }
        vIncreaseCreditLimit!!.setOnClickListener {
            viewModel().onIncreaseCreditLimit()
        }
        vDesign!!.setOnClickListener {
            viewModel().onDesignClicked()
        }
        // Asks the view model for a hardware id; on success the current product value and that id
        // go to checkPayloadData, on failure both Google Pay buttons are hidden.
        vAddToGPay!!.setOnClickListener {
            viewModel().run {
                getStableHardwareId(
                    { checkPayloadData(product.value, it) },
                    {
                        // Same two false flags as in startGooglePayProcess when the card number is
                        // not supported.
                        setGPayButtonsVisibility(
                            false,
                            false
                        )
                    }
                )
            }
        }
        vGPaySettings!!.setOnClickListener { viewModel().onPayClientSettingsClick() }
    }

    private fun setSwitchListeners() {
        // The direct credit switch sends its checked state after the toggle, not the listener
        // arguments.
        vDirectCreditSwitch!!.setListener(object : IgnorableSwitchListener {
            override fun onSwitchToggled(switchId: Int, isTouchable: Boolean) {
                viewModel().switchDirectCredit(vDirectCreditSwitch!!.isChecked)
            }

            // Touches on a disabled switch are ignored here and in the other listeners below.
            override fun onDisabledSwitchTouched() {

            }
        })
        vSmsNoticeSwitch!!.setListener(object : IgnorableSwitchListener {
            override fun onSwitchToggled(switchId: Int, isTouchable: Boolean) {
                // Unlike the other notice switches, the SMS switch passes the listener's
                // isTouchable argument to the view model instead of reading isChecked.
                viewModel().switchSmsNotice(isTouchable)
            }

            override fun onDisabledSwitchTouched() {

            }
        })
        vEmailNoticeSwitch!!.setListener(object : IgnorableSwitchListener {
            override fun onSwitchToggled(switchId: Int, isTouchable: Boolean) {
                vEmailNoticeSwitch!!.isChecked.let {
                    viewModel().switchEmailNotice(it)
                }
            }

            override fun onDisabledSwitchTouched() {

            }
        })
        vPushNoticeSwitch!!.setListener(object : IgnorableSwitchListener {
            override fun onSwitchToggled(switchId: Int, isTouchable: Boolean) {
                vPushNoticeSwitch!!.isChecked.let {
                    viewModel().switchPushNotice(it)
                }
            }

            override fun onDisabledSwitchTouched() {

            }
        })
        vMonthStatementSwitch!!.setListener(object : IgnorableSwitchListener {
            override fun onSwitchToggled(switchId: Int, isTouchable: Boolean) {
                vMonthStatementSwitch!!.isChecked.let {
                    viewModel().switchMonthStatement(it)
                }
            }

            override fun onDisabledSwitchTouched() {

            }
        })
        vDeclineProlongSwitch!!.setListener(object : IgnorableSwitchListener {
            override fun onSwitchToggled(switchId: Int, isTouchable: Boolean) {
                vDeclineProlongSwitch!!.isChecked.let {
                    viewModel().switchDeclineProlong(it)
                }
            }

            override fun onDisabledSwitchTouched() = Unit
        })
        vDynamicCvv!!.setListener(object : IgnorableSwitchListener {
            override fun onSwitchToggled(switchId: Int, isTouchable: Boolean) {
                vDynamicCvv!!.isChecked.let {
                    viewModel().switchDynamicCvv(it)
                }
            }

            override fun onDisabledSwitchTouched() = Unit
        })
    }

    private fun configViewModel() {
        viewModel().run {
            // Every observer in this block returns early on a null emission, leaving the views as
            // they were.
            increaseCreditLimit.observe(viewLifecycleOwner) { limit ->
                limit ?: return@observe
                vIncreaseCreditLimit!!.visibility(limit)
            }
            product.observe(viewLifecycleOwner) { product ->
                product ?: return@observe
                val isDirectCr = product.isDirectCredit
                // isKzt is true only when the amount currency is "KZT"; the eligibility checks
                // below depend on that value as written.
                val isKzt = product.amount.currency == "KZT"
                // A card qualifies only if its amount is in KZT and cardItem exists with isJunior
                // false; a null cardItem gives null == false, which is false, so the card is not
                // eligible.
                val isCardEligibleForDirectCredit = isCard() && isKzt && product.cardItem?.isJunior == false
                // An account qualifies only when allowCr is exactly true; a null allowCr counts as
                // not allowed.
                val isAccountEligibleForCreditToDebit = isAccount() && isKzt && product.allowCr == true

                val isEligibleForDirectCredit = isCardEligibleForDirectCredit || isAccountEligibleForCreditToDebit
                val isVisaAlias = viewModel().isVisaAliasEnabled(product.cardItem)
                // The main account section shows if either row applies: e.g. a USD card with Visa
                // alias enabled shows the section with only the alias row, direct credit switch
                // and message hidden.
                vMainAccountTitle!!.visibility = if (isEligibleForDirectCredit || isVisaAlias) View.VISIBLE else View.GONE
                vMainAccountContainer!!.visibility =
                    if (isEligibleForDirectCredit || isVisaAlias) View.VISIBLE else View.GONE
                vDirectCreditSwitch!!.visibility = if (isEligibleForDirectCredit) View.VISIBLE else View.GONE
                vDirectCreditMessage!!.visibility = if (isEligibleForDirectCredit) View.VISIBLE else View.GONE
                // The divider separates the two rows, so it appears only when both direct credit
                // and alias are shown.
                vDirectCreditDivider!!.visibility = if (isEligibleForDirectCredit && isVisaAlias) View.VISIBLE else View.GONE
                vDirectCreditSwitch!!.setSilentChecked(isDirectCr)
                // Once direct credit is on, the switch is disabled so it cannot be turned off from
                // this screen; while off it stays enabled.
                vDirectCreditSwitch!!.isEnabled = !isDirectCr

                vAliasContainer!!.visibility = if (isVisaAlias) VISIBLE else GONE
                // The alias switch and edit button reflect isAlias only when the alias row is
                // shown; a null cardItem counts as not aliased.
                if(isVisaAlias) {
                    vAliasSwitch!!.setSilentChecked(product.cardItem?.isAlias == true)
                    vAliasEdit!!.isEnabled = product.cardItem?.isAlias == true
                    vAliasInfo!!.visibility = if(isVisaAlias) VISIBLE else GONE
                }

                // The end date is parsed with the dd.MM.yyyy pattern and its time zeroed so it
                // compares by day with today's zeroed date.
                val endDate = DateUtils.calendarFrom(
                    product.product?.endDate,
                    "dd.MM.yyyy"
                )?.setZeroTime()
                // All three must hold: an end date equal to today is not after today, and a null
                // endDate makes the comparison null, so either case hides the container.
                val showDeclineProlong = product.showDeclineProlong == true
                        && endDate?.after(Calendar.getInstance().setZeroTime()) == true
                        && FeatureToggle.declineProlong.isEnable()

                vDeclineProlongContainer!!.visibility = if (showDeclineProlong) View.VISIBLE else View.GONE
                vDeclineProlongSwitch!!.setSilentChecked(product.prolong == true)
                // The switch is checked when prolong is true and enabled only when prolong is
                // exactly false; a null prolong leaves it unchecked and disabled.
                vDeclineProlongSwitch!!.isEnabled = product.prolong == false

                // The reissue button and its divider share one condition so they appear and
                // disappear together.
                vReissueBtn!!.visibility = if (product.cardItem?.reissue == true) View.VISIBLE else View.GONE
                vDivider!!.visibility = if (product.cardItem?.reissue == true) View.VISIBLE else View.GONE

                // Set PIN shows unless the card is blocked or the product is virtual; with no
                // cardItem it shows for any non-virtual product.
                vSetPinBtn!!.visibility =
                    if (product.cardItem?.isBlocked != true
                        && !product.isVirtual
                    )
                        View.VISIBLE
                    else
                        View.GONE

                vRenameContainer!!.visibility =
                    if (product.cardItem?.hasInstallment == true) View.VISIBLE else View.GONE

                // With reissue false, the reissue row is hidden and the limits button gets the
                // white shape background; with reissue null the background is left unchanged.
                if (product.cardItem?.reissue == false) {
                    vLimitsBtn!!.background = ContextCompat.getDrawable(
                        context, R.drawable.bg_white_shape)
                }
                updateBlockBtn(product)
                vCloseAccount!!.visibility = if (!product.canClose) View.GONE else View.VISIBLE
                // The design row and its divider are hidden on every product update, even though
                // vDesign has a click listener.
                vDesign!!.visibility = View.GONE
                vDesignDivider!!.visibility = View.GONE
            }
            // This updates only the checked state; whether the switch is enabled is still set from
            // the product observer.
            directCredit.observe(viewLifecycleOwner) {
                it ?: return@observe
                vDirectCreditSwitch!!.setSilentChecked(it)
            }
            // A null statement flag shows as unchecked, and the monthly statement switch is hidden
            // for deposit launchers.
            notice.observe(viewLifecycleOwner) {
                it ?: return@observe

                vSmsNoticeSwitch!!.setSilentChecked(it.isSms)
                vEmailNoticeSwitch!!.setSilentChecked(it.isEmail)
                vPushNoticeSwitch!!.setSilentChecked(it.isPush)
                vMonthStatementSwitch!!.setSilentChecked(it.stmt ?: false)
                vMonthStatementSwitch!!.setVisibility(if (viewModel().launcher.isDepositType()) GONE else VISIBLE)

                // The notice container appears only once notice data arrives; noticeProgress below
                // can hide it again.
                vNoticeContainer!!.visibility = View.VISIBLE
            }
            cardRequisitesDvo.observe(viewLifecycleOwner) { dvo ->
                dvo ?: return@observe
                // The dynamic CVV row follows dvo.isPresent; when dvo.ifNull is non-null, the
                // switch is checked for a DYNAMIC cvvType and the description offers to disable
                // it, otherwise to enable it.
                vDynamicCvvContainer!!.setVisibility(if (dvo.isPresent) VISIBLE else GONE)
                dvo.ifNull?.let {
                    vDynamicCvv!!.setSilentChecked(it.cvvType == CVVType.DYNAMIC)

                    val descRes = if (it.cvvType == CVVType.DYNAMIC) R.string.dymanic_cvv_settings_desc_disable else R.string.dymanic_cvv_settings_desc_enable

                    vDynamicCvvDesc!!.text = Localizer.getString(descRes)
                }
            }
            noticeProgress.observe(viewLifecycleOwner) {
                it ?: return@observe
                // Progress and notice container are always shown opposite each other: true shows
                // the spinner and hides the switches.
                vNoticeProgress!!.visibility = if (it) View.VISIBLE else View.GONE
                vNoticeContainer!!.visibility = if (it) View.GONE else View.VISIBLE
            }
            progress.observe(viewLifecycleOwner) {
                it ?: return@observe
                vProgress!!.visibility = if (it) View.VISIBLE else View.GONE
            }
            showTitle.observe(viewLifecycleOwner) { showTitle ->
                showTitle ?: return@observe
                vToolbar?.visibility =
                    if (showTitle) View.VISIBLE else View.GONE
            }
            showAddToGPay.observe(viewLifecycleOwner) { show ->
                show ?: return@observe
                // Both Google Pay buttons need a card product as well as a true flag, so for
                // accounts or deposits they stay hidden whatever the view model emits.
                vAddToGPay!!.visibility = if (isCard() && show) View.VISIBLE else View.GONE
            }
            showGPaySettings.observe(viewLifecycleOwner) { show ->
                show ?: return@observe
                vGPaySettings!!.visibility = if (isCard() && show) View.VISIBLE else View.GONE
            }
            // Writes a copy of the product with isAlias replaced back into product; that new value
            // runs both product observers again, which also resets the alias edit button's enabled
            // state.
            cardAlias.observe(viewLifecycleOwner) {
                it ?: return@observe
                val productDvo = product.value
                // With no product value the copy is null, and the null emission is ignored by the
                // product observers.
                product.value = productDvo?.copy(cardItem = productDvo.cardItem?.copy(isAlias = it))
                vAliasSwitch!!.setSilentChecked(it)
            }
        }
    }

    /**
     * Hides the card-only sections for other product types; the product observer later sets
     * vDirectCreditMessage again from the eligibility check.
     */
    private fun setupState() {
        val isCard = viewModel().isCard()
        vDirectCreditMessage!!.visibility = if (isCard) View.VISIBLE else View.GONE
        vAdditionalTitle!!.visibility = if (isCard) View.VISIBLE else View.GONE
        vAdditionalContainer!!.visibility = if (isCard) View.VISIBLE else View.GONE
        vBlockBtnContainer!!.visibility = if (isCard) View.VISIBLE else View.GONE
        vBlockBtnMessage!!.visibility = if (!isCard) View.GONE else View.VISIBLE
    }

    /**
     * Matches only the account type; isCard comes from the view model.
     */
    private fun isAccount(): Boolean = viewModel().launcher.productType == ProductsAdapterItem.ACCOUNT_ITEM

    /**
     * A blocked card gets the unlock text, open-lock icon and green background; anything else,
     * including a missing cardItem, gets the lock text, closed-lock icon and red background.
     */
    private fun updateBlockBtn(product: HomeItemDvo) {
        val isBlocked = product.cardItem?.isBlocked == true

        val btnText =
            if (isBlocked)
                Localizer.getString(R.string.product_settings_lock_open_card)
            else
                Localizer.getString(R.string.product_settings_lock_card)

        val btnIcon =
            if (isBlocked)
                R.drawable.ic_lock_open_white
            else
                R.drawable.ic_lock_white

        val btnContainerRes =
            if (isBlocked)
                R.color.colorCardGreen
            else
                R.color.textColorRed

        vBlockIcon!!.setImageResource(btnIcon)
        vBlockBtn!!.text = btnText
        vBlockBtnContainer!!.setBackgroundColor(ContextCompat.getColor(requireContext(), btnContainerRes))
    }

    /**
     * Registers a second product observer: a supported card number gets button artwork for
     * currentLanguage ("ru", "kz", otherwise English) and a wallet id lookup, while a null or
     * unsupported number hides both Google Pay buttons.
     */
    private fun startGooglePayProcess() {
        viewModel().run {
            product.observe(viewLifecycleOwner) { product ->
                product ?: return@observe

                val pan = product.cardItem?.cardNumber
                when {
                    pan != null && isSupportGPay(pan) -> {
                        vAddToGPayContent!!.setImageResource(
                            when (currentLanguage) {
                                "ru" -> R.drawable.gpay_add_button_content_ru
                                "kz" -> R.drawable.gpay_add_button_content_kz
                                else -> R.drawable.gpay_add_button_content_en
                            }
                        )
                        getActiveWalletId(pan)
                    }
                    else -> setGPayButtonsVisibility(
                        false,
                        false
                    )
                }
            }
        }
    }

    /**
     * Returns the instance created from the creator registered in provideViewModel.
     */
    private fun viewModel(): ProductSettingsViewModel {
        return vm(ProductSettingsViewModel::class)
    }

    /**
     * The alias switch reacts only while pressed, so checked changes made from code do not call
     * the view model; the lambda handed to switchAlias puts the switch back to checked when the
     * view model calls it.
     */
    private fun initAlias() {
        vAliasSwitch!!.isEnabled = true
        vAliasSwitch!!.setListener(
            object : IgnorableSwitchListener {
                override fun onSwitchToggled(switchId: Int, isTouchable: Boolean) {
                    if (vAliasSwitch!!.isPressed) {
                        viewModel().switchAlias(vAliasSwitch!!.isChecked) {
                            vAliasSwitch!!.setSilentChecked(true)
                        }
                    }
                }

                override fun onDisabledSwitchTouched() = Unit
            }
        )
        vAliasEdit!!.setOnClickListener {
            viewModel().onAliasEditClicked()
        }
    }

    // views
    private val vMainAccountTitle get() = view?.findViewById<AppCompatTextView>(R.id.text_direct_title)
    /**
     * Each getter runs findViewById on every access and yields null while the fragment has no
     * view.
     */
    private val vMainAccountContainer get() = view?.findViewById<CardView>(R.id.direct_credit_container)
    private val vDirectCreditSwitch get() = view?.findViewById<DirectCreditSwitchCompat>(R.id.switch_direct_credit)
    private val vDirectCreditMessage get() = view?.findViewById<AppCompatTextView>(R.id.text_direct_message)
    private val vDirectCreditDivider get() = view?.findViewById<DividerView>(R.id.direct_credit_divider)

    private val vAliasContainer get() = view?.findViewById<FrameLayout>(R.id.alias_switch_container)
    private val vAliasSwitch get() = view?.findViewById<DirectCreditSwitchCompat>(R.id.alias_switch)
    private val vAliasEdit get() = view?.findViewById<AppCompatImageView>(R.id.alias_edit)
    private val vAliasInfo get() = view?.findViewById<AppCompatTextView>(R.id.alias_info)

    private val vSmsNoticeSwitch get() = view?.findViewById<IgnorableSwitch>(R.id.switch_sms_notice)
    private val vEmailNoticeSwitch get() = view?.findViewById<IgnorableSwitch>(R.id.switch_email_notice)
    private val vPushNoticeSwitch get() = view?.findViewById<IgnorableSwitch>(R.id.switch_push_notice)
    private val vMonthStatementSwitch get() = view?.findViewById<IgnorableSwitch>(R.id.switch_month_statement)
    private val vNoticeContainer get() = view?.findViewById<CardView>(R.id.notice_container)
    private val vNoticeProgress get() = view?.findViewById<ProgressView>(R.id.progress)

    private val vCloseAccount get() = view?.findViewById<LinearLayout>(R.id.close_account)
    private val vCloseAccountBtn get() = view?.findViewById<AppCompatButton>(R.id.close_account_btn)

    private val vAdditionalTitle get() = view?.findViewById<AppCompatTextView>(R.id.text_additional_title)
    private val vAdditionalContainer get() = view?.findViewById<CardView>(R.id.additional_container)
    private val vLimitsBtn get() = view?.findViewById<AppCompatTextView>(R.id.card_limits_btn)
    private val vDivider get() = view?.findViewById<DividerView>(R.id.divider)
    private val vReissueBtn get() = view?.findViewById<AppCompatTextView>(R.id.reissue_card_btn)
    private val vSetPinBtn get() = view?.findViewById<AppCompatTextView>(R.id.product_settings_set_pin_button)
    private val vDeclineProlongSwitch get() = view?.findViewById<IgnorableSwitch>(R.id.switch_decline_prolong)
    private val vDeclineProlongContainer get() = view?.findViewById<CardView>(R.id.decline_prolong_container)

    /**
     * The explicit LinearLayout type is what lets findViewById infer its generic type here.
     */
    private val vIncreaseCreditLimit: LinearLayout? get() = view?.findViewById(R.id.increase_credit_limits_btn)

    private val vBlockBtnContainer get() = view?.findViewById<LinearLayout>(R.id.card_block_container)
    private val vBlockBtn get() = view?.findViewById<AppCompatTextView>(R.id.card_block_btn)
    private val vBlockIcon get() = view?.findViewById<AppCompatImageView>(R.id.card_block_icon)
    private val vBlockBtnMessage get() = view?.findViewById<AppCompatTextView>(R.id.text_block_btn_message)
    private val vRenameContainer get() = view?.findViewById<LinearLayout>(R.id.card_rename_container)
    private val vRenameBtn get() = view?.findViewById<AppCompatTextView>(R.id.card_rename_button)

    private val vDynamicCvvContainer get() = view?.findViewById<LinearLayout>(R.id.card_dynamic_cvv)
    private val vDynamicCvv get() = view?.findViewById<IgnorableSwitch>(R.id.card_dynamic_cvv_text)
    private val vDynamicCvvDesc get() = view?.findViewById<AppCompatTextView>(R.id.card_dynamic_cvv_desc)

    private val vProgress get() = view?.findViewById<FullProgressView>(R.id.progress_dialog)

    private val vDesign get() = view?.findViewById<AppCompatTextView>(R.id.fragment_product_settings_design)
    private val vDesignDivider get() = view?.findViewById<DividerView>(R.id.fragment_product_settings_design_divider)

    //GPay
    private val vGPaySettings get() = view?.findViewById<AppCompatTextView>(R.id.gpay_settings_button)
    /**
     * The add button's inner image is swapped per language in startGooglePayProcess.
     */
    private val vAddToGPay get() = view?.findViewById<LinearLayout>(R.id.add_to_gpay_button)
    private val vAddToGPayContent get() = view?.findViewById<ImageView>(R.id.gpay_button_content_iv)
}
