/*
 * Feeds the invoices payment screen with its title, empty-state content, the live invoice list and
 * click navigation, and takes its dependencies from the injector on each access. observeInvoices
 * keeps only invoices whose payStatus is 0 and maps each one to a row item. onItemClicked passes
 * the item to payment navigation, which returns the action for the view model. The class holds no
 * state, so it is parcelled as a single marker int and rebuilt as a new instance.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.PaymentInvoiceBehavior
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentsDvoMapper
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentServiceNavigation
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.utils.localizer.Localizer

class PaymentInvoiceBehaviorImpl() : PaymentInvoiceBehavior {

    override val title: String get() = Localizer.getString(R.string.payments_categories_account_to_pay)

    override val emptyDvo: EmptyDvo get() = EmptyDvo("", injector.provideImageLoader().load(R.drawable.ic_time))
    private val paymentUseCase: PaymentUseCase get() = injector.getPaymentUseCase()
    /**
     * Each access creates a new mapper.
     */
    private val paymentsDvoMapper get() = PaymentsDvoMapper()
    private val paymentServiceNavigation: PaymentServiceNavigation get() = injector.getPaymentsNavigationFactory()

    override fun observeInvoices(): Observable<List<PaymentInvoicesAdapterItem>> {
        return paymentUseCase.observeInvoices()
                .map { it.filter { it.payStatus == 0 } }
                .map { invoices -> invoices.map { paymentsDvoMapper.mapToInvoiceDvo(it) } }
    }

    override fun onItemClicked(it: PaymentInvoicesAdapterItem): Single<VmAction> {
        return paymentServiceNavigation.goTo(it)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads back exactly this one int, so the two methods must change
        // together.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PaymentInvoiceBehaviorImpl> {
        override fun createFromParcel(parcel: Parcel): PaymentInvoiceBehaviorImpl {
            parcel.readInt()
            return PaymentInvoiceBehaviorImpl()
        }

        override fun newArray(size: Int): Array<PaymentInvoiceBehaviorImpl?> {
            return arrayOfNulls(size)
        }
    }

}
