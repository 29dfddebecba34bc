/*
 * Builds a notifications list for a payments screen and handles taps on the action buttons of its
 * rows. The list merges two sources: pending preferential exchange requests, mapped through
 * PrefRateMapper, and server notifications of four kinds, rebuilt each time refreshBehavior emits.
 * onActionClicked either starts network calls or opens new screens. The referral handlers write
 * referralAct and push to refreshBehavior, so the list redraws with progress or loaded act
 * details. The exchange handlers record convertId, and onActivityResult later deletes that
 * request; the parcel form keeps none of this state.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices.behaviors

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import kotlin.Triple
import kotlin.collections.firstOrNull
import kotlin.text.toLongOrNull

import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle

import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.referral.ReferralActDto
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.notify.NotifyModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.domain.useCase.NotifyUseCase
import kz.landavo.starbanking.injector.injector as appInjector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.notification.RepaymentReferenceNotificationAction
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.notification.RepaymentReferenceNotificationDvo
import kz.landavo.starbanking.ui.screens.payments.InvoiceAction
import kz.landavo.starbanking.ui.screens.payments.PaymentInvoiceBehavior
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentInvoicesAdapterItem
import kz.landavo.starbanking.ui.screens.payments.invoices.PrefNotifyAction
import kz.landavo.starbanking.ui.screens.payments.invoices.mapper.PrefRateMapper
import kz.landavo.starbanking.ui.screens.pdf.PdfFragment
import kz.landavo.starbanking.ui.screens.product.actions.credit.minSum.CreditMinSumFragment
import kz.landavo.starbanking.ui.screens.product.actions.credit.minSum.CreditMinSumLauncher
import kz.landavo.starbanking.ui.screens.product.actions.credit.notifications.CreditNotificationDataDto
import kz.landavo.starbanking.ui.screens.product.actions.credit.notifications.CreditNotificationDataDto.Reason
import kz.landavo.starbanking.ui.screens.product.actions.credit.notifications.CreditNotificationDvo
import kz.landavo.starbanking.ui.screens.product.actions.credit.notifications.RepaymentReportNotificationResponse
import kz.landavo.starbanking.ui.screens.product.actions.credit.pdf.CreditPartRepaymentPdfBehavior
import kz.landavo.starbanking.ui.screens.products.junior.notification.JuniorMoneyRequestFragment
import kz.landavo.starbanking.ui.screens.products.junior.notification.JuniorMoneyRequestLauncher
import kz.landavo.starbanking.ui.screens.products.junior.notification.JuniorNotificationAction
import kz.landavo.starbanking.ui.screens.products.junior.notification.JuniorNotificationDvo
import kz.landavo.starbanking.ui.screens.products.referral.notifications.ReferralActDvo
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.usecases.exchange.PrefExchangeUseCase
import kz.landavo.starbanking.usecases.referral.ReferralUseCase
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.orDef
import kz.landavo.starbanking.utils.extension.show
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Keeps state in memory only for one instance. writeToParcel and CREATOR store no fields, so
 * referralAct, convertId and the refresh subject all start empty again after the instance is
 * rebuilt from a parcel.
 */
class NotificationsIncomeBehavior : PaymentInvoiceBehavior {

    /**
     * Holds the referral notification id being worked on, whether a request for it is in flight,
     * and its loaded act details (null until fetched). Only one notification is tracked; acting on
     * another overwrites it.
     */
    private var referralAct: Triple<String, Boolean, ReferralActDto?>? = null
    /**
     * Starts with true so the inner combineLatest can emit as soon as notifications arrive. The
     * emitted value is ignored; each push only forces the notifications to be mapped again against
     * the current referralAct.
     */
    private val refreshBehavior = BehaviorSubject.createDefault(true)

    /**
     * Getter properties resolve from the injector on every access, while referralUseCase and
     * localRepo are captured once when the instance is built.
     */
    private val context: Context get() = injector.context()
    private val referralUseCase: ReferralUseCase = injector.referralUseCase
    private val localRepo: LocalRepository = injector.provideLocalRepository()
    private val prefExchangeUseCase: PrefExchangeUseCase get() = injector.prefExchangeUseCase
    internal val notifyUseCase: NotifyUseCase get() = appInjector.domainComponent.notifyUseCase
    private val mapper = PrefRateMapper()
    /**
     * Holds the id of the last exchange request that was accepted or rejected successfully. It is
     * 0 until then, and onActivityResult passes it on as is.
     */
    private var convertId: Long = 0

