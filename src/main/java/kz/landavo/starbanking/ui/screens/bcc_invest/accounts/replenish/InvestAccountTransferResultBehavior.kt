/*
 * Result screen behaviour for an investment account transfer. It overrides exit to return to the
 * trade accounts screen and parcels nothing but the service id.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.accounts.replenish

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.injector.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.bcc_invest.tradeAccounts
import kz.landavo.starbanking.ui.screens.payments.payment.result.PayPaymentResultBehavior
import kz.landavo.startbanking.core.navigation.Router

class InvestAccountTransferResultBehavior(
    val _serviceId: String,
) : PayPaymentResultBehavior(_serviceId) {
    private val router: Router
        get() = injector.router

    /**
     * The tab id and close flag are not used; the action always calls router.backTo with the trade
     * accounts screen.
     */
    override fun onExit(successMainTabIdNavigation: Int?, finishActivityOnClose: Boolean): VmAction =
        VmAction { router.backTo(Screens.BccInvest.tradeAccounts()) }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match createFromParcel, which reads exactly this one string.
        out.writeString(_serviceId)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvestAccountTransferResultBehavior> =
            object : Parcelable.Creator<InvestAccountTransferResultBehavior> {
                override fun createFromParcel(parcel: Parcel): InvestAccountTransferResultBehavior =
                    InvestAccountTransferResultBehavior(parcel.readString()!!)

                override fun newArray(size: Int): Array<InvestAccountTransferResultBehavior?> =
                    arrayOfNulls(size)
            }
    }
}
