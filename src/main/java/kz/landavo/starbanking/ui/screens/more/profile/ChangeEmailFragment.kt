/*
 * Lets the user enter a new email address, checks it, and passes it to
 * ProfileViewModel.changeEmail. The view model from vm() feeds two observers: one drives the
 * progress indicator and one fills the field with the current profile email. The field's text
 * watcher and the change button work as a pair: typing clears any error and enables the button,
 * and tapping the button checks the text before calling the view model.
 */
package kz.landavo.starbanking.ui.screens.more.profile

import android.os.Bundle
import android.util.Patterns
import android.view.View
import kotlin.reflect.KClass
import kotlinx.android.synthetic.main.fragment_change_email.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class ChangeEmailFragment : StrongFragment() {

    val vToolbar get() = toolbar
    val vProgress get() = progress_dialog
    val vEmail get() = profile_email
    val vChange get() = profile_change

    override val layoutId = R.layout.fragment_change_email
    override val attachToFragmentContext = false

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        mapOf(
            vmCreator(ProfileViewModel::class, ProfileViewModel.Factory())
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, Localizer.getString(R.string.shared_change_email), R.drawable.ic_back_black)

        vm(ProfileViewModel::class).apply {
            // Null emissions are skipped, so the indicator keeps its last state until a real value
            // arrives.
            progress.observe(viewLifecycleOwner) { progress ->
                progress ?: return@observe
                vProgress.visible(progress, View.GONE)
            }
            profileEmail.observe(viewLifecycleOwner) { email ->
                email ?: return@observe
                vEmail.text = email
            }
        }

        vEmail.apply {
            // Any edit clears an error shown earlier; the button is enabled only while the field
            // holds at least one character.
            addTextWatcher { text ->
                error = ""
                vChange.isEnabled = text.isNotEmpty()
            }
            openKeyboard()
        }

        vChange.apply {
            // Starts disabled so an empty field can't be submitted before the watcher has run.
            isEnabled = false
            setOnClickListener {
                val text = vEmail.text
                // An invalid address stops here with an error on the field, and changeEmail is not
                // called.
                if (!isEmailValid(text)) {
                    vEmail.error = Localizer.getString(R.string.error_email) ?: ""
                    return@setOnClickListener
                }

                vm(ProfileViewModel::class).changeEmail(text)
            }
        }
    }

    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
