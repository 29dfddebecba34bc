/*
 * Drives the mobile top-up payment request screen. It holds a single phone-number row, finds the
 * operator service for that number, fetches commission and cashback, and checks the amount against
 * the chosen account. Subscribing to tabs builds and runs the repeat behavior, which feeds
 * paymentRepeatModel; observeRows uses that model to prefill the phone row. Amount entry, account
 * selection and contact picking refresh the commission through getCommission. requestInvoice then
 * opens a regular or one-off confirmation session and navigates to the confirmation screen.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.mobile

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.math.BigDecimal

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.base.images.ProvidersImageLoader
import kz.landavo.starbanking.ui.screens.contacts.PickContactFragment
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationFragment
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationLauncher
import kz.landavo.starbanking.ui.screens.payments.payment.request.BasePaymentRequestBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.RequestInvoiceRowResult
import kz.landavo.starbanking.ui.screens.payments.payment.request.RequestInvoiceTabDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.EditablePaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.editable.PhoneEditablePaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatBehavior
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatModel
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatParamsProvider
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatRequest
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.usecases.templates.TemplateUseCase
import kz.landavo.starbanking.utils.CompositeDisposableImpl
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.orDef
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.extension.tryToGet
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * repeatRequest prefills the phone row when repeating a payment. A non-null regularId locks the
 * row against editing. isRegular picks the regular confirmation flow and skips the balance check.
 */
