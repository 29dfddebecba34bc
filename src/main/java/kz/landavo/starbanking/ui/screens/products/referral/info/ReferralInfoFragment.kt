/*
 * Builds the referral information menu, whose rows each open another destination through the
 * router. After the view is created, the toolbar gets a localized title and back icon, and then
 * each row gets a click listener. The how-to row opens a WebViewFragment with HTML joined from two
 * string resources. The oferta row opens a PdfFragment with a localized link. The contacts, FAQ
 * and acts rows navigate to screens that take no arguments.
 */
package kz.landavo.starbanking.ui.screens.products.referral.info

import android.os.Bundle
import android.view.View
import android.widget.TextView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.pdf.PdfFragment
import kz.landavo.starbanking.ui.screens.products.referral.acts.acts
import kz.landavo.starbanking.ui.screens.products.referral.faq
import kz.landavo.starbanking.ui.screens.products.referral.howTo
import kz.landavo.starbanking.ui.screens.products.referral.offerta
import kz.landavo.starbanking.coreui.ui.BaseToolbar
import kz.landavo.starbanking.utils.localizer.Localizer

class ReferralInfoFragment : StrongFragment() {

    override val layoutId: Int = R.layout.fragment_referral_info

    /**
     * Each view property calls findViewById again on every access and is null while the fragment
     * has no view, so the !! dereferences below depend on running inside onViewCreated.
     */
    private val vHow get() = view?.findViewById<TextView>(R.id.referral_info_fragment_how)

    private val vContacts get() = view?.findViewById<TextView>(R.id.referral_info_fragment_contacs)

    private val vOferta get() = view?.findViewById<TextView>(R.id.referral_info_fragment_oferta)

    private val vFaq get() = view?.findViewById<TextView>(R.id.referral_info_fragment_faq)

    private val vToolbar get() = view?.findViewById<BaseToolbar>(R.id.vtoolbar)

    private val vActs get() = view?.findViewById<TextView>(R.id.fragment_referral_info_acts)

    /**
     * An empty map means this fragment registers no view model factories.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title comes from Localizer rather than from the layout, so it follows the
        // localizer's language.
        vToolbar!!.setupToolbar(Localizer.getString(R.string.referral_actions_info), R.drawable.ic_back_black)

        vContacts!!.setOnClickListener {
            router.navigateTo(Screens.Common.contacts())
        }

        // The HTML body is stored as two string resources that are joined in order before being
        // handed over, and zoom = false turns off all three zoom settings in WebViewFragment.
        vHow!!.setOnClickListener {
            router.navigateTo(
                Screens.Referral.howTo(
                    WebViewFragment.Launcher(
                        Localizer.getString(R.string.referral_info_how),
                        html = Localizer.getString(R.string.referral_info_how_body) +
                                Localizer.getString(R.string.referral_info_how_body_cont),
                        zoom = false
                    )
                )
            )
        }

        // The PDF address is itself a localized string, so each language can point to its own
        // document.
        vOferta!!.setOnClickListener {
            router.navigateTo(
                Screens.Referral.offerta(
                    PdfFragment.Launcher(
                        Localizer.getString(R.string.referral_info_oferta),
                        false,
                        url = Localizer.getString(R.string.referral_oferta_link)
                    )
                )
            )
        }

        vFaq!!.setOnClickListener {
            router.navigateTo(Screens.Referral.faq())
        }

        vActs!!.setOnClickListener {
            router.navigateTo(Screens.Referral.acts())
        }
    }

}
