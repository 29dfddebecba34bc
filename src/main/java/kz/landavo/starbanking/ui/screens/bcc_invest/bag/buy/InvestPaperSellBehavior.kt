/*
 * Drives a "sell securities" form inside the generic payment request screen. onPrepare looks up
 * the paper matching paperId and publishes two rows through a BehaviorSubject that observeRows
 * exposes: a read-only block with ticker, kind and available count, and an editable numeric count
 * field. requestInvoice reads the entered count back from the submitted rows. A positive count
 * opens a confirmation session and navigates to the confirmation screen; any other value marks the
 * count field with an error and re-emits the rows. onPrepare has to run first, because the subject
 * starts empty.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag.buy

import android.content.Context
import android.text.InputType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.rx2.asObservable
import kotlinx.parcelize.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector as componentInjector
import kz.landavo.starbanking.domain.useCase.BccInvestUseCase
import kz.landavo.starbanking.injector.injector as appInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationLauncher
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentRequestBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.request.RequestInvoiceRowResult
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.EditablePaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.text.KeyValuePaymentRowDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.setNext
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional
import kz.landavo.startbanking.core.navigation.Router

@Parcelize
class InvestPaperSellBehavior(
    val paperId: String,
    val codeCb: String
) : PaymentRequestBehavior {
    /**
     * Starts as an empty Optional, so observeRows has no list to pass on until prepareRows sets
     * one. The latest list is kept so it can be pushed again on the error path.
     */
    private val rows = BehaviorSubject.createDefault<Optional<List<PaymentInvoiceRowDvo>>>(Optional.empty())

    private val context: Context get() = componentInjector.context()
    private val router: Router get() = appInjector.router
    private val imageLoader: ImageLoader get() = componentInjector.provideImageLoader()
    private val bccInvestUseCase: BccInvestUseCase get() = appInjector.domainComponent.bccInvestUseCase
    private val makePaymentUseCase: MakePaymentUseCase get() = componentInjector.makePaymentUseCase

    override fun onPrepare(): Completable {
        // prepareRows blocks on a stream. Wrapping it in fromAction defers that work until
        // subscription, on whatever scheduler the caller picks.
        return Completable.fromAction { prepareRows() }
    }

    override fun observeTitle() = Localizer.getString(R.string.products_invests_sell_title).toObservable()

    override val settings: PaymentRequestBehavior.Settings
        get() = PaymentRequestBehavior.Settings()

    override fun selectAccounts(accountItemDvo: AccountItemDvo?): Completable {
        // The account choice plays no part in selling, so this completes at once.
        return Completable.complete()
    }

    override fun observeRows(): Observable<List<PaymentInvoiceRowDvo>> {
        return rows.filterOutOptional()
    }

    override fun requestInvoice(
        rows: List<RequestInvoiceRowResult>,
        selectedAccount: Optional<AccountItemDvo>,
        amount: Amount
    ): Single<VmAction> {
        // For example, "5" gives 5, while "", "abc", an overflowing "99999999999" or a missing row
        // give 0. "-3" gives -3, which also goes to the error branch.
        val count = (rows.firstOrNull { it.id == COUNT_ROW }?.row as? EditablePaymentInvoiceRowDvo)?.value?.toIntOrNull() ?: 0
        // Starting from a constant Single lets both branches share the navigation and mapping
        // steps below.
        return Single.just(true)
            .flatMap {
                if (count > 0) {
                    makePaymentUseCase.createConfirmationSession(InvestPaperSellConfirmation(codeCb, paperId, count)).map { it.optional() }
                } else {
                    // Marks the count row as invalid and re-emits the rows so the error is shown
                    (rows.find { it.id == COUNT_ROW }?.row as? EditablePaymentInvoiceRowDvo)?.apply {
                        errorToShow = Localizer.getString(R.string.products_invests_form_enter_valid_error)
                    }
                    // this.rows is required because the parameter rows shadows the field. Setting
                    // the subject's current value again makes observers redraw with the error
                    // text.
                    this.rows.setNext(this.rows.value)
                    Optional.empty<InvestPaperSellConfirmation>().toSingle()
                }
            }
            .doOnSuccess {
                it.ifNull ?: return@doOnSuccess
                // Navigation uses the confirmation returned by createConfirmationSession and
                // passes its serviceId to the launcher.
                router.navigateTo(Screens.Payments.confirmation(PaymentConfirmationLauncher(it.get().serviceId)))
            }
            .map {
                // The action's body is empty; the visible effect is the navigation or the redrawn
                // error rows.
                VmAction {
                }
            }
    }

    fun prepareRows() {
        // Only the first portfolio snapshot is used, and the calling thread blocks until it
        // arrives. If no paper has paperId, first throws, which fails the Completable from
        // onPrepare.
        val paper = bccInvestUseCase.observeBccInvest().asObservable().firstOrError().blockingGet().papers.first { it.id == paperId }

        val dvoInfo = KeyValuePaymentRowDvo(
            id = "ignore",
            items = listOf(
                KeyValuePaymentRowDvo.Item(Localizer.getString(R.string.products_invests_form_tiker), paper.tiker),
                KeyValuePaymentRowDvo.Item(Localizer.getString(R.string.products_invests_type), paper.kind),
                KeyValuePaymentRowDvo.Item(Localizer.getString(R.string.products_invests_available), paper.count.toString())
            )
        )

        // The count starts empty and accepts numeric input. Its id COUNT_ROW is how requestInvoice
        // finds this row again.
        val dvo = EditablePaymentInvoiceRowDvo(
            id = COUNT_ROW,
            hint = Localizer.getString(R.string.products_invests_form_count_enter),
            value = "",
            inputType = InputType.TYPE_CLASS_NUMBER,
            hintTitle = Localizer.getString(R.string.products_invests_form_count),
            showDivider = false
        )
        rows.setNext(listOf(dvoInfo, dvo).optional())
    }

    companion object {
        /**
         * The key shared between building the count row and reading it back.
         */
        const val COUNT_ROW = "COUNT_ROW"
    }
}
