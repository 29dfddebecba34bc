/*
 * Shows the user's name, IIN, login phone and email from ProfileViewModel and opens the screens
 * that change them. onViewCreated sets the toolbar, then initView wires the two read-only fields
 * as tap targets, then configViewModel attaches observers bound to viewLifecycleOwner. Tapping the
 * login pushes ChangePhoneFragment with a ChangePhoneLauncher, and tapping the email pushes
 * ChangeEmailFragment; both happen only when the host is a StrongActivity.
 */
package kz.landavo.starbanking.ui.screens.more.profile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.StarEditText
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class ProfileFragment : BaseSecondaryFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_profile

    override val attachToFragmentContext = false

    /**
     * Each of these getters calls findViewById on every access and returns null when there is no
     * view, so the !! uses below depend on running while the view exists.
     */
    private val vProgress: FullProgressView?
        get() = view?.findViewById(R.id.progress_dialog)

    private val vProfileName: TextView?
        get() = view?.findViewById(R.id.profile_name)

    private val vProfileIin: TextView?
        get() = view?.findViewById(R.id.profile_iin)

    private val vProfileLogin: StarEditText?
        get() = view?.findViewById(R.id.profile_login)

    private val vProfileEmail: StarEditText?
        get() = view?.findViewById(R.id.profile_email)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar?.also {
            setupToolbar(it, Localizer.getString(R.string.profile_title))
        }
        initView()
        configViewModel()
    }

    private fun configViewModel() {
        viewModel().apply {
            // Observers bound to viewLifecycleOwner are removed with the view, which keeps the !!
            // lookups inside them safe from a missing view; null values are skipped, so the field
            // keeps its previous content.
            progress.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                vProgress!!.visible(it, View.GONE)
            })
            profileIin.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                // The localized label and the value are joined by one space.
                vProfileIin!!.text = "${Localizer.getString(R.string.profile_iin)} $it"
            })
            profileFio.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                setProfileName(it)
            })
            profileLogin.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                vProfileLogin!!.text = it
            })
            profileEmail.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                vProfileEmail!!.text = it
            })
        }
    }

    private fun setProfileName(fio: String) {
        // Each run of whitespace becomes a line break, so "A  B C" shows as three lines: "A", "B"
        // and "C".
        vProfileName!!.text = fio.replace("\\s+".toRegex(), "\n")
    }

    private fun initView() {
        vProfileLogin!!.apply {
            // Editing is switched off here, and the value is changed on ChangePhoneFragment, which
            // the click below opens.
            enabledEditing = false
            setOnClickListener {
                ChangePhoneFragment
                    .newInstance(ChangePhoneLauncher(Localizer.getString(R.string.shared_change_login)))
                    .also { fragment ->
                        activity?.let { if (it is StrongActivity) it.nextFragment(fragment) }
                    }
            }
        }
        vProfileEmail!!.apply {
            enabledEditing = false
            setOnClickListener {
                activity?.let { if (it is StrongActivity) it.nextFragment(ChangeEmailFragment()) }
            }
        }
    }

    /**
     * Relies on the ProfileViewModel entry registered in provideViewModel.
     */
    private fun viewModel(): ProfileViewModel = vm(ProfileViewModel::class)

    /**
     * Maps the ProfileViewModel class to a creator built from its Factory; this is the only entry.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(ProfileViewModel::class, ProfileViewModel.Factory())
    )

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }
}
