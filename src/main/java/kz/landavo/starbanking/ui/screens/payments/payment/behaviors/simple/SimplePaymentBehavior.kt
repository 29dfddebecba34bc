/*
 * Drives a payment request form for one service: it picks the service or child tab to show, turns
 * that service's parameters into input rows, pre-fills some of them, and on submit builds a
 * confirmation behavior and opens its online check. `tabs` resolves the service and seeds
 * `serviceSubject` with the first child's id or `mainServiceId`. `observeRows` reacts to every
 * emission of that subject, may run the repeat provider first, loads the details and maps the
 * parameters to rows. `requestInvoice` either takes the FIO check path or calls `checkOnlineFor`,
 * then creates a confirmation session and navigates. Mutable fields such as `fioOnlineCheckData`,
 * `isNotRepeat` and `validation` are shared across these calls, and re-emitting the subject's
 * current value rebuilds the rows.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import kz.landavo.starbanking.common.exts.isNotNullOrEmptyOrBlank
import kz.landavo.starbanking.common.utils.setZeroTime
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceDetailsModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.complex.ComplexConfirmationBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.penalties.PenaltyConfirmationBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.penalties.RegularPenaltyConfirmationBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.check.penalty.PenaltyOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.check.utility.UtilityOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentRequestBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.request.RequestInvoiceRowResult
import kz.landavo.starbanking.ui.screens.payments.payment.request.RequestInvoiceTabDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.EditablePaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatBehavior
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatParamsProvider
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatRequest
import kz.landavo.starbanking.ui.screens.product.details.datepicker.DateRangePickerFragment
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.plusDays
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle

/**
 * Only the three constructor values are parceled; every `var` field and both subjects start over
 * from their initial values after the object is recreated from a parcel.
 */
