/*
 * Builds and submits a purchase of one investment fund through the shared payment request screen.
 * onPrepare blocks on the invest model and the broker list, builds a fund summary row and a broker
 * account dropdown, and pushes them into the rows subject that observeRows exposes. requestInvoice
 * compares the selected dropdown entry's balance with the entered amount. It either returns a
 * popup action or creates a confirmation session and navigates to the confirmation screen. The
 * only state parcelled across process death is id, which picks the fund from the invest model's
 * divvy list.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.invests.buy

import android.os.Parcel
import android.os.Parcelable
import android.text.style.RelativeSizeSpan
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import kotlinx.coroutines.rx2.asObservable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.injector.injector as appInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationLauncher
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentRequestBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.request.RequestInvoiceRowResult
import kz.landavo.starbanking.ui.screens.payments.payment.request.dropdown.NewPaymentDropdownPickerDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.dropdown.PaymentDropdownPickerDvoValue
import kz.landavo.starbanking.ui.screens.payments.payment.request.text.KeyValuePaymentRowDvo
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.orDef
import kz.landavo.starbanking.utils.extension.setNext
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class InvestFondBuyBehavior(
    val id: String,
) : PaymentRequestBehavior {

    /**
     * These are getters with no backing field, so each access resolves the dependency from an
     * injector again.
     */
    private val context get() = injector.context()
    private val imageLoader get() = injector.provideImageLoader()
    private val bccInvestUseCase get() = appInjector.domainComponent.bccInvestUseCase
    private val productsUseCase get() = injector.provideProductsContentUseCase()
    private val makePaymentUseCase get() = injector.getMakePaymentUseCase()
    private val router get() = appInjector.router

    /**
     * Starts empty so observeRows has nothing to show until prepareRows publishes. The
     * BehaviorSubject replays the latest rows to later subscribers.
     */
    private val rows: BehaviorSubject<Optional<List<PaymentInvoiceRowDvo>>> = BehaviorSubject.createDefault(Optional.empty())

    override val settings: PaymentRequestBehavior.Settings
        get() = PaymentRequestBehavior.Settings()

    override fun onPrepare(): Completable {
        // fromAction defers the work until subscription. Because prepareRows uses blockingGet, it
        // blocks whichever thread the Completable is subscribed on.
        return Completable.fromAction { prepareRows() }
    }

    private fun prepareRows() {
        // firstOrError fails if the stream completes without emitting, and blockingGet rethrows
        // that failure, so the Completable errors.
        val investModel = bccInvestUseCase.observeBccInvest().asObservable().firstOrError().blockingGet()
        // A null products value or a stream that completes empty both give an empty broker list,
        // which leaves the dropdown with no entries.
        val brokerDetails = productsUseCase.observe()
            .map { it.getIfNull()?.brokerEntities ?: arrayListOf() }
            .first(arrayListOf())
            .blockingGet()

        // One dropdown entry per broker and fund pair
        val fundAmount = brokerDetails
            .flatMap { broker ->
                investModel.fund.map {
                    // Example: with 2 brokers and 3 funds this lambda runs 6 times. Every entry
                    // built for one broker carries that broker's id, whichever fund it came from.
                    val amount = it.balance.toAmount(it.currency)
                    val subtitle = Truss()
                        .append(Localizer.getString(R.string.products_invests_trades_title))
                        .append(" ")
                    // The 0.7 relative size applies only to the text appended between pushSpan and
                    // popSpan, which is the two spaces and the formatted balance.
                    subtitle.pushSpan(RelativeSizeSpan(0.7f))
                    subtitle.append("  ")
                    subtitle.append(amount.formattedAmount(context.getColorCompat(R.color.colorPensGray)))
                    subtitle.popSpan()
                    PaymentDropdownPickerDvoValue(
                        broker.id.toString(),
                        Localizer.getString(R.string.payments_choose_account),
                        subtitle.build(),
                        broker.id.toString(),
                        broker.id.toString(),
                        amount = amount,
                    )
                }
            }

        // first throws NoSuchElementException when no divvy matches id, failing onPrepare.
        val divvy = investModel.divvy.first { it.id == id }
        val fondRow = KeyValuePaymentRowDvo(
            id = "ignore",
            items = listOf(
                KeyValuePaymentRowDvo.Item(
                    Localizer.getString(R.string.products_invests_fond_pif),
                    divvy.name
                ),
                KeyValuePaymentRowDvo.Item(
                    Localizer.getString(R.string.shared_currency),
                    divvy.currency
                )
            )
        )
        // The first entry is preselected. If the list is empty, nothing is selected and
        // requestInvoice's balance check falls back to orDef's zero.
        val tradeRow = NewPaymentDropdownPickerDvo(
            ACCOUNT_ROW,
            Localizer.getString(R.string.payments_choose_account),
            fundAmount,
            fundAmount.firstOrNull(),
            true,
            Localizer.getString(R.string.products_invests_from),
            asCard = true,
        )

        rows.setNext(listOf<PaymentInvoiceRowDvo>(fondRow, tradeRow).optional())
    }

    override fun observeRows(): Observable<List<PaymentInvoiceRowDvo>> {
        return rows.filterOutOptional()
    }

    override fun requestInvoice(
        rows: List<RequestInvoiceRowResult>,
        selectedAccount: Optional<AccountItemDvo>,
        amount: Amount
    ): Single<VmAction> {

        val selectedRow = rows.firstOrNull { it.id == ACCOUNT_ROW }
        val account = selectedRow?.row as? NewPaymentDropdownPickerDvo
        // Both sides pass through orDef with ZERO. Example: a balance of 500 and an amount of 600
        // give false, so the popup is shown. With no selection and an amount of 0, the check
        // passes.
        val hasMoney = account?.selected?.amount?.value.orDef(BigDecimal.ZERO) >= amount?.value.orDef(BigDecimal.ZERO)
        if (!hasMoney) {
            // Returning early means no confirmation session is created for an amount above the
            // balance.
            return showFundsNotEnoughPopup().toSingle()
        }
        // Starting from Single.just defers createConfirmationSession until the returned Single is
        // subscribed.
        return Single.just(true)
            .flatMap { makePaymentUseCase.createConfirmationSession(
                InvestFondBuyConfirmation(
                    accountId = account?.selected?.id ?: "",
                    id = id,
                    price = amount?.value ?: BigDecimal.ZERO
                ),
            ).map { it.optional() } }
            .doOnSuccess {
                // When getIfNull yields null, navigation is skipped but an empty action is still
                // emitted.
                it.getIfNull() ?: return@doOnSuccess
                router.navigateTo(
                    Screens.Payments.confirmation(
                    PaymentConfirmationLauncher(
                        serviceId = it.get().serviceId
                    )
                ))
            }
            .map { VmAction { } }
    }

    override fun selectAccounts(
        accountItemDvo: AccountItemDvo?
    ): Completable {
        // Account selection is driven by the dropdown row, so this hook completes immediately.
        return Completable.complete()
    }

    override fun observeTitle(): Observable<String> {
        return Localizer.getString(R.string.products_invests_buy_title).toObservable()
    }

    /**
     * Emits a zero amount in the fund's currency. An empty stream gives an empty Optional, and a
     * missing divvy id throws from first.
     */
    override val amount: Single<Optional<Amount>> get() {
        return bccInvestUseCase.observeBccInvest().asObservable().map {
            val investModel = it

            investModel.divvy.first { it.id == id }.let { Amount(0.0, it.currency) }.optional()
        }.first(Optional.empty())
    }

    private fun showFundsNotEnoughPopup(): VmAction = VmAction {
        DefaultPopup.showInformationPopup(
            it,
            Localizer.getString(R.string.shared_attention),
            Localizer.getString(R.string.transfers_funds_not_enough),
            0
        )
    }

    companion object {

        /**
         * Shared id that links the dropdown row built in prepareRows to the lookup in
         * requestInvoice.
         */
        const val ACCOUNT_ROW = "ACCOUNT_ROW"

        @JvmField
        val CREATOR: Parcelable.Creator<InvestFondBuyBehavior> = object : Parcelable.Creator<InvestFondBuyBehavior> {
            override fun createFromParcel(parcel: Parcel): InvestFondBuyBehavior {
                // Reads back the single string that writeToParcel writes. The !! throws if that
                // string was null.
                return InvestFondBuyBehavior(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<InvestFondBuyBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only id is written, so any field added later must be written and read in the same order.
        out.writeString(id)
    }
}
