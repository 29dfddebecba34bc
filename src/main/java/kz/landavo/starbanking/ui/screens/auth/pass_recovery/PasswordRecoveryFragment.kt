/*
 * Collects a phone number plus either a card number or an account number, formats each field with
 * a decoro mask, and starts password recovery through PasswordRecoveryViewModel. Every formatted
 * edit and every tap on the terms checkbox reruns updateNextBtn, which enables the next button
 * only when the phone and one of the two numbers reach their full masked length and the terms box
 * is checked. The view model's progress LiveData shows or hides the full-screen progress view. A
 * Parcelable Launcher kept in the arguments decides whether the toolbar gets a back icon and
 * whether back presses are swallowed.
 */
package kz.landavo.starbanking.ui.screens.auth.pass_recovery

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.decoro.CARD_MASK
import kz.landavo.starbanking.utils.decoro.IBAN_MASK
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.decoro.onTextFormatted
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class PasswordRecoveryFragment : StrongFragment() {

    override val layoutId: Int = R.layout.fragment_password_recovery
    /**
     * Each view is a getter that calls view!! on every access, so touching one before the view
     * exists or after it is destroyed throws.
     */
    private val toolbarView: Toolbar get() = view!!.findViewById(R.id.toolbar)
    private val editPhone: AppCompatEditText get() = view!!.findViewById(R.id.edit_phone)
    private val cardLayout: LinearLayout get() = view!!.findViewById(R.id.layout_card_number)
    private val editCard: AppCompatEditText get() = view!!.findViewById(R.id.edit_card_number)
    private val ibanLayout: LinearLayout get() = view!!.findViewById(R.id.layout_account_number)
    private val editIban: AppCompatEditText get() = view!!.findViewById(R.id.edit_account_number)
    private val rbCard: RadioButton get() = view!!.findViewById(R.id.rb_card_number)
    private val rbIban: RadioButton get() = view!!.findViewById(R.id.rb_account_number)
    private val btnNext: Button get() = view!!.findViewById(R.id.btn_next)
    private val cbTerms: CheckBox get() = view!!.findViewById(R.id.checkbox_terms)
    private val progressView: FullProgressView get() = view!!.findViewById(R.id.progress_dialog)

    /**
     * Set in configViewModel during onViewCreated, before any click can reach signUp.
     */
    private lateinit var passRecoveryViewModel: PasswordRecoveryViewModel

    companion object {
        const val LAUNCHER = "LAUNCHER"

        /**
         * Lengths of the fully masked text, separators included, compared exactly by the validity
         * checks; for example "+7 (###) ### ## ##" is 18 characters once filled.
         */
        private const val PHONE_LENGTH = 18
        private const val CARD_LENGTH = 19
        private const val IBAN_LENGTH = 24

        /**
         * The launcher goes into the arguments bundle so it survives fragment recreation and is
         * read back by the launcher getter.
         */
        fun newInstance(launcher: Launcher): PasswordRecoveryFragment {
            val fragment = PasswordRecoveryFragment()

            val args = Bundle()
            args.putParcelable(LAUNCHER, launcher)

            fragment.arguments = args

            return fragment
        }
    }

    // The starter of this screen
    val launcher: Launcher? get() = arguments?.getParcelable(LAUNCHER)

    /**
     * The force flag travels through the parcel as the int 1 or 0.
     */
    class Launcher(
        val force: Boolean
    ) : Parcelable {

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (force) 1 else 0)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Launcher> = object : Parcelable.Creator<Launcher> {

                // Any nonzero int is read back as true, matching the 1 or 0 that writeToParcel
                // writes.
                override fun createFromParcel(parcel: Parcel): Launcher = Launcher(parcel.readInt() != 0)
                override fun newArray(size: Int): Array<Launcher?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Registers the factory that vm(PasswordRecoveryViewModel::class) uses in configViewModel.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(PasswordRecoveryViewModel::class, PasswordRecoveryViewModel.PassRecoveryViewModelFactory())
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        configViewModel()
        setupMask()
    }

    private fun initViews() {
        // A back icon is shown only when a launcher exists and force is false; with no launcher or
        // a forced launch the icon is null.
        setupToolbar(toolbarView, Localizer.getString(R.string.password_recovery),
            if (launcher != null && launcher?.force == false) R.drawable.ic_back_black else null)

        btnNext.setOnClickListener { signUp() }

        editPhone.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The placeholder hint shows only while the field has focus and is cleared on
                // blur.
                editPhone.hint = "+7 (_ _ _) _ _ _  _ _  _ _"
            } else {
                editPhone.hint = ""
            }
        }

        // The hidden field's text is cleared when switching, because signUp sends every non-empty
        // number, so only the visible choice reaches the view model.
        rbCard.setOnClickListener {
            if (rbCard.isChecked) {
                ibanLayout.visible(false, View.GONE)
                editIban.text = null
                cardLayout.visible(true)
            }
        }
        rbIban.setOnClickListener {
            if (rbIban.isChecked) {
                cardLayout.visible(false, View.GONE)
                editCard.text = null
                ibanLayout.visible(true)
            }
        }

        editCard.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editCard.hint = "_ _ _ _  _ _ _ _  _ _ _ _  _ _ _ _"
            } else {
                editCard.hint = ""
            }
        }

        editIban.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editIban.hint = "KZ_ _  _ _ _ _  _ _ _ _  _ _ _ _  _ _ _ _"
            } else {
                editIban.hint = ""
            }
        }

        // The mask watchers fire only on text changes, so the checkbox has to recheck the button
        // state itself.
        cbTerms.setOnClickListener {
            updateNextBtn()
        }
    }

    override fun handleActivityBackPressed(): Boolean {
        // On a forced launch the back press is consumed by returning true, so the screen can't be
        // left this way.
        if (launcher?.force == true) {
            return true
        }

        return super.handleActivityBackPressed()
    }

    private fun configViewModel() {
        passRecoveryViewModel = vm(PasswordRecoveryViewModel::class)
        passRecoveryViewModel.progress.observe(viewLifecycleOwner, Observer {
            // The comparison with true treats a null value as hidden.
            progressView.visible(it == true)
        })
    }

    private fun signUp() {
        activity?.closeKeyboard()

        // The phone is unmasked with the same pattern used in setupMask; an empty card or account
        // field is sent as null, and the unmasked account value gets a literal KZ prefix.
        passRecoveryViewModel.passRecovery(
            phone = MaskUtils.unMaskValue("+7 (###) ### ## ##", editPhone.text.toString()),
            card = if (editCard.text.toString().isNotEmpty()) MaskUtils.unMaskValue(CARD_MASK, editCard.text.toString()) else null,
            iban = if (editIban.text.toString().isNotEmpty()) "KZ${MaskUtils.unMaskValue(IBAN_MASK, editIban.text.toString())}" else null
        )
    }

    private fun setupMask() {
        // The phone mask passes true to setHideHardcodedHead, while the card and account masks
        // pass false; each watcher reruns updateNextBtn after formatting.
        val slotsPhone = MaskUtils.createSlotsFromMask("+7 (###) ### ## ##", true)
        val maskPhone = MaskImpl(slotsPhone, true)
        maskPhone.setHideHardcodedHead(true)
        val maskWatcherPhone = MaskFormatWatcher(maskPhone)
        maskWatcherPhone.installOn(editPhone)
        maskWatcherPhone.onTextFormatted {
            updateNextBtn()
        }

        val slots = MaskUtils.createSlotsFromMask(CARD_MASK, true)
        val mask = MaskImpl(slots, true)
        mask.setHideHardcodedHead(false)
        val maskWatcher = MaskFormatWatcher(mask)
        maskWatcher.installOn(editCard)
        maskWatcher.onTextFormatted {
            updateNextBtn()
        }

        val slotsIban = MaskUtils.createSlotsFromMask(IBAN_MASK, false)
        val maskIban = MaskImpl(slotsIban, true)
        maskIban.setHideHardcodedHead(false)
        val maskWatcherIban = MaskFormatWatcher(maskIban)
        maskWatcherIban.installOn(editIban)
        maskWatcherIban.onTextFormatted {
            updateNextBtn()
        }
    }

    private fun updateNextBtn() {
        // Example: an 18-character phone and a 19-character card with terms unchecked leave the
        // button disabled; checking the box enables it.
        btnNext.isEnabled =
            isPhoneValid() && (isCardValid() || isIbanValid()) && cbTerms.isChecked

        if (btnNext.isEnabled) {
            // This runs on every formatted edit while the form stays valid, so the keyboard is
            // closed again each time.
            activity?.closeKeyboard()
        }
    }

    /**
     * A null text yields false because null never equals the expected length.
     */
    private fun isPhoneValid(): Boolean =
        editPhone.text?.length == PHONE_LENGTH

    private fun isCardValid(): Boolean =
        editCard.text?.length == CARD_LENGTH

    private fun isIbanValid(): Boolean =
        editIban.text?.length == IBAN_LENGTH
}
