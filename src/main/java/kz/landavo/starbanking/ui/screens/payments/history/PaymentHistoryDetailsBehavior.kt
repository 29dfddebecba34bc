/*
 * Shows the details of one past payment and handles the buttons on that screen. observeResult uses
 * the rows subject as a refresh trigger. On the first pass it loads the transaction and its
 * service details, caches them in transaction and swallows that load. Every later emission turns
 * the cached pair and a products snapshot into a PaymentResultDvo. onActionClicked turns button
 * ids into VmActions: the favourite toggles flip isInFavourite and push rows so the buttons are
 * rebuilt, and the receipt PDF is created once and then reused. Only the four constructor values
 * are parcelled, so transaction and pdfFile are rebuilt after restore.
 */
package kz.landavo.starbanking.ui.screens.payments.history

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.Toast
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.isNotNullOrEmptyOrBlank
import kz.landavo.starbanking.data.model.api.payments.GetTransactionStatusResponse
import kz.landavo.starbanking.data.model.api.payments.TransactionDetails
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.PaymentMethod
import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceDetailsModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceModel
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ProvidersImageLoader
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentActivity
import kz.landavo.starbanking.ui.screens.payments.payment.MobilePaymentLauncher
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentRequestInvoiceLauncher
import kz.landavo.starbanking.ui.screens.payments.payment.SimplePaymentLauncher
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationQr
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultActionItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatRequest
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.usecases.templates.TemplateUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.ShareUtils
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * commission is added to the transaction amount for the total row, and isInFavourite is the
 * starting star state that the loaded transaction can only turn on. writeToParcel and CREATOR keep
 * exactly these four values.
 */
