/*
 * Shows the bank's contact options and sends every tap to ContactsViewModel, which makes calls,
 * writes e-mails or opens social and web pages. Nothing happens until onViewCreated, when the
 * toolbar title is set and the click listeners are attached. The view model comes from the base
 * class through the map of creators this fragment provides.
 */
package kz.landavo.starbanking.ui.screens.more.contacts

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.IconButton
import kz.landavo.starbanking.ui.widgets.ImageButton
import kz.landavo.starbanking.utils.localizer.Localizer
import kotlin.reflect.KClass

class ContactsFragment : BaseSecondaryFragment() {
    override val layoutId = R.layout.fragment_contacts
    /**
     * Each of these getters searches the view tree again on every read and gives null once the
     * fragment has no view, so callers use ?. to reach them.
     */
    private val vContactsCallStarbankingContainer: RelativeLayout? get() = view?.findViewById(R.id.contacts_call_starbanking_container)
    private val vEmailContainer: RelativeLayout? get() = view?.findViewById(R.id.contacts_email_container)
    private val vContactsFacebook: ImageButton? get() = view?.findViewById(R.id.contacts_facebook)
    private val vContactsVk: ImageButton? get() = view?.findViewById(R.id.contacts_vk)
    private val vContactsWeb: ImageButton? get() = view?.findViewById(R.id.contacts_web)
    private val vContactsWhatsApp: IconButton? get() = view?.findViewById(R.id.contacts_whatsapp)
    private val vContactsInst: ImageButton? get() = view?.findViewById(R.id.contacts_instagram)
    private val vCall: TextView? get() = view?.findViewById(R.id.contacts_call)
    private val vCallBtn: IconButton? get() = view?.findViewById(R.id.contacts_call_btn)
    private val vYoutube: ImageButton? get() = view?.findViewById(R.id.contacts_youtube)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is set up only when the base class exposes one; its title comes from
        // Localizer, not directly from resources.
        vToolbar?.let {
            setupToolbar(it, Localizer.getString(R.string.contacts_title), R.drawable.ic_back_black)
        }
        initView()
    }

    private fun initView() {
        // The button label joins the localized word with the number, and the two listeners that
        // follow dial that same number.
        vCallBtn?.setText(Localizer.getString(R.string.contacts_call) + " 000")
        // The listeners call viewModel() lazily at click time, not while the view is being set up.
        vCallBtn?.setOnClickListener { viewModel().makeCall("000") }
        vCall?.setOnClickListener { viewModel().makeCall("000") }
        vContactsCallStarbankingContainer?.setOnClickListener { viewModel().makeCall("+7 (700) 000-00-00") }
        vEmailContainer?.setOnClickListener { viewModel().startEmail("support@bank.example") }
        vContactsFacebook?.setOnClickListener { viewModel().openFacebook() }
        vContactsInst?.setOnClickListener { viewModel().openInstagram() }
        vContactsVk?.setOnClickListener { viewModel().openVk() }
        vContactsWeb?.setOnClickListener { viewModel().openWeb("http://bank.example/") }
        vContactsWhatsApp?.setOnClickListener { viewModel().openWhatsappStarbanking() }
        vYoutube?.setOnClickListener { viewModel().onYoutubeClicked() }
    }

    companion object {
        fun newInstance() = ContactsFragment()
    }

    /**
     * Registers a creator for ContactsViewModel; vm() in viewModel() looks it up by the same class
     * key.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(ContactsViewModel::class, ContactsViewModel.Factory())
    )

    /**
     * Public accessor through which the listeners in initView reach the view model.
     */
    fun viewModel(): ContactsViewModel = vm(ContactsViewModel::class)
}