    override val title: String
        get() = Localizer.getString(R.string.shared_notifications)

    override val emptyDvo
        get() = EmptyDvo(
            message = Localizer.getString(R.string.convert_pref_income_empty_message),
            icon = injector.provideImageLoader().load(R.drawable.ic_time)
        )

    /**
     * Adds nothing to the interface's own request.
     */
    override fun requestInvoices(): Completable =
        super.requestInvoices()

    /**
     * Emits nothing until both sources have emitted at least once. The result lists notification
     * rows before exchange rows, and only requests whose rejectFl is "0" or "1" are kept.
     */
    override fun observeInvoices(): Observable<List<PaymentInvoicesAdapterItem>> =
        Observable.combineLatest(
            prefExchangeUseCase.observePrefRequestNotify()
                .map { list -> list.filter { it.rejectFl == "0" || it.rejectFl == "1" } }
                .map { list -> list.map { req -> mapper.mapPrefRateModelToDvo(req) } },
            Observable.combineLatest(
                refreshBehavior,
                notifyUseCase.observe().asObservable(),
                { _, notifications ->
                    notifications.mapNotNull { notification ->
                        when {
                            // Act details are attached only when referralAct names this
                            // notification. For example, with referralAct ("42", false, dto),
                            // notification 42 shows the dto's name, date and amount with an accept
                            // button. Every other referral notification gets the content as title,
                            // a zero amount and the review button that triggers GetDetailAction.
                            notification.type == NotifyModel.Type.REFERRAL -> {
                                val referralDto =
                                    if (referralAct?.first == notification.id.toString()) referralAct?.third else null
                                // Reads dataJson as a JSON string value that becomes the document
                                // number. A parse failure is logged and ndoc becomes empty.
                                val ndoc = try {
                                    Gson().fromJson(notification.dataJson, String::class.java)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                // The progress flag is true only while this notification's detail
                                // or accept request is running.
                                ReferralActDvo(
                                    id = notification.id.toString(),
                                    title = referralDto?.name ?: notification.content,
                                    date = referralDto?.date.orEmpty(),
                                    progress = notification.id.toString() == referralAct?.first && referralAct?.second == true,
                                    amount = referralDto?.amount
                                        ?.toAmount()
                                        ?.let(::Amount) ?: Amount.ZERO,
                                    docName = referralDto?.let {
                                        // The document name appears only once details are loaded;
                                        // otherwise orEmpty leaves it blank.
                                        Localizer.getString(R.string.referral_doc_act_name)
                                    }.orEmpty(),
                                    actionBtnText = if (referralDto != null) Localizer.getString(R.string.shared_accept)
                                    else Localizer.getString(R.string.income_transfer_review),
                                    onAcceptAction = if (referralDto != null) ReferralActDvo.AcceptAction() else ReferralActDvo.GetDetailAction(),
                                    ndoc = ndoc ?: ""
                                )
                            }

                            // REPAYMENT notifications show only when the credit part repayment
                            // toggle is on. Otherwise they reach the else branch and are dropped
                            // from the list.
                            notification.type == NotifyModel.Type.REPAYMENT
                                    && FeatureToggle.creditPartRepayment.isEnable -> {
                                // If parsing fails, data is null and the row gets no document
                                // action.
                                val data = try {
                                    Gson().fromJson(
                                        notification.dataJson,
                                        CreditNotificationDataDto::class.java
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }

                                CreditNotificationDvo(
                                    id = notification.id.toString(),
                                    title = notification.content,
                                    onDocAction = data?.let { d ->
                                        val isPdf = d.reason?.firstOrNull()?.colvirStatus ==
                                                Reason.Status.pdf.statusCode
                                        // Only the first reason in the list is checked.
                                        val isMinSum = d.reason?.firstOrNull()?.colvirStatus ==
                                                Reason.Status.min_sim.statusCode
                                        // The row offers that first reason as its action only when
                                        // its status code is the pdf or min_sim one; any other
                                        // status leaves the row without an action.
                                        d.reason?.let { if (isPdf || isMinSum) it.firstOrNull() else null }
                                    }
                                )
                            }

                            // MONEY_REQUEST notifications pass their parsed string to the junior
                            // action, or an empty string if parsing failed.
                            notification.type == NotifyModel.Type.MONEY_REQUEST -> {
                                val data = try {
                                    Gson().fromJson(notification.dataJson, String::class.java)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                JuniorNotificationDvo(
                                    id = notification.id.toString(),
                                    title = notification.content,
                                    onDocAction = JuniorNotificationAction(data ?: "")
                                )
                            }

                            // REPAYMENT_REPORT rows get an action only for a parsed response.
                            notification.type == NotifyModel.Type.REPAYMENT_REPORT -> {
                                val data = try {
                                    Gson().fromJson(
                                        notification.dataJson,
                                        RepaymentReportNotificationResponse::class.java
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                RepaymentReferenceNotificationDvo(
                                    id = notification.id.toString(),
                                    title = notification.content,
                                    onDocAction = data?.let {
                                        // The status must equal the success id, and the action
                                        // then carries lang (empty if absent). Any other status
                                        // gives a row with no action.
                                        if (it.status == RepaymentReportNotificationResponse.Status.success.id)
                                            RepaymentReferenceNotificationAction(it.lang ?: "") else null
                                    }
                                )
                            }

                            else -> null
                        }
                    }
                }
            ),
            { prefs, notifications -> notifications + prefs }
        )

    /**
     * Checks action types in order. Unmatched actions, and exchange actions of an unknown type, go
     * to the interface's default handling.
     */
    override fun onActionClicked(
        action: InvoiceAction,
        incomeItem: PaymentInvoicesAdapterItem
    ): Single<VmAction> =
        when {
            // Loads referral act details. The item is marked in progress and the list refreshed,
            // then details are fetched by IIN and ndoc on the io scheduler and delivered on the
            // main thread. The resulting VmAction does nothing, because the update reaches the
            // screen through the list.
            action is ReferralActDvo.GetDetailAction ->
                Single.just(true)
                    .doOnSuccess {
                        // Sets the in-flight flag before the fetch so the row shows progress at
                        // once.
                        referralAct = Triple((incomeItem as? ReferralActDvo)?.id.orEmpty(), true, null)
                        refreshBehavior.next = true
                    }.flatMap {
                        referralUseCase.fetchActDetails(
                            localRepo.iin,
                            (incomeItem as? ReferralActDvo)?.ndoc.orEmpty()
                        ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess { t ->
                                referralAct = Triple(referralAct?.first ?: "", false, t)
                            }
                            .doOnError {
                                // On failure the tracking is cleared, so the row goes back to the
                                // review button on the refresh in doFinally.
                                referralAct = null
                            }
                            .doFinally {
                                refreshBehavior.next = true
                            }
                    }
                    .map { VmAction { } }

            // Accepts the act using the details cached in referralAct, sending "0" as id when none
            // are cached. The in-flight flag is set first and the list refreshed.
            action is ReferralActDvo.AcceptAction ->
                Single.just(true)
                    .map {
                        // The details are read before referralAct is replaced, so they carry over
                        // into the new triple.
                        val actDetails = referralAct?.third
                        referralAct =
                            Triple((incomeItem as? ReferralActDvo)?.id ?: "", true, actDetails)
                        refreshBehavior.next = true
                        actDetails
                    }
                    .flatMap { actDetails ->
                        referralUseCase.confirmAct(actDetails?.id ?: "0")
                            .doOnComplete { referralAct = null }
                            .doOnError {
                                // On failure the details are kept and progress cleared, so the row
                                // shows the accept button again.
                                referralAct = Triple(referralAct?.first ?: "", false, actDetails)
                            }
                            .andThen(rxSingle { notifyUseCase.fetchNotify() })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).doFinally {
                                // Runs after success or failure so the list drops the progress
                                // state either way.
                                refreshBehavior.next = true
                            }
                    }
                    .map { VmAction { } }

            // Opens the signed act PDF by posting the IIN and the item's ndoc. The second element
            // is a non-null Boolean, so this test is true only when referralAct itself is null,
            // and in that case the list is just refreshed.
            action is ReferralActDvo.DocAction ->
                VmAction {
                    if (referralAct?.second == null) {
                        refreshBehavior.next = true
                    } else {
                        // Opens a shareable PdfFragment with a fade transition.
                        it.nextFragment(
                            PdfFragment(
                                PdfFragment.Launcher(
                                    title = Localizer.getString(R.string.referral_doc_act_name),
                                    share = true,
                                    url = "https://m.bank.example/mb/!pkg_w_mb_main.operation",
                                    requestDetails = PdfFragment.Launcher.RequestDetails(
                                        getOrPost = PdfFragment.Launcher.RequestDetails.Action.POST,
                                        params = mapOf(
                                            "IIN" to localRepo.iin,
                                            "VIEW_TYPE" to "PDF",
                                            "ACTION" to "GET_REF_ACT_MAIN",
                                            "nDoc" to (incomeItem as? ReferralActDvo)?.ndoc.orEmpty()
                                        ),
                                    ),
                                )
                            )
                        ) { fadeAnimations() }
                    }
                }.toSingle()

            // Handles the credit reason passed as the row's action. If neither status case
            // matches, or the item is not a CreditNotificationDvo, the action does nothing.
            action is Reason -> VmAction {
                when {
                    // Opens the non-shareable repayment schedule PDF for this notification id.
                    // CreditPartRepaymentPdfBehavior gets the account, the amount (0.0 if missing,
                    // in KZT when no currency is given), the IBAN and the notification id.
                    action.colvirStatus == Reason.Status.pdf.statusCode
                            && incomeItem is CreditNotificationDvo ->
                        it.nextFragment(
                            PdfFragment(
                                PdfFragment.Launcher(
                                    title = Localizer.getString(R.string.cr_schedule),
                                    share = false,
                                    url = "https://m.bank.example/mb/!pkg_w_mb_main.operation",
                                    requestDetails = PdfFragment.Launcher.RequestDetails(
                                        getOrPost = PdfFragment.Launcher.RequestDetails.Action.POST,
                                        params = mapOf(
                                            "IIN" to localRepo.iin,
                                            "VIEW_TYPE" to "PDF",
                                            "ACTION" to "CRED_F503_SHOW",
                                            "ID" to incomeItem.id
                                        ),
                                    ),
                                    behavior = CreditPartRepaymentPdfBehavior(
                                        accountId = action.mcAccountId ?: "",
                                        amount = action.amount.orDef(0.0).toDouble()
                                            .toAmount(action.currency ?: "KZT"),
                                        iban = action.acccode ?: "",
                                        notificationId = incomeItem.id
                                    )
                                )
                            )
                        ) { fadeAnimations() }

                    // This branch runs only when mcAccountId parses as a Long and acccode is
                    // present; otherwise the action does nothing. Missing amounts count as 0.0 in KZT.
                    action.colvirStatus == Reason.Status.min_sim.statusCode
                            && incomeItem is CreditNotificationDvo
                            && action.mcAccountId?.toLongOrNull() != null
                            && action.acccode != null ->
                        CreditMinSumFragment(
                            CreditMinSumLauncher(
                                productId = action.mcAccountId?.toLongOrNull()!!,
                                iban = action.acccode!!,
                                minAmount = action.minamount.orDef(0.0).toDouble()
                                    .toAmount(action.currency ?: "KZT"),
                                amount = action.amount.orDef(0.0).toDouble()
                                    .toAmount(action.currency ?: "KZT"),
                                notificationId = incomeItem.id,
                            )
                        ).show(it.supportFragmentManager)
                }
            }.toSingle()

            // Opens the junior money request screen with the string taken from the notification's
            // data.
            action is JuniorNotificationAction ->
                VmAction {
                    it.nextFragment(
                        JuniorMoneyRequestFragment.newInstance(
                            JuniorMoneyRequestLauncher(action.data)
                        )
                    ) { fadeAnimations() }
                }.toSingle()

            // Posts the language carried by the action to load the debt report PDF, titled with
            // the row's title. The item must be a RepaymentReferenceNotificationDvo, or the cast
            // throws.
            action is RepaymentReferenceNotificationAction ->
                VmAction {
                    it.nextFragment(
                        PdfFragment(
                            PdfFragment.Launcher(
                                title = (incomeItem as RepaymentReferenceNotificationDvo).title,
                                share = true,
                                url = "https://m.bank.example/mb/!pkg_w_mb_main.operation",
                                requestDetails = PdfFragment.Launcher.RequestDetails(
                                    getOrPost = PdfFragment.Launcher.RequestDetails.Action.POST,
                                    params = mapOf(
                                        "TYPE" to "LOAD",
                                        "LANG" to action.data,
                                        "ACTION" to "GETCLIDEBTFULL"
                                    ),
                                ),
                            )
                        )
                    ) { fadeAnimations() }
                }.toSingle()

            // Exchange actions are chosen by the exact strings "TYPE_ACCEPT" and "TYPE_REJECT".
            action is PrefNotifyAction -> when {
                // Confirms the exchange with the request id, transaction id, amount and rate.
                action.type == "TYPE_ACCEPT" ->
                    prefExchangeUseCase
                        .onConfirmPrefExchange(
                            action.id,
                            action.transId,
                            action.amount,
                            action.rate
                        )
                        .flatMap { response ->
                            VmAction {
                                // Only on success is the id stored and a popup shown with the
                                // accept code. A failed response gives a VmAction that does
                                // nothing.
                                if (response.isSuccess) {
                                    convertId = action.id
                                    DefaultPopup.showInformationPopup(
                                        it,
                                        "",
                                        response.message,
                                        ACCEPT_SUCCESS_REQUEST_CODE
                                    )
                                }
                            }.toSingle()
                        }

                // Cancels the exchange by request id and transaction id. It follows the same
                // success rule as accept, but uses the cancel code.
                action.type == "TYPE_REJECT" ->
                    prefExchangeUseCase
                        .onCancelPrefExchange(action.id, action.transId)
                        .flatMap { response ->
                            VmAction {
                                // A failed cancel leaves convertId unchanged and shows nothing.
                                if (response.isSuccess) {
                                    convertId = action.id
                                    DefaultPopup.showInformationPopup(
                                        it,
                                        "",
                                        response.message,
                                        CANCEL_SUCCESS_REQUEST_CODE
                                    )
                                }
                            }.toSingle()
                        }

                else -> super.onActionClicked(action, incomeItem)
            }

            else -> super.onActionClicked(action, incomeItem)
        }

    /**
     * Tapping a row itself gives a no-op action; only buttons are handled.
     */
    override fun onItemClicked(it: PaymentInvoicesAdapterItem): Single<VmAction> = VmAction {

    }.toSingle()

    /**
     * Deletes the exchange request notification stored in convertId, whatever the request and
     * result codes are. If no accept or reject has succeeded yet, 0 is passed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Completable {
        return prefExchangeUseCase.deletePrefRequestNotify(convertId)
    }

    /**
     * Holds the two request codes and the parcel creator.
     */
    companion object {
        /**
         * Uses distinct request codes so the accept and reject popups can be told apart.
         */
        const val ACCEPT_SUCCESS_REQUEST_CODE = 1235
        const val CANCEL_SUCCESS_REQUEST_CODE = 1236

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationsIncomeBehavior> =
            object : Parcelable.Creator<NotificationsIncomeBehavior> {

                override fun createFromParcel(parcel: Parcel): NotificationsIncomeBehavior {
                    // Consumes the marker written by writeToParcel
                    parcel.readInt()
                    // Returns a new instance with default state, since nothing else was written.
                    return NotificationsIncomeBehavior()
                }

                override fun newArray(size: Int) = arrayOfNulls<NotificationsIncomeBehavior>(size)
            }
    }

    /**
     * Reports no file descriptors in the parcel.
     */
    override fun describeContents() = 0

    /**
     * Writes a single marker int. createFromParcel reads and discards it, so the two stay in step
     * and the parcel position stays aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
