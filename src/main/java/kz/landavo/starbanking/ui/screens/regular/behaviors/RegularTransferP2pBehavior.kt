/*
 * Drives the form for a regular transfer between cards or accounts chosen through the two account
 * behaviors, on top of BaseRegularTransferBehavior. doValidation routes by debit type. "account"
 * or "deposit" runs the internal commission lookup. Any other type sends a P2pCreateRequest built
 * from both sides to P2P validation, and the result is stored in p2pValidateDto and
 * lastCommission. onActionClicked reads that stored result to pick the confirmation behavior that
 * opens the confirmation session, so card transfers depend on a prior successful validation. Only
 * the constructor arguments travel through the Parcel; validation state is not written.
 */
package kz.landavo.starbanking.ui.screens.regular.behaviors

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.regex.Pattern
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateRequest
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pValidateDto
import kz.landavo.starbanking.data.model.api.transfers.p2p.Requisite
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.regular.behaviors.confirmation.RegularTransferCardConfirmBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.confirmation.RegularTransferOwnConfirmationBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.confirmation.RegularTransferP2pConfirmBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferFormValidation
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.BaseP2pAccountBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.P2pAccountDbBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.P2pAccountsCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.usecases.transfers.MakeP2pTransferUseCase
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

class RegularTransferP2pBehavior(
    private val accountsCrBehavior: AccountsCrBehavior = P2pAccountsCrBehavior(),
    private val accountsDbBehavior: BaseP2pAccountBehavior = P2pAccountDbBehavior(),
    private val amount: Double = 0.0,
    private val title: String = Localizer.getString(R.string.transfers_p2p_title),
    private val regularId: Long? = null
) : BaseRegularTransferBehavior(accountsDbBehavior, accountsCrBehavior, amount, regularId) {

    /**
     * Last successful P2P validation result, set only by validateP2p when the form is still
     * filled; onActionClicked and the card confirmation read its transfer type and direction.
     */
    private var p2pValidateDto: P2pValidateDto? = null

    /**
     * The getter asks the injector again on every access; nothing is cached in the instance.
     */
    private val localRepository: LocalRepository
        get() = injector.provideLocalRepository()

    private val makeP2pTransferUseCase: MakeP2pTransferUseCase
        get() = injector.makeP2pTransferUseCase

    // Holder name of a foreign card must contain Latin letters only
    private val pattern = Pattern.compile("^[a-zA-Z]*$")

    override fun observeTitle(): Observable<String> = Observable.just(title)

    /**
     * Both the local fill check and the base class's regular-schedule check must pass.
     */
    override fun isValid(): Boolean = isDataFilled() && isRegularValid()

    /**
     * A zero or negative lastAmount counts as unfilled. So does a side that is unset or not an
     * AccountItemDvo, because accountDb() and accountCr() return null then.
     */
    private fun isDataFilled(): Boolean =
        (accountDb() != null) && (accountCr() != null) && (lastAmount > 0)

    private fun isTransferOwn(): Boolean {

        // Requires a selected debit account, or the !! throws; it uses the same type test as
        // doValidation, so the validation path and the action path agree.
        return accountDb()!!.type == "account" || accountDb()!!.type == "deposit"
    }

    override fun onActionClicked(onConfirmed: () -> Unit): Single<VmAction> {
        // Own-account transfers skip the card-type and holder checks and ignore the stored P2P
        // result.
        return if (isTransferOwn()) {
            makeTransferUseCase
                .createConfirmationSession(createTransferOwnConfirmBehavior())
                .flatMap { super.onActionClicked { onConfirmed() } }
        } else {
            when {

                // Each side must have an accountType of "pan", "card" or "token"; otherwise an
                // information popup is shown and no session is created.
                !isAccountTypeValid(accountDb()!!) ||
                        !isAccountTypeValid(accountCr()!!) ->
                    showPopup(Localizer.getString(R.string.transfer_p2p_undefined_card_type_error))
                else -> {
                    // Spaces are stripped first, so a holder like "ABC DEF" becomes "ABCDEF" and
                    // matches the Latin-only pattern, which would reject the space.
                    val holder = accountCr()!!.holder.replace(" ", "")
                    val isHolderLatin = holder.matches(pattern.toRegex())

                    when {
                        // The pattern also matches an empty string, so an empty holder is rejected
                        // separately; domestic cards skip the holder check.
                        !accountCr()!!.isDomestic &&
                                (holder.isEmpty() || !isHolderLatin) -> {
                            showPopup(
                                Localizer.getString(R.string.transfer_latin_holder_hint)
                            )
                        }
                        else -> {

                            // Maps the stored validation result to a confirmation behavior.
                            // CARD_TRANSFER with INTERNAL direction gives the card confirmation;
                            // OWN_TRANSFER gives the own-account one.
                            val behavior = p2pValidateDto?.let {
                                // transferType is asserted non-null, so a stored result without a
                                // type throws here.
                                when (it.transferType!!) {
                                    "CARD_TRANSFER" -> {
                                        // The return inside let is a non-local return from
                                        // onActionClicked. Any other direction or transfer type
                                        // ends the action with an empty VmAction and no
                                        // confirmation session.
                                        when (it.direction) {
                                            "INTERNAL" ->
                                                createTransferCardConfirmBehavior()
                                            else -> return VmAction { }.toSingle()
                                        }
                                    }
                                    "OWN_TRANSFER" ->
                                        createTransferOwnConfirmBehavior()
                                    else -> return VmAction { }.toSingle()
                                }
                            }

                            // The base class's action runs only after the confirmation session has
                            // been created, through flatMap.
                            makeTransferUseCase
                                .createConfirmationSession(behavior)
                                .flatMap { super.onActionClicked { onConfirmed() } }

                        }
                    }

                }
            }
        }
    }

    /**
     * The value the VmAction receives is cast to Activity, so this action must be run with an
     * Activity.
     */
    private fun showPopup(message: String) = VmAction {
        DefaultPopup.showInformationPopup(
            it as Activity,
            Localizer.getString(R.string.shared_attention),
            message,
            0
        )
    }.toSingle()

    /**
     * Builds the own-account confirmation from the selected accounts and the last amount,
     * commission and schedule fields. The currency falls back to "" when the debit account has no
     * amount, the direction is fixed to "INTERNAL", the comment is empty and no receipt is
     * requested.
     */
    private fun createTransferOwnConfirmBehavior(): RegularTransferOwnConfirmationBehavior {
        val accountDb = accountDb()!!
        val accountCr = accountCr()!!


        val accountDbId = accountDb.id
        val accountDbName = accountDb.name
        val accountDbMask = accountDb.mask
        val accountDbSys = accountDb.paySys


        val accountCrId = accountCr.id
        val accountCrName = accountCr.name
        val accountCrMask = accountCr.mask
        val accountCrSys = accountCr.paySys

        val amount = Amount(lastAmount, accountDb.amount?.currency ?: "")
        val email = localRepository.getEmail()
        val comment = ""
        val destination = "INTERNAL"

        return RegularTransferOwnConfirmationBehavior(
            accountDbId,
            accountDbName,
            accountDbMask,
            accountDbSys,
            accountCrId,
            accountCrName,
            accountCrMask,
            accountCrSys,
            amount,
            lastCommission,
            email,
            comment,
            sendReceipt = false,
            direction = destination,
            transferTitle = title,
            regularTemplateName = lastRegularName,
            period = lastPeriod,
            weekday = lastWeekday,
            periodDate = lastDate,
            periodEndDate = lastEndDate
        )
    }

    private fun createTransferCardConfirmBehavior(): RegularTransferCardConfirmBehavior {
        val accountDb = accountDb()!!
        val accountCr = accountCr()!!

        // A non-numeric debit id becomes 0: "A1" gives 0L, while "42" gives 42L.
        val accountDbId = accountDb.id.toLongOrNull() ?: 0L
        val accountDbIdn = accountDb.idn
        val accountDbName = accountDb.name
        val accountDbMask = accountDb.mask
        val accountDbSys = accountDb.paySys

        // The credit side is identified by its idn here, not by its id.
        val accountCrId = accountCr.idn
        val accountCrName = accountCr.name
        val accountCrMask = accountCr.mask
        val accountCrSys = accountCr.paySys

        val amount = Amount(lastAmount, accountDb.amount?.currency ?: "")
        // Direction comes from the last validation result, or "" if there is none.
        val direction = p2pValidateDto?.direction ?: ""

        return RegularTransferCardConfirmBehavior(
            accountDbId,
            accountDbIdn,
            accountDbName,
            accountDbMask,
            accountDbSys,
            accountCrId,
            accountCrName,
            accountCrMask,
            accountCrSys,
            amount,
            "119",
            commission = lastCommission,
            direction = direction,
            transferTitle = title,
            regularTemplateName = lastRegularName,
            period = lastPeriod,
            weekday = lastWeekday,
            periodDate = lastDate,
            periodEndDate = lastEndDate
        )
    }

    /**
     * Uses one currency for both amount and commission. A foreign credit card supplies its own
     * currency; otherwise the debit side's currency is used, and each falls back to "".
     */
    private fun createTransferP2pConfirmBehavior(): RegularTransferP2pConfirmBehavior {
        val accountDb = accountDb()!!
        val accountCr = accountCr()!!

        val currency: String
        currency = if (!accountCr.isDomestic) {
            accountCr.amount?.currency ?: ""
        } else {
            accountDb.amount?.currency ?: ""
        }

        val accountDbName = accountDb.name
        val accountDbMask = accountDb.mask
        val accountDbSys = accountDb.paySys

        val accountCrName = accountCr.name
        val accountCrMask = accountCr.mask
        val accountCrSys = accountCr.paySys

        val amount = Amount(lastAmount, currency)
        // Only the commission's value is reused; its stored currency is replaced by the chosen
        // one.
        val commissionAmount = Amount(lastCommission.value, currency)

        val receiverFullName = accountCr.holder
        val request = p2pCreateRequest
        val direction = p2pValidateDto?.direction ?: ""

        val isCardP2P = accountCr.isDomestic

        return RegularTransferP2pConfirmBehavior(
            accountDbName = accountDbName,
            accountDbMask = accountDbMask,
            accountDbPaySys = accountDbSys,
            accountCrName = accountCrName,
            accountCrMask = accountCrMask,
            accountCrPaySys = accountCrSys,
            amount = amount,
            commission = commissionAmount,
            isAddedToFavourite = false,
            request = request,
            holder = receiverFullName,
            isDomestic = isCardP2P,
            direction = direction
        )
    }

    override fun doValidation(): Single<VmAction> {
        return when {
            !isDataFilled() -> {
                // Clears the shown commission for an incomplete form without making any request.
                commission.next = CommissionAmount(null).optional()
                VmAction { }.toSingle()
            }
            // Debit accounts and deposits use the internal commission path; cards, PANs and tokens
            // go through P2P validation.
            accountDb()?.type == "account" ||
                    accountDb()?.type == "deposit" ->
                doTransferOwnValidation()
            else -> validateP2p()
        }
    }

    private fun validateP2p(): Single<VmAction> {
        // Shows the commission as loading before the request starts.
        commission.next = CommissionAmount.inProgress().optional()

        // The request runs on the API scheduler, and its result is handled on the UI scheduler,
        // where the commission and form subjects are updated.
        return makeP2pTransferUseCase
            .validate(p2pCreateRequest)
            .subscribeOn(threadExecutors.apiThreadExecutor.scheduler)
            .observeOn(threadExecutors.uiThreadExecutor.scheduler)
            .doOnSuccess {

                // Rechecked because an account or the amount may have been cleared while the
                // request ran; a late result for an incomplete form is dropped.
                if (isDataFilled()) {


                    p2pValidateDto = it

                    // A null fee becomes 0.0. A foreign credit card labels the fee with its own
                    // currency, or "KZT" when it has no amount; domestic cards always get "KZT".
                    lastCommission = Amount(
                        it.fee ?: 0.0,
                        if (!accountCr()!!.isDomestic) {
                            accountCr()!!.amount?.currency ?: "KZT"
                        } else {
                            "KZT"
                        }
                    )

                    commission.next = CommissionAmount.inSuccess(lastCommission).optional()

                    // Re-emits form validity now that lastCommission and p2pValidateDto are set.
                    formValidationSubject.onNext(
                        TransferFormValidation(isValid())
                    )
                }
            }
            .doOnError {
                // doOnError only updates the commission state; the error still reaches the
                // subscriber.
                commission.next = CommissionAmount.inFailed().optional()
            }
            .flatMap {
                // The validation result is not passed on; the caller receives an empty action.
                VmAction {

                }.toSingle()
            }
    }

    private fun doTransferOwnValidation(): Single<VmAction> {
        // The work is deferred into the VmAction, so the base validation and the commission
        // request run only when the returned action is executed, not when doValidation is called.
        return VmAction {
            super.doValidation()

            // Ids that are missing or not numeric become 0 before they reach getCommission.
            val accountDbId = accountDb()?.id?.toIntOrNull() ?: 0
            val accountCrId = accountCr()?.id?.toIntOrNull() ?: 0

            getCommission("ACCOUNT", "INTERNAL", accountDbId, accountCrId)
        }.toSingle()
    }

    /**
     * Maps one side to a Requisite by its accountType. An unset side, a missing type or any type
     * other than "pan", "card" or "token" ends in IllegalStateException.
     */
    private fun getRequisite(isDebit: Boolean): Requisite {
        val accountItemDvo = if (isDebit) accountDb() else accountCr()
        val type = accountItemDvo?.accountType

        if (accountItemDvo != null && type != null) {
            when (type) {
                "pan" -> {
                    // A debit PAN carries expiry and CVC; a credit PAN carries only the number.
                    return if (isDebit) {
                        getDbPanRequisite(accountItemDvo)
                    } else {
                        getCrPanRequisite(accountItemDvo)
                    }
                }
                "card" -> {
                    return getIdnRequisite(accountItemDvo)
                }
                "token" -> {
                    return getTokenRequisite(accountItemDvo)
                }
                else -> {
                }
            }
        }

        throw IllegalStateException("$accountItemDvo type is incorrect")
    }

    /**
     * Accepts exactly the types getRequisite can map, so both sides passing this check keeps
     * getRequisite from throwing on type.
     */
    private fun isAccountTypeValid(account: AccountItemDvo): Boolean {
        val type = account.accountType
        return when(type) {
            "pan",
            "card",
            "token" -> true
            else -> false
        }
    }

    private fun getDbPanRequisite(dvo: AccountItemDvo): Requisite {
        return Requisite(
            type = "PAN",
            pan = dvo.request?.pan,
            exp = dvo.request?.exp,
            cvc = dvo.request?.cvc
        )
    }

    private fun getCrPanRequisite(dvo: AccountItemDvo): Requisite {
        return Requisite("PAN", dvo.request?.pan)
    }

    private fun getIdnRequisite(dvo: AccountItemDvo): Requisite {
        return Requisite("IDN", idn = dvo.idn)
    }

    private fun getTokenRequisite(dvo: AccountItemDvo): Requisite {
        val token = dvo.token

        // An empty token falls back to an IDN requisite; with a token present, an empty idn is
        // sent as null.
        return if (token.isNotEmpty()) {
            Requisite(
                "TOKEN",
                token = token,
                idn = if (dvo.idn.isNotEmpty()) dvo.idn else null
            )
        } else {
            Requisite("IDN", idn = dvo.idn)
        }
    }

    /**
     * Safe casts: a side that is unset or of another type reads as null.
     */
    private fun accountDb() = accountDb as? AccountItemDvo
    private fun accountCr() = accountCr as? AccountItemDvo

    /**
     * Recomputed from the current selections on every access, and both sides must be set. The
     * currency follows the same foreign/domestic rule as the P2P confirmation, and cardHolder
     * keeps the holder's spaces.
     */
    private val p2pCreateRequest: P2pCreateRequest
        get() {
            val accountDb = accountDb()!!
            val accountCr = accountCr()!!

            val currency: String
            currency = if (!accountCr.isDomestic) {
                accountCr.amount?.currency ?: ""
            } else {
                accountDb.amount?.currency ?: ""
            }

            return P2pCreateRequest(
                debit = getRequisite(true),
                credit = getRequisite(false),
                amount = lastAmount,
                currency = currency,
                cardHolder = accountCr()?.holder
            )
        }

    override fun describeContents() = 0

    /**
     * Fields are written in the order CREATOR reads them. regularId is a 0/1 presence flag
     * followed by the long only when present, so writer and reader must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(accountsCrBehavior, flags)
        parcel.writeParcelable(accountsDbBehavior, flags)
        parcel.writeDouble(amount)
        parcel.writeString(title)
        if (regularId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(regularId!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegularTransferP2pBehavior> {

            // The non-null assertions rely on writeToParcel always writing both behaviors and the
            // non-null title.
            override fun createFromParcel(parcel: Parcel) =
                RegularTransferP2pBehavior(
                    accountsCrBehavior = parcel.readParcelable<AccountsCrBehavior>(
                        RegularTransferP2pBehavior::class.java.classLoader
                    )!!,
                    accountsDbBehavior = parcel.readParcelable<BaseP2pAccountBehavior>(
                        RegularTransferP2pBehavior::class.java.classLoader
                    )!!,
                    amount = parcel.readDouble(),
                    title = parcel.readString()!!,
                    regularId = if (parcel.readInt() == 0) null else parcel.readLong()
                )

            override fun newArray(arraySize: Int): Array<RegularTransferP2pBehavior?> {
                return arrayOfNulls(arraySize)
            }

        }
    }

}
