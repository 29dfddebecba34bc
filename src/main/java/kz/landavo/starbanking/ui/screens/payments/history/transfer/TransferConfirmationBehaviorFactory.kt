/*
 * Turns one transfer-history entry into the confirmation behavior used to view or repeat that
 * transfer, choosing the behavior by the entry's transfer type string. Each builder copies the
 * debit side (accountDb) and the credit side (accountCr) of the entry into the behavior, sets
 * isFromHistory to true and, where a status is passed, uses 0 when the entry has none. The P2P and
 * phone builders also map accounts through the account mapper and turn them into requisites with
 * the requisite creator before assembling a P2pCreateRequest. Unknown types give null, so callers
 * must handle a missing behavior.
 */
package kz.landavo.starbanking.ui.screens.payments.history.transfer

import java.math.BigDecimal
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateRequest
import kz.landavo.starbanking.data.model.api.transfers.p2p.Requisite
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.screens.exchange.preexchange.fix.behaviors.RequestRateConfirmBehavior
import kz.landavo.starbanking.ui.screens.payments.history.TransferHistoryItemDvo
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.BaseTransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferByPhoneConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferByRequisiteConfirmBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferCardConfirmBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferOwnConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferP2pConfirmBehavior
import kz.landavo.starbanking.ui.screens.transfers.express.confirm.ExpressTransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p.RequisiteCreator
import kz.landavo.starbanking.utils.extension.mask

/**
 * Both collaborators have defaults: the mapper comes from the injector reached through a fresh
 * Any(), and the requisite creator is a new instance, so tests or callers can pass their own.
 */
