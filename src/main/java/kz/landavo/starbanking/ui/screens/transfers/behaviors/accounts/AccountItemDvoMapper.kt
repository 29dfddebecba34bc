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

@Singleton
class AccountItemDvoMapper @Inject constructor(
    private val imageLoader: ImageLoader,
    private val context: Context = Any().injector.context()
) {
    /**
     * Only card items carry hasInstallment, psys, productCode and isAlias. The other mappers leave
     * these at their defaults.
     */
    fun mapCard(cardEntity: CardEntity) = AccountItemDvo(
        id = cardEntity.paymentMethodId,
        paymentMethodType = cardEntity.paymentMethodType,
        name = cardEntity.paymentMethodName,
        balance = cardEntity.paymentMethodBalance,
        cashLimit = cardEntity.account,
        iconId = cardEntity.paymentMethodIcon,
        mask = cardEntity.paymentMethodNumber,
        methodKey = "card",
        hasInstallment = cardEntity.hasInstallment,
        idn = cardEntity.idn,
        isDirectCredit = cardEntity.isDirectCredit,
        psys = cardEntity.psys,
        productCode = cardEntity.productCode,
        isAlias = cardEntity.isAlias
    )

    fun mapCredit(credit: CreditEntity) = AccountItemDvo(
        id = credit.paymentMethodId,
        paymentMethodType = credit.paymentMethodType,
        name = credit.paymentMethodName,
        balance = credit.paymentMethodBalance,
        cashLimit = credit.account,
        iconId = credit.paymentMethodIcon,
        mask = credit.paymentMethodNumber
    )

    fun mapDeposit(depositEntity: DepositEntity) = AccountItemDvo(
        id = depositEntity.paymentMethodId,
        paymentMethodType = depositEntity.paymentMethodType,
        name = depositEntity.paymentMethodName,
        balance = depositEntity.paymentMethodBalance,
        cashLimit = depositEntity.account,
        iconId = depositEntity.paymentMethodIcon
    )

    /**
     * methodKey is "card" whenever cardIdn is non-null, even an empty string, and "undefined" only
     * for null. idn falls back to "".
     */
    fun mapAccount(cardEntity: AccountEntity, cardIdn: String? = null) = AccountItemDvo(
        id = cardEntity.paymentMethodId,
        paymentMethodType = cardEntity.paymentMethodType,
        name = cardEntity.paymentMethodName,
        balance = cardEntity.paymentMethodBalance,
        cashLimit = cardEntity.account,
        iconId = cardEntity.paymentMethodIcon,
        methodKey = cardIdn?.let { "card" } ?: "undefined",
        idn = cardIdn.orEmpty(),
        isDirectCredit = cardEntity.isDirectCredit
    )

    fun mapBroker(brokerEntity: BrokerEntity) = AccountItemDvo(
        id = brokerEntity.paymentMethodId,
        paymentMethodType = brokerEntity.paymentMethodType,
        name = brokerEntity.paymentMethodName,
        balance = brokerEntity.paymentMethodBalance,
        cashLimit = brokerEntity.account,
        iconId = brokerEntity.paymentMethodIcon,
        mask = brokerEntity.paymentMethodNumber
    )

    /**
     * An entity without a balance gets a fixed Amount(-1.0, "") with empty type and cashLimit. A
     * null idn or token becomes "". The icon is built from psys with "GROUP_3".
     */
    fun mapOtherCard(otherCard: OtherCardEntity) = AccountItemDvo(
        id = otherCard.id.toString(),
        paymentMethodType = "",
        name = otherCard.note,
        balance = Amount(-1.0, ""),
        cashLimit = "",
        iconId = imageLoader.load(
            CardEntity.createIcon(
                otherCard.psys,
                "GROUP_3",
                true
            )
        ),
        mask = otherCard.cardMask,
        methodKey = "token",
        idn = otherCard.idn ?: "",
        token = otherCard.token ?: "",
        isDvo = otherCard.targetOnly
    )

    /**
     * A missing paysys leaves iconId null rather than loading an icon. A missing isDomestic is
     * treated as true. The request is kept on the item unchanged.
     */
    fun mapPanDtoToDvo(dto: P2pCardDto, request: P2pCardRequest): AccountItemDvo =
        AccountItemDvo(
            id = dto.id ?: "",
            methodKey = "pan",
            paymentMethodType = "",
            name = dto.name ?: "",
            mask = dto.mask ?: "",
            iconId = dto.paysys?.let { imageLoader.load(CardEntity.createIcon(it, "GROUP_3", true)) },
            balance = Amount(-1.0, ""),
            cashLimit = "",
            idn = dto.idn ?: "",
            countryNum = dto.bank?.countryNum ?: "",
            isDomestic = dto.isDomestic ?: true,
            request = request
        )

    /**
     * An unparsable balance becomes 0.0; for example "12.5" maps to 12.5 and "abc" to 0.0. Name
     * and cashLimit are fixed localized labels, not entity data.
     */
    fun mapCashback(entity: CashbackEntity): AccountItemDvo {
        return AccountItemDvo(
            id = entity.id.toString(),
            paymentMethodType = entity.type,
            name = Localizer.getString(R.string.shared_cashback),
            balance = Amount(entity.balance.toDoubleOrNull() ?: 0.0, entity.currency),
            cashLimit = Localizer.getString(R.string.cashback_accumulated_bonus),
            iconId = null
        )
    }

    /**
     * A null account yields empty strings everywhere except id. There `account?.id.toString()`
     * gives the text "null". methodKey is "card" only when idn is non-empty, otherwise "token".
     * account.value fills both cashLimit and mask.
     */
    fun mapHistoryAccount(account: AccountDvo?): AccountItemDvo {
        val idn = account?.idn ?: ""
        val methodKey = if (idn.isNotEmpty()) "card" else "token"
        return AccountItemDvo(
            id = account?.id.toString(),
            paymentMethodType = "",
            name = account?.name ?: "",
            balance = null,
            cashLimit = account?.value ?: "",
            methodKey = methodKey,
            iconId = account?.paySys,
            mask = account?.value ?: "",
            idn = account?.idn.orEmpty(),
            token = account?.token.orEmpty()
        )
    }

    /**
     * The balance comes from the caller, not from brokerEntity. The name is always the localized
     * trades title.
     */
    fun mapTradeAccount(brokerEntity: BrokerEntity, balance: Amount): AccountItemDvo {
        return AccountItemDvo(
            id = brokerEntity.paymentMethodId,
            paymentMethodType = brokerEntity.paymentMethodType,
            name = Localizer.getString(R.string.products_invests_trades_title),
            balance = balance,
            cashLimit = brokerEntity.account,
            iconId = brokerEntity.paymentMethodIcon,
            mask = brokerEntity.paymentMethodNumber,
            iin = brokerEntity.iin,
        )
    }
}
