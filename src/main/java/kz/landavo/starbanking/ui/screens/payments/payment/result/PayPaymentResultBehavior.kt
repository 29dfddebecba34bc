/*
 * Produces a payment result by looking up the payment session for serviceId and running its
 * confirmation behavior's payment. observeResult must run first, since it stores the behavior that
 * cancel and action clicks delegate to. Only serviceId is parcelled, so a restored instance has no
 * behavior until observeResult runs again.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.result

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Observable
import io.reactivex.Single

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationBehavior
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.toSingle

open class PayPaymentResultBehavior(
    val serviceId: String
) : PaymentResultBehavior {

    private val makePaymentUseCase: MakePaymentUseCase
        get() = injector.makePaymentUseCase

    private var behavior: PaymentConfirmationBehavior? = null

    /**
     * Only the first session emission is used; if none arrives, the empty Optional makes the !!
     * throw.
     */
    override fun observeResult(): Observable<PaymentResultDvo> = makePaymentUseCase.observePaymentSession(serviceId).first(Optional.empty()).flatMapObservable {
        behavior = it.get()
        it.get()!!.doPayment()
    }

    /**
     * Throws if observeResult has not yet stored a behavior.
     */
    override fun onCancelShowingPaymentResult(): Single<VmAction> = behavior!!.onCancelPayment()

    /**
     * With no stored behavior, a click resolves to an action that does nothing.
     */
    override fun onActionClicked(dvo: PaymentResultActionItemDvo): Single<VmAction> = behavior?.onActionClicked(dvo.id) ?: VmAction { }.toSingle()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceId)
    }

    companion object CREATOR : Parcelable.Creator<PayPaymentResultBehavior> {
        override fun createFromParcel(parcel: Parcel): PayPaymentResultBehavior {
            return PayPaymentResultBehavior(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PayPaymentResultBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
