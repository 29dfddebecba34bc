/*
 * Builds the confirmation screen for an express transfer and runs the transfer after SMS
 * verification. For a new transfer the rows come from sender data fetched by westernUnionUseCase
 * plus recipient fields. When opened from history they come only from the stored constructor
 * fields. Both paths then get the same tail of account, amount and commission rows.
 * onTransferClicked pushes an SMS verifier fragment that holds this object; sendSms and confirm
 * then post the same base parameters from prepareParams. The object is Parcelable so it can ride
 * inside SmsLauncher, and writeToParcel and createFromParcel must keep one field order.
 */
package kz.landavo.starbanking.ui.screens.transfers.express.confirm

import android.Manifest
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.transfers.TransferResultResponse
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationCheckBox
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultActionItemDvo
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.BaseTransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.express.ExpressDvoLauncher
import kz.landavo.starbanking.ui.screens.transfers.express.ExpressTransferActivity
import kz.landavo.starbanking.ui.screens.transfers.express.ExpressTransferDvo
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.usecases.exceptions.RestApiException
import kz.landavo.starbanking.usecases.transfers.WesternUnionUseCase
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.isNotNullOrEmpty
import kz.landavo.starbanking.utils.extension.mask
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.localization.getStringLocalized

class ExpressTransferConfirmationBehavior(
    val accountDbId: String,
    val accountDbName: String,
    val accountDbNumber: String,
    val accountDbPsys: ImageLoader.RequestBuilder?,
    val sessionId: Long? = null,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val resident: Boolean,
    val iin: String? = null,
    override var direction: String,
    val isFromHistory: Boolean = false,
    val isSpanishFormat: Boolean,
    override var transactionId: String? = null,
    val amountDb: Amount,
    val amountCr: Amount,
    val rate: Amount?,
    val commission: Amount,
    val transferStatus: Int = 0,
    val isAddedToFavourite: Boolean = false,
    val westernUnionReferId: String? = null,
    val countryCode: String,
    val countryName: String,
    val stateCode: String? = null,
    val stateName: String? = null,
    val cityName: String? = null
) : BaseTransferConfirmationBehavior("EXPRESS_TRANSFER", isFromHistory, transferStatus, isAddedToFavourite, transactionId = transactionId), SmsVerifierBehavior, Parcelable {

    /**
     * Set to true at the start of confirm so that rows built afterwards drop the agreement
     * checkboxes. It is not written to the parcel, so an instance rebuilt from a parcel starts as
     * false again.
     */
    private var isConfirmed: Boolean = false

    /**
     * Resolved through the injector at construction, so an instance recreated by createFromParcel
     * also gets its own use case.
     */
    private val westernUnionUseCase: WesternUnionUseCase = getInjector().getWesternUnionUseCase()

    override fun observeTitle(): Observable<String> {
        return Observable.just(Localizer.getString(R.string.shared_confirmation))
    }

    /**
     * Picks the history or the fresh-transfer rows, then appends a fixed tail to that list. The
     * tail is a divider, the source account, the debit amount, the receivable amount and the
     * commission. Example: a fresh transfer with no state, city or iin yields 4 sender rows, a
     * divider, country and beneficiary (7 items). The tail adds 5 more, and the two checkboxes
     * bring the total to 14 while unconfirmed.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return if (isFromHistory) {
            observeConfirmationHistoryRows()
        } else {
            observeConfirmationCommonRows()
        }.map { rows ->
            rows.add(PaymentConfirmationDivider())
            rows.add(
                    PaymentConfirmationRowDvo(
                            title = Localizer.getString(R.string.payments_from),
                            value = accountDbName,
                            subValue = accountDbNumber.mask(),
                            icon = accountDbPsys,
                    )
            )
            // The debit amount and commission use formattedAmount, while the receivable amount
            // below uses formattedAmountWithCurrency.
            rows.add(PaymentConfirmationRowDvo(Localizer.getString(R.string.convert_debit_amount_hint), amountDb.formattedAmount()))
            rows.add(PaymentConfirmationRowDvo(Localizer.getString(R.string.wu_receivable_amount), amountCr.formattedAmountWithCurrency()))
            rows.add(PaymentConfirmationRowDvo(Localizer.getString(R.string.payments_commission), commission.formattedAmount()))

            // the agreement checkboxes are shown only before the transfer is confirmed
            if (isFromHistory.not() && isConfirmed.not()) {
                // These checkbox labels come from context.getStringLocalized rather than
                // Localizer, unlike the other rows.
                rows.add(PaymentConfirmationCheckBox(context.getStringLocalized(R.string.wu_contract_reference), true))
                rows.add(PaymentConfirmationCheckBox(context.getStringLocalized(R.string.wu_terms), true))
            }

            return@map rows
        }
    }

    /**
     * The close action is emitted only after createConfirmationSession(null) succeeds. If that
     * Single errors, no VmAction is produced and the screen stays open.
     */
    override fun onCloseClicked(): Single<VmAction> {
        return makeTransferUseCase
                .createConfirmationSession(null)
                .map {
                    VmAction {
                        // A fresh transfer closes its whole activity. The history view instead
                        // pops the top back-stack entry synchronously, leaving the activity
                        // running.
                        if (isFromHistory.not()) {
                            it.finish()
                        } else {
                            it.supportFragmentManager.popBackStackImmediate()
                        }
                    }
                }
    }

    /**
     * Fetches user info for the debit account id and maps each emission into a new mutable list.
     * The caller's map then appends the shared tail to that list.
     */
    private fun observeConfirmationCommonRows(): Observable<MutableList<PaymentConfirmationItemDvo>> {
        return westernUnionUseCase.getUserInfo(accountDbId)
                .map { userInfo ->
                    val rows = mutableListOf<PaymentConfirmationItemDvo>()
                    rows.add(
                            PaymentConfirmationRowDvo(
                                    Localizer.getString(R.string.wu_full_name),
                                    "${userInfo.fullname}"
                            )
                    )
                    rows.add(
                            PaymentConfirmationRowDvo(
                                    Localizer.getString(R.string.wu_birth_date),
                                    "${userInfo.birthDate}"
                            )
                    )
                    rows.add(
                            PaymentConfirmationRowDvo(
                                    Localizer.getString(R.string.wu_sender_address),
                                    "${userInfo.address}"
                            )
                    )
                    rows.add(
                            PaymentConfirmationRowDvo(
                                    Localizer.getString(R.string.wu_id_number),
                                    "${userInfo.docNumber}"
                            )
                    )
                    // The divider separates the four sender rows from the recipient rows that
                    // follow.
                    rows.add(PaymentConfirmationDivider())
                    rows.add(
                            PaymentConfirmationRowDvo(
                                    Localizer.getString(R.string.wu_recipient_country),
                                    countryName
                            )
                    )
                    // Optional rows appear only when the value is non-empty. The !! assumes the
                    // check just above has already ruled out null.
                    if (stateName.isNotNullOrEmpty()) {
                        rows.add(
                                PaymentConfirmationRowDvo(
                                        Localizer.getString(R.string.wu_state),
                                        stateName!!
                                )
                        )
                    }
                    if (cityName.isNotNullOrEmpty()) {
                        rows.add(
                                PaymentConfirmationRowDvo(
                                        Localizer.getString(R.string.city),
                                        cityName!!
                                )
                        )
                    }
                    // A null middleName becomes an empty string, so the text is the first and last
                    // names followed by a space.
                    rows.add(
                            PaymentConfirmationRowDvo(
                                    Localizer.getString(R.string.beneficiary),
                                    "$firstName $lastName ${middleName ?: ""}"
                            )
                    )
                    // The IIN row is shown for any non-empty iin, whether or not the recipient is
                    // a resident.
                    if (iin.isNotNullOrEmpty()) {
                        rows.add(
                                PaymentConfirmationRowDvo(
                                        Localizer.getString(R.string.wu_iin),
                                        iin!!
                                )
                        )
                    }
                    return@map rows
                }
    }

    /**
     * Built synchronously from constructor fields with no network call and emitted once. The
     * single row variable is reused for each entry before it is added.
     */
    private fun observeConfirmationHistoryRows(): Observable<MutableList<PaymentConfirmationItemDvo>> {
        return Observable.just(
                mutableListOf<PaymentConfirmationItemDvo>().apply {
                    var row: PaymentConfirmationRowDvo
                    row = PaymentConfirmationRowDvo(
                            Localizer.getString(R.string.wu_recipient_country),
                            countryName
                    )
                    add(row)
                    if (stateName.isNotNullOrEmpty()) {
                        add(
                                PaymentConfirmationRowDvo(
                                        Localizer.getString(R.string.wu_state),
                                        stateName!!
                                )
                        )
                    }
                    if (cityName.isNotNullOrEmpty()) {
                        add(
                                PaymentConfirmationRowDvo(
                                        Localizer.getString(R.string.city),
                                        cityName!!
                                )
                        )
                    }
                    // The recipient code appears only when transferStatus marks success and
                    // westernUnionReferId is non-empty. The let then only unwraps the nullable for
                    // the builder.
                    if (isSuccess() && westernUnionReferId.isNotNullOrEmpty()) {
                        westernUnionReferId?.let {
                            // Two spans are pushed (1.3x size, then bold) and closed with two
                            // pops, so the appended code carries both styles.
                            val value = Truss()
                                    .pushSpan(RelativeSizeSpan(1.3f))
                                    .pushSpan(StyleSpan(Typeface.BOLD))
                                    .append(it)
                                    .popSpan()
                                    .popSpan()
                                    .build()
                            row = PaymentConfirmationRowDvo(
                                    Localizer.getString(R.string.wu_recipient_code),
                                    value
                            )
                            add(row)
                        }
                    }
                    row = PaymentConfirmationRowDvo(
                            Localizer.getString(R.string.beneficiary),
                            "$firstName $lastName ${middleName ?: ""}"
                    )
                    add(row)
                    // The edit link needs a successful status and a known transactionId. It is a
                    // row with an empty title whose value is the green edit label, and its action
                    // reopens the transfer form.
                    if (isSuccess() && transactionId != null) {
                        val value = Truss()
                                .pushSpan(ForegroundColorSpan(context.getColorCompat(R.color.green)))
                                .append(Localizer.getString(R.string.wu_edit))
                                .popSpan()
                                .build()
                        row = PaymentConfirmationRowDvo(
                                title = "",
                                value = value,
                                action = VmAction { activity ->
                                    activity.supportFragmentManager.popBackStack()
                                    activity.startNewActivity(
                                            ExpressTransferActivity::class,
                                            ExpressTransferActivity.newInstance(
                                                    ExpressDvoLauncher(
                                                            ExpressTransferDvo.Edit(
                                                                    transactionId = transactionId!!,
                                                                    firstName = firstName,
                                                                    lastName = lastName,
                                                                    middleName = middleName ?: "",
                                                                    isSpanishFormat = isSpanishFormat
                                                            )
                                                    )
                                            ))
                                }
                        )
                        add(row)
                    }
                    if (iin.isNotNullOrEmpty()) {
                        row = PaymentConfirmationRowDvo(
                                Localizer.getString(R.string.wu_iin),
                                iin!!
                        )
                        add(row)
                    }
                }
        )
    }

    /**
     * Sends only the base fields from prepareParams. Unlike confirm, it adds no ACTION or
     * VERIFY_CODE.
     */
    override fun sendSms(): Completable {
        val params = HashMap<String, String>()
        prepareParams(params)
        return makeTransferUseCase.sendSms(params)
    }

    /**
     * Runs the transfer with the entered code. Errors from doTransfer become a failed
     * TransferResultResponse, so both paths pass through the same map. That map stores the
     * response, throws on failure and records the new transactionId on success. Only then does it
     * hand off to the result flow.
     */
    override fun confirm(code: String): Single<VmAction> {
        isConfirmed = true
        val params = HashMap<String, String>()
        // ACTION and VERIFY_CODE are set before prepareParams. That helper never writes these
        // keys, so they survive.
        params["ACTION"] = "WU_TRANSFER"
        params["VERIFY_CODE"] = code
        prepareParams(params)
        return makeTransferUseCase
                .doTransfer(params)
                .onErrorResumeNext {
                    // The error message becomes the response reason, which the map below turns
                    // back into a RestApiException.
                    transferResponse = TransferResultResponse(false, it.message, -1)
                    transferResponse!!.toSingle()
                }
                .map {
                    transferResponse = it
                    if (it.isSuccess.not()) {
                        // Only a String reason is used as the exception message. A null or
                        // non-String reason gives an empty message.
                        throw RestApiException(if (it.reason != null && it.reason is String) it.reason as String else "")
                    } else {
                        // transactionId is overwritten only on success; after a failure the
                        // earlier value is kept.
                        transactionId = it.transactionId.toString()
                    }
                    return@map
                }
                .flatMap {
                    // Calls the base implementation explicitly. This class's own onTransferClicked
                    // would push the SMS verifier again instead of opening the result.
                    super.onTransferClicked(TransferResultLauncher())
                }
    }

    /**
     * Writes the shared request fields into the given map in place, encoding booleans as "1" or
     * "0". Example: a resident with isSpanishFormat false gets RESIDENT=1, an IIN entry and
     * SPANISH_NAME=0.
     */
    private fun prepareParams(fields: HashMap<String, String>) {
        val isResident = if (resident) 1 else 0
        // The local copy shadows the property, so the property is reached through this.
        val isSpanishFormat = if (this.isSpanishFormat) 1 else 0
        fields["ACCOUNT_ID"] = accountDbId
        fields["SESSION_ID"] = sessionId.toString()
        fields["LASTNAME"] = lastName
        fields["FIRSTNAME"] = firstName
        // MIDDLENAME is omitted entirely when there is no middle name.
        middleName?.let {
            fields["MIDDLENAME"] = it
        }
        fields["RESIDENT"] = isResident.toString()
        // IIN is sent only for residents. Non-resident requests carry no IIN key even when iin is
        // set.
        if (resident) {
            fields["IIN"] = iin.toString()
        }
        fields["SPANISH_NAME"] = isSpanishFormat.toString()
    }

    /**
     * Does not transfer directly. It returns an action that adds the SMS verifier fragment with
     * this object inside SmsLauncher, on the back stack under the fragment's canonical class name.
     * The real transfer happens later in confirm.
     */
    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> {
        return VmAction { activity ->
            activity.addFragment(SmsVerifierFragment.newInstance(SmsLauncher(this))) {
                addToBackStack(SmsVerifierFragment::class.java.canonicalName)
            }
        }.toSingle()
    }

    /**
     * Only status 1 counts as success; the default 0 does not.
     */
    private fun isSuccess(): Boolean = transferStatus == 1

    /**
     * A successful transfer offers repeat and send-receipt actions. Any other status returns an
     * empty list.
     */
    override fun createActions(): MutableList<PaymentResultActionItemDvo> {
        val actions: MutableList<PaymentResultActionItemDvo> = mutableListOf()
        if (isSuccess()) {
            actions.add(
                    PaymentResultActionItemDvo(
                            ACTION_REPEAT_SUCCESS_TRANSFER,
                            Localizer.getString(R.string.shared_repeat_operation),
                            actions.getInjector().provideImageLoader().load(R.drawable.ic_memories_accent),
                    )
            )

            // The receipt action declares WRITE_EXTERNAL_STORAGE as a required permission.
            actions.add(
                    PaymentResultActionItemDvo(
                            ACTION_SEND_RECEIPT,
                            Localizer.getString(R.string.payments_send_recept),
                            actions.getInjector().provideImageLoader().load(R.drawable.ic_requis_accent),
                            requiredPermissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    )
            )
        }
        return actions
    }

    override fun describeContents() = 0
    /**
     * The field order must match createFromParcel exactly. Booleans are written as ints, and
     * isConfirmed and transferResponse are not saved.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountDbId)
        dest.writeString(accountDbName)
        dest.writeString(accountDbNumber)
        dest.writeParcelable(accountDbPsys, flags)
        // A nullable Long cannot be written directly, so a presence flag goes first and the value
        // follows only when the flag is 1.
        if (sessionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(sessionId)
        }
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(middleName)
        dest.writeInt(if (resident) 1 else 0)
        dest.writeString(iin)
        dest.writeString(direction)
        dest.writeInt(if (isFromHistory) 1 else 0)
        dest.writeInt(if (isSpanishFormat) 1 else 0)
        dest.writeString(transactionId)
        dest.writeParcelable(amountDb, flags)
        dest.writeParcelable(amountCr, flags)
        dest.writeParcelable(rate, flags)
        dest.writeParcelable(commission, flags)
        dest.writeInt(transferStatus)
        dest.writeInt(if (isAddedToFavourite) 1 else 0)
        dest.writeString(westernUnionReferId)
        dest.writeString(countryCode)
        dest.writeString(countryName)
        dest.writeString(stateCode)
        dest.writeString(stateName)
        dest.writeString(cityName)
    }

    /**
     * The companion is named CREATOR so Android's Parcelable machinery can find the creator. It
     * reads fields back in the order writeToParcel wrote them.
     */
    companion object CREATOR : Parcelable.Creator<ExpressTransferConfirmationBehavior> {
        /**
         * The !! on required fields throws if the parcel holds null where a non-null value is
         * expected. Parcelable fields are read with this class's class loader.
         */
        override fun createFromParcel(parcel: Parcel): ExpressTransferConfirmationBehavior {
            return ExpressTransferConfirmationBehavior(
                    accountDbId = parcel.readString()!!,
                    accountDbName = parcel.readString()!!,
                    accountDbNumber = parcel.readString()!!,
                    accountDbPsys = parcel.readParcelable<ImageLoader.RequestBuilder>(ExpressTransferConfirmationBehavior::class.java.classLoader),
                    sessionId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    firstName = parcel.readString()!!,
                    lastName = parcel.readString()!!,
                    middleName = parcel.readString(),
                    resident = parcel.readInt() != 0,
                    iin = parcel.readString(),
                    direction = parcel.readString()!!,
                    isFromHistory = parcel.readInt() != 0,
                    isSpanishFormat = parcel.readInt() != 0,
                    transactionId = parcel.readString(),
                    amountDb = parcel.readParcelable<Amount>(ExpressTransferConfirmationBehavior::class.java.classLoader)!!,
                    amountCr = parcel.readParcelable<Amount>(ExpressTransferConfirmationBehavior::class.java.classLoader)!!,
                    rate = parcel.readParcelable<Amount>(ExpressTransferConfirmationBehavior::class.java.classLoader),
                    commission = parcel.readParcelable<Amount>(ExpressTransferConfirmationBehavior::class.java.classLoader)!!,
                    transferStatus = parcel.readInt(),
                    isAddedToFavourite = parcel.readInt() != 0,
                    westernUnionReferId = parcel.readString(),
                    countryCode = parcel.readString()!!,
                    countryName = parcel.readString()!!,
                    stateCode = parcel.readString(),
                    stateName = parcel.readString(),
                    cityName = parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ExpressTransferConfirmationBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
