/*
 * Shows a read-only information screen for one trading account, built from a Launcher that carries
 * the account id. The launcher is attached either through the second constructor or through
 * newInstance, and onViewCreated reads it back, so it must be attached before the view is created.
 * Once the view exists, the screen titles the toolbar and fills the linear list with a single
 * account-number row. No view models are registered.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.accounts.info

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import kotlin.reflect.KClass
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.coreui.ui.BaseToolbar
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.localizer.Localizer

class TradeAccountInfoFragment :
        StrongFragment,
        FadeFragmentTransition {

    @Deprecated(level = DeprecationLevel.WARNING, message = "")
    constructor() : super()

    /**
     * Attaches the launcher at construction, so the fragment can read the account id later without
     * newInstance.
     */
    constructor(launcher: Launcher) : super() {
        launcher(launcher)
    }

    override val layoutId: Int = R.layout.fragment_invests_account_info

    val vToolbar get() = view?.findViewById<BaseToolbar>(R.id.vtoolbar)
    val vList get() = view?.findViewById<LinearLayout>(R.id.fragment_invests_account_info)

    companion object {

        fun newInstance(launcher: Launcher): TradeAccountInfoFragment {
            return TradeAccountInfoFragment().launcher(launcher)
        }
    }

    @Parcelize
    class Launcher(
            val accountId: String
    ) : Parcelable

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both views are forced non-null, so a layout lacking either id throws here.
        vToolbar!!.setupToolbar(Localizer.getString(R.string.shared_information))
        val list = vList!!
        // Clears any children the layout already holds, so the list ends up with exactly one row.
        list.removeAllViews()

        // The row pairs the localized label with the raw account id taken from the attached
        // launcher.
        list.addView(PaymentConfirmationRowDvo(Localizer.getString(R.string.shared_account_number), launcher<Launcher>().accountId).createView(list))
    }
}
