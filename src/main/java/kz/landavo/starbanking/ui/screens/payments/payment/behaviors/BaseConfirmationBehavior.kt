/*
 * Base class for payment confirmation screens. It sends a payment through the use cases and turns
 * the reply, or a recoverable error, into a result screen model with rows, an optional QR code, a
 * status and action buttons. It then handles clicks on those buttons: add or remove a favourite,
 * share a receipt, or repeat the payment. doPayment, the result mapping and onActionClicked all
 * share paymentResponse. Pushing to updateRowsEvents rebuilds the result, so actions should run
 * only after doPayment has emitted; otherwise they use transaction id 0L.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors

import android.Manifest
import android.content.Context
import android.widget.Toast
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.isNotNullOrEmptyOrBlank
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceDetailsModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentTransactionResult
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.remote.BaseError
import kz.landavo.starbanking.repository.remote.ServerError
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ProvidersImageLoader
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationQr
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentValidationDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PayPaymentResultBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentNotFinishedException
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultActionItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultFragment
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultLauncher
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultStatusDvo
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.usecases.templates.TemplateUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.ShareUtils
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.localization.getStringLocalized

abstract class BaseConfirmationBehavior(override val serviceId: String) : PaymentConfirmationBehavior {

	/**
	 * onActionClicked matches these ids by string equality, and the result model attaches them to
	 * its action buttons.
	 */
	companion object {
		const val ACTION_FAVOURITE_ADD = "1"
		const val ACTION_FAVOURITE_REMOVE = "5"
		const val ACTION_REPEAT_FAILED = "4"
		const val ACTION_REPEAT_SUCCESS_PAYMENT = "2"
		const val ACTION_SEND_RECEIPT = "3"
	}

	/**
	 * Stays null until doPayment gets a reply or a recoverable error; the favourite actions then
	 * change isFavourite in place.
	 */
	protected var paymentResponse: PaymentTransactionResult? = null
	/**
	 * These getters look up the injector on every access rather than caching the dependency.
	 */
	protected val providersImageLoader: ProvidersImageLoader get() = injector.providersImageLoader
	protected val paymentsUseCase: PaymentUseCase get() = injector.paymentUseCase
	protected val makePaymentUseCase: MakePaymentUseCase get() = injector.makePaymentUseCase
	protected val templateUseCase: TemplateUseCase get() = injector.templateUseCase
	protected val accountProductsContentUseCase: ProductsContentUseCase get() = injector.provideProductsContentUseCase()
	protected val context: Context get() = injector.context()
	/**
	 * Holds the receipt after the first send-receipt click, so later clicks share it without
	 * asking for it again.
	 */
	private var pdfFile: File? = null

	/**
	 * Each BehaviorSubject gives a new subscriber its current value at once; commission starts as
	 * a CommissionAmount with a null value.
	 */
	protected val commission = BehaviorSubject.createDefault(CommissionAmount(null).optional())
	protected val currency = "KZT"
	/**
	 * Each emission makes doPayment rebuild the result rows and actions from the current
	 * paymentResponse.
	 */
	protected var updateRowsEvents = BehaviorSubject.createDefault(true)
	/**
	 * Starts as (false, false) until doValidation pushes the result of isValid.
	 */
	protected val validation = BehaviorSubject.createDefault(PaymentValidationDvo(false, false))
	protected val cashback = BehaviorSubject.createDefault(Optional.empty<Amount>())

	open fun provideResultRows(): Observable<List<PaymentConfirmationItemDvo>> {
		return observeConfirmationRows()
	}

	abstract fun isValid(): PaymentValidationDvo

	abstract fun onRepeatClicked(activity: StrongActivity)

	/**
	 * Pushes a fresh isValid result to observers and returns an action that does nothing.
	 */
	protected open fun doValidation(): Single<VmAction> {
		validation.onNext(isValid())
		return VmAction {}.toSingle()
	}

	override fun onCancelPayment(): Single<VmAction> {
		return VmAction {
			it.supportFragmentManager.popBackStackImmediate()
		}.toSingle()
	}

	override val continueBtnText: String
		get() = context.getStringLocalized(R.string.payments_pay)

	/**
	 * Takes the first non-empty service details, builds the request map, calls the payment use
	 * case, then emits a new PaymentResultDvo each time the rows or updateRowsEvents change.
	 */
	fun doPayment(
		serviceId: String,
		accountId: String,
		amount: Double,
		params: MutableMap<String, String>.(PaymentServiceDetailsModel) -> Unit,
		canRetryPayIfSuccess: Boolean = false,
		action: String = "PAYS",
		isRegular: Boolean = false,
		notifyInvoiceId: Int? = null
	): Observable<PaymentResultDvo> {
		return paymentsUseCase
			.observeServiceDetails(serviceId)
			.filterOutOptional()
			.take(1)
			.map { model ->
				HashMap<String, String>().also {
					// The params lambda runs after these keys are set, so it can overwrite any of
					// them.
					it["SERVICE_CODE"] = serviceId
					it["AMOUNT"] = amount.toString()
					it["ACCOUNT_DB"] = accountId

					// The invoice id is sent only for the default PAYS action, even if one is
					// given.
					if (notifyInvoiceId != null && action == "PAYS") {
						it["NOTIFY_INVOICE_ID"] = notifyInvoiceId.toString()
					}
					params(it, model)
				}
			}
			.flatMap { data ->
				data["ACTION"] = action
				// ACTION is set after params has run, so a subclass cannot override it through
				// params.
				makePaymentUseCase
					.doPayment(data)
					.toObservable()
					.onErrorResumeNext { error: Throwable ->
						// Only errors explicitly marked as unsuccessful abort the flow; others are shown as a failed result
						val isSuccess = when (error) {
							is BaseError -> error.isSuccess
							is ServerError -> error.isSuccess
							else -> true
						}
						// When isSuccess is false, the stream fails with
						// PaymentNotFinishedException. Otherwise a failed result is stored with
						// the error message, or an empty reason if there is none.
						if (!isSuccess) return@onErrorResumeNext Observable.error(PaymentNotFinishedException(error.message))

						paymentResponse = PaymentTransactionResult(
							isSuccess = false,
							reason = error.message ?: ""
						)
						paymentResponse!!.toObservable()
					}
					.doOnNext {
						// Stores the successful reply so that the row mapping and the action
						// handlers can read it.
						paymentResponse = it
					}
			}
			.switchMap { updateRowsEvents }
			.switchMap {
				// Because the step above uses switchMap, each updateRowsEvents emission drops the
				// old row stream and subscribes to provideResultRows again.
				provideResultRows()
					.map {
						it.toMutableList().apply {
							// Example: rows [A, B] and a non-blank bar code become [QR, A, B,
							// Divider]. The divider is appended first and the QR code is then
							// inserted at index 0.
							add(PaymentConfirmationDivider())
							// Only the first transaction status is checked for a bar code.
							val barCode = paymentResponse?.transactionStatus?.firstOrNull()?.barCode
							if (barCode.isNotNullOrEmptyOrBlank()) {
								add(
									0,
									PaymentConfirmationQr(
										Localizer.getString(R.string.scan_login),
										barCode!!
									)
								)
							}
						}
					}
			}
			.map {
				// Status and actions read paymentResponse each time this runs, so a favourite
				// toggle followed by updateRowsEvents shows the new button.
				PaymentResultDvo(
					status = PaymentResultStatusDvo(
						status = if (paymentResponse?.isSuccess == true) PaymentResultStatusDvo.SUCCESS else PaymentResultStatusDvo.FAILED,
						statusMessage = if (paymentResponse?.isSuccess == true) Localizer.getString(R.string.payments_status_success) else Localizer.getString(
							R.string.payments_status_failed
						)
					),
					rows = it,
					checks = listOf(),
					actions = mutableListOf<PaymentResultActionItemDvo>().apply {
						// Example: a successful payment that is not a favourite, with
						// canRetryPayIfSuccess false, gives [ACTION_FAVOURITE_ADD,
						// ACTION_SEND_RECEIPT].
						if (paymentResponse?.isSuccess == true) {
							if (paymentResponse?.isFavourite == true) {
								add(
									PaymentResultActionItemDvo(
										ACTION_FAVOURITE_REMOVE,
										Localizer.getString(R.string.shared_remote_from_favourites),
										injector.provideImageLoader().load(R.drawable.ic_star_yellow)
									)
								)
							} else {
								add(
									PaymentResultActionItemDvo(
										ACTION_FAVOURITE_ADD,
										Localizer.getString(R.string.shared_add_to_favourites),
										injector.provideImageLoader().load(R.drawable.ic_star_empty)
									)
								)
							}
							if (canRetryPayIfSuccess) {
								add(
									PaymentResultActionItemDvo(
										ACTION_REPEAT_SUCCESS_PAYMENT,
										Localizer.getString(R.string.shared_repeat_operation),
										injector.provideImageLoader().load(R.drawable.ic_memories_accent)
									)
								)
							}
							// Every successful result gets a receipt action that asks for the
							// WRITE_EXTERNAL_STORAGE permission.
							add(
								PaymentResultActionItemDvo(
									ACTION_SEND_RECEIPT,
									Localizer.getString(R.string.payments_send_recept),
									injector.provideImageLoader().load(R.drawable.ic_requis_accent),
									requiredPermissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
								)
							)
						} else {
							// A failed regular payment gets no actions at all; any other failed
							// payment gets only the repeat action.
							if (!isRegular)
								add(
									PaymentResultActionItemDvo(
										ACTION_REPEAT_FAILED,
										Localizer.getString(R.string.shared_repeat_operation),
										injector.provideImageLoader().load(R.drawable.ic_memories_accent)
									)
								)
						}
					}
				)
			}
	}

	/**
	 * The subjects are returned directly, so subscribers get the latest value and every later
	 * update.
	 */
	override fun observeMakePayValidation(): Observable<PaymentValidationDvo> {
		return validation
	}

	override fun observeCashback(): Observable<Optional<Amount>> {
		return cashback
	}

	override fun observeCommission(): Observable<Optional<CommissionAmount>> {
		return commission
	}

	/**
	 * Final, so every subclass uses the same dispatch; an unknown id gives an action that does
	 * nothing.
	 */
	final override fun onActionClicked(id: String): Single<VmAction> {
		return when (id) {
			ACTION_FAVOURITE_ADD -> {
				// The toast, the flag change and the row refresh all wait until createTemplate
				// completes; if it fails, none of them happens.
				templateUseCase.createTemplate(paymentResponse?.transactionId ?: 0L)
					.andThen(VmAction {
						Toast.makeText(it, Localizer.getString(R.string.payments_added_to_favourites), Toast.LENGTH_SHORT).show()
					}.toSingle())
					.doOnSuccess {
						paymentResponse?.isFavourite = true
						updateRowsEvents.onNext(true)
					}
			}

			ACTION_FAVOURITE_REMOVE -> {
				templateUseCase.deleteTransactionTemplate(paymentResponse?.transactionId ?: 0L)
					.andThen(
						VmAction {
							Toast.makeText(it, Localizer.getString(R.string.payments_removed_to_favourites), Toast.LENGTH_SHORT).show()
						}.toSingle()
					)
					.doOnSuccess {
						// As with adding, the flag changes and rows refresh only after a successful
						// delete.
						paymentResponse?.isFavourite = false
						updateRowsEvents.onNext(true)
					}
			}

			ACTION_SEND_RECEIPT -> {
				// Shares whatever pdfFile holds when the action runs in the activity.
				val receiveAction: ((StrongActivity) -> Unit) = {
					ShareUtils.share(it, pdfFile, Localizer.getString(R.string.payments_send_receipt))
				}

				// createReceipt is called only while nothing is cached; if it fails, pdfFile stays
				// null and the next click tries again.
				if (pdfFile != null) {
					VmAction(receiveAction).toSingle()
				} else {
					makePaymentUseCase
						.createReceipt(paymentResponse?.transactionId ?: 0L)
						.map {
							// The file is cached before the action is built, so the next click
							// takes the branch above.
							pdfFile = it
							VmAction(receiveAction)
						}
				}
			}

			ACTION_REPEAT_FAILED, ACTION_REPEAT_SUCCESS_PAYMENT -> {
				// Both repeat ids hand control to the subclass together with the current activity.
				VmAction {
					onRepeatClicked(it)
				}.toSingle()
			}

			else -> VmAction {}.toSingle()
		}
	}

	/**
	 * Row actions do nothing by default; subclasses may override this.
	 */
	override fun onRowActionClicked(dvo: PaymentInvoiceRowDvo, action: PaymentInvoiceRowDvo.Action): Single<VmAction> {
		return VmAction {
		}.toSingle()
	}

	override fun onPayClicked(result: Map<String, String>): Single<VmAction> {
		return VmAction {
			// Opens the result screen with a PayPaymentResultBehavior for the same serviceId and
			// adds it to the back stack under the fragment's class name, so Back returns here.
			it.addFragment(
				PaymentResultFragment(
					PaymentResultLauncher(
						PayPaymentResultBehavior(serviceId)
					)
				)
			) {
				addToBackStack(PaymentResultFragment::class.java.canonicalName)
			}
		}.toSingle()
	}
}
