/*
 * Drives the confirmation and result screens of a deferred currency order. It builds the summary
 * rows from the constructor values and carries those values through a Parcel so the behavior can
 * move between components. It maps button clicks to VmAction navigation. requestTransferResultDvo
 * reuses the confirmation rows, adds one status action and stores the result in
 * transferResultSubject, which observeTransferResultDvo returns. The result observer therefore
 * holds an empty Optional until that Completable has run. Both closing paths start MainActivity on
 * the home destination and then AddProductActivity.
 */
package kz.landavo.starbanking.ui.screens.deferred

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.toImageRequestBuilder
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.ui.screens.add_product.AddProductActivity
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultActionItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultChecksItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultFragment
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

class DeferredOrderConfirmationBehavior(
        val type: DeferredOrderType,
        val accountDb: AccountItemDvo,
        val accountCr: AccountItemDvo,
        val amountToSell: Amount,
        val amountToOrder: Amount,
        val rate: Amount,
        val commissionText: String
) : TransferConfirmationBehavior {
    companion object {
        const val RECEPT_ACTION = "RECEPT_ACTION"
        const val SHOW_ACTION = "SHOW_ACTION"

        /**
         * createFromParcel reads in exactly the order writeToParcel writes: type, debit account,
         * credit account, the three amounts, then the commission text. Changing one side without
         * the other misreads every later field. The !! throws if an amount or the string comes
         * back null.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeferredOrderConfirmationBehavior> =
                object : Parcelable.Creator<DeferredOrderConfirmationBehavior> {
                    override fun newArray(size: Int): Array<DeferredOrderConfirmationBehavior?> {
                        return arrayOfNulls(size)
                    }

                    override fun createFromParcel(source: Parcel): DeferredOrderConfirmationBehavior {
                        return DeferredOrderConfirmationBehavior(
                                DeferredOrderType.CREATOR.createFromParcel(source),
                                AccountItemDvo.CREATOR.createFromParcel(source),
                                AccountItemDvo.CREATOR.createFromParcel(source),
                                source.readParcelable<Amount>(DeferredOrderConfirmationBehavior::class.java.classLoader)!!,
                                source.readParcelable<Amount>(DeferredOrderConfirmationBehavior::class.java.classLoader)!!,
                                source.readParcelable<Amount>(DeferredOrderConfirmationBehavior::class.java.classLoader)!!,
                                source.readString()!!
                        )
                    }
                }
    }

    override fun observeTitle(): Observable<String> {
        return "".toObservable()
    }

    /**
     * Starts with Optional.empty, so a subscriber gets an empty value at once and the built result
     * only after requestTransferResultDvo runs. As a BehaviorSubject it replays the latest value
     * to late subscribers.
     */
    protected var transferResultSubject: BehaviorSubject<Optional<PaymentResultDvo>> =
            BehaviorSubject.createDefault(Optional.empty())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The type and both accounts are written with their own writeToParcel, with no class header.
     * That is why createFromParcel reads them through their CREATORs rather than readParcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        type.writeToParcel(dest, flags)
        accountDb.writeToParcel(dest, flags)
        accountCr.writeToParcel(dest, flags)
        writeParcelable(amountToSell, flags)
        writeParcelable(amountToOrder, flags)
        writeParcelable(rate, flags)
        writeString(commissionText)
    }

    /**
     * Builds one fixed list: from, divider, to, divider, amount, rate, total and commission. It is
     * emitted as a single item, which requestTransferResultDvo relies on.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        val data = mutableListOf<PaymentConfirmationItemDvo>()
        data.add(
                PaymentConfirmationRowDvo(
                        Localizer.getString(R.string.payments_from),
                        accountDb.name,
                        accountDb.mask,
                        accountDb.paySys
                )
        )
        data.add(PaymentConfirmationDivider())
        data.add(
                PaymentConfirmationRowDvo(
                        Localizer.getString(R.string.shared_where_to),
                        accountCr.name,
                        accountCr.mask,
                        accountCr.paySys
                )
        )
        data.add(PaymentConfirmationDivider())
        // Only the label depends on the order type; the value shown is amountToSell in both cases.
        data.add(
                PaymentConfirmationRowDvo(
                        Localizer.getString(
                                if (type == DeferredOrderType.SELL) R.string.deferred_order_form_amount_to_sell
                                else R.string.deferred_order_form_amount_to_buy
                        ),
                        amountToSell.formattedAmount().toString()
                )
        )
        // Only the currency of this amount is used, to build a one-unit amount for the rate row.
        // For a SELL order with amountToSell in USD, the row reads as one USD equal to the
        // dynamically formatted rate.
        val amountToBuy = if (type == DeferredOrderType.SELL) amountToSell else amountToOrder
        val rateIncrement = Amount(1.0, amountToBuy.currency)
        data.add(
                PaymentConfirmationRowDvo(
                        Localizer.getString(R.string.deferred_order_form_order_rate),
                        "${rateIncrement.formattedAmount()} = ${rate.formattedDynamicAmount()}"
                )
        )
        // The total always shows amountToOrder, whatever the order type.
        data.add(
                PaymentConfirmationRowDvo(
                        Localizer.getString(R.string.shared_total),
                        amountToOrder.formattedAmount().toString(),
                        "",
                        null,
                        0,
                        true
                )
        )
        data.add(
                PaymentConfirmationRowDvo(
                        Localizer.getString(R.string.payments_commission),
                        commissionText
                )
        )

        return data.toObservable()
    }

    /**
     * Only navigates to TransferResultFragment with the given launcher; nothing in this method
     * sends the order.
     */
    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> {
        return VmAction {
            it.nextFragment(TransferResultFragment(launcher))
        }.toSingle()
    }

    override fun onRegularClicked(launcher: TransferResultLauncher): Single<VmAction> {
        return VmAction { }.toSingle()
    }

    override fun onRepeatClicked(): Single<VmAction> {
        return VmAction { }.toSingle()
    }

    /**
     * Only SHOW_ACTION triggers close. Any other id, RECEPT_ACTION included, yields an action
     * whose body does nothing.
     */
    override fun onActionClicked(id: String): Single<VmAction> {
        return VmAction {
            when (id) {
                SHOW_ACTION -> close(it)
            }
        }.toSingle()
    }

    override fun onCloseClicked(): Single<VmAction> {
        return VmAction { close(it) }.toSingle()
    }

    /**
     * The work runs on each subscribe. blockingFirst takes the single list that
     * observeConfirmationRows emits and falls back to an empty list if none arrives, so the result
     * rows match the confirmation rows.
     */
    override fun requestTransferResultDvo(): Completable {
        return Completable.fromAction {
            val data = observeConfirmationRows().blockingFirst(emptyList())
            var banks: List<PaymentResultChecksItemDvo> = emptyList()

            val actions = mutableListOf<PaymentResultActionItemDvo>()
            // In Kotlin "\\n" is the two literal characters backslash and n, so any such sequence
            // in the resource text becomes a space and the label reads as one line.
            actions.add(PaymentResultActionItemDvo(
                    id = SHOW_ACTION,
                    name = Localizer.getString(R.string.deferred_order_result_view_status).replace("\\n", " "),
                    icon = R.drawable.ic_check_accent.toImageRequestBuilder(),
                    fullWidth = true
            ))

            // The result has a null status and an empty checks list; only the rows and the single
            // status action carry content.
            transferResultSubject.next = PaymentResultDvo(
                    status = null,
                    rows = data,
                    checks = banks,
                    actions = actions
            ).optional()
        }
    }

    /**
     * Starts MainActivity with home navigation arguments first, then AddProductActivity with
     * Launcher(true). The trailing Unit makes the with block return Unit, so close fits as a
     * VmAction body.
     */
    private fun close(act: StrongActivity) = with(act) {
        startNewActivity(
                MainActivity::class,
                MainActivity.withNavigationArgs(
                        R.id.main_navigation_home,
                        true
                )
        )
        startNewActivity(
                AddProductActivity::class,
                AddProductActivity.args(AddProductActivity.Launcher(true))
        )
        Unit
    }

    override fun observeTransferResultDvo(): Observable<Optional<PaymentResultDvo>> {
        return transferResultSubject
    }
}
