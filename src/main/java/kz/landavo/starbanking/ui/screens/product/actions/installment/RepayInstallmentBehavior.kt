/*
 * Drives the installment repayment transfer screen, moving money from a debit account or card to
 * the installment being repaid. Choosing the installment sets the amount, and then doValidation
 * picks one of two paths by the debit type. Own accounts and deposits get a local commission
 * request. Cards, PANs and tokens go through a remote P2P validation, whose result is kept in
 * p2pValidateDto. onActionClicked later reads that stored result to choose a confirmation screen.
 * Parceling writes only the constructor arguments, in a fixed order that createFromParcel reads
 * back.
 */
package kz.landavo.starbanking.ui.screens.product.actions.installment

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateRequest
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pValidateDto
import kz.landavo.starbanking.data.model.api.transfers.p2p.Requisite
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.CommissionAmount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.transfers.behaviors.BaseTransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferFormValidation
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.RepayInstallmentAccountDbBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.repeat.TemplateTransferOwnAccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.BaseTransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferCardConfirmBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferOwnConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferP2pConfirmBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.AccountCrViewFactory
import kz.landavo.starbanking.ui.screens.transfers.request.ViewFactory
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCr
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.optional

/**
 * Погашение рассрочки
 */
class RepayInstallmentBehavior(
    private val accountsCrBehavior: TemplateTransferOwnAccountsCrBehavior = TemplateTransferOwnAccountsCrBehavior(0L),
    private val accountsDbBehavior: RepayInstallmentAccountDbBehavior = RepayInstallmentAccountDbBehavior(),
    private val amount: Double,
    override val topViewFactory: AccountCrViewFactory = AccountCrViewFactory(ViewFactory.Position.Top),
    override val bottomViewFactory: AccountCrViewFactory? = null
) : BaseTransferBehavior(
    amount = amount,
    accountCrBehavior = accountsCrBehavior,
    accountDbBehavior = accountsDbBehavior
) {

    /**
     * Each access asks the injector again; no repository instance is cached in this object.
     */
    private val localRepository
        get() = injector.provideLocalRepository()
    private val makeP2pTransferUseCase get() = injector.makeP2pTransferUseCase

    override fun observeTitle(): Observable<String> =
        Localizer.getString(R.string.products_card_repay_title)
            .toObservable()

    /**
     * Holds the last successful P2P validation. doValidation resets it to null, so a stale result
     * never outlives a change to the form. It is not parceled either, so it is null after the
     * object is recreated.
     */
    private var p2pValidateDto: P2pValidateDto? = null

    /**
     * For P2P debits the form is valid only once validateP2p has stored a response.
     */
    override fun isValid(): Boolean = if (isTransferOwn()) isDataFilled() else p2pValidateDto != null

    /**
     * Needs a selected debit account, because the non-null assertion throws when accountDb() is
     * null. Only the "account" and "deposit" types count as own transfers.
     */
    private fun isTransferOwn(): Boolean = accountDb()!!.type == "account" || accountDb()!!.type == "deposit"

    /**
     * lastAmount must be strictly positive, so an amount of 0.0 leaves the form unfilled.
     */
    private fun isDataFilled(): Boolean = accountDb() != null &&
        accountCr() != null &&
        lastAmount > 0.0

    override fun setAccountCr(accountCr: AccountCr?): Single<VmAction> {
        super.setAccountCr(accountCr)
        // The repayType decides the amount: 0 takes the installment's minAmount, and any other
        // value takes prefAmount. The amount goes to both onAmountEntered and amountSubject, so
        // the stored amount and the shown amount agree.
        val amount = accountCr()!!.run {
            if (repayType == 0) minAmount else prefAmount
        }
        onAmountEntered(amount.value.toDouble())
        amountSubject.onNext(amount.optional())

        return super.setAccountCr(accountCr)
    }

    override fun onActionClicked(onConfirmed: () -> Unit): Single<VmAction> {
        val accountDb = accountDb()

        // A debit with no amount counts as a zero balance, which makes the check below fail for
        // any positive sum.
        val dbAmount = accountDb?.amount?.value?.toDouble() ?: 0.0

        // The balance must cover the amount plus the commission. For example, a balance of 1000
        // with an amount of 950 and a commission of 60 gives 1010, which is more than 1000, so the
        // popup is shown.
        if (dbAmount < lastAmount + lastCommission.value.toDouble())
        return VmAction {
            showFundsNotEnoughPopup(it)
        }.toSingle()

        if (isTransferOwn())
        return makeTransferUseCase.createConfirmationSession(createTransferOwnConfirmBehavior())
            .flatMap {
                super.onActionClicked { onConfirmed() }
            }

        // This branch is reached only for non-own debits. It needs both sides to be of type pan,
        // card or token; otherwise the undefined card type popup is shown.
        if (isAccountTypeValid(accountDb!!) && isAccountTypeValid(accountCr()!!.account)) {
            val behaviour: BaseTransferConfirmationBehavior? = p2pValidateDto?.let {
                // CARD_TRANSFER is split by direction: INTERNAL leads to card confirmation and
                // EXTERNAL to P2P confirmation. An unknown type or direction returns an empty
                // action, so nothing happens on the click.
                when (it.transferType!!) {
                    "CARD_TRANSFER" -> {
                        when (it.direction) {
                            "INTERNAL" -> createTransferCardConfirmBehavior()
                            "EXTERNAL" -> createTransferP2pConfirmBehavior()
                            else -> return VmAction {}.toSingle()
                        }
                    }
                    "OWN_TRANSFER" -> createTransferOwnConfirmBehavior()
                    else -> return VmAction {}.toSingle()
                }
            }

            // When validation has not stored a result, behaviour is null and is passed on as it
            // is.
            return makeTransferUseCase.createConfirmationSession(behaviour)
                .flatMap {
                    super.onActionClicked { onConfirmed() }
                }
        }

        return VmAction {
            DefaultPopup.showInformationPopup(
                it,
                it.getString(R.string.shared_error),
                it.getString(R.string.transfer_p2p_undefined_card_type_error),
                0
            )
        }.toSingle()
    }

    private fun createTransferOwnConfirmBehavior(): TransferOwnConfirmationBehavior {
        val accountDb = accountDb()!!
        val accountCr = accountCr()!!.account

        return TransferOwnConfirmationBehavior(
            accountDb.id,
            accountDb.name,
            accountDb.mask,
            accountDb.paySys,
            accountCr.id,
            accountCr.name,
            accountCr.mask,
            accountCr.paySys,
            Amount(lastAmount, accountDb.amount?.currency.orEmpty()),
            lastCommission,
            localRepository.email,
            "",
            false,
            "INTERNAL"
        )
    }

    private fun createTransferCardConfirmBehavior(): TransferCardConfirmBehavior {
        val accountDb = accountDb()!!
        val accountCr = accountCr()!!.account

        return TransferCardConfirmBehavior(
            accountDbId = accountDb.id.toLongOrNull() ?: 0L,
            accountDbIdn = accountDb.idn,
            accountDbName = accountDb.name,
            accountDbMask = accountDb.mask,
            accountDbPaySysIcon = accountDb.paySys,
            accountCrIdn = accountCr.idn,
            accountCrName = accountCr.name,
            accountCrMask = accountCr.mask,
            accountCrPaySysIcon = accountCr.paySys,
            amount = Amount(lastAmount, accountDb.amount?.currency.orEmpty()),
            knp = "119",
            commission = lastCommission,
            direction = p2pValidateDto?.direction.orEmpty()
        )
    }

    private fun createTransferP2pConfirmBehavior(): TransferP2pConfirmBehavior {
        val accountDb = accountDb()!!
        val accountCr = accountCr()!!.account

        return TransferP2pConfirmBehavior(
            accountDbName = accountDb.name,
            accountDbMask = accountDb.mask,
            accountDbPaySys = accountDb.paySys,
            accountCrName = accountCr.name,
            accountCrMask = accountCr.mask,
            accountCrPaySys = accountCr.paySys,
            amount = Amount(lastAmount, accountDb.amount?.currency.orEmpty()),
            commission = lastCommission,
            isAddedToFavourite = false,
            request = getP2pCreateRequest(),
            direction = p2pValidateDto?.direction.orEmpty()
        )
    }

    override fun doValidation(): Single<VmAction> {
        // Validation state is cleared before anything else, so the action stays disabled while a
        // new validation runs.
        p2pValidateDto = null
        formValidationSubject.onNext(TransferFormValidation(false))
        val isDataFilled = isDataFilled()
        if (!isDataFilled) {
            // An unfilled form clears the commission display and makes no request.
            commission.next = CommissionAmount(null).optional()
            return VmAction {}.toSingle()
        }

        // Uses the same type strings as isTransferOwn, but with a null-safe read. A missing debit
        // account therefore falls through to validateP2p.
        return when (accountDb()?.type) {
            "account", "deposit" -> doTransferOwnValidation()
            else -> validateP2p()
        }
    }

    /**
     * The work sits inside a VmAction, so the commission request runs only when the returned
     * action is executed, not when this method is called.
     */
    private fun doTransferOwnValidation(): Single<VmAction> = VmAction {
        super.doValidation()

        // Ids that are not numeric are sent as 0, and so is the receiver id when no receiver is
        // selected.
        with(accountDb()?.id?.toIntOrNull() ?: 0) {

            val accountCrId = accountCr()?.account?.id?.toIntOrNull() ?: 0

            getCommission(
                accountType = "ACCOUNT",
                direction = "INTERNAL",
                accountDb = this,
                accountCr = accountCrId
            )
        }
    }.toSingle()

    private fun validateP2p(): Single<VmAction> {
        // The commission is shown as in progress before the request starts.
        commission.next = CommissionAmount.inProgress().optional()

        val request = getP2pCreateRequest()
        // The request runs on the API scheduler, and its callbacks run on the UI scheduler, where
        // the subjects are updated.
        return makeP2pTransferUseCase.validate(request)
            .subscribeOn(threadExecutors.apiThreadExecutor.scheduler)
            .observeOn(threadExecutors.uiThreadExecutor.scheduler)
            .doOnSuccess {
                // The form is checked again because the user may have cleared it while the request
                // was in flight. A late response is then ignored.
                if (isDataFilled()) {
                    p2pValidateDto = it
                    // A missing fee becomes a zero commission.
                    lastCommission = Amount((it.fee ?: 0.0))
                    commission.next = CommissionAmount.inSuccess(lastCommission).optional()
                    formValidationSubject.onNext(TransferFormValidation(isValid()))
                }
            }
            .doOnError {
                // The error is only noted here; it is not swallowed, so it still reaches the
                // subscriber of the returned Single.
                commission.next = CommissionAmount.inFailed().optional()
            }
            .flatMap {
                VmAction {}.toSingle()
            }
    }

    private fun getP2pCreateRequest() = P2pCreateRequest(
        debit = getRequisite(true),
        credit = getRequisite(false),
        amount = lastAmount,
        currency = accountCr()?.account?.amount?.currency ?: "KZT",
        cardHolder = null
    )

    private fun getRequisite(isDebit: Boolean): Requisite {
        val requisite = if (isDebit) accountDb() else accountCr()?.account
        // Any accountType other than pan, card or token, including a missing account, throws an
        // IllegalStateException through error().
        return when (requisite?.accountType) {
            "pan" -> {
                if (isDebit) {
                    requisite.getDbPanRequisite()
                } else {
                    requisite.getCrPanRequisite()
                }
            }
            "card" -> requisite.getIdnRequisite()
            "token" -> requisite.getTokenRequisite()
            else -> error("$requisite type is incorrect")
        }
    }

    /**
     * Accepts the same three types that getRequisite can turn into a requisite.
     */
    private fun isAccountTypeValid(account: AccountItemDvo) = when (account.accountType) {
        "pan", "card", "token" -> true
        else -> false
    }

    /**
     * The debit PAN carries the expiry and CVC, while the credit PAN below carries only the
     * number.
     */
    private fun AccountItemDvo.getDbPanRequisite() =
        Requisite(type = "PAN", pan = request?.pan, exp = request?.exp, cvc = request?.cvc)

    private fun AccountItemDvo.getCrPanRequisite() =
        Requisite(type = "PAN", pan = request?.pan)

    private fun AccountItemDvo.getIdnRequisite() =
        Requisite(type = "IDN", idn = idn)

    private fun AccountItemDvo.getTokenRequisite() =
        if (token.isNotEmpty())
            Requisite(type = "TOKEN", token = token, idn = idn.takeIf { it.isNotEmpty() })
        else Requisite(type = "IDN", idn = idn)

    /**
     * Returns null when the selected debit is not an AccountItemDvo.
     */
    private fun accountDb() = accountDb as? AccountItemDvo

    /**
     * Returns null when the selected credit is not a RepayInstallmentAccountCr, so setAccountCr
     * and the builders then throw on their assertions.
     */
    private fun accountCr() = accountCr as? RepayInstallmentAccountCr

    override fun describeContents() = 0

    /**
     * The order of writes must match createFromParcel exactly, because the fields are read back in
     * sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        accountsCrBehavior.writeToParcel(dest, flags)
        accountsDbBehavior.writeToParcel(dest, flags)
        dest.writeDouble(amount)
        topViewFactory.writeToParcel(dest, flags)
        // The int flag, 1 or 0, tells createFromParcel whether a bottom view factory follows.
        bottomViewFactory?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<RepayInstallmentBehavior> {

        override fun createFromParcel(source: Parcel) = RepayInstallmentBehavior(
            accountsCrBehavior = TemplateTransferOwnAccountsCrBehavior.CREATOR.createFromParcel(source),
            accountsDbBehavior = RepayInstallmentAccountDbBehavior.CREATOR.createFromParcel(source),
            amount = source.readDouble(),
            topViewFactory = AccountCrViewFactory.CREATOR.createFromParcel(source),
            bottomViewFactory = if (source.readInt() == 0) null else AccountCrViewFactory.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<RepayInstallmentBehavior?> = arrayOfNulls(size)
    }
}