class PaymentHistoryDetailsBehavior(
    val serviceId: String,
    val transactionId: Long,
    val commission: Double = 0.0,
    var isInFavourite: Boolean = false
) : PaymentResultBehavior {

    /**
     * These are getters, so each access asks the injector again and nothing is stored in the
     * object or its parcel.
     */
    val makePaymentUseCase: MakePaymentUseCase get() = getInjector().makePaymentUseCase
    val paymentUseCase: PaymentUseCase get() = getInjector().paymentUseCase
    val templateUseCase: TemplateUseCase get() = getInjector().templateUseCase
    val providersImageLoader: ProvidersImageLoader get() = getInjector().providersImageLoader
    val productsUseCase: ProductsContentUseCase get() = getInjector().provideProductsContentUseCase()
    val context: Context get() = getInjector().context()

    /**
     * Stays null until the first load in observeResult finishes. It pairs the first reason entry
     * of the status response with the optional service details. rows() and the repeat action read
     * its rootCodeId.
     */
    var transaction: Pair<TransactionDetails, Optional<PaymentServiceDetailsModel>>? = null
    /**
     * Starts with true so the first subscriber triggers a load at once. Each later onNext rebuilds
     * the whole result, and the Boolean value itself is never read.
     */
    val rows: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    /**
     * Holds the receipt created on the first share so later shares skip the network call.
     */
    var pdfFile: File? = null

    /**
     * Cancelling just runs the activity's back handling.
     */
    override fun onCancelShowingPaymentResult(): Single<VmAction> {
        return VmAction { it.onBackPressed() }.toSingle()
    }

    /**
     * Two chained switchMaps. The first stage emits only once the transaction is cached, and the
     * second maps that pair to the screen model. A new rows signal cancels any build still in
     * progress.
     */
    override fun observeResult(): Observable<PaymentResultDvo> {
        return rows
            .switchMap {
                val transaction = transaction
                // Once cached, the pair passes straight through with no new requests.
                if (transaction != null) return@switchMap transaction.toObservable()
                // The loaded transaction is cached and re-emitted through rows
                true
                    .toSingle()
                    .flatMapObservable {
                        // The zip waits for one service-details value and one status response. If
                        // the reason list is empty, first() throws and the stream errors.
                        Observable.zip(
                            paymentUseCase.observeServiceDetails(serviceId).take(1),
                            makePaymentUseCase.getTransactionStatus(transactionId).toObservable(),
                            BiFunction { details: Optional<PaymentServiceDetailsModel>, statusResponse: GetTransactionStatusResponse ->
                                statusResponse.reason.first() to details
                            }
                        )
                    }
                    .take(1)
                    .doOnNext {
                        // The OR keeps a true flag passed in by the caller even when the server
                        // reports the transaction as not favourite.
                        isInFavourite = isInFavourite || it.first.isFavorite
                        this.transaction = it
                        // The filter below drops this loading emission, so only the cached pass
                        // that rows triggers reaches the second switchMap.
                        rows.next = true
                    }
                    .filter { false }
            }
            .switchMap { pair ->
                productsUseCase
                    .observe()
                    .take(1)
                    .map {
                        // status is null and checks is empty, so the screen shows only rows and
                        // actions. Products are taken once per rebuild, so the "from" row reflects
                        // the products at that moment.
                        PaymentResultDvo(
                            status = null,
                            rows = rows(pair.first, it.getIfNull(), pair.second.getIfNull()),
                            checks = emptyList(),
                            actions = actions(pair.first)
                        )
                    }
            }
    }

    /**
     * The ids match those built in actions(): "1" adds to favourites, "5" removes, "3" shares the
     * receipt, and "2" and "4" both repeat the payment. Any other id yields a no-op action.
     */
    override fun onActionClicked(dvo: PaymentResultActionItemDvo): Single<VmAction> {
        return when (dvo.id) {
            "1" -> templateUseCase
                .createTemplate(transactionId)
                .andThen(
                    VmAction { activity ->
                        Toast.makeText(
                            activity,
                            Localizer.getString(R.string.payments_added_to_favourites),
                            Toast.LENGTH_SHORT
                        ).show()
                    }.toSingle()
                )
                .doOnSuccess {
                    // Adding changes the flag and rebuilds the actions only after the template is
                    // created.
                    isInFavourite = true
                    // Rebuilding swaps the favourite button between id "1" and id "5" because
                    // actions() reads isInFavourite.
                    rows.onNext(true)
                }
            "5" -> templateUseCase
                .deleteTransactionTemplate(transactionId)
                .andThen(
                    VmAction { activity ->
                        Toast.makeText(
                            activity,
                            Localizer.getString(R.string.payments_removed_to_favourites),
                            Toast.LENGTH_SHORT
                        ).show()
                    }.toSingle()
                )
                .doOnSuccess {
                    // Like adding, removal changes the flag only after the delete succeeds.
                    isInFavourite = false
                    rows.onNext(true)
                }
            "3" -> {
                // The lambda reads pdfFile when it runs, not when it is built, so it sees the file
                // stored by the map below.
                val action = VmAction {
                    ShareUtils.share(
                        it,
                        pdfFile,
                        Localizer.getString(R.string.payments_send_receipt)
                    )
                }
                // A local copy allows the null check to smart-cast a mutable property.
                val file = pdfFile
                if (file != null) {
                    action.toSingle()
                } else {
                    makePaymentUseCase
                        .createReceipt(transactionId)
                        .map {
                            // The receipt is cached before the action is returned, so the share
                            // inside the action gets a non-null file.
                            pdfFile = it
                            action
                        }
                }
            }
            "4",
            "2" -> {
                // The repeat screen opens only after requestServices for this service succeeds. If
                // the request fails, the Single errors and no screen opens.
                paymentUseCase
                    .requestServices(serviceId)
                    .flatMap {
                        VmAction {
                            // Mobile services get their own launcher. rootCodeId comes from the
                            // cached service details; if the transaction or details are missing,
                            // an empty string is checked instead.
                            val paymentLauncher: PaymentRequestInvoiceLauncher = if (PaymentServiceModel.isMobileService(serviceId, transaction?.second?.getIfNull()?.rootCodeId.orEmpty())) {
                                MobilePaymentLauncher(
                                    PaymentRepeatRequest(transactionId = transactionId, serviceId = serviceId)
                                )
                            } else {
                                SimplePaymentLauncher(
                                    serviceId,
                                    PaymentRepeatRequest(transactionId = transactionId, serviceId = serviceId)
                                )
                            }
                            // The payment screen opens with REQUEST_PAYMENT, and finish() then
                            // closes this details screen.
                            it.startNewActivity(
                                PaymentActivity::class,
                                REQUEST_PAYMENT,
                                PaymentActivity.args(paymentLauncher)
                            )
                            it.finish()
                        }.toSingle()
                    }
            }
            else -> VmAction { }.toSingle()
        }
    }

    /**
     * Builds the rows in a fixed order: optional QR, status, divider, number, optional date,
     * divider, payer, divider, optional provider, divider, optional amount and commission, total,
     * divider.
     */
    private fun rows(
        transaction: TransactionDetails,
        products: ProductsEntity?,
        service: PaymentServiceDetailsModel?
    ): List<PaymentConfirmationItemDvo> {
        // Status 2 means failed and is shown in red, 0 means in progress, and any other value
        // shows success in black. For example, status 1 or 5 both read as success.
        val transactionStatus = Truss()
            .pushSpan(
                ForegroundColorSpan(
                    when (transaction.status) {
                        2 -> context.getColorCompat(R.color.textColorRed)
                        0 -> context.getColorCompat(R.color.cardStatementBlockedAmount)
                        else -> Color.BLACK
                    }
                )
            )
            .append(
                when (transaction.status) {
                    2 -> Localizer.getString(R.string.transaction_status_failed)
                    0 -> Localizer.getString(R.string.transaction_status_in_progress)
                    else -> Localizer.getString(R.string.transaction_status_success)
                }
            )
            .popSpan()
            .build()
        // The account is looked up by accountDb. When products are null or no match is found, the
        // row falls back to the raw accountDb with an empty subtitle and no icon.
        val paymentMethod: PaymentMethod? = products?.findByNumber(transaction.accountDb)
        val details = mutableListOf<PaymentConfirmationItemDvo>()
        // The QR row appears only when the barcode has visible characters.
        if (transaction.barCode.isNotNullOrEmptyOrBlank()) {
            details += PaymentConfirmationQr(
                Localizer.getString(R.string.scan_login),
                transaction.barCode
            )
        }

        details += PaymentConfirmationRowDvo(
            Localizer.getString(R.string.shared_status),
            transactionStatus
        )
        details += PaymentConfirmationDivider()
        details += PaymentConfirmationRowDvo(
            Localizer.getString(R.string.payments_invoices_number),
            transactionId.toString()
        )
        // An empty date string leaves the date row out entirely.
        if (transaction.date.isNotEmpty()) {
            details += PaymentConfirmationRowDvo(
                Localizer.getString(R.string.shared_date),
                transaction.date
            )
        }
        details += PaymentConfirmationDivider()
        details += PaymentConfirmationRowDvo(
            Localizer.getString(R.string.payments_from),
            paymentMethod?.paymentMethodName ?: transaction.accountDb,
            paymentMethod?.paymentMethodNumber?.mask() ?: "",
            paymentMethod?.paymentMethodIcon
        )
        details += PaymentConfirmationDivider()
        val params = transaction.params
        val amount = transaction.amount
        val cur = transaction.cur
        // The transaction's own provider wins over the service description. If both are null, the
        // provider row is skipped but the divider after it is still added.
        val provider = transaction.provider ?: service?.serviceDesc
        if (provider != null) {
            // The parameter transaction shadows the field here, so this.transaction reads the
            // cached pair. Parameters with blank values are dropped and the rest are joined one
            // per line. For example, the values "777", " " and "A" become "777\nA".
            details += if (PaymentServiceModel.isMobileService(transaction.payService, this.transaction?.second?.getIfNull()?.rootCodeId.orEmpty())) {
                PaymentConfirmationRowDvo(
                    Localizer.getString(R.string.payment_title),
                    provider,
                    params.filter { it.value.trim().isNotEmpty() }.toMutableMap().values.joinToString("\n"),
                    providersImageLoader.serviceImage(
                        transaction.payService,
                        null
                    )
                )
            } else {
                PaymentConfirmationRowDvo(
                    Localizer.getString(R.string.payment_title),
                    provider,
                    params.filter { it.value.trim().isNotEmpty() }.toMutableMap().values.joinToString("\n"),
                    null
                )
            }
        }
        details += PaymentConfirmationDivider()
        // With the default commission of 0.0, both rows appear. A negative commission hides the
        // breakdown but is still added into the total below.
        if (commission >= 0) {
            details += PaymentConfirmationRowDvo(
                Localizer.getString(R.string.payments_amount),
                Amount(amount, cur).formattedAmountDot()
            )
            details += PaymentConfirmationRowDvo(
                Localizer.getString(R.string.payments_commission),
                Amount(commission, cur).formattedAmountDot()
            )
        }
        // Example: an amount of 1000 with a commission of 50 gives a total of 1050, formatted by
        // Amount, bold and 1.3 times larger.
        val amountTotal = SpannableStringBuilder().apply {
            val relativeSpan = RelativeSizeSpan(1.3f)
            // The builder is empty here, so sizeStart and styleStart are both 0 and both spans cover the
            // whole amount.
            val sizeStart = length
            val styleSpan = StyleSpan(Typeface.BOLD)
            val styleStart = length
            append(Amount(amount + commission, cur).formattedAmountDot())
            setSpan(styleSpan, styleStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(relativeSpan, sizeStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        details += PaymentConfirmationRowDvo(
            Localizer.getString(R.string.payments_total_amount),
            SpannedString.valueOf(amountTotal),
            "",
            null,
            17
        )
        details += PaymentConfirmationDivider()
        return details
    }

    /**
     * Only status 1 gets the favourite toggle, repeat (id "2") and share. Every other status gets
     * a single repeat button with id "4", which onActionClicked handles the same way as "2".
     */
    private fun actions(
        transaction: TransactionDetails
    ): List<PaymentResultActionItemDvo> {
        val actions = mutableListOf<PaymentResultActionItemDvo>()
        if (transaction.status == 1) {
            if (isInFavourite) {
                actions += PaymentResultActionItemDvo(
                    id = "5",
                    name = Localizer.getString(R.string.shared_remote_from_favourites),
                    icon = getInjector().provideImageLoader().load(R.drawable.ic_star_yellow)
                )
            } else {
                actions += PaymentResultActionItemDvo(
                    id = "1",
                    name = Localizer.getString(R.string.shared_add_to_favourites),
                    icon = getInjector().provideImageLoader().load(R.drawable.ic_star_empty)
                )
            }
            actions += PaymentResultActionItemDvo(
                id = "2",
                name = Localizer.getString(R.string.shared_repeat_operation),
                icon = getInjector().provideImageLoader().load(R.drawable.ic_memories_accent),
            )
            // The share button lists WRITE_EXTERNAL_STORAGE, which the caller must have granted
            // for it.
            actions += PaymentResultActionItemDvo(
                id = "3",
                name = Localizer.getString(R.string.payments_send_recept),
                icon = getInjector().provideImageLoader().load(R.drawable.ic_requis_accent),
                requiredPermissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        } else {
            actions += PaymentResultActionItemDvo(
                id = "4",
                name = Localizer.getString(R.string.shared_repeat_operation),
                icon = getInjector().provideImageLoader().load(R.drawable.ic_memories_accent),
            )
        }
        return actions
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (string, long, double, int flag) must match the read order in
     * createFromParcel, or the fields are read into the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeLong(transactionId)
        parcel.writeDouble(commission)
        // The Boolean is stored as an int, and createFromParcel turns any nonzero value back into
        // true.
        parcel.writeInt(if (isInFavourite) 1 else 0)
    }

    companion object {
        /**
         * Request code passed when the repeat flow starts PaymentActivity.
         */
        private const val REQUEST_PAYMENT = 4512

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentHistoryDetailsBehavior> =
            object : Parcelable.Creator<PaymentHistoryDetailsBehavior> {
                // Values are read back in the order writeToParcel wrote them. serviceId is always
                // written, so the non-null assertion holds for parcels written by this class.
                override fun createFromParcel(parcel: Parcel): PaymentHistoryDetailsBehavior {
                    return PaymentHistoryDetailsBehavior(
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readDouble(),
                        parcel.readInt() != 0
                    )
                }

                // Required by Parcelable.Creator; it returns an array of the given size filled
                // with nulls.
                override fun newArray(size: Int): Array<PaymentHistoryDetailsBehavior?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
