/*
 * Drives a payment-request screen for buying one investment paper, identified by paperId.
 * onPrepare builds the rows by blocking on invest, paper-offer and product data, then pushes them
 * into a subject that observeRows exposes. The rows are a key-value summary of the paper and a
 * dropdown of funding accounts. requestInvoice reads the chosen account back from the submitted
 * rows, checks its balance, opens a confirmation session and navigates to the confirmation screen.
 * Rows stay hidden until onPrepare has run, so it must complete before rows appear.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag.buy

import android.content.Context
import android.text.style.RelativeSizeSpan
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.rx2.asObservable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.domain.useCase.BccInvestUseCase
import kz.landavo.starbanking.injector.getInjector as getCoreInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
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
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.orDef
import kz.landavo.starbanking.utils.extension.setNext
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.navigation.Router

/**
 * Only paperId is a primary-constructor property, so only it is written to the parcel; after
 * restore the rows subject is empty again until onPrepare runs.
 */
@Parcelize
class InvestPaperBuyBehavior(
	val paperId: String
) : PaymentRequestBehavior {

	companion object {
		/**
		 * Row id that prepareRows gives the account dropdown and requestInvoice uses to find it
		 * among the submitted rows.
		 */
		const val ACCOUNT_ROW = "ACCOUNT_ROW"
	}

	/**
	 * Starts empty so observeRows emits nothing until prepareRows has set a value.
	 */
	private val rows = BehaviorSubject.createDefault(Optional.empty<List<PaymentInvoiceRowDvo>>())

	/**
	 * These getters fetch from the injectors on every access and store nothing in the instance.
	 */
	private val context: Context get() = getInjector().context()
	private val imageLoader: ImageLoader get() = getInjector().provideImageLoader()
	private val bccInvestUseCase: BccInvestUseCase get() = getCoreInjector().domainComponent.bccInvestUseCase
	private val productsUseCase: ProductsContentUseCase get() = getInjector().provideProductsContentUseCase()
	private val makePaymentUseCase: MakePaymentUseCase get() = getInjector().makePaymentUseCase
	private val router: Router get() = getCoreInjector().router

	override fun onPrepare(): Completable {
		return Completable.fromAction { prepareRows() }
	}

	override val settings: PaymentRequestBehavior.Settings
		get() = PaymentRequestBehavior.Settings(true, "")

	override fun observeRows(): Observable<List<PaymentInvoiceRowDvo>> {
		return rows
			.filterOutOptional()
	}

	override fun requestInvoice(
		rows: List<RequestInvoiceRowResult>,
		selectedAccount: Optional<AccountItemDvo>,
		amount: Amount
	): Single<VmAction> {
		val account = rows.find { it.id == ACCOUNT_ROW }
		val paymentRow = account?.row as? NewPaymentDropdownPickerDvo
		// A missing row, selection or amount counts as zero.
		val accountAmount = paymentRow?.selected?.amount?.value.orDef(BigDecimal.ZERO)

		// The selected account must cover the requested amount
		if (accountAmount < amount?.value.orDef(BigDecimal.ZERO)) return showFundsNotEnoughPopup().toSingle()

		// Wrapping in flatMap delays session creation until the Single is subscribed.
		return Single.just(true)
			.flatMap {
				makePaymentUseCase.createConfirmationSession(
					InvestPaperBuyConfirmation(
						paymentRow?.selected?.id ?: "",
						paperId,
						amount?.value ?: BigDecimal.ZERO
					)
				).map {
					it.optional()
				}
			}
			.doOnSuccess {
				// Navigation is skipped when the session result holds no value.
				it.getIfNull() ?: return@doOnSuccess
				router.navigateTo(Screens.Payments.confirmation(PaymentConfirmationLauncher(it.get().serviceId)))
			}
			.map { VmAction {} }
	}

	override fun observeTitle(): Observable<String> {
		return Localizer.getString(R.string.products_invests_buy_title).toObservable()
	}

	/**
	 * Blocks the calling thread on each source; onPrepare runs it inside Completable.fromAction,
	 * so the blocking happens when that Completable is subscribed.
	 */
	fun prepareRows() {
		val bccInvest = bccInvestUseCase.observeBccInvest().asObservable().firstOrError().blockingGet()
		val papers = bccInvestUseCase.observePapersOffers().asObservable().firstOrError().blockingGet()
		// Falls back to an empty list when products hold no broker entities or the stream ends
		// without emitting.
		val brokers = productsUseCase.observe()
			.map { products -> products.getIfNull()?.brokerEntities ?: arrayListOf() }
			.first(arrayListOf()).blockingGet()

		// One dropdown entry per broker and fund
		val accounts = brokers
			.map { entity ->
				bccInvest.fund.map { fundItem ->
					val amount = fundItem.balance.toAmount(fundItem.currency)
					PaymentDropdownPickerDvoValue(
							id = entity.id.toString(),
							hint = Localizer.getString(R.string.payments_choose_account),
							title = Truss()
							.append(Localizer.getString(R.string.products_invests_trades_title)).append(" ")
							.apply {
								// Shrinks the following balance text to 70% size until popSpan.
								pushSpan(RelativeSizeSpan(0.7f))
								append("  ")
								append(amount.formattedAmount(context.getColorCompat(R.color.colorPensGray)))
								popSpan()
							}
							.build(),
							subtitle = amount.formattedAmount().toString(),
							amount = amount
						)
				}
			}
			.flatten()

		// Throws if no offer matches paperId, which fails the onPrepare Completable.
		val paper = papers.first { it.id == paperId }
		val paperAmount = paper.denomination.toAmount(paper.currency)
		val invoice = NewPaymentDropdownPickerDvo(
			id = ACCOUNT_ROW,
			emptyValueText = Localizer.getString(R.string.payments_choose_account),
			items = accounts,
			selected = accounts.firstOrNull(),
			hintTitle = Localizer.getString(R.string.payments_from),
			asCard = true
		)

		// Replaces any earlier rows in one emission: the paper summary first, then the account
		// dropdown.
		rows.setNext(
			listOf(
				KeyValuePaymentRowDvo(
						id = "ignore",
						items = listOf(
						KeyValuePaymentRowDvo.Item(Localizer.getString(R.string.products_invests_form_tiker), paper.tiker),
						KeyValuePaymentRowDvo.Item(Localizer.getString(R.string.products_invests_type), paper.kind),
						KeyValuePaymentRowDvo.Item(Localizer.getString(R.string.products_invests_confirmation_name), paper.name),
						KeyValuePaymentRowDvo.Item(Localizer.getString(R.string.products_invests_form_price_nominal), paperAmount.formattedAmount().toString())
					)
				),
				invoice
			).optional()
		)
	}

	/**
	 * The popup is shown only when the returned action is run with its argument.
	 */
	private fun showFundsNotEnoughPopup(): VmAction {
		return VmAction {
			DefaultPopup.showInformationPopup(
				it,
				Localizer.getString(R.string.shared_attention),
				Localizer.getString(R.string.transfers_funds_not_enough),
				0
			)
		}
	}

	/**
	 * Gives zero in the paper's currency, or an empty Optional if the offers stream ends without
	 * emitting; it also throws when the paper is missing.
	 */
	override val amount: Single<Optional<Amount>> get() {
		val papers = bccInvestUseCase.observePapersOffers()
		return papers.asObservable()
			.map { papers ->
				val paper = papers.first { it.id == paperId }
				Amount(0.0, paper.currency).optional()
			}
			.first(Optional.empty())
	}

	/**
	 * Account selection changes no state here.
	 */
	override fun selectAccounts(accountItemDvo: AccountItemDvo?): Completable {
		return Completable.complete()
	}
}
