/*
 * Drives the bottom-nav "More" screen: it fills in the static texts, wires every row and toolbar
 * button to a MoreViewModel method, and shows the user name from that ViewModel's LiveData.
 * onViewCreated runs super first, then initView, then the observer, so views and listeners are set
 * up before any name update arrives. All view properties look the view up again on each access.
 */
package kz.landavo.starbanking.ui.screens.more

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.core.AppConfig
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.ui.widgets.ImageButton
import kz.landavo.starbanking.ui.widgets.LanguageImageButton
import kz.landavo.starbanking.utils.extension.substringOrNull
import kz.landavo.starbanking.utils.localizer.Localizer

class MoreFragment : StrongFragment() {

    override val layoutId: Int = R.layout.more_fragment

    override val showBottomNavBar: Boolean = true

    /**
     * Each getter calls requireView, so reading any of these before the view exists or after it is
     * destroyed throws IllegalStateException; nothing is cached across view recreation.
     */
    private val vToolbar: Toolbar
        get() = requireView().findViewById(R.id.toolbar)

    private val btnBanksOnMap: ImageButton
        get() = requireView().findViewById(R.id.ib_banks_on_map)

    private val btnExchangeRates: ImageButton
        get() = requireView().findViewById(R.id.ib_exchange_rates)

    private val btnContacts: ImageButton
        get() = requireView().findViewById(R.id.ib_contacts)

    private val btnLanguage: LanguageImageButton
        get() = requireView().findViewById(R.id.ib_language)

    private val btnMyRequest: LinearLayout
        get() = requireView().findViewById(R.id.more_my_request_container)

    private val btnCashOrder: LinearLayout
        get() = requireView().findViewById(R.id.more_cash_order)

    private val btnProfile: LinearLayout
        get() = requireView().findViewById(R.id.more_profile_container)

    private val btnNotification: LinearLayout
        get() = requireView().findViewById(R.id.more_notification_container)

    private val btnSecurity: LinearLayout
        get() = requireView().findViewById(R.id.more_security_container)

    private val btnOffers: LinearLayout
        get() = requireView().findViewById(R.id.more_offers_container)

    private val btnBankNews: LinearLayout
        get() = requireView().findViewById(R.id.more_bank_news_container)

    private val userName: TextView
        get() = requireView().findViewById(R.id.more_user_name)

    private val appVersion: TextView
        get() = requireView().findViewById(R.id.more_app_version)

    private val vLogout: IconView
        get() = requireView().findViewById(R.id.more_logout)

    private val vMessages: ImageButton
        get() = requireView().findViewById(R.id.push_messages)

    /**
     * MoreViewModel is keyed by its class here, and every listener and the observer below use that
     * same class as the key.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(MoreViewModel::class, MoreViewModel.Factory())
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel(vm(MoreViewModel::class))
    }

    private fun observeViewModel(vm: MoreViewModel) {
        // Using viewLifecycleOwner ties the subscription to the view, so updates stop once
        // requireView would fail.
        vm.usernameLiveData.observe(viewLifecycleOwner) {
            // A null value leaves whatever name is already shown.
            if (it != null) {
                userName.text = it
            }
        }
    }

    private fun initView() {
        // With a label "Version", versionName "1.2.0" and versionCode 45, the result is "Version:
        // 1.2.0 (45)".
        val appVersionName = "${Localizer.getString(R.string.more_app_version)}: ${AppConfig.versionName} (${AppConfig.versionCode})"
        appVersion.text = appVersionName

        // Click handlers only forward to MoreViewModel methods; the fragment holds no screen logic
        // itself.
        btnMyRequest.setOnClickListener { vm(MoreViewModel::class).onOpenAccountClick() }
        btnCashOrder.setOnClickListener { vm(MoreViewModel::class).onCashOrderClicked() }
        btnBanksOnMap.setOnClickListener { vm(MoreViewModel::class).openBanksOnMap() }
        btnExchangeRates.setOnClickListener { vm(MoreViewModel::class).openRates() }
        btnContacts.setOnClickListener { vm(MoreViewModel::class).openContacts() }

        // The push-messages button is hidden on this screen whatever the layout says.
        vMessages.visibility = View.GONE

        // The language button is made visible in code rather than relying on the layout's default.
        btnLanguage.visibility = View.VISIBLE
        btnLanguage.setOnClickListener { vm(MoreViewModel::class).openLanguage() }
        val lang = getInjector().provideLocalRepository().language
        // The stored language is cut to its first three characters; when substringOrNull returns
        // null, the full string is shown instead.
        btnLanguage.setLanguage(lang.substringOrNull(0, 3) ?: lang)
        btnProfile.setOnClickListener { vm(MoreViewModel::class).openProfile() }
        btnNotification.setOnClickListener { vm(MoreViewModel::class).openNotification() }
        btnSecurity.setOnClickListener { vm(MoreViewModel::class).openSecurity() }
        btnOffers.setOnClickListener { vm(MoreViewModel::class).openOffers() }
        btnBankNews.setOnClickListener { vm(MoreViewModel::class).openBankNews() }

        // Logout is only forwarded to onLogoutClick; ending the session is left to the ViewModel.
        vLogout.setOnClickListener { vm(MoreViewModel::class).onLogoutClick() }
    }
}
