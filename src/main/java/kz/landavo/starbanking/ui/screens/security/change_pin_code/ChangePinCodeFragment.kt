/*
 * Shows a security setting screen with a switch for PIN-code sign-in and a row that opens PIN
 * setup, and passes both actions to ChangePinCodeViewModel. newInstance stores the launcher in the
 * arguments bundle under AUTH_PIN_CODE. The fragment reads that launcher lazily to set the
 * switch's starting state, and provideViewModel reads the same key to build the view model through
 * its Factory. Views are looked up again on every access, so they are non-null only while the
 * fragment has a view.
 */
package kz.landavo.starbanking.ui.screens.security.change_pin_code

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch
import kz.landavo.starbanking.ui.widgets.IgnorableSwitchListener

class ChangePinCodeFragment : BaseSecondaryFragment() {
    override val layoutId = R.layout.change_pin_code_fragment

    /**
     * Read once, on first access, and cached after that; it is null if the arguments do not hold a
     * launcher under AUTH_PIN_CODE.
     */
    private val launcher by lazy {
        arguments?.getParcelable<ChangePinCodeLauncher>(ChangePinCodeLauncher.AUTH_PIN_CODE)
    }

    /**
     * A getter rather than a stored field, so it finds the switch again in the current view each
     * time and returns null when there is no view.
     */
    private val authCodePinSwitcherView: IgnorableSwitch?
        get() = view?.findViewById(R.id.change_pin_code_switch)

    private val btnAuthChangePin: LinearLayout?
        get() = view?.findViewById(R.id.security_change_pass)


    companion object {
        fun newInstance(launcher: ChangePinCodeLauncher): ChangePinCodeFragment =
                ChangePinCodeFragment().apply {
                    arguments = Bundle().also {
                        it.putParcelable(ChangePinCodeLauncher.AUTH_PIN_CODE, launcher)
                    }
                }
    }

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
            mapOf(
                    vmCreator(ChangePinCodeViewModel::class,
                            ChangePinCodeViewModel.Factory(
                                    requiredArg { getParcelable<ChangePinCodeLauncher>(ChangePinCodeLauncher.AUTH_PIN_CODE) }
                            )
                    )
            )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        intiView()
    }

    private fun intiView(){
        // This runs before setSwitchListener, so no listener is attached yet when the launcher's
        // starting state is applied to the switch.
        authCodePinSwitcherView!!.setSilentChecked(launcher!!.authPinBoolean)
        setSwitchListener()

        btnAuthChangePin!!.setOnClickListener {
            vm<ChangePinCodeViewModel>().openPassCode()
        }
    }

    private fun setSwitchListener() {
        authCodePinSwitcherView!!.setListener(object : IgnorableSwitchListener {
            override fun onSwitchToggled(switchId: Int, isTouchable: Boolean) {
                // Sends the switch's state after the toggle, not the callback's arguments, so the
                // view model gets a plain on or off value.
                vm<ChangePinCodeViewModel>()
                        .onSwitchToggled(authCodePinSwitcherView!!.isChecked)
            }

            override fun onDisabledSwitchTouched() {
            }

        })

    }



}
