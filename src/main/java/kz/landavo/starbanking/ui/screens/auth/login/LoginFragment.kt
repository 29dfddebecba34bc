/*
 * Drives the login screen, passing phone and password entry and a row of info buttons to
 * LoginViewModel and reflecting its LiveData back into the views. Each view is looked up by id on
 * every access, so the view getters work only between onViewCreated and onDestroyView.
 * onViewCreated first wires listeners and then subscribes to the view model. The integer
 * contentState decides which inputs are shown and what the sign-in button says. updateSignInBtn is
 * re-run after each text change and each state change to decide whether sign-in is allowed, and
 * the unread-message badge is refreshed on every resume.
 */
package kz.landavo.starbanking.ui.screens.auth.login

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.view.updateMarginsRelative
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.onEach
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.core.AppConfig
import kz.landavo.starbanking.coreui.ext.launchWhenStarted
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.widgets.ImageButton
import kz.landavo.starbanking.ui.widgets.LanguageImageButton
import kz.landavo.starbanking.ui.widgets.LoginSlideViewGroup
import kz.landavo.starbanking.ui.widgets.PhoneTextInputEditText
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.extension.addBadge
import kz.landavo.starbanking.utils.extension.afterTextChanged
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.extension.setOnEnterKeyListener
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class LoginFragment: StrongFragment() {

    companion object {
        const val EXTRA_LOGIN_LAUNCHER = "extra_login_launcher"

        /**
         * Stores the launcher as a Parcelable under EXTRA_LOGIN_LAUNCHER; provideViewModel reads
         * it back from that key to build the LoginViewModel factory.
         */
        fun newInstance(loginLauncher: LoginLauncher) = LoginFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_LOGIN_LAUNCHER, loginLauncher)
            }
        }
    }

    override fun provideViewModel() = mapOf(
        vmCreator(LoginViewModel::class, LoginViewModel.LoginViewModelFactory(requiredArg { getParcelable(EXTRA_LOGIN_LAUNCHER) }))
    )

    override val layoutId: Int = R.layout.login_fragment

    /**
     * These getters call findViewById on each read instead of caching, and yield null once the
     * view is gone, so the !! uses below are only valid while the view exists.
     */
    private val vContentProgress: ProgressView? get() = view?.findViewById(R.id.contentProgress)
    private val vContentPass: LinearLayout? get() = view?.findViewById(R.id.login_fragment_pass_content)
    private val vLoginContent: LoginSlideViewGroup? get() = view?.findViewById(R.id.login_fragment_content)
    private val vPhoneTextInputLayout: TextInputLayout? get() = view?.findViewById(R.id.text_input_layout_phone)
    private val vPhoneEdit: PhoneTextInputEditText? get() = view?.findViewById(R.id.edit_phone)
    private val vClearBtn: AppCompatImageView? get() = view?.findViewById(R.id.button_clear)
    private val vPasswordTextInputLayout: TextInputLayout? get() = view?.findViewById(R.id.text_input_layout_password)
    private val vPasswordEdit: AppCompatEditText? get() = view?.findViewById(R.id.edit_password)
    private val vResetPasswordBtn: TextView? get() = view?.findViewById(R.id.btn_reset_pwd)
    private val vRegisterBtn: TextView? get() = view?.findViewById(R.id.text_registration)
    private val vSignInBtn: FrameLayout? get() = view?.findViewById(R.id.button_sign_in)
    private val vLoginBtnIcon: AppCompatImageView? get() = view?.findViewById(R.id.button_sign_in_icon)
    private val vLoginBtnTitle: AppCompatTextView? get() = view?.findViewById(R.id.button_sign_in_title)
    private val vMessages: ImageButton? get() = view?.findViewById(R.id.push_messages)
    private val vLang: AppCompatImageView? get() = view?.findViewById(R.id.fragment_login_lang)

    private val vBanksOnMapBtn: ImageButton? get() = view?.findViewById(R.id.ib_banks_on_map)
    private val vExchangeRatesBtn: ImageButton? get() = view?.findViewById(R.id.ib_exchange_rates)
    private val vContactsBtn: ImageButton? get() = view?.findViewById(R.id.ib_contacts)
    private val vLanguageBtn: LanguageImageButton? get() = view?.findViewById(R.id.ib_language)
    private val vVersion: TextView? get() = view?.findViewById(R.id.login_version)

    private val vProgressView: FullProgressView? get() = view?.findViewById(R.id.progress_dialog)

    /**
     * Holds the badge view created in setupBadge; it is nulled in onDestroyView so it does not
     * outlive the view hierarchy it belongs to.
     */
    private var vMessageBadge: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        configViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, binding the slide group under the key "keyboard" and handing over
        // the activity through a lambda rather than directly.
        bind(vLoginContent!!.bind { requireActivity() }, "keyboard")
    }

    private fun initViews() {
        // Starts disabled; only updateSignInBtn enables it once the phone is valid.
        vSignInBtn!!.isEnabled = false

        vResetPasswordBtn!!.setOnClickListener { vm(LoginViewModel::class).openResetPwd() }
        vClearBtn!!.setOnClickListener { vm(LoginViewModel::class).onClearClicked() }
        vRegisterBtn!!.setOnClickListener { vm(LoginViewModel::class).openRegister() }
        vSignInBtn!!.setOnClickListener { signIn() }
        vMessages!!.isVisible = true
        vMessages!!.setOnClickListener { vm(LoginViewModel::class).onMessagesClick() }
        vBanksOnMapBtn!!.setOnClickListener { vm(LoginViewModel::class).openBanksOnMap() }
        vExchangeRatesBtn!!.setOnClickListener { vm(LoginViewModel::class).openRates() }
        vContactsBtn!!.setOnClickListener { vm(LoginViewModel::class).openContacts() }
        // Language choice goes through vLang instead, whose icon follows selectedLangKey.
        vLanguageBtn!!.isVisible = false
        vLang!!.setOnClickListener {
            vm(LoginViewModel::class).openLanguage()
        }

        vPasswordEdit!!.setOnEnterKeyListener {
            vPasswordEdit!!.closeKeyboard()
            signIn()
            false
        }

        // On each formatted phone change the button states are recomputed, and as soon as the view
        // model accepts the number, focus moves to the password field so typing the last digit
        // carries the user on.
        vPhoneEdit!!.textFormatter {
            updateSignInBtn()
            updateClearBtn()
            if (vm(LoginViewModel::class).validPhoneNumber(it)) vPasswordEdit!!.requestFocus()
        }
        vPasswordEdit!!.afterTextChanged {
            updateSignInBtn()
        }

        // Renders as "label: versionName (versionCode)".
        vVersion!!.text = "${Localizer.getString(R.string.more_app_version)}: ${AppConfig.versionName} (${AppConfig.versionCode})"

        setupBadge()
    }

    private fun configViewModel() {
        vm(LoginViewModel::class).apply {
            phone.observe(viewLifecycleOwner) {
                // Null values are ignored; a non-null phone overwrites the field and sets
                // clear-button visibility from it.
                it ?: return@observe
                vPhoneEdit!!.setText(it)
                updateSignInBtn()
                vClearBtn!!.isVisible = it.isNotEmpty()
            }
            phoneError.observe(viewLifecycleOwner) {
                vPhoneTextInputLayout!!.error = it
            }
            pwdError.observe(viewLifecycleOwner) {
                vPasswordTextInputLayout!!.error = it
            }
            progress.observe(viewLifecycleOwner) {
                vProgressView!!.visible(it == true)
            }
            contentState.observe(viewLifecycleOwner) {
                // States as used here: 0 shows the content spinner and hides the password block; 1
                // enables phone and password entry; 4 shows an editable password with the phone
                // field disabled; 2 and 3 hide the password and label the button for PIN or
                // fingerprint with an icon. Any other value hides the spinner, shows the block and
                // leaves the button label as it was.
                it ?: return@observe
                vContentProgress!!.visible(it == 0)
                vContentPass!!.visible(it != 0)
                vPasswordTextInputLayout!!.isVisible = it == 1 || it == 4
                // The layout stays enabled in every state, while the inner edit field is locked
                // outside state 1.
                vPhoneTextInputLayout!!.isEnabled = true
                vPhoneEdit!!.isEnabled = it == 1
                vPasswordEdit!!.isEnabled = it == 1 || it == 4
                when (it) {
                    1 -> {
                        vLoginBtnIcon!!.isVisible = false
                        vLoginBtnTitle!!.text = Localizer.getString(R.string.auth_login_enter)
                    }
                    2 -> {
                        vLoginBtnIcon!!.isVisible = true
                        vLoginBtnIcon!!.setImageResource(R.drawable.ic_pass_white)
                        vLoginBtnTitle!!.text = Localizer.getString(R.string.auth_login_pincode)
                    }
                    3 -> {
                        vLoginBtnIcon!!.isVisible = true
                        vLoginBtnIcon!!.setImageResource(R.drawable.ic_touch_white)
                        vLoginBtnTitle!!.text = Localizer.getString(R.string.auth_login_fingerprint)
                    }
                    4 -> {
                        vLoginBtnIcon!!.isVisible = false
                        vLoginBtnTitle!!.text = Localizer.getString(R.string.auth_login_enter)
                    }
                }
                // The state changes whether a password is needed, so the button is re-checked
                // after the views are updated.
                updateSignInBtn()
            }
            messagesCount.observe(viewLifecycleOwner) {
                it ?: return@observe
                vMessageBadge?.isVisible = it > 0
                vMessageBadge?.findViewById<TextView>(R.id.badge_notify_counter)?.text =
                    it.toString()
            }
            // Any key other than "kz" or "en" falls back to the ru icon; collection runs only
            // while the view lifecycle is started.
            selectedLangKey.onEach {
                val langResId = when (it) {
                    "kz" -> R.drawable.ic_auth_lang_kz
                    "en" -> R.drawable.ic_auth_lang_en
                    else -> R.drawable.ic_auth_lang_ru
                }
                vLang!!.setImageResource(langResId)
            }.launchWhenStarted(viewLifecycleOwner)
        }
    }

    private fun signIn() {
        // Old errors are cleared first so only errors the view model posts for this attempt are
        // shown.
        vPasswordTextInputLayout!!.setError(null)
        vPhoneTextInputLayout!!.setError(null)
        activity?.closeKeyboard()
        vm(LoginViewModel::class).signIn(vPhoneEdit!!.text.toString(), vPasswordEdit!!.text.toString())
    }

    /**
     * Sign-in needs a non-empty phone that the view model accepts, plus a password in states 0, 1
     * or 4. For example, state 2 with a valid phone and an empty password enables the button,
     * while state 1 with the same input keeps it disabled. A null state counts as not needing a
     * password.
     */
    private fun updateSignInBtn() {
        val phone = vPhoneEdit!!.text.toString()
        val password = vPasswordEdit!!.text.toString()
        val contentState = vm(LoginViewModel::class).contentState.value
        val isPassword = contentState == 0 || contentState == 1 || contentState == 4
        val isValidPhoneNumber = phone.isNotEmpty() && vm(LoginViewModel::class).validPhoneNumber(phone)
        vSignInBtn!!.isEnabled = isValidPhoneNumber && (!isPassword || password.isNotEmpty())
    }

    private fun updateClearBtn() {
        // The text is nullable, so comparing with true treats a null text as empty.
        vClearBtn!!.isVisible = vPhoneEdit!!.text?.isNotEmpty() == true
    }

    /**
     * Attaches a badge to the messages button and lifts its counter with a 20dp bottom margin when
     * its params are FrameLayout params; otherwise the params are left as they are. Visibility and
     * count come later from the messagesCount observer.
     */
    fun setupBadge() {
        vMessageBadge = vMessages?.addBadge()
        vMessageBadge?.findViewById<TextView>(R.id.badge_notify_counter)?.apply {
            layoutParams = (layoutParams as? FrameLayout.LayoutParams)?.apply {
                updateMarginsRelative(bottom = 20.dp)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Asked on every resume, so the badge count updates after coming back from another screen.
        vm(LoginViewModel::class).getMessagesCount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        vMessageBadge = null
    }

}