class MobilePaymentBehavior(
    val repeatRequest: PaymentRepeatRequest? = null,
    private val isRegular: Boolean = false
) : BasePaymentRequestBehavior() {

    companion object {

        /**
         * Ids matched against the clicked row action in onActionClicked.
         */
        const val ACTION_CONTACTS = "1"
        const val ACTION_GET_PROVIDER = "2"

        /**
         * Ten digits of the number after the +7 prefix. Used as the row's max length and to pick a
         * ten-character repeat parameter as the phone number.
         */
        private const val MAX_LENGTH = 10

        /**
         * Key under which the icon lookup is bound, so a new lookup disposes the previous one
         * first.
         */
        const val BIND_GET_PHONE_IMAGE = "BIND_GET_PHONE_IMAGE"

        const val PHONE_ROW_ID = "1"

        /**
         * Reads fields in the order writeToParcel writes them: a presence int, then the request if
         * that int is non-zero, then the isRegular int.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<MobilePaymentBehavior> {
            override fun newArray(size: Int): Array<MobilePaymentBehavior?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): MobilePaymentBehavior = MobilePaymentBehavior(
                    if (source.readInt() == 0) null else PaymentRepeatRequest.CREATOR.createFromParcel(source),
                    source.readInt() != 0)
        }
    }

    private val compositeDisposable by lazy { CompositeDisposableImpl() }

    /**
     * These getters re-resolve their dependencies from the injector on every access.
     */
    private val context: Context get() = injector.context()

    private val imageLoader: ImageLoader get() = injector.provideImageLoader()

    private val providersImageLoader: ProvidersImageLoader get() = injector.getProvidersImageLoader()

    val paymentUseCase: PaymentUseCase get() = injector.getPaymentUseCase()

    val makePaymentUseCase: MakePaymentUseCase get() = injector.getMakePaymentUseCase()

    val templateUseCase: TemplateUseCase get() = injector.getTemplateUseCase()

    val repeatParamsProvider by lazy { PaymentRepeatParamsProvider() }

    /**
     * Assigned only in the doOnSuccess of tabs, so reading it before tabs has produced a provider
     * would throw.
     */
    private lateinit var repeatBehavior: PaymentRepeatBehavior

    /**
     * Until repeatBehavior exists, this subscribes to tabs and waits for its emission, which
     * creates and executes the provider. Only then does it read the repeat model. Once
     * repeatBehavior is initialized, it reads the model directly.
     */
    private val paymentRepeatModel: Observable<Optional<PaymentRepeatModel>>
        get() = (if (!::repeatBehavior.isInitialized) tabs.map { true } else Single.just(
                true)).flatMapObservable { repeatBehavior.paymentRepeatModel.optional().toObservable() }

    private var lastSelectedAccount: AccountItemDvo? = null
    private var lastAmount: BigDecimal? = null

    /**
     * Starts false, so the screen reports invalid until doValidation has run at least once.
     */
    private var validation: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Built at construction with one phone row. The row's image and colour calls go through the
     * injector at that moment.
     */
    var rows: BehaviorSubject<List<PaymentInvoiceRowDvo>> = BehaviorSubject.createDefault<List<PaymentInvoiceRowDvo>>(listOf<PaymentInvoiceRowDvo>(PhoneEditablePaymentInvoiceRowDvo(id = PHONE_ROW_ID,
            hint = "+7 (___) ___ __ __", value = "", inputType = InputType.TYPE_CLASS_PHONE, mask = "+7 (###) ### ## ##",
            validationRegEx = "([0-9]){10}", hintTitle = Localizer.getString(R.string.payments_mobile_number).orEmpty(),
            showDivider = false, maxLength = MAX_LENGTH, action = PaymentInvoiceRowDvo.Action(ACTION_CONTACTS,
            imageLoader.load(R.drawable.ic_contacts_accent),
            context.getColorCompat(R.color.white), extraPadding = 0.px(context)),
            phoneProviderAction = PaymentInvoiceRowDvo.Action(
                    ACTION_GET_PROVIDER, imageLoader.load(R.drawable.ic_contacts_accent)),
            canEditable = repeatRequest?.regularId == null)))

    /**
     * Currency used for every Amount built here.
     */
    private val currency = "KZT"

    override fun observeTitle(): Observable<String> = Localizer.getString(R.string.payments_mobile).toObservable()

    override fun observeValidation(): Observable<Boolean> = validation

    /**
     * For each present repeat model, the first non-empty parameter becomes the phone value. The
     * repeat title and the service image become the row's static value. The row is changed in
     * place, and the same rows subject is then returned.
     */
    override fun observeRows(): Observable<List<PaymentInvoiceRowDvo>> = paymentRepeatModel.switchMap { model ->
        if (rows.value != null && !model.isNotPresent()) {
            val repeat = model.get()
            val value = repeat.params.values.firstOrNull { it.isNotEmpty() }
            if (value != null) {
                currentPhoneRow?.apply {
                    staticValue = EditablePaymentInvoiceRowDvo.Value(repeat.title.orEmpty(), value,
                            providersImageLoader.mobileServiceImage(repeat.serviceId))
                    icon = staticValue?.icon
                    this.value = value
                }
            }
        }

        rows
    }

    /**
     * Captured once from the initial list. Later emissions re-send the same list, so this
     * reference keeps pointing at the displayed row.
     */
    internal val currentPhoneRow = rows.value?.firstOrNull { it.id == PHONE_ROW_ID } as? PhoneEditablePaymentInvoiceRowDvo

    /**
     * @return Amount of the repeated payment, zero when there is none.
     */
    override val amount: Single<Optional<Amount>> get() =
            paymentRepeatModel.firstOrError().map { Amount(it.getIfNull()?.amount?.value ?: BigDecimal.ZERO, currency).optional() }

    /**
     * If neither branch matches, the when does nothing and the action is a no-op.
     */
    override fun onActionClicked(row: PaymentInvoiceRowDvo, rowAction: PaymentInvoiceRowDvo.Action): Single<Optional<VmAction>> = VmAction {
        when {
            // The provider action reloads the operator icon and commission for the number already
            // typed.
            rowAction.id == ACTION_GET_PROVIDER && currentPhoneRow != null -> loadMobileIcon(currentPhoneRow!!.value)

            // A picked contact sets the number and the name. Rows are then re-emitted so the
            // in-place change reaches the UI, and the icon lookup starts for the new number.
            rowAction.id == ACTION_CONTACTS -> PickContactFragment.start(it) {
                val phoneRow = currentPhoneRow ?: return@start
                if (it != null) {
                    phoneRow.value = it.phone
                    phoneRow.staticValue = EditablePaymentInvoiceRowDvo.Value(it.name, phoneRow.value)
                    rows.next = rows.value.orEmpty()
                    loadMobileIcon(phoneRow.value)
                }
            }
        }
    }.optional().toSingle()

    /**
     * The account id and type come from the passed selection, then lastSelectedAccount, then an
     * empty string. Only the regular variant also receives repeatRequest's regularId.
     */
    override fun requestInvoice(rows: List<RequestInvoiceRowResult>, selectedAccount: Optional<AccountItemDvo>,
                                amount: Amount): Single<VmAction> = getCommission(rows, selectedAccount, amount).flatMap {
        val confirmation = if (isRegular) RegularMobileConfirmationBehavior(it.serviceId, it.amount, it.commission.getIfNull(),
                it.phoneNumber, it.phoneName, selectedAccount.getIfNull()?.id
                ?: lastSelectedAccount?.id.orEmpty(), selectedAccount.getIfNull()?.type
                ?: lastSelectedAccount?.type.orEmpty(), repeatRequest?.regularId) else MobileConfirmationBehavior(
                it.serviceId, it.amount, it.commission.getIfNull(), it.phoneNumber, it.phoneName, selectedAccount.getIfNull()?.id
                ?: lastSelectedAccount?.id.orEmpty(), selectedAccount.getIfNull()?.type
                ?: lastSelectedAccount?.type.orEmpty())

        // The session's result supplies the serviceId that the confirmation fragment is launched
        // with.
        makePaymentUseCase.createConfirmationSession(confirmation)
    }.map {
        VmAction { activity ->
            activity.nextFragment(PaymentConfirmationFragment(PaymentConfirmationLauncher(
                    serviceId = it.serviceId))) { fadeAnimations() }
        }
    }

    /**
     * Stores the created provider as repeatBehavior and runs it. It then emits an empty list, so
     * no tabs are shown.
     */
    override val tabs: Single<List<RequestInvoiceTabDvo>> get() = repeatParamsProvider.createProvider(repeatRequest, isRegular)
            .doOnSuccess { repeatBehavior = it }.flatMapCompletable { it.execute() }.andThen(emptyList<RequestInvoiceTabDvo>().toSingle())

    /**
     * Validation runs first; a failed commission refresh is swallowed so account selection still
     * completes.
     */
    override fun selectAccounts(accountItemDvo: AccountItemDvo?): Completable {
        lastSelectedAccount = accountItemDvo
        return doValidation().andThen(getCommission(lastRows.orEmpty(), lastSelectedAccount.optional(), null)
                .ignoreElement().onErrorComplete())
    }

    /**
     * The first amount, when it is zero, is only recorded, with no commission call and no
     * validation. Any later amount fetches the commission and then validates. If the service
     * search fails, validation is skipped for that entry.
     */
    override fun onAmountEntered(amount: BigDecimal): Completable = if (lastAmount == null && amount == BigDecimal.ZERO)
        Completable.fromAction {
            lastAmount = amount
        }
    else {
        lastAmount = amount
        getCommission(lastRows.orEmpty(), lastSelectedAccount.optional(), null)
                .ignoreElement()
                .andThen(doValidation())
    }


    /**
     * Valid only when the amount is above zero. Non-regular payments also need a positive balance
     * of at least the amount. For example, 500 against a balance of 300 is invalid for a one-off
     * payment but valid for a regular one. A null lastAmount makes the first test true, so the
     * balance branch is not reached.
     */
    private fun doValidation(): Completable = Completable.fromAction {
        val balance = lastSelectedAccount?.amount?.value ?: BigDecimal.ZERO
        validation.onNext(!(lastAmount.orDef(BigDecimal.ZERO) <= BigDecimal.ZERO || (!isRegular && (balance < lastAmount!! || balance <= BigDecimal.ZERO))))
    }

    /**
     * Marks the commission as in progress and clears cashback before any request is made.
     */
    private fun getCommission(rows: List<RequestInvoiceRowResult>, selectedAccount: Optional<AccountItemDvo>,
                              amount: Amount?): Single<MobileData> {

        commission.next = CommissionAmount.inProgress().optional()
        cashback.next = Optional.empty()

        // A null amount falls back to the last entered amount, or zero.
        val am = amount ?: Amount(lastAmount.orDef(BigDecimal.ZERO), currency)
        val phoneRow = rows.firstOrNull { it.id == PHONE_ROW_ID }?.row as? EditablePaymentInvoiceRowDvo
        var phoneName = phoneRow?.staticValue?.name.orEmpty()
        // Falls back to the first 10-digit parameter of the repeated payment.
        var phoneNumber = rows.firstOrNull { it.id == PHONE_ROW_ID }?.value ?: tryToGet {
            paymentRepeatModel.firstOrError().blockingGet().getIfNull()?.params?.entries?.firstOrNull { it.value.length == MAX_LENGTH }?.value
        } ?: ""


        // With no number found, the contact name is sent as the number and the name is cleared.
        if (phoneNumber.isEmpty()) {
            phoneNumber = phoneName
            phoneName = ""
        }
        // Yields null when the id is not numeric.
        val accountId = selectedAccount.getIfNull()?.id?.toLongOrNull() ?: lastSelectedAccount?.id?.toLongOrNull()

        // A failed service search marks the commission failed and propagates the error. A failed
        // commission call still yields MobileData, with an empty commission.
        return paymentUseCase.searchServiceByPhoneNumber(phoneNumber).doOnError {
            commission.next = CommissionAmount.inFailed().optional()
            cashback.next = Optional.empty()
        }.flatMap { service ->
            makePaymentUseCase.getCommission(service.service, am, accountId)
                    .doOnSuccess {
                        commission.next = CommissionAmount.inSuccess(it.commission).optional()
                        cashback.next = it.cashback.optional()

                    }.doOnError {
                        commission.next = CommissionAmount.inFailed().optional()
                        cashback.next = Optional.empty()
                    }.map { MobileData(service.service, am, it.optional(), phoneNumber, phoneName) }
                    .onErrorReturnItem(MobileData(service.service, am, Optional.empty(), phoneNumber, phoneName))

        }
    }

    override fun describeContents(): Int = 0

    /**
     * The order must match CREATOR: a presence flag, the optional request, then isRegular as 1 or
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (repeatRequest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            repeatRequest.writeToParcel(dest, flags)
        }
        dest.writeInt((if (isRegular) 1 else 0))
    }


    /**
     * The lookup runs on a new thread and applies its results on the main thread. The commission
     * is recomputed with its errors ignored, so the icon is still set. A failed service search
     * marks the commission failed.
     */
    internal fun loadMobileIcon(phone: String) {
        compositeDisposable.dispose(BIND_GET_PHONE_IMAGE)
        commission.next = CommissionAmount.inProgress().optional()
        cashback.next = Optional.empty()
        compositeDisposable.bind(BIND_GET_PHONE_IMAGE, paymentUseCase.searchServiceByPhoneNumber(phone).flatMap { model ->
            getCommission(lastRows.orEmpty(), lastSelectedAccount.optional(), null).map { model }.onErrorReturnItem(model)
        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess {
            currentPhoneRow?.apply { icon = providersImageLoader.mobileServiceImage(it.service) }
            // Copies the icon into the static value so a contact-picked entry also shows the
            // operator image.
            if (currentPhoneRow?.staticValue != null) currentPhoneRow?.staticValue?.icon = currentPhoneRow?.icon

            // Re-emits the same list to push the in-place row changes to observers.
            rows.onNext(rows.value.orEmpty())
        }.subscribe({

        }, {
            commission.next = CommissionAmount.inFailed().optional()
            cashback.next = Optional.empty()
        }))
    }
}
