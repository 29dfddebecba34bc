/*
 * Provides the incoming-transfers tab of the payment invoices screen. It asks a use case to fetch
 * incoming transfers and maps the observed stream into adapter items. It also turns action-button
 * taps into view actions. Accept, reject and MT-reject call the use case, and on success they
 * start a new fetch, so the list updates through the observed stream. Review opens a details
 * screen. The class holds no state, so parceling writes one int and restoring rebuilds a fresh
 * instance.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices.behaviors

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.InvoiceAction
import kz.landavo.starbanking.ui.screens.payments.PaymentInvoiceBehavior
import kz.landavo.starbanking.ui.screens.payments.categories.transfer.TransfersDvoMapper
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.screens.payments.invoices.IncomingTransferItemDvo
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentInvoicesAdapterItem
import kz.landavo.starbanking.ui.screens.payments.invoices.TransactWaitAction
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.transfers.income.IncomeLauncher
import kz.landavo.starbanking.ui.screens.transfers.income.IncomeTransferDetailsActivity
import kz.landavo.starbanking.usecases.transfers.IncomingTransferUseCase
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class IncomingTransferBehaviorImpl : Parcelable, PaymentInvoiceBehavior {


    /**
     * Resolved from the injector on every read and never stored, so the parcelable object holds no
     * use-case reference.
     */
    private val incomingTransferUseCase get() = injector.incomingTransferUseCase


    /**
     * A new mapper is built on each read, which means once per item inside observeInvoices.
     */
    private val paymentsDvoMapper get() = TransfersDvoMapper()


    override fun requestInvoices(): Completable {
        return incomingTransferUseCase.requestIncomeTransfers()
    }


    /**
     * Only the status filter decides visibility. For example, transfers with statuses 0, 1 and -1
     * yield two adapter items.
     */
    override fun observeInvoices(): Observable<List<PaymentInvoicesAdapterItem>> {
        // only waiting (0) and declined (-1) transfers are shown
        return incomingTransferUseCase.observeIncomeTransfers()
            .map { list -> list.filter { it.status == 0 || it.status == -1 } }
            .map { list -> list.map { paymentsDvoMapper.mapToIncomingTransferDvo(it) } }
    }


    /**
     * Tapping a row yields an action whose body does nothing, so only the action buttons have an
     * effect.
     */
    override fun onItemClicked(it: PaymentInvoicesAdapterItem): Single<VmAction> {

        val action = VmAction { view -> }

        return action.toSingle()
    }


    override fun onActionClicked(
        action: InvoiceAction,
        incomeItem: PaymentInvoicesAdapterItem
    ): Single<VmAction> {
        // Any other action type goes to the interface's default handling.
        if (action !is TransactWaitAction) {
            return super.onActionClicked(action, incomeItem)
        }


        // An accountCr of 0 is treated as no credit account chosen. Accepting then shows an error
        // popup and sends no request.
        if (action.type == "TYPE_ACCEPT" && action.accountCr == 0) {
            return VmAction {
                DefaultPopup.showInformationPopup(
                    it,
                    Localizer.getString(R.string.shared_error),
                    Localizer.getString(R.string.incoming_transfers_account_cr_not_selected_error),
                    0
                )
            }.toSingle()
        }

        // Unrecognised type strings also fall back to the default handling.
        return when (action.type) {
            "TYPE_ACCEPT" -> {
                incomingTransferUseCase.acceptTransfer3p(action.accountCr, action.transactWait)
                    .flatMap { response ->
                        VmAction {
                            if (response.isSuccess) {
                                // The new fetch runs on the io scheduler and its result reaches
                                // the screen through observeInvoices, not through this action. A
                                // response that is not a success leaves the action empty.
                                requestInvoices().subscribeOn(Schedulers.io()).subscribe()
                            }
                        }.toSingle()
                    }
            }

            "TYPE_REJECT" -> {
                incomingTransferUseCase.rejectTransfer3p(action.transactWait)
                    .flatMap { response ->
                        VmAction {
                            if (response.isSuccess) {
                                requestInvoices().subscribeOn(Schedulers.io()).subscribe()
                            }
                        }.toSingle()
                    }
            }

            "TYPE_REVIEW" -> {

                VmAction {
                    // Only IncomingTransferItemDvo items can open details; for other item types
                    // the action does nothing.
                    if (incomeItem is IncomingTransferItemDvo) {
                        val launcher = IncomeLauncher.create(incomeItem)
                        val args = IncomeTransferDetailsActivity.args(launcher)
                        it.startNewActivity(IncomeTransferDetailsActivity::class, args)
                    }
                }.toSingle()
            }

            "TYPE_REJECT_MT" -> {

                // If the item is not an IncomingTransferItemDvo or its refer is null, an empty
                // string is passed to exPayReject.
                val refer = (incomeItem as? IncomingTransferItemDvo)?.refer ?: ""
                incomingTransferUseCase.exPayReject(refer)
                    .flatMap { response ->
                        VmAction {
                            if (response.isSuccess) {
                                requestInvoices().subscribeOn(Schedulers.io()).subscribe()
                            }
                        }.toSingle()
                    }
            }
            else -> super.onActionClicked(action, incomeItem)
        }
    }


    override val title: String
        get() = Localizer.getString(R.string.shared_incoming)


    /**
     * Rebuilt on each read: the clock icon with an empty message.
     */
    override val emptyDvo: EmptyDvo
        get() = EmptyDvo(
            message = "",
            icon = injector.provideImageLoader().load(R.drawable.ic_time)
        )


    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one int, and createFromParcel must read exactly that int back so the parcel
        // position stays aligned for later data.
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it as the class's creator.
     */
    companion object CREATOR : Parcelable.Creator<IncomingTransferBehaviorImpl> {
        override fun createFromParcel(parcel: Parcel): IncomingTransferBehaviorImpl {
            parcel.readInt()
            return IncomingTransferBehaviorImpl()
        }

        override fun newArray(size: Int): Array<IncomingTransferBehaviorImpl?> {
            return arrayOfNulls(size)
        }
    }
}