class SimplePaymentBehavior(
    private val mainServiceId: String,
    private val repeatRequest: PaymentRepeatRequest? = null,
    private val isRegular: Boolean = false
) : PaymentRequestBehavior {

    /**
     * Created at most once, in `observeRows`, the first time details arrive with `checkType` 99.
     * While it is non-null, `requestInvoice` takes the FIO branch and the row filter narrows the
     * parameters.
     */
    private var fioOnlineCheckData: FioOnlineCheck? = null
    /**
     * Row whose barcode action was clicked last; `onActivityResult` writes the scanned text into
     * it.
     */
    private var lastActionRow: PaymentInvoiceRowDvo? = null
    /**
     * Assigned by the repeat provider inside `observeRows`; read for the repeat amount, the repeat
     * params and the validation flag.
     */
    private var repeatBehavior: PaymentRepeatBehavior? = null
    /**
     * Lazy, so the provider is created only when a repeat request matches the current service.
     */
    private val repeatParamsProvider by lazy {
        PaymentRepeatParamsProvider()
    }

    /**
     * Filled from the local repository each time `tabs` succeeds, and cleared after the first
     * pre-fill, so only one field per load receives it.
     */
    private var currentUserIin = ""

    /**
     * Getters resolve through the injector on every access rather than caching the use cases.
     */
    private val paymentsUseCase get() = injector.paymentUseCase
    private val makePaymentUseCase get() = injector.makePaymentUseCase
    private val paymentFieldsFactory get() = injector.paymentFieldsFactory

    /**
     * Holds the selected service id and starts empty. Every `onNext`, even with an unchanged
     * value, restarts the whole `observeRows` pipeline.
     */
    private val serviceSubject = BehaviorSubject.createDefault(Optional.empty<String>())
    /**
     * Starts false and becomes true when a repeat model exists or when a pre-fill writes a value
     * into an empty field.
     */
    private val validation = BehaviorSubject.createDefault<Boolean>(false)

    /**
     * Set to false only when `getFio` fails. After that, the row filter shows every parameter
     * except "NO" types, and `requestInvoice` reads the IIN and FIO from the first and last rows
     * instead of calling `getFio`.
     */
    private var isNotRepeat = true

    /**
     * Takes only the first cached service value. A missing or non-parent service yields no tabs.
     * For a parent service, the result of `requestServices` decides the outcome: true yields no
     * tabs, and false maps the first cached list of child services into tabs.
     */
    override val tabs: Single<List<RequestInvoiceTabDvo>> get() =
        paymentsUseCase.observeServiceById(mainServiceId)
            .first(Optional.empty())
            .flatMap {

                // Side effect on every subscription: it refreshes the IIN used later for penalty
                // and tax pre-fill.
                currentUserIin = injector.provideLocalRepository().iin

                // Only parent services have child tabs
                if (it.isNotPresent() || !it.get().isParent) {
                    emptyList<RequestInvoiceTabDvo>().toSingle()
                } else {
                    paymentsUseCase.requestServices(mainServiceId)
                        .flatMap {
                            if (it) {
                                emptyList<RequestInvoiceTabDvo>().toSingle()
                            } else {
                                paymentsUseCase.observeServices(mainServiceId)
                                    .take(1)
                                    .map { services ->
                                        services.map {
                                            RequestInvoiceTabDvo(it.code, it.description)
                                        }
                                    }
                                    .first(emptyList())
                            }
                        }
                }

            }
            .doOnSuccess {
                // Seeds the row pipeline. With tabs, the first tab's `serviceId` is selected; with
                // an empty list, `mainServiceId` is used, so `observeRows` emits nothing until
                // `tabs` has succeeded.
                serviceSubject.next = (it.firstOrNull()?.serviceId ?: mainServiceId).optional()
            }

    override fun observeValidation(): Observable<Boolean> {
        return validation
    }

    /**
     * Changing the id makes `switchMap` in `observeRows` drop the previous service's details
     * stream.
     */
    override fun onTabClicked(tab: RequestInvoiceTabDvo): Completable = Completable.fromAction {
        serviceSubject.next = tab.serviceId.optional()
    }

    override fun observeRows(): Observable<List<PaymentInvoiceRowDvo>> {
        return serviceSubject.doOnNext {

            // blockingAwait makes sure repeatBehavior is set before the details map below reads
            // paymentRepeatModel, but it blocks the emitting thread until the repeat provider
            // finishes.
            if (currentServiceId == repeatRequest?.serviceId) {
                // The comparison uses `currentServiceId`, which is never null, so when
                // `repeatRequest` is null this block is skipped. The provider runs again on every
                // matching emission, including re-emissions of the same id.
                repeatParamsProvider
                    .createProvider(repeatRequest, isRegular)
                    .doOnSuccess { repeatBehavior = it }
                    .flatMapCompletable { it.execute() }
                    .blockingAwait()
            }

        }
            .switchMap {
                // `switchMap` cancels the details subscription of the previously selected service
                // whenever a new id arrives.
                paymentsUseCase.observeServiceDetails(currentServiceId)
            }
            .flatMap {
                // Cached details pass straight through. Otherwise the network request only fills
                // the cache and emits nothing itself, because of the `filter { false }`, so the
                // details arrive on the next cache emission.
                if (it.isPresent()) {
                    it.toObservable()
                } else {
                    // Load the details; the cache observer emits them afterwards
                    paymentsUseCase.requestServices(currentServiceId)
                        .ignoreElement()
                        .andThen(Observable.just(Optional.empty<PaymentServiceDetailsModel>()))
                        .filter { false }
                }
            }
            .filterOutOptional()
            .map { details ->

                val repeatModel = repeatBehavior?.paymentRepeatModel

                // For a repeat, the form counts as valid as soon as the repeat model is available,
                // and this write happens only once.
                if (repeatModel != null && validation.value == false) {
                    validation.next = true
                }

                // Once set, it is not cleared even if the user switches to a service with another
                // `checkType`.
                if (fioOnlineCheckData == null && details.checkType == 99) {
                    fioOnlineCheckData = FioOnlineCheck(details.service, repeatModel)
                }

                details.parameters
                    .filter {
                        // With no FIO check, all parameters are kept. With a FIO check and
                        // `isNotRepeat` true, only "IN" parameters are kept. After a failed FIO
                        // lookup, everything except "NO" types is kept. For example, with
                        // parameters typed IN, OUT and NO, the three cases give 3, 1 and 2 rows.
                        fioOnlineCheckData == null ||
                                fioOnlineCheckData != null && it.type == "IN" && isNotRepeat ||
                                fioOnlineCheckData != null && it.type != "NO" && !isNotRepeat
                    }
                    .mapIndexed { index, paymentRequestParamModel ->

                        if (fioOnlineCheckData != null) {
                            // Remaps the parameter types so the pre-fill branches below recognize
                            // the IIN and FIO fields.
                            if (paymentRequestParamModel.type == "IN") {
                                paymentRequestParamModel.parameterType = IIN_TYPE
                            } else if (paymentRequestParamModel.type == "OUT") {
                                paymentRequestParamModel.parameterType = FIO_TYPE
                            }
                        }

                        // Pre-fill the user's IIN or the known FIO check values into empty fields
                        paymentRequestParamModel.apply {
                            // Highest-priority pre-fill. For penalty or tax services, an empty
                            // field with the IIN type or parameter "VBRTT" gets the user's IIN,
                            // which is then cleared so no second field receives it.
                            if (PaymentServiceModel.isPenaltyOrTaxService(details.service, details.rootCodeId.orEmpty()) &&
                                currentUserIin.isNotEmpty() &&
                                value.isEmpty() && (parameterType == IIN_TYPE || parameter == "VBRTT")) {
                                value = currentUserIin
                                currentUserIin = ""
                                validation.next = true
                            } else if (fioOnlineCheckData?.iin != null &&
                                value.isEmpty() && parameterType == IIN_TYPE) {
                                // Second choice: the IIN already stored on the FIO check, written
                                // only into empty IIN fields, so any value the user typed is kept.
                                value = fioOnlineCheckData!!.iin as String
                                validation.next = true
                            } else if (fioOnlineCheckData?.fio != null &&
                                value.isEmpty() && parameterType == FIO_TYPE) {
                                // The FIO returned by a previous lookup fills an empty FIO field
                                // when rows are rebuilt after `requestInvoice`.
                                value = fioOnlineCheckData!!.fio as String
                                validation.next = true
                            }
                        }

                        // `index` counts filtered rows while `size` counts every parameter.
                        // Editing is disabled whenever the repeat request carries a `regularId`,
                        // and repeat params supply initial values when present.
                        paymentFieldsFactory.create(
                            param = paymentRequestParamModel,
                            showDivider = (index != details.parameters.size - 1),
                            params = repeatModel?.params ?: mapOf(),
                            canEditable = repeatRequest?.regularId == null,
                            serviceCode = mainServiceId
                        )
                    }
            }
    }

    /**
     * Both branches end by creating a confirmation session and emitting the navigation action of
     * that session's online check.
     */
    override fun requestInvoice(
        rows: List<RequestInvoiceRowResult>,
        selectedAccount: Optional<AccountItemDvo>,
        amount: Amount
    ): Single<VmAction> {
        // The FIO branch is chosen only after `observeRows` has seen `checkType` 99 for some
        // service.
        if (fioOnlineCheckData != null) {
            val singleFio = if (isNotRepeat) {
                // The first row is taken as the IIN, or an empty string if there are no rows.
                val iin = rows.firstOrNull()?.value ?: ""
                fioOnlineCheckData?.iin = iin
                makePaymentUseCase
                    .getFio(iin)
                    .doOnSuccess { fioOnlineCheckData?.fio = it }
                    .doOnError {
                        fioOnlineCheckData?.fio = ""
                        isNotRepeat = false
                        serviceSubject.next = serviceSubject.value
                    }
            } else {
                // Manual path with no network call: the first row is the IIN and the last row is
                // the FIO.
                val iin = rows.firstOrNull()?.value ?: ""
                fioOnlineCheckData?.iin = iin
                val fio = rows.lastOrNull()?.value ?: ""
                fioOnlineCheckData?.fio = fio

                Single.just(fio)
            }

            return singleFio
                .map {
                    if (isRegular) {
                        RegularSimpleConfirmationBehavior(
                            currentServiceId,
                            rows.map {
                                it.id to it.value
                            }.toMap(),
                            fioOnlineCheckData!!,
                            repeatBehavior?.paymentRepeatModel?.amount?.value?.toDouble() ?: 0.0,
                            repeatRequest?.regularId,
                            repeatRequest?.productId
                        )
                    } else {
                        SimpleConfirmationBehavior(
                            currentServiceId,
                            rows.map {
                                it.id to it.value
                            }.toMap(),
                            fioOnlineCheckData!!,
                            repeatBehavior?.paymentRepeatModel?.amount?.value?.toDouble() ?: 0.0,
                            repeatRequest?.notifyInvoiceId
                        )
                    }
                }
                .flatMap {
                    // The chosen behavior becomes the confirmation session; its online check then
                    // supplies the navigation action.
                    makePaymentUseCase.createConfirmationSession(it)
                }
                .flatMap {
                    it.onlineCheck.navigate()
                }
                .doOnSuccess {
                    // Re-emits the same service id after success, so `observeRows` rebuilds the
                    // rows and the stored IIN and FIO can fill empty fields.
                    serviceSubject.next = serviceSubject.value
                }
        } else {
            // Non-FIO path: the runtime type of the returned online check selects the confirmation
            // behavior.
            return makePaymentUseCase
                .checkOnlineFor(
                    currentServiceId,
                    rows.map {
                        it.id to it.value
                    }.toMap()
                )
                .flatMap { onlineCheck ->
                    val confirmationBehavior = when (onlineCheck) {
                        is UtilityOnlineCheck -> {
                            // Utility checks always use the complex behavior, whatever the value
                            // of `isRegular`.
                            ComplexConfirmationBehavior(
                                currentServiceId,
                                rows.map {
                                    it.id to it.value
                                }.toMap(),
                                onlineCheck
                            )
                        }
                        is PenaltyOnlineCheck -> {
                            // Penalty checks use a regular variant, carrying the regular and
                            // product ids, only when `isRegular` is set.
                            if (isRegular) {
                                RegularPenaltyConfirmationBehavior(
                                    currentServiceId,
                                    rows.map {
                                        it.id to it.value
                                    }.toMap(),
                                    onlineCheck,
                                    repeatRequest?.regularId,
                                    repeatRequest?.productId
                                )
                            } else {
                                PenaltyConfirmationBehavior(
                                    currentServiceId,
                                    rows.map {
                                        it.id to it.value
                                    }.toMap(),
                                    onlineCheck
                                )
                            }
                        }
                        else -> {
                            // The amount falls back in order. For example, if `amountToPay` is
                            // null and the repeat amount converts to 1500.0, then 1500.0 is used;
                            // with neither, 0.0 is used.
                            if (isRegular) {
                                RegularSimpleConfirmationBehavior(
                                    currentServiceId,
                                    rows.map {
                                        it.id to it.value
                                    }.toMap(),
                                    onlineCheck,
                                    onlineCheck.amountToPay ?: repeatBehavior?.paymentRepeatModel?.amount?.value?.toDouble() ?: 0.0,
                                    repeatRequest?.regularId,
                                    repeatRequest?.productId
                                )
                            } else {
                                SimpleConfirmationBehavior(
                                    currentServiceId,
                                    rows.map {
                                        it.id to it.value
                                    }.toMap(),
                                    onlineCheck,
                                    onlineCheck.amountToPay ?: repeatBehavior?.paymentRepeatModel?.amount?.value?.toDouble() ?: 0.0,
                                    repeatRequest?.notifyInvoiceId
                                )
                            }
                        }
                    }
                    // Every branch above produces a behavior, so a session is always requested
                    // here.
                    makePaymentUseCase.createConfirmationSession(confirmationBehavior)
                }
                .flatMap {
                    it.onlineCheck.navigate()
                }
        }
    }

    /**
     * `switchMap` follows the latest cached service. Its description is used when present;
     * otherwise the title comes from the details' `serviceDesc`, falling back to an empty string.
     */
    override fun observeTitle(): Observable<String> = paymentsUseCase.observeServiceById(mainServiceId)
        .switchMap {
            if (it.isPresent()) {
                it.get().description.toObservable()
            } else {
                paymentsUseCase.observeServiceDetails(mainServiceId)
                    .map { it.getIfNull()?.serviceDesc ?: "" }
            }
        }

    /**
     * Account selection has no effect on this behavior.
     */
    override fun selectAccounts(accountItemDvo: AccountItemDvo?): Completable = Completable.complete()

    override fun onActionClicked(
        row: PaymentInvoiceRowDvo,
        rowAction: PaymentInvoiceRowDvo.Action
    ): Single<Optional<VmAction>> {
        // Only the barcode and calendar actions are handled here; any other id goes to the
        // interface default.
        when (rowAction.id) {
            "BARCODE_ACTION" -> {
                // Stored before the scan starts, because the scan result comes back later through
                // `onActivityResult` with no reference to the row.
                lastActionRow = row
                // The scan is started from the fragment in the activity's container, so the result
                // is delivered to that fragment's activity-result callback.
                return VmAction { activity ->
                    IntentIntegrator
                        .forSupportFragment(activity.supportFragmentManager.findFragmentById(activity.fragmentContainerId))
                        .setOrientationLocked(true)
                        .initiateScan()
                }
                    .optional()
                    .toSingle()
            }
            "DATE_CALENDAR_ACTION" -> {
                return VmAction { activity ->
                    activity.closeKeyboard()
                    val editableRow = (row as? EditablePaymentInvoiceRowDvo)

                    // The picker opens on the row's current value when it is not blank, otherwise
                    // on today's formatted date.
                    val defaultDate = if (editableRow?.value.isNotNullOrEmptyOrBlank()) {
                        editableRow?.value as String
                    } else {
                        Calendar.getInstance().simpleFormat()
                    }

                    // For these three service ids, the earliest selectable date is today's
                    // midnight plus 8 days. For example, on the 10th the picker starts on the
                    // 18th; for other services it starts from the current moment.
                    val startDate = when(currentServiceId) {
                        "SHYM_SKIPASS", "PARKOVKA_SHYM", "KANATNAYA_SHIM" -> {
                            Calendar.getInstance().setZeroTime().plusDays(8)
                        }
                        else -> null
                    }

                    activity.addFragment(
                        DateRangePickerFragment.newInstanceSingleMode(
                            selectedDate = defaultDate,
                            startDate = startDate ?: Calendar.getInstance()
                        ) {
                            // The picked date is formatted and written back into the row that
                            // opened the picker; nothing is written for a non-editable row.
                            val formattedDate = it.simpleFormat()
                            editableRow?.setNewValue(formattedDate)
                        },
                        block = { addToBackStack(DateRangePickerFragment::class.java.name) }
                    )
                }
                    .optional()
                    .toSingle()
            }
            else -> {
                // Explicit interface `super` call to the default implementation.
                return super<PaymentRequestBehavior>.onActionClicked(row, rowAction)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns null for results that did not come from a ZXing scan, so other results are
        // ignored.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)

        if (result != null) {
            val contents = result.contents
            // A null `contents` means no barcode was read, for example when the scan was
            // cancelled, and the row is left unchanged.
            if (contents != null) {
                val row = lastActionRow
                // Only editable rows can accept the scanned text.
                if (row is EditablePaymentInvoiceRowDvo) {
                    row.setNewValue(contents)
                }
            }
        }
    }

    companion object {

        private const val IIN_TYPE = "iin"
        private const val FIO_TYPE = "fio"

        /**
         * Reads fields in exactly the order `writeToParcel` writes them: the service id, a
         * presence flag followed by the repeat request, then `isRegular` as 0 or 1.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SimplePaymentBehavior> = object : Parcelable.Creator<SimplePaymentBehavior> {
            override fun createFromParcel(parcel: Parcel): SimplePaymentBehavior {
                return SimplePaymentBehavior(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else PaymentRepeatRequest.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SimplePaymentBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Falls back to `mainServiceId` while the subject holds an empty value, and to an empty string
     * if the subject has no value.
     */
    internal val currentServiceId get() = serviceSubject.value?.getOrDefault(mainServiceId).orEmpty()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match `createFromParcel`; a change to one without the other misreads
     * every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mainServiceId)
        // The 0/1 marker tells `createFromParcel` whether a repeat request follows in the parcel.
        if (repeatRequest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            repeatRequest.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isRegular) 1 else 0)
    }
}
