/*
 * Turns each kind of product the app knows about into the one AccountItemDvo row type that the
 * account picker lists. These kinds are own cards, credits, deposits, accounts, broker and trade
 * accounts, stored cards, P2P card lookups, cashback balances and payment-history accounts. Each
 * method builds one item from one source and keeps nothing between calls. Fields a source lacks
 * fall back to AccountItemDvo's defaults or to empty strings. The accountType string set here
 * ("card", "token", "pan", "undefined") records which kind of source produced the row. Only the
 * stored-card and P2P paths use the image loader to build a payment-system icon, and only the
 * cashback and trade rows take their names from Localizer.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts

import android.content.Context

import javax.inject.Inject
import javax.inject.Singleton

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.api.services.p2p.P2pCardDto
import kz.landavo.starbanking.data.api.services.p2p.P2pCardRequest
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.BrokerEntity
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.CashbackEntity
import kz.landavo.starbanking.data.model.entity.CreditEntity
import kz.landavo.starbanking.data.model.entity.DepositEntity
import kz.landavo.starbanking.data.model.entity.OtherCardEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.payments.history.AccountDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Holds no mutable state, so a single shared instance can serve every caller.
 */
@Singleton
class AccountItemDvoMapper @Inject constructor(
    private val imageLoader: ImageLoader,
    private val context: Context = Any().injector.context()
) {
    /**
     * Only card items carry hasInstallment, productCode and isAlias. The other mappers leave
     * these at their defaults.
     */
    fun mapCard(cardEntity: CardEntity) = AccountItemDvo(
        id = cardEntity.paymentMethodId,
        type = cardEntity.paymentMethodType,
        name = cardEntity.paymentMethodName,
        amount = cardEntity.paymentMethodBalance,
        fullAccount = cardEntity.account,
        paySys = cardEntity.paymentMethodIcon,
        pan = cardEntity.paymentMethodNumber,
        accountType = "card",
        hasInstallment = cardEntity.hasInstallment,
        idn = cardEntity.idn,
        isDirectCredit = cardEntity.isDirectCredit,
        productCode = cardEntity.productCode,
        isAlias = cardEntity.isAlias
    )

    /**
     * Same shape as a card row, minus accountType, idn and the card-only flags, which keep their
     * defaults.
     */
    fun mapCredit(credit: CreditEntity) = AccountItemDvo(
        id = credit.paymentMethodId,
        type = credit.paymentMethodType,
        name = credit.paymentMethodName,
        amount = credit.paymentMethodBalance,
        fullAccount = credit.account,
        paySys = credit.paymentMethodIcon,
        pan = credit.paymentMethodNumber
    )

    /**
     * Deposits carry no pan, so the number field stays at its default.
     */
    fun mapDeposit(depositEntity: DepositEntity) = AccountItemDvo(
        id = depositEntity.paymentMethodId,
        type = depositEntity.paymentMethodType,
        name = depositEntity.paymentMethodName,
        amount = depositEntity.paymentMethodBalance,
        fullAccount = depositEntity.account,
        paySys = depositEntity.paymentMethodIcon
    )

    /**
     * The optional cardIdn picks the kind: mapAccount(acc, "42") gives accountType "card" with idn
     * "42", while mapAccount(acc) gives "undefined" with idn "".
     */
    fun mapAccount(cardEntity: AccountEntity, cardIdn: String? = null) = AccountItemDvo(
        id = cardEntity.paymentMethodId,
        type = cardEntity.paymentMethodType,
        name = cardEntity.paymentMethodName,
        amount = cardEntity.paymentMethodBalance,
        fullAccount = cardEntity.account,
        paySys = cardEntity.paymentMethodIcon,
        accountType = cardIdn?.let { "card" } ?: "undefined",
        idn = cardIdn.orEmpty(),
        isDirectCredit = cardEntity.isDirectCredit
    )

    /**
     * Identical field mapping to mapCredit, applied to a broker entity.
     */
    fun mapBroker(brokerEntity: BrokerEntity) = AccountItemDvo(
        id = brokerEntity.paymentMethodId,
        type = brokerEntity.paymentMethodType,
        name = brokerEntity.paymentMethodName,
        amount = brokerEntity.paymentMethodBalance,
        fullAccount = brokerEntity.account,
        paySys = brokerEntity.paymentMethodIcon,
        pan = brokerEntity.paymentMethodNumber
    )

    /**
     * A stored card has no balance or account number here, so amount is Amount(-1.0, "") and
     * fullAccount is empty. Its icon is built from psys via createIcon and loaded. A null idn or
     * token becomes "".
     */
    fun mapOtherCard(otherCard: OtherCardEntity) = AccountItemDvo(
        id = otherCard.id.toString(),
        type = "",
        name = otherCard.note,
        amount = Amount(-1.0, ""),
        fullAccount = "",
        paySys = imageLoader.load(
            CardEntity.createIcon(
                otherCard.psys,
                "GROUP_3",
                true
            )
        ),
        pan = otherCard.cardMask,
        accountType = "token",
        idn = otherCard.idn ?: "",
        token = otherCard.token ?: "",
        targetOnly = otherCard.targetOnly
    )

    /**
     * Every nullable field of the lookup result falls back to "". A missing paysys leaves the icon
     * null instead of loading one, and a missing isDomestic counts as true. The request that
     * produced the dto is kept on the item.
     */
    fun mapPanDtoToDvo(dto: P2pCardDto, request: P2pCardRequest): AccountItemDvo =
        AccountItemDvo(
            id = dto.id ?: "",
            accountType = "pan",
            type = "",
            name = dto.name ?: "",
            pan = dto.mask ?: "",
            paySys = dto.paysys?.let { imageLoader.load(CardEntity.createIcon(it, "GROUP_3", true)) },
            amount = Amount(-1.0, ""),
            fullAccount = "",
            idn = dto.idn ?: "",
            countryCode = dto.bank?.countryNum ?: "",
            isDomestic = dto.isDomestic ?: true,
            request = request
        )

    fun mapCashback(entity: CashbackEntity): AccountItemDvo {
        return AccountItemDvo(
            id = entity.id.toString(),
            type = entity.type,
            name = Localizer.getString(R.string.shared_cashback),
            amount = Amount(entity.balance.toDoubleOrNull() ?: 0.0, entity.currency),
            fullAccount = Localizer.getString(R.string.cashback_accumulated_bonus),
            paySys = null
        )
    }

    /**
     * Accepts a null account. In that case id becomes the text "null", since toString is called on
     * a null receiver, and the other text fields become "".
     */
    fun mapHistoryAccount(account: AccountDvo?): AccountItemDvo {
        val idn = account?.idn ?: ""
        // An empty idn always selects "token", even when the token is empty too. For example, idn
        // "" with token "" still gives accountType "token".
        val methodKey = if (idn.isNotEmpty()) "card" else "token"
        // History rows carry no balance, so amount is null and value fills both fullAccount and
        // pan.
        return AccountItemDvo(
            id = account?.id.toString(),
            type = "",
            name = account?.name ?: "",
            amount = null,
            fullAccount = account?.value ?: "",
            accountType = methodKey,
            paySys = account?.paySys,
            pan = account?.value ?: "",
            idn = account?.idn.orEmpty(),
            token = account?.token.orEmpty()
        )
    }

    /**
     * The balance comes from the caller, not from the entity, and may be null. The name is a fixed
     * localized title, and the entity's iin travels in additionalData.
     */
    fun mapTradeAccount(brokerEntity: BrokerEntity, balance: Amount?): AccountItemDvo {
        return AccountItemDvo(
            id = brokerEntity.paymentMethodId,
            type = brokerEntity.paymentMethodType,
            name = Localizer.getString(R.string.products_invests_trades_title),
            amount = balance,
            fullAccount = brokerEntity.account,
            paySys = brokerEntity.paymentMethodIcon,
            pan = brokerEntity.paymentMethodNumber,
            additionalData = brokerEntity.iin,
        )
    }
}
