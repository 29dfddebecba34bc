/*
 * Registration screen that collects an IIN, a phone number and either a card number or an IBAN,
 * formats each through a decoro mask, and sends the unmasked values to RegistrationViewModel.
 * Every formatting change and every tap on the terms checkbox re-runs updateSignUpBtn. That method
 * enables sign-up only when the phone and IIN are complete, one of card or IBAN is complete and
 * the terms are accepted. Completeness is judged by the length of the formatted text, so the
 * length constants and the masks must change together. The two radio buttons keep only one of the
 * card and IBAN fields visible and empty the other.
 */
package kz.landavo.starbanking.ui.screens.auth.registration

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import kotlin.reflect.KClass

import kotlinx.android.synthetic.main.fragment_registration.*

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.decoro.CARD_MASK
import kz.landavo.starbanking.utils.decoro.IBAN_MASK
import kz.landavo.starbanking.utils.decoro.IIN_MASK
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.decoro.onTextFormatted
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.AnalyticProvider
import kz.landavo.startbanking.core.analytics.AnalyticEvents

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class RegistrationFragment : StrongFragment() {
    override val layoutId: Int = R.layout.fragment_registration

    /**
     * Expected lengths of the formatted text, separators and hardcoded characters included; for
     * example the phone pattern "+7 (###) ### ## ##" holds 18 characters once all ten digits are
     * entered.
     */
    companion object {
        private const val IIN_LENGTH = 14
        private const val PHONE_LENGTH = 18
        private const val CARD_LENGTH = 19
        private const val IBAN_LENGTH = 24
    }

    private val toolbarView
        get() = toolbar

    private val editIin
        get() = edit_iin

    private val editPhone
        get() = edit_phone

    private val cardLayout
        get() = layout_card_number

    private val editCard
        get() = edit_card_number

    private val ibanLayout
        get() = layout_account_number

    private val editIban
        get() = edit_account_number

    private val rbCard
        get() = rb_card_number

    private val rbIban
        get() = rb_account_number

    private val btnSignUp
        get() = btn_sign_up

    private val cbTerms
        get() = checkbox_terms

    private val vToBeClient
        get() = registration_to_be_client

    /**
     * Forwards taps on the linked part of the hint text to the ViewModel; configToBeClientView
     * attaches it as a span.
     */
    private val onToBeClientClick = object : ClickableSpan() {
        override fun onClick(widget: View) {
            vm.onToBeClientClick()
        }
    }

    private val progressView
        get() = progress_dialog

    val vm: RegistrationViewModel
        get() = vm()

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        mapOf(vmCreator(RegistrationViewModel::class, RegistrationViewModel.RegistrationViewModelFactory()))

    /**
     * initViews runs before setupMask, so the click and focus listeners exist before the format
     * watchers start calling updateSignUpBtn; the progress observer is bound to viewLifecycleOwner
     * and stops with the view.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        configViewModel()
        setupMask()
    }

    private fun initViews() {
        setupToolbar(
            toolbar = toolbarView,
            text = Localizer.getString(R.string.registration),
            icon = R.drawable.ic_back_black
        )
        btnSignUp.setOnClickListener { signUp() }
        // The hint shows the expected layout only while the field has focus and is cleared
        // otherwise; the phone, card and IBAN fields repeat this pattern.
        editIin.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) editIin.hint = "_ _ _ _ _ _ _ _ _ _ _ _"
            else editIin.hint = ""
        }
        editPhone.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) editPhone.hint = "+7 (_ _ _) _ _ _  _ _  _ _"
            else editPhone.hint = ""
        }
        // Switching to card hides the IBAN layout and empties its text, so normally only one of
        // the two fields carries a value when signUp reads them.
        rbCard.setOnClickListener {
            if (rbCard.isChecked) {
                ibanLayout.visible(false, View.GONE)
                editIban.setText("")
                cardLayout.visible(true)
            }
        }
        rbIban.setOnClickListener {
            if (rbIban.isChecked) {
                cardLayout.visible(false, View.GONE)
                editCard.setText("")
                ibanLayout.visible(true)
            }
        }
        editCard.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) editCard.hint = "_ _ _ _  _ _ _ _  _ _ _ _  _ _ _ _"
            else editCard.hint = ""
        }
        editIban.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) editIban.hint = "KZ_ _  _ _ _ _  _ _ _ _  _ _ _ _  _ _ _ _"
            else editIban.hint = ""
        }
        cbTerms.setOnClickListener {
            updateSignUpBtn()
        }
        configToBeClientView()
    }

    private fun configViewModel() = with(vm) {
        progress.observe(viewLifecycleOwner) {
            progressView.visible(it == true)
        }
    }

    private fun signUp() {
        AnalyticProvider.log(AnalyticEvents.REGISTRATION)
        activity?.closeKeyboard()
        // Each value is unmasked with the same pattern its watcher formats with. Card and iban are
        // null when their field is empty. REGISTRATION_BY_CREDENTIALS is logged while the
        // arguments are built, so it fires before vm.signUp, once for each non-empty field.
        vm.signUp(
            iin = MaskUtils.unMaskValue(IIN_MASK, editIin.text.toString()),
            phone = MaskUtils.unMaskValue("+7 (###) ### ## ##", editPhone.text.toString()),
            card = if (editCard.text.toString().isNotEmpty()) {
                AnalyticProvider.log(
                    AnalyticEvents.REGISTRATION_BY_CREDENTIALS,
                    hashMapOf(
                        "product_type" to "CARD"
                    )
                )
                MaskUtils.unMaskValue(CARD_MASK, editCard.text.toString())
            } else null,
            iban = if (editIban.text.toString().isNotEmpty()) {
                AnalyticProvider.log(
                    AnalyticEvents.REGISTRATION_BY_CREDENTIALS,
                    hashMapOf(
                        "product_type" to "current account"
                    )
                )
                // The "KZ" prefix is a hardcoded part of the mask and is not kept by unMaskValue
                "KZ" + MaskUtils.unMaskValue(IBAN_MASK, editIban.text.toString())
            } else null
        )
    }

    private fun setupMask() {
        // Besides updating the button, the IIN watcher moves focus to the phone field as soon as
        // the IIN reaches its full formatted length.
        val iinMask = MaskImpl(MaskUtils.createSlotsFromMask(IIN_MASK, true), true)
        iinMask.apply {
            isHideHardcodedHead = false
        }
        val iinFormatWatcher = MaskFormatWatcher(iinMask)
        iinFormatWatcher.installOn(editIin)
        iinFormatWatcher.onTextFormatted {
            updateSignUpBtn()
            if (isIinValid()) {
                editPhone.requestFocus()
            }
        }

        // Unlike the other masks, the phone mask hides its hardcoded head; signUp unmasks with
        // this same literal pattern, so the two must change together.
        val phoneMask = MaskImpl(MaskUtils.createSlotsFromMask("+7 (###) ### ## ##", true), true)
        phoneMask.apply {
            isHideHardcodedHead = true
        }
        val phoneFormatWatcher = MaskFormatWatcher(phoneMask)
        phoneFormatWatcher.installOn(editPhone)
        phoneFormatWatcher.onTextFormatted {
            updateSignUpBtn()
        }

        val cardMask = MaskImpl(MaskUtils.createSlotsFromMask(CARD_MASK, true), true)
        cardMask.apply {
            isHideHardcodedHead = false
        }
        val cardFormatWatcher = MaskFormatWatcher(cardMask)
        cardFormatWatcher.installOn(editCard)
        cardFormatWatcher.onTextFormatted {
            updateSignUpBtn()
        }

        val ibanMask = MaskImpl(MaskUtils.createSlotsFromMask(IBAN_MASK, false), true)
        ibanMask.apply {
            isHideHardcodedHead = false
        }
        val ibanFormatWatcher = MaskFormatWatcher(ibanMask)
        ibanFormatWatcher.installOn(editIban)
        ibanFormatWatcher.onTextFormatted {
            updateSignUpBtn()
        }
    }

    private fun updateSignUpBtn() {
        // Card and IBAN are alternatives, and either one being complete is enough. The keyboard is
        // closed on every call where all conditions hold, not just the first.
        btnSignUp.isEnabled =
            if (isPhoneValid()
                && isIinValid()
                && (isCardValid() || isIbanValid())
                && cbTerms.isChecked
            ) {
                activity?.closeKeyboard()
                true
            } else false
    }

    /**
     * Builds the hint with one clickable span; LinkMovementMethod is what lets the TextView
     * deliver taps to onToBeClientClick.
     */
    private fun configToBeClientView() {
        val startString = Localizer.getString(R.string.not_client_signup_hint)
        val spannableString = SpannableStringBuilder(startString).apply {
            setSpan(
                onToBeClientClick,
                getToBeClientStart(),
                getToBeClientEnd(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        vToBeClient.apply {
            setText(spannableString, TextView.BufferType.SPANNABLE)
            setLinksClickable(true)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // Bounds of the clickable part of the localized hint, per language
    private fun getToBeClientStart() = when (vm.localRepository.getCurrentLanguageKey()) {
        "ru" -> 19
        "kz" -> 22
        else -> 24
    }

    /**
     * Span ends are exclusive, so for "ru" the span covers the 14 characters at indices 19 to 32.
     * Both offsets must stay within the localized string for the current language, since setSpan
     * rejects bounds past the text length.
     */
    private fun getToBeClientEnd() = when (vm.localRepository.getCurrentLanguageKey()) {
        "ru" -> 33
        "kz" -> 36
        else -> 41
    }

    /**
     * A partly filled field or null text fails these checks, because they compare the full
     * formatted length.
     */
    private fun isPhoneValid() = editPhone.text?.length == PHONE_LENGTH
    private fun isIinValid() = editIin.text?.length == IIN_LENGTH
    private fun isCardValid() = editCard.text?.length == CARD_LENGTH
    private fun isIbanValid() = editIban.text?.length == IBAN_LENGTH
}
