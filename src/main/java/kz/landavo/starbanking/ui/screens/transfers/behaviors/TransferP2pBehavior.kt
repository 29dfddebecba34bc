/*
 * Drives the P2P transfer form: it decides whether the chosen debit and credit pair is an own
 * transfer or a P2P transfer, validates it, and on the action button builds a matching
 * confirmation behavior before handing off to the base class. Validation either requests a
 * commission locally for own transfers or calls the P2P validate use case, which stores
 * p2pValidateDto and lastCommission. isValid and the confirmation builders read that stored state,
 * so for P2P pairs a successful doValidation must come before onActionClicked. When isPhone is
 * set, the credit side is a TransferByPhoneDvo and both validation and action go to the base
 * class. The class is Parcelable, and the writer and the private constructor must keep the same
 * field order.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors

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
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.BaseTransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferCardConfirmBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferOwnConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferP2pConfirmBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.ViewFactory
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.BaseP2pAccountBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.P2pAccountDbBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.P2pAccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferByPhoneDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

/**
 * The constructor arguments are the only state written to the parcel, so p2pValidateDto and the
 * commission are lost on restore and must be fetched again by validation.
 */
open class TransferP2pBehavior(
    private val accountsCrBehavior: AccountsCrBehavior = P2pAccountsCrBehavior(),
    private val accountsDbBehavior: BaseP2pAccountBehavior = P2pAccountDbBehavior(),
    private val amount: Double = .0,
    private val title: String = Localizer.getString(R.string.transfers_p2p_title),
    private val isPhone: Boolean = false,
    override val topViewFactory: ViewFactory? = null
) : BaseTransferBehavior(amount, accountsCrBehavior, accountsDbBehavior), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferP2pBehavior> = object : Parcelable.Creator<TransferP2pBehavior> {
            override fun createFromParcel(source: Parcel): TransferP2pBehavior = TransferP2pBehavior(source)
            override fun newArray(size: Int): Array<TransferP2pBehavior?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The non-null asserts throw
     * if the parcel holds no debit or credit behavior or no title.
     */
    private constructor(parcel: Parcel) : this(
        accountsCrBehavior = parcel.readParcelable(TransferP2pBehavior::class.java.classLoader)!!,
        accountsDbBehavior = parcel.readParcelable(TransferP2pBehavior::class.java.classLoader)!!,
        amount = parcel.readDouble(),
        title = parcel.readString()!!,
        isPhone = parcel.readInt() != 0,
        topViewFactory = parcel.readParcelable(TransferP2pBehavior::class.java.classLoader)
    )

    /**
     * Stays null until validateP2p succeeds with the form still filled. While it is null, isValid
     * is false for non-own pairs and onActionClicked builds no confirmation behavior.
     */
    private var p2pValidateDto: P2pValidateDto? = null
    /**
     * Matches strings of Latin letters only, and also the empty string, which is why
     * onActionClicked checks isNotEmpty separately.
     */
    private val pattern: Pattern = Pattern.compile("^[a-zA-Z]*$")
    /**
     * Custom getters, so the injector is asked again on every access instead of once at
     * construction.
     */
    private val localRepository get() = injector.provideLocalRepository()
    private val makeP2pTransferUseCase get() = injector.makeP2pTransferUseCase

    override fun observeTitle(): Observable<String> = Observable.just(title)

    /**
     * Own transfers are validated through the base commission request and need no p2pValidateDto;
     * every other pair needs a stored validation result.
     */
    override fun isValid(): Boolean = isDataFilled && (isTransferOwn || p2pValidateDto != null)

    /**
     * True only when the debit is an AccountItemDvo, the credit side is usable and the amount is
     * positive. For phone transfers a null credit counts as invalid, and an amount of 0.0 always
     * gives false.
     */
    private val isDataFilled: Boolean get() =
        if (accountDb() != null) {
            val isCrValid = if (isPhone) {
                accountCrPhone()?.isPhoneValid()
            } else {
                accountCr() != null
            } ?: false
            isCrValid && lastAmount > .0
        } else {
            false
        }

    /**
     * Checks run in order and the first failing one returns a popup action instead of creating a
     * confirmation session.
     */
    override fun onActionClicked(onConfirmed: () -> Unit): Single<VmAction> {
        if (isPhone) {
            return super.onActionClicked(onConfirmed)
        }

        if (isTransferOwn) {
            return makeTransferUseCase.createConfirmationSession(
                createTransferOwnConfirmBehavior()
            ).flatMap {
                super.onActionClicked(onConfirmed)
            }
        }
        // Only card, pan and token types pass, so a plain "account" or "undefined" type on either
        // side reaches the popup here.
        if (!isAccountTypeValid(accountDb()!!)) {
            return Localizer.getString(R.string.transfer_p2p_undefined_card_type_error).showPopup()
        }
        if (!isAccountTypeValid(accountCr()!!)) {
            return Localizer.getString(R.string.transfer_p2p_undefined_card_type_error).showPopup()
        }
        // A negative balance means the debit balance is unknown and is not checked
        val dbBalance = accountDb()?.amount?.value?.toDouble() ?: -1.0
        // Example: a balance of 100, an amount of 95 and a commission of 10 give 100 < 105, so the
        // insufficient-funds popup is shown.
        if (dbBalance >= .0 && dbBalance < lastAmount + lastCommission.value.toDouble()) {
            return VmAction { showFundsNotEnoughPopup(it) }.toSingle()
        }

        // Spaces are removed first, so a holder such as "JOHN SMITH" becomes "JOHNSMITH" and
        // matches. Any digit, punctuation or non-Latin letter fails, but the check applies only to
        // credit cards whose isDomestic is false.
        val accountCrHolder = accountCr()!!.holder.replace(" ", "")
        val hasLatin = (accountCrHolder.isNotEmpty() && pattern.matcher(accountCrHolder).matches())
        if (accountCr()!!.isDomestic == false && !hasLatin) {
            return Localizer.getString(R.string.transfer_latin_holder_hint).showPopup()
        }

        // Picks the confirmation from the server's transferType and direction. An unknown value
        // returns an empty action and skips the session entirely. transferType!! throws if the
        // response omitted it, and a null p2pValidateDto passes null on to
        // createConfirmationSession.
        val confirmBehavior: BaseTransferConfirmationBehavior? = p2pValidateDto?.let {
            when (it.transferType!!) {
                "CARD_TRANSFER" -> when (it.direction) {
                    "INTERNAL" -> createTransferCardConfirmBehavior()
                    "EXTERNAL" -> createTransferP2pConfirmBehavior()
                    else -> return VmAction { }.toSingle()
                }
                "OWN_TRANSFER" -> createTransferOwnConfirmBehavior()
                else -> return VmAction { }.toSingle()
            }
        }

        return makeTransferUseCase.createConfirmationSession(
            confirmBehavior
        ).flatMap {
            super.onActionClicked(onConfirmed)
        }
    }

    /**
     * Own transfer means a debit non-card account, a deposit, card to card, or a card-typed
     * account to a card. Every other pair goes through P2P validation.
     */
    private val isTransferOwn: Boolean get() =
        (accountDb()?.type == "account" && accountDb()?.accountType != "card")
            || accountDb()?.type == "deposit"
            || (accountDb()?.type == "card" && accountCr()?.type == "card")
            || (accountDb()?.type == "account" && accountDb()?.accountType == "card" && accountCr()?.type == "card")

    /**
     * Shows the receiver string as the popup message under the shared attention title.
     */
    private fun String.showPopup() =
        VmAction {
            DefaultPopup.showInformationPopup(
                it,
                Localizer.getString(R.string.shared_attention),
                this,
                0
            )
        }.toSingle()

    /**
     * The amount is in the debit currency, or an empty string when the debit has none. The credit
     * currency is left empty and the direction is fixed to INTERNAL.
     */
    private fun createTransferOwnConfirmBehavior(): TransferOwnConfirmationBehavior {
        val dbAccount = accountDb()!!
        val crAccount = accountCr()!!
        return TransferOwnConfirmationBehavior(
            accountDbId = dbAccount.id,
            accountDbName = dbAccount.name,
            accountDbNumber = dbAccount.mask,
            accountDbPsys = dbAccount.paySys,
            accountCrId = crAccount.id,
            accountCrName = crAccount.name,
            accountCrNumber = crAccount.mask,
            accountCrPsys = crAccount.paySys,
            amount = Amount(lastAmount, dbAccount.amount?.currency ?: ""),
            commission = lastCommission,
            email = localRepository.email,
            accountCrCurrency = "",
            direction = "INTERNAL"
        )
    }

    /**
     * A debit id that is not numeric becomes 0. The direction comes from the stored validation
     * result, or is empty if there is none.
     */
    private fun createTransferCardConfirmBehavior(): TransferCardConfirmBehavior {
        val dbAccount = accountDb()!!
        val crAccount = accountCr()!!
        return TransferCardConfirmBehavior(
            accountDbId = dbAccount.id.toLongOrNull() ?: 0L,
            accountDbIdn = dbAccount.idn,
            accountDbName = dbAccount.name,
            accountDbMask = dbAccount.mask,
            accountDbPaySysIcon = dbAccount.paySys,
            accountCrIdn = crAccount.idn,
            accountCrName = crAccount.name,
            accountCrMask = crAccount.mask,
            accountCrPaySysIcon = crAccount.paySys,
            amount = Amount(lastAmount, dbAccount.amount?.currency ?: ""),
            knp = "119",
            commission = lastCommission,
            direction = p2pValidateDto?.direction ?: ""
        )
    }

    private fun createTransferP2pConfirmBehavior(): TransferP2pConfirmBehavior {
        val dbAccount = accountDb()!!
        val crAccount = accountCr()!!

        // A domestic credit card takes the debit currency and a foreign one takes its own
        // currency, matching the non-phone rule in p2pCreateRequest. The commission keeps
        // lastCommission's value but is relabelled with this currency.
        val transferCurrency = if (crAccount.isDomestic) {
            dbAccount.amount?.currency ?: ""
        } else {
            crAccount.amount?.currency ?: ""
        }

        return TransferP2pConfirmBehavior(
            accountDbName = dbAccount.name,
            accountDbMask = dbAccount.mask,
            accountDbPaySys = dbAccount.paySys,
            accountCrName = crAccount.name,
            accountCrMask = crAccount.mask,
            accountCrPaySys = crAccount.paySys,
            amount = Amount(lastAmount, transferCurrency),
            commission = Amount(lastCommission.value, transferCurrency),
            isAddedToFavourite = false,
            request = p2pCreateRequest,
            holder = crAccount.holder,
            direction = p2pValidateDto?.direction ?: "",
            isDomestic = crAccount.isDomestic
        )
    }

    /**
     * With incomplete data the commission display is cleared and no request is made.
     */
    override fun doValidation(): Single<VmAction> {
        if (isPhone) {
            return super.doValidation()
        }

        return if (!isDataFilled) {
            commission.next = CommissionAmount(null).optional()
            VmAction { }.toSingle()
        } else if (isTransferOwn) {
            doTransferOwnValidation()
        } else {
            validateP2p()
        }
    }

    /**
     * Validation runs on the API scheduler and results arrive on the UI scheduler. Errors set the
     * failed commission state and are passed on to the caller, because flatMap runs only on
     * success. A targetCurrency, when given, overrides the currency chosen below.
     */
    protected fun validateP2p(targetCurrency: String? = null): Single<VmAction> {
        commission.next = CommissionAmount.inProgress().optional()
        return makeP2pTransferUseCase.validate(p2pCreateRequest)
            .subscribeOn(threadExecutors.apiThreadExecutor.scheduler)
            .observeOn(threadExecutors.uiThreadExecutor.scheduler)
            .doOnSuccess {
                // The form may have changed while the request was pending, so a result that
                // arrives after the data became incomplete is dropped.
                if (isDataFilled) {
                    p2pValidateDto = it
                    lastCommission = Amount(
                        it.fee ?: .0,
                        targetCurrency ?: when (accountCr()?.isDomestic) {
                            false -> accountCr()?.amount?.currency ?: "KZT"
                            else -> "KZT"
                        }
                    )

                    commission.next = CommissionAmount.inSuccess(lastCommission).optional()
                    // Re-emits validity because isValid now depends on the newly stored
                    // p2pValidateDto.
                    formValidationSubject.onNext(TransferFormValidation(isValid()))
                }
            }
            .doOnError {
                commission.next = CommissionAmount.inFailed().optional()
            }
            .flatMap {
                VmAction { }.toSingle()
            }
    }

    /**
     * The body runs only when the returned VmAction is executed, not when the Single is built. Ids
     * that are missing or not numeric are passed to getCommission as 0.
     */
    private fun doTransferOwnValidation() = VmAction {
        super.doValidation()

        val accountDb = accountDb()?.id?.toIntOrNull() ?: 0
        val accountCr = accountCr()?.id?.toIntOrNull() ?: 0

        getCommission("ACCOUNT", "INTERNAL", accountDb, accountCr)
    }.toSingle()

    /**
     * Built fresh on every access from the current selection, so it always reflects the latest
     * amount and accounts. The !! asserts throw when the relevant credit or debit item is absent.
     */
    protected val p2pCreateRequest get() =
        P2pCreateRequest(
            debit = getRequisite(true),
            credit = getRequisite(false),
            amount = lastAmount,
            currency = if (isPhone) {
                if (accountCrPhone()!!.isDomestic) {
                    accountDb()!!.amount?.currency ?: ""
                } else {
                    accountCrPhone()!!.amount?.currency ?: ""
                }
            } else {
                if (accountCr()!!.isDomestic) {
                    accountDb()!!.amount?.currency ?: ""
                } else {
                    accountCr()!!.amount?.currency ?: ""
                }
            },
            cardHolder = if (isPhone) {
                accountCrPhone()?.holder
            } else {
                accountCr()?.holder
            }
        )

    /**
     * Account and pan types both become a PAN requisite; the debit side adds exp and cvc while the
     * credit side sends only the pan. A null account or an unknown type throws
     * IllegalStateException through error.
     */
    private fun getRequisite(isDb: Boolean) =
        if (isPhone && !isDb) {
            getPhoneRequisite(accountCrPhone())
        } else {
            // An undefined account type is replaced by the account's own type
            val account = (if (isDb) accountDb() else accountCr())?.let {
                if (it.accountType == "undefined") it.copy(accountType = it.type) else it
            }
            account?.run {
                when (accountType) {
                    "account",
                    "pan" -> if (isDb) getDbPanRequisite(this) else getCrPanRequisite(this)
                    "card" -> getIdnRequisite(this)
                    "token" -> getTokenRequisite(this)
                    else -> null
                }
            } ?: error("$account type is incorrect")
        }

    /**
     * Used only on the P2P path, after own transfers have already returned.
     */
    private fun isAccountTypeValid(account: AccountItemDvo): Boolean =
        account.run {
            accountType == "card"
                || accountType == "pan"
                || accountType == "token"
        }

    private fun getDbPanRequisite(account: AccountItemDvo) =
        Requisite("PAN", account.request?.pan, exp = account.request?.exp, cvc = account.request?.cvc)

    private fun getCrPanRequisite(account: AccountItemDvo) =
        Requisite("PAN", account.request?.pan)

    private fun getIdnRequisite(account: AccountItemDvo) =
        Requisite("IDN", idn = account.idn)

    /**
     * A token requisite carries the idn only when it is non-empty. With an empty token the
     * requisite falls back to a plain IDN requisite.
     */
    private fun getTokenRequisite(account: AccountItemDvo) =
        if (account.token.isNotEmpty()) {
            Requisite(
                type = "TOKEN",
                token = account.token,
                idn = if (account.idn.isNotEmpty()) {
                    account.idn
                } else {
                    null
                }
            )
        } else {
            Requisite("IDN", idn = account.idn)
        }

    /**
     * Safe casts return null for a selection of another type, so for any credit value at most one
     * of accountCr and accountCrPhone is non-null.
     */
    private fun accountDb(): AccountItemDvo? = accountDb as? AccountItemDvo
    private fun accountCr(): AccountItemDvo? = accountCr as? AccountItemDvo
    private fun accountCrPhone(): TransferByPhoneDvo? = accountCr as? TransferByPhoneDvo

    /**
     * The country code is joined to the number with no separator, for example "7" and "7011234567"
     * give "77011234567". With no phone credit, a requisite with an empty type is returned.
     */
    private fun getPhoneRequisite(accountCr: TransferByPhoneDvo?) =
        accountCr?.run {
            Requisite("PHONE", phone = phoneCountryCode + phone)
        } ?: Requisite("")

    override fun describeContents(): Int = 0

    /**
     * The write order must mirror the private Parcel constructor, and isPhone is stored as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(accountsCrBehavior, flags)
        dest.writeParcelable(accountsDbBehavior, flags)
        dest.writeDouble(amount)
        dest.writeString(title)
        dest.writeInt(if (isPhone) 1 else 0)
        dest.writeParcelable(topViewFactory, flags)
    }
}
