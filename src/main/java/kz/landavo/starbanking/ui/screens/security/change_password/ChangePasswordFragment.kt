/*
 * Runs the password-change form: text watchers on the three fields re-run validateChangeButton,
 * which enables the button only when every check passes. validateNewPass must update the two
 * requirement flags before that call, since enableButton reads them. The button passes the three
 * texts to ChangePasswordViewModel, whose progress and oldPass LiveData drive the spinner and the
 * old-password field. The view model's factory gets the launcher given to the constructor.
 */
package kz.landavo.starbanking.ui.screens.security.change_password

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.widgets.StarEditText
import kz.landavo.starbanking.utils.extension.hasLetters
import kz.landavo.starbanking.utils.extension.hasNumbers
import kz.landavo.starbanking.utils.localizer.Localizer

class ChangePasswordFragment : BaseSecondaryFragment {

    /**
     * Written only by validateNewPass and read by enableButton; both start false, so the button
     * stays off until the new password is edited.
     */
    private var validateNewPassFirst = false
    private var validateNewPassSecond = false

    // Only for re-instantiation by the framework; use the launcher constructor instead
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()

    /**
     * Stores the launcher through the base launcher function, which the launcher property reads
     * back for the view model factory.
     */
    constructor(launcher: ChangePwdLauncher) : super() {
        launcher(launcher)
    }

    private val launcher: ChangePwdLauncher get() = launcher() as ChangePwdLauncher

    override val layoutId = R.layout.fragment_change_password

    /**
     * Each getter looks the view up on every access and throws through requireView when no view
     * exists.
     */
    private val vProgress get() = requireView().findViewById<FullProgressView>(R.id.progress_dialog)
    private val vOldPass get() = requireView().findViewById<StarEditText>(R.id.et_old_pass)
    private val vNewPass get() = requireView().findViewById<StarEditText>(R.id.et_new_pass)
    private val vRepeatPass get() = requireView().findViewById<StarEditText>(R.id.et_repeat_pass)
    private val vChangeBtn get() = requireView().findViewById<Button>(R.id.change_password)
    private val vChangePasswordBtn get() = requireView().findViewById<Button>(R.id.change_password)
    private val vRequirementsFirstImage get() = requireView().findViewById<AppCompatImageView>(R.id.requirements_first_image)
    private val vRequirementsFirstText get() = requireView().findViewById<TextView>(R.id.requirements_first_text)
    private val vRequirementsSecondImage get() = requireView().findViewById<AppCompatImageView>(R.id.requirements_second_image)
    private val vRequirementsSecondText get() = requireView().findViewById<TextView>(R.id.requirements_second_text)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.change_password_title)) }

        initView()
        configViewModel()
    }

    private fun configViewModel() {
        viewModel().apply {
            // Null counts as false and hides the progress.
            progress.observe(viewLifecycleOwner) {
                vProgress.visibility = if (it == true) View.VISIBLE else View.GONE
            }

            // Null values leave the field unchanged.
            oldPass.observe(viewLifecycleOwner) { it?.let { vOldPass.text = it } }
        }
    }

    private fun initView() {
        vChangePasswordBtn.setOnClickListener {
            viewModel().changePassword(vOldPass.text, vNewPass.text, vRepeatPass.text)
        }

        vOldPass.addTextWatcher { validateChangeButton() }
        vNewPass.addTextWatcher {
            // Cleared before revalidating, so the error stays only while enableButton still finds
            // the two fields differ.
            vRepeatPass.error = ""
            validateNewPass()
        }
        vRepeatPass.addTextWatcher {
            vRepeatPass.error = ""
            validateChangeButton()
        }

        vOldPass.openKeyboard()

        // The class matches any character outside ASCII letters, digits, the listed symbols, space
        // and backslash; "Ab1!" has no match, "é" does.
        vNewPass.setFilters("[^A-Za-z0-9!@#\$%^&*()_+ \\\\]".toRegex())
        vRepeatPass.setFilters("[^A-Za-z0-9!@#\$%^&*()_+ \\\\]".toRegex())
    }

    private fun validateNewPass() {
        // True only when both hasNumbers and hasLetters return true.
        validateNewPassFirst = vNewPass.text.hasNumbers() && vNewPass.text.hasLetters()
        requirementsFirst(validateNewPassFirst)

        validateNewPassSecond = checkForLength(vNewPass.text)
        requirementsSecond(validateNewPassSecond)

        validateChangeButton()
    }

    /**
     * Inclusive: 7 characters fail, 8 pass.
     */
    private fun checkForLength(password: String): Boolean = password.length  >=  PASSWORD_LENGTH

    /**
     * Met shows the accent icon and requirements color, otherwise the hint icon and hint color;
     * requirementsSecond mirrors this for the second row.
     */
    private fun requirementsFirst(validateNewPassFirst: Boolean) {
        if (validateNewPassFirst) {
            vRequirementsFirstImage.setImageResource(R.drawable.ic_check_accent)
            vRequirementsFirstText.setTextColor(ContextCompat.getColor(requireContext(), R.color.change_password_requirements_text))
        } else {
            vRequirementsFirstImage.setImageResource(R.drawable.ic_check_hint)
            vRequirementsFirstText.setTextColor(ContextCompat.getColor(requireContext(), R.color.payments_colorHintDarkText))
        }
    }

    private fun requirementsSecond(validateNewPassFirst: Boolean) {
        if (validateNewPassFirst) {
            vRequirementsSecondImage.setImageResource(R.drawable.ic_check_accent)
            vRequirementsSecondText.setTextColor(ContextCompat.getColor(requireContext(), R.color.change_password_requirements_text))
        } else {
            vRequirementsSecondImage.setImageResource(R.drawable.ic_check_hint)
            vRequirementsSecondText.setTextColor(ContextCompat.getColor(requireContext(), R.color.payments_colorHintDarkText))
        }
    }

    private fun validateChangeButton() {
        vChangeBtn.setEnabled(enableButton())
    }

    /**
     * Stops at the first failure: empty old password, then mismatch (which also sets the repeat
     * error), then the two flags. Old "x" with new and repeat "abc12345" passes the first two
     * checks; repeat "abc1234" returns false with the error set.
     */
    private fun enableButton(): Boolean {
        if (vOldPass.text.length == 0) return false
        if (vNewPass.text != vRepeatPass.text) {
            vRepeatPass.error = Localizer.getString(R.string.repeat_password_error)
            return false
        }

        if (!validateNewPassFirst) {
            return false
        }

        if (!validateNewPassSecond) {
            return false
        }

        return true
    }

    /**
     * Pairs the class with a creator that viewModel() later asks vm for by the same class.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        mapOf(vmCreator(ChangePasswordViewModel::class, ChangePasswordViewModel.Factory(launcher)))

    private fun viewModel(): ChangePasswordViewModel = vm(ChangePasswordViewModel::class)

    interface Config {
        val isOnlyLettersAndDigitsAllowed: Boolean
    }

    companion object {
        /**
         * Minimum new-password length checked by checkForLength.
         */
        private const val PASSWORD_LENGTH = 8
    }
}
