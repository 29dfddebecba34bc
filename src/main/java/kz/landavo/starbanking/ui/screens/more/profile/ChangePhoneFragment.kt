/*
 * Lets the user enter a new phone number, checks it against a "+7 and ten digits" format, and
 * passes the unmasked value to ProfileViewModel.changePhone. The fragment is built through
 * newInstance, which stores a ChangePhoneLauncher in the arguments; onViewCreated reads that
 * launcher back to pick the toolbar title. The view model drives the progress indicator and fills
 * the field with the current profile login. The change button follows the same flow as the email
 * screen: it is enabled by typing and validates on click.
 */
package kz.landavo.starbanking.ui.screens.more.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import kotlinx.android.synthetic.main.fragment_change_phone.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.util.ValidationUtil
import kz.landavo.starbanking.utils.decoro.LOGIN_PHONE_MASK
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class ChangePhoneFragment : StrongFragment() {

    val vToolbar get() = toolbar
    val vProgress get() = progress_dialog
    val vPhone get() = profile_email
    val vChange get() = profile_change

    override val layoutId = R.layout.fragment_change_phone
    override val attachToFragmentContext = false

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
            mapOf(
                    vmCreator(ProfileViewModel::class, ProfileViewModel.Factory())
            )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the launcher stored by newInstance under EXTRA_LAUNCHER, so the fragment depends
        // on being created through that factory.
        val launcher = requiredArg { getParcelable<ChangePhoneLauncher>(ChangePhoneLauncher.EXTRA_LAUNCHER) }

        // A launcher without a title falls back to the localized default title.
        setupToolbar(vToolbar, launcher.title ?: Localizer.getString(R.string.actualize_phone_title), R.drawable.ic_back_black)

        vm(ProfileViewModel::class).apply {
            progress.observe(viewLifecycleOwner) { progress ->
                progress ?: return@observe
                vProgress.visible(progress, View.GONE)
            }
            profileLogin.observe(viewLifecycleOwner) { login ->
                login ?: return@observe
                vPhone.text = login
            }
        }

        vPhone.apply {
            addTextWatcher { text ->
                error = ""
                vChange.isEnabled = text.isNotEmpty()
            }
            // The mask constant is shown as the hint to guide the expected number format.
            hint = LOGIN_PHONE_MASK
            openKeyboard()
        }

        vChange.apply {
            isEnabled = false
            setOnClickListener {
                // Strips parentheses and spaces, so "+7 (701) 234 56 78" becomes "+77012345678",
                // which the pattern below accepts as +7 followed by exactly ten digits.
                val phone = vPhone.text.replace(Regex("[() ]"), "")
                if (!ValidationUtil.validate(phone, "^\\+(7)[0-9]{10}$")) {
                    vPhone.error = Localizer.getString(R.string.error_phone) ?: ""
                    return@setOnClickListener
                }

                // The cleaned number is run through MaskUtils with the display mask before it goes
                // to the view model.
                val unMaskedPhone = MaskUtils.unMaskValue("+7 (###) ### ## ##", phone)

                vm(ProfileViewModel::class).changePhone(unMaskedPhone)
            }
        }
    }

    companion object {
        /**
         * Puts the launcher into a fresh arguments Bundle under the same key that onViewCreated
         * reads.
         */
        fun newInstance(launcher: ChangePhoneLauncher): Fragment {
            return ChangePhoneFragment().apply {
                arguments = Bundle().also { extra ->
                    extra.putParcelable(ChangePhoneLauncher.EXTRA_LAUNCHER, launcher)
                }
            }
        }
    }
}
