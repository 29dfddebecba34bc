/*
 * Shows the security settings screen and hands every tap to SecurityViewModel, which is obtained
 * through vm and created by the Factory given in provideViewModel. onViewCreated sets the toolbar
 * and wires click and switch listeners. It then observes the view model's LiveData with the view
 * lifecycle, so the progress, PIN text and fingerprint switch follow its state. onResume asks the
 * view model to reload the fingerprint and PIN states, so the screen reflects changes made on
 * screens it opened.
 */
package kz.landavo.starbanking.ui.screens.security

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch
import kz.landavo.starbanking.ui.widgets.IgnorableSwitchListener
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class SecurityFragment : BaseSecondaryFragment() {
    override val layoutId = R.layout.security_fragment

    companion object {
        fun newInstance() = SecurityFragment()
    }

    /**
     * Each view getter calls findViewById on every access and yields null when there is no view,
     * so the !! uses below rely on being called while the view exists.
     */
    private val vTouchIdSwitch: IgnorableSwitch? get() =
        view?.findViewById(R.id.security_auth_touch_id)
    private val vPinTextView: TextView? get() = view?.findViewById(R.id.security_auth_pin_switcher_text)
    private val vProgress: FullProgressView? get() = view?.findViewById(R.id.progress_dialog)
    private val btnChangePass: LinearLayout? get() = view?.findViewById(R.id.security_change_pass)
    private val btnChangeCodeWord: LinearLayout? get() =
        view?.findViewById(R.id.security_change_code_word)
    private val btnDeviceController: LinearLayout? get() =
        view?.findViewById(R.id.security_device_controller)
    private val btnBlockLogin: LinearLayout? get() = view?.findViewById(R.id.security_block_login)
    private val btnAuthPin: RelativeLayout? get() = view?.findViewById(R.id.security_auth_pin)

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, in addition to the checks made once in the view
        // model's init.
        viewModel().checkFingerPrintState()
        viewModel().checkPinAuthState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.more_security)) }

        initView()
        configViewModel()
    }

    private fun configViewModel() = viewModel().run {
        progress.observe(viewLifecycleOwner) { it?.run { vProgress!!.visible(this) }}
        isPinAuth.observe(viewLifecycleOwner) { if (it) vPinTextView!!.text = Localizer.getString(R.string.shared_turn_on)
                else vPinTextView!!.text = Localizer.getString(R.string.shared_turn_off)}
        // The switch follows the stored fingerprint state, while isFingerprintAvailable separately
        // enables or disables it.
        isFingerprintAuth.observe(viewLifecycleOwner) { vTouchIdSwitch!!.setSilentChecked(it) }
        isFingerprintAvailable.observe(viewLifecycleOwner) { it?.run { vTouchIdSwitch!!.isEnabled = this } }
    }

    private fun initView() {
        btnAuthPin!!.setOnClickListener { viewModel().openChangeAuthPin() }
        btnChangePass!!.setOnClickListener { viewModel().openChangePassword() }
        btnDeviceController!!.setOnClickListener { viewModel().openDeviceControl() }
        btnChangeCodeWord!!.setOnClickListener { viewModel().openChangeCodeWord() }
        btnBlockLogin!!.setOnClickListener { viewModel().onBlockUserClicked() }
        vTouchIdSwitch!!.setListener(object: IgnorableSwitchListener {
            override fun onSwitchToggled(switchId: Int, isTouchable: Boolean) {
                // Reads the switch's own checked state rather than the callback arguments, and
                // lets the view model decide between enabling and disabling fingerprint login.
                viewModel().onCheckTouchId(vTouchIdSwitch!!.isChecked)
            }
            override fun onDisabledSwitchTouched() {}
        })
    }

    fun viewModel(): SecurityViewModel = vm(SecurityViewModel::class)

    /**
     * Registers the only view model this fragment uses; viewModel() looks it up by the same class.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(SecurityViewModel::class, SecurityViewModel.Factory())
    )
}
