/*
 * Drives the SMS code entry screen. It reads a launcher from its arguments to build its view
 * model, then mirrors that model's LiveData into the views: it switches between a countdown and a
 * resend state, shows progress, enables input and fills in a received code. When the code is
 * filled, it calls the optional listener at once and asks the view model to confirm 500 ms later.
 * Listening for incoming SMS runs only between onResume and onPause.
 */
package kz.landavo.starbanking.ui.screens.sms

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.postDelayedSafe
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.SmsCodeEditText
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.extension.openKeyboard
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class SmsVerifierFragment : StrongFragment(), FadeFragmentTransition {

    /**
     * Only newInstance sets this, and it is kept outside the arguments bundle, so a fragment
     * recreated from saved state has no listener.
     */
    private var inputCodeDoneListener: ((String) -> Unit)? = null

    override val layoutId = R.layout.sms_verifier_fragment

    /**
     * Views
     */
    private val vToolbar get() = view!!.findViewById<Toolbar>(R.id.toolbar)
    /**
     * Each view getter searches the view tree again on every read and throws if the fragment has
     * no view, so use them only while the view exists.
     */
    private val vTimerWaitIsUpMessage get() = view!!.findViewById<TextView>(R.id.sms_verifier_wait_is_up_message_text)
    private val vHeaderContainer get() = view!!.findViewById<LinearLayout>(R.id.sms_header_container)
    private val vResendBtn get() = view!!.findViewById<LinearLayout>(R.id.sms_resend_btn)
    private val vTimerText get() = view!!.findViewById<TextView>(R.id.sms_timer_text)
    private val vSmsContainer get() = view!!.findViewById<CardView>(R.id.sms_container)
    private val vSmsEditText get() = view!!.findViewById<SmsCodeEditText>(R.id.sms_code_edit_text)
    private val vProgress: FullProgressView get() = view!!.findViewById(R.id.progress_dialog)

    /**
     * Lifecycle functions
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            SmsVerifierViewModel::class,
            SmsVerifierViewModel.Factory(
                requiredArg<SmsLauncher> { getParcelable("EXTRA_LAUNCHER") }
            )
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setSmsFilledListener()
        setupViewModel()
        view.postDelayedSafe(500) {
            vSmsEditText.openKeyboard()
        }
    }

    /**
     * View Functions
     */
    private fun initViews() {
        setupToolbar(
            vToolbar,
            Localizer.getString(R.string.sms_verifier_title),
            R.drawable.ic_back_black
        )
        // Resend asks the view model for a new SMS; the button is hidden while the countdown runs.
        vResendBtn.setOnClickListener { viewModel().sendSms() }

        vSmsContainer.setOnClickListener {
            vSmsEditText.requestFocus()
            vSmsEditText.openKeyboard()
        }

        // The stored login is formatted with a phone mask and placed into the message shown once
        // the wait is up.
        val maskedPhone = MaskUtils.maskValue("+7 (###) ### ## ##", viewModel().localRepository.getLogin())
        val smsMessage = Localizer.getString(R.string.sms_verifier_wait_is_up_message, maskedPhone)
        vTimerWaitIsUpMessage.text = smsMessage
    }

    private fun setupViewModel() {
        val model = viewModel()
        model.waitTimeIsUp.observe(viewLifecycleOwner) { waitTimeIsUp() }
        // A tick replayed after the wait is up (the screen rebuilt) must not hide the resend button.
        model.smsTimer.observe(viewLifecycleOwner) { if (model.waitTimeIsUp.value != true) updateTimerView(it) }
        // Only a true value shows the progress view; false or null removes it from the layout.
        model.progress.observe(viewLifecycleOwner) { vProgress.visible(it == true, View.GONE) }
        model.smsEditAccessibility.observe(viewLifecycleOwner) {
            // A null value leaves the code field disabled.
            vSmsEditText.isEnabled = it == true
        }
        model.smsCode.observe(viewLifecycleOwner) {
            // Null codes are ignored, so the field keeps whatever the user typed.
            it?.let {
                vSmsEditText.setText(it)
            }
        }
    }

    private fun setSmsFilledListener() {
        vSmsEditText.codeFilledListener {
            inputCodeDoneListener?.invoke(it)
            // If the view is already gone, nothing is posted and the code is not confirmed.
            view?.postDelayedSafe(500) {
                viewModel().confirmSms(it)
            }
        }
    }

    /**
     * Countdown state: the header and resend button are removed and the timer text shows the tick
     * value.
     */
    private fun updateTimerView(time: CharSequence) {
        vHeaderContainer.visible(false, View.GONE)
        vResendBtn.visible(false, View.GONE)

        vTimerText.visible(true)
        vTimerText.text = time
    }

    /**
     * Reverses updateTimerView, hiding the timer and restoring the header and resend button.
     */
    private fun waitTimeIsUp() {
        vTimerText.visible(false, View.GONE)
        vHeaderContainer.visible(true)
        vResendBtn.visible(true)
    }

    /**
     * Base functions
     */
    override fun onResume() {
        super.onResume()
        // Pairs with onPause so the SMS retriever listens only while the screen is in the
        // foreground.
        viewModel().startListenSmsRetriever()
    }

    override fun onPause() {
        super.onPause()
        viewModel().stopListenSmsRetriever()
    }

    /**
     * Companion object
     */
    companion object {

        /**
         * The launcher goes into the arguments under the key that provideViewModel reads, so the
         * view model factory can get it again after recreation.
         */
        fun newInstance(
            launcher: SmsLauncher,
            inputCodeDoneListener: ((String) -> Unit)? = null
        ): SmsVerifierFragment {
            val fragment = SmsVerifierFragment()
            fragment.inputCodeDoneListener = inputCodeDoneListener
            fragment.arguments = Bundle().apply {
                putParcelable("EXTRA_LAUNCHER", launcher)
            }
            return fragment
        }

    }

    /**
     * Looks up the instance registered for this class in provideViewModel.
     */
    private fun viewModel(): SmsVerifierViewModel = vm(SmsVerifierViewModel::class)

}