class TransferConfirmationBehaviorFactory(
    private val accountsMapper: AccountItemDvoMapper =
            Any().injector.provideAccountItemDvoMapper(),
    private val requisiteCreator: RequisiteCreator = RequisiteCreator()
) {

    /**
     * Matching is exact and case-sensitive; for example "own_transfer" or an empty type falls to
     * the else branch and returns null. The P2P and phone branches can still throw instead of
     * returning null when a requisite cannot be built.
     */
    fun create(dvo: TransferHistoryItemDvo): BaseTransferConfirmationBehavior? {
        return when (dvo.transferType) {
            "OWN_TRANSFER" -> createTransferOwnConfirmationBehavior(dvo)
            "PHONE_TRANSFER" -> createTransferByPhoneConfirmationBehavior(dvo)
            "CONV_TRANSFER" -> createRequestRateConfirmBehavior(dvo)
            "EXPRESS_TRANSFER" -> createExpressTransferConfirmation(dvo)
            "ACCOUNT_TRANSFER" -> createTransferByRequisiteConfirmBehavior(dvo)
            "P2P_TRANSFER" -> createTransferP2pConfirmBehavior(dvo)
            "CARD_TRANSFER" -> createTransferCardConfirmBehavior(dvo)
            else -> null
        }
    }

    /**
     * Account ids are passed as strings, the unnamed "" fills the positional parameter after
     * commission, and the transfer direction is taken from the credit side.
     */
    private fun createTransferOwnConfirmationBehavior(
        dvo: TransferHistoryItemDvo
    ): BaseTransferConfirmationBehavior = TransferOwnConfirmationBehavior(
        dvo.accountDb.id.toString(),
        dvo.accountDb.name,
        dvo.accountDb.value,
        dvo.accountDb.paySys,
        dvo.accountCr.id.toString(),
        dvo.accountCr.name,
        dvo.accountCr.value,
        dvo.accountCr.paySys,
        dvo.amount,
        dvo.commission,
        "",
        accountDbType = dvo.accountDbType,
        direction = dvo.accountCr.transferDirection,
        isFromHistory = true,
        transferStatus = dvo.status?.status ?: 0,
        isAddedToFavourite = dvo.isFavourite,
        transactionId = dvo.transactId
    )

    /**
     * Unlike the own-transfer builder, this passes the debit id unconverted, uses idn for both
     * sides and masks both account numbers with mask() before they reach the behavior.
     */
    private fun createTransferCardConfirmBehavior(
        dvo: TransferHistoryItemDvo
    ): BaseTransferConfirmationBehavior {
        // Both sides are mapped into account dvos, which are passed as the last two constructor
        // arguments (source first, then destination).
        val destinationCardDvo = accountsMapper.mapHistoryAccount(dvo.accountCr)
        val sourceCardDvo = accountsMapper.mapHistoryAccount(dvo.accountDb)

        return TransferCardConfirmBehavior(
            dvo.accountDb.id, dvo.accountDb.idn, dvo.accountDb.name,
            dvo.accountDb.value.mask(), dvo.accountDb.paySys, dvo.accountCr.idn,
            dvo.accountCr.name, dvo.accountCr.value.mask(),
            dvo.accountCr.paySys,
            dvo.amount, "",
            dvo.commission, dvo.accountCr.transferDirection, dvo.transactId, sourceCardDvo,
            destinationCardDvo
        )
    }

    /**
     * Builds a P2P request from requisites made from the mapped sender and receiver accounts, then
     * passes the masked numbers for display and the mapped dvos for the behavior itself.
     */
    private fun createTransferP2pConfirmBehavior(
        dvo: TransferHistoryItemDvo
    ): BaseTransferConfirmationBehavior {
        val receiverDvo = accountsMapper.mapHistoryAccount(dvo.accountCr)
        val senderDvo = accountsMapper.mapHistoryAccount(dvo.accountDb)
        // The !! means a null requisite for either side throws a NullPointerException out of
        // create() rather than producing a null behavior.
        val debit = requisiteCreator.create("debit", senderDvo)!!
        val credit = requisiteCreator.create("credit", receiverDvo)!!

        // The request carries amount 0.0 and no card holder; the real amount reaches the behavior
        // separately as dvo.amount, while only its currency goes into the request.
        val params = P2pCreateRequest(
            debit = debit,
            credit = credit,
            amount = 0.0,
            currency = dvo.amount.currency,
            cardHolder = null
        )

        // isDomestic is read from the mapped receiver dvo, not from the raw history account.
        return TransferP2pConfirmBehavior(
            dvo.accountDb.name, dvo.accountDb.value.mask(),
            dvo.accountDb.paySys,
            dvo.accountCr.name, dvo.accountCr.value.mask(),
            dvo.accountCr.paySys, dvo.amount,
            dvo.commission, dvo.isFavourite,
            params, direction = dvo.accountCr.transferDirection,
            transactionId = dvo.transactId, isDomestic = receiverDvo.isDomestic,
            accountDb = senderDvo, accountCr = receiverDvo,
            isFromHistory = true, transferStatus = dvo.status?.status ?: 0
        )
    }

    /**
     * The bank BIC and the receiver's IIN and name come from the credit side; KNP, KBE and
     * narrative are left empty.
     */
    private fun createTransferByRequisiteConfirmBehavior(
        dvo: TransferHistoryItemDvo
    ): BaseTransferConfirmationBehavior = TransferByRequisiteConfirmBehavior(
        bankBic = dvo.accountCr.bank,
        accountDb = dvo.accountDb.id.toString(),
        accountDbType = dvo.accountDb.type,
        accountCr = dvo.accountCr.value,
        iinCr = dvo.accountCr.iin,
        name = dvo.accountCr.name,
        amount = dvo.amount,
        knp = "",
        kbe = "",
        commission = dvo.commission,
        narrative = "",
        direction = dvo.accountCr.transferDirection,
        isFromHistory = true,
        transactionId = dvo.transactId,
        transferStatus = dvo.status?.status ?: 0,
        isAddedToFavourite = dvo.isFavourite
    )

    /**
     * The debit requisite is built from the mapped sender account, while the credit side is a
     * phone requisite made directly from the stored number.
     */
    private fun createTransferByPhoneConfirmationBehavior(
        dvo: TransferHistoryItemDvo
    ): BaseTransferConfirmationBehavior {
        val senderDvo = accountsMapper.mapHistoryAccount(dvo.accountDb)
        // Throws if the creator returns null for the sender, as in the P2P builder.
        val debit = requisiteCreator.create("debit", senderDvo)!!

        // The stored phone number has no country code, so it is prefixed here
        val credit = Requisite(
            type = Requisite.PHONE,
            phone = "7" + dvo.accountCr.value
        )

        // Same request shape as the P2P builder, differing only in the phone-type credit
        // requisite.
        val params = P2pCreateRequest(
            debit = debit,
            credit = credit,
            amount = 0.0,
            currency = dvo.amount.currency,
            cardHolder = null
        )

        // The phone passed here is the unprefixed stored value, while the request above carries
        // the "7"-prefixed one; the receipt flag is fixed to "off".
        return TransferByPhoneConfirmationBehavior(
            bankBic = dvo.accountCr.bank,
            bankName = dvo.accountCr.name,
            accountDbId = dvo.accountDb.id.toString(),
            senderAccountType = dvo.accountDb.type,
            phone = dvo.accountCr.value,
            name = dvo.accountCr.name,
            narrative = "",
            amount = dvo.amount,
            sendReceipt = "off",
            msg = "",
            commission = dvo.commission,
            direction = dvo.accountCr.transferDirection,
            isFromHistory = true,
            transferStatus = dvo.status?.status ?: 0,
            isAddedToFavourite = dvo.isFavourite,
            transactionId = dvo.transactId,
            request = params
        )
    }

    private fun createRequestRateConfirmBehavior(
        dvo: TransferHistoryItemDvo
    ): BaseTransferConfirmationBehavior {
        // A missing conversion type is treated as "BUY".
        val convertType = dvo.convertType ?: "BUY"
        // A missing converted amount becomes zero in KZT, so the behavior always gets a non-null
        // Amount.
        val convertedAmount = Amount(
            dvo.convertedAmount?.value ?: BigDecimal.ZERO,
            dvo.convertedAmount?.currency ?: "KZT"
        )

        // The two lines swap which amount appears on which side: with convertType "BUY",
        // dvo.amount 100 USD and converted 45000 KZT, amount becomes 45000 KZT and convertAmount
        // 100 USD; with "SELL" the sides are reversed. Any other value puts convertedAmount on
        // both sides.
        val convertedOperationOnDebit = if (convertType == "SELL") dvo.amount else convertedAmount
        val convertedOperationOnCredit = if (convertType == "BUY") dvo.amount else convertedAmount

        // The rate value is converted to Double, and a missing rate becomes 0.0 KZT.
        return RequestRateConfirmBehavior(
            accountDbId = dvo.accountDb.id.toString(),
            accountDbName = dvo.accountDb.name,
            accountDbNumber = dvo.accountDb.value,
            accountDbPsys = dvo.accountDb.paySys,
            accountCrId = dvo.accountCr.id.toString(),
            accountCrName = dvo.accountCr.name,
            accountCrNumber = dvo.accountCr.value,
            accountCrPsys = dvo.accountCr.paySys,
            amount = convertedOperationOnDebit,
            rate = Amount(dvo.rate?.value?.toDouble() ?: 0.0, dvo.rate?.currency ?: "KZT"),
            convertAmount = convertedOperationOnCredit,
            convertType = dvo.convertType ?: "BUY",
            transId = dvo.transactId.toLong(),
            isFromHistory = true,
            transferStatus = dvo.status?.status ?: 0
        )
    }

    /**
     * Residency is derived from the receiver's IIN: a non-empty IIN counts as resident. Missing
     * name parts and country code become empty strings, isSpanishFormat defaults to false, and the
     * !! on accountCr.amount throws when the entry has no credited amount. The declared return
     * type is the concrete behavior, which create() widens to the base type.
     */
    private fun createExpressTransferConfirmation(
        dvo: TransferHistoryItemDvo
    ): ExpressTransferConfirmationBehavior = ExpressTransferConfirmationBehavior(
        accountDbId = dvo.accountDb.id.toString(),
        accountDbName = dvo.accountDb.name,
        accountDbNumber = dvo.getAccountDbMask(),
        accountDbPsys = dvo.accountDb.paySys,
        firstName = dvo.accountCr.firstName ?: "",
        lastName = dvo.accountCr.lastName ?: "",
        middleName = dvo.accountCr.middleName ?: "",
        resident = dvo.accountCr.iin.isNotEmpty(),
        iin = dvo.accountCr.iin,
        direction = dvo.accountCr.transferDirection,
        isFromHistory = true,
        isSpanishFormat = dvo.accountCr.isSpanishFormat ?: false,
        transactionId = dvo.transactId,
        amountDb = dvo.amount,
        amountCr = dvo.accountCr.amount!!,
        rate = dvo.rate,
        commission = dvo.commission,
        transferStatus = dvo.status?.status ?: 0,
        isAddedToFavourite = dvo.isFavourite,
        westernUnionReferId = dvo.refer,
        countryCode = dvo.accountCr.country ?: "",
        countryName = dvo.accountCr.name,
        stateCode = dvo.accountCr.stateCode,
        stateName = dvo.accountCr.stateName,
        cityName = dvo.accountCr.cityName
    )
}
