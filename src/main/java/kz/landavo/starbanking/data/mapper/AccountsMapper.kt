/*
 * Converts nullable API transfer objects for a customer's banking products (other cards, accounts,
 * cards, credits, deposits, brokerage accounts, safes and cashback accounts) into entity objects
 * with non-null defaults. Each method is a pure, stateless conversion of one DTO, so the methods
 * can be called in any order and from any thread. The one link between them is that card mapping
 * feeds each nested multi-account through mapToAccountEntity. Several methods build entities with
 * positional arguments, so their argument order must track the entity constructor's parameter
 * order exactly.
 */
package kz.landavo.starbanking.data.mapper

import kz.landavo.starbanking.data.model.api.account.AccountDto
import kz.landavo.starbanking.data.model.api.account.BrokerDto
import kz.landavo.starbanking.data.model.api.account.CardDto
import kz.landavo.starbanking.data.model.api.account.CashbackDto
import kz.landavo.starbanking.data.model.api.account.CreditDto
import kz.landavo.starbanking.data.model.api.account.DepositDto
import kz.landavo.starbanking.data.model.api.account.OtherCardDto
import kz.landavo.starbanking.data.model.api.account.SafeDto
import kz.landavo.starbanking.data.model.entity.AccountEntity
import kz.landavo.starbanking.data.model.entity.BrokerEntity
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.CashbackEntity
import kz.landavo.starbanking.data.model.entity.CreditEntity
import kz.landavo.starbanking.data.model.entity.DepositEntity
import kz.landavo.starbanking.data.model.entity.JuniorInfoEntity
import kz.landavo.starbanking.data.model.entity.OtherCardEntity
import kz.landavo.starbanking.data.model.entity.SafeEntity

/**
 * Holds no fields, so one instance can be shared freely. Missing numbers become 0 or 0.0, missing
 * strings become empty, missing booleans become false, and integer flags compared with 1 turn
 * null, 0 or any other value into false.
 */
class AccountsMapper {

    /**
     * A missing id becomes 0 and a missing targetOnly becomes false. token and idn are copied as
     * they are with no default, so their nullability follows OtherCardEntity's declaration.
     */
    fun mapToOtherCardEntity(dto: OtherCardDto) =
        OtherCardEntity(
            id = dto.id ?: 0,
            token = dto.token,
            idn = dto.idn,
            cardMask = dto.cardMask.orEmpty(),
            note = dto.note.orEmpty(),
            psys = dto.psys.orEmpty(),
            targetOnly = dto.targetOnly ?: false
        )


    /**
     * A missing currency becomes "KZT", unlike cards, credits, deposits and brokers, which fall
     * back to an empty string. productType is always "account". allowDb and allowCr become true
     * only for the integer 1.
     */
    fun mapToAccountEntity(account: AccountDto) =
        AccountEntity(
            id = account.id ?: 0,
            type = account.type.orEmpty(), // мб тут nullable ?
            account = account.account20.orEmpty(),
            productCode = account.product.orEmpty(),
            note = account.note.orEmpty(),
            accountStatus = account.accountStatus.orEmpty(),  // мб тут nullable ?
            module = account.module.orEmpty(),
            currency = account.currency ?: "KZT",
            accessLevel = account.accessLevel ?: 0,
            forCredit = account.forCredit.orEmpty(),
            balance = account.balance.orEmpty(),
            blocked = account.blocked.orEmpty(),
            accPTPSum = account.accPTPSum ?: 0,
            openDate = account.openDate.orEmpty(),
            productType = "account",
            name = account.name.orEmpty(),
            isDirectCredit = account.directCredit ?: false,
            visible = account.visible ?: false,
            allowDb = account.allowDb == 1,
            allowCr = account.allowCr == 1,
            canClose = account.canClose ?: false,
            isEpv = account.isEpv ?: false,
            isZhv = account.isZhv ?: false,
            isCardacc = account.isCardacc ?: false
        )


    /**
     * Uses positional arguments, so inserting or reordering a CardEntity parameter silently shifts
     * every later value. productType is fixed to "card". JuniorInfoEntity is always built: when
     * juniorInfo is null, each of its six fields becomes an empty string rather than the whole
     * object being null. reissue and cardType are copied without defaults. Each nested
     * multi-account goes through mapToAccountEntity, so it gets productType "account" and the
     * "KZT" currency fallback. For example, allowDb = 2 maps to false, just as null does.
     */
    fun mapToCardEntity(card: CardDto) =
        CardEntity(
            card.id ?: 0,
            card.idn.orEmpty(),
            card.type.orEmpty(),
            card.account.orEmpty(),
            card.l_contract.orEmpty(),
            card.cardNum.orEmpty(),
            card.note.orEmpty(),
            card.module.orEmpty(),
            card.currency.orEmpty(),
            card.holder.orEmpty(),
            card.expDate.orEmpty(),
            card.branch.orEmpty(),
            card.productCode.orEmpty(),
            card.reissue,
            card.creditLimit ?: 0.0,
            card.accessLevel ?: 0,
            card.repayAmount ?: 0.0,
            card.debt ?: 0,
            card.crIntPay ?: 0.0,
            card.crExpPay ?: 0,
            card.limit.orEmpty(),
            card.blocked.orEmpty(),
            card.balance.orEmpty(),
            card.ownBalance ?: 0.0,
            card.cardStatus.orEmpty(),
            card.percent.orEmpty(),
            card.closeDate.orEmpty(),
            card.cardType,
            card.psys.orEmpty(),
            "card",
            card.name.orEmpty(),
            card.cashback.orEmpty(),
            card.directCredit ?: false,
            card.junior ?: false,
            JuniorInfoEntity(
                lastname = card.juniorInfo?.lastname.orEmpty(),
                firstname = card.juniorInfo?.firstname.orEmpty(),
                middlename = card.juniorInfo?.middlename.orEmpty(),
                nickname = card.juniorInfo?.nickname.orEmpty(),
                birthDate = card.juniorInfo?.birthDate.orEmpty(),
                phone = card.juniorInfo?.phone.orEmpty()
            ),
            card.isDeposit ?: false,
            card.visible ?: false,
            card.cardGroup.orEmpty(),
            card.lMandatoryPay ?: 0.0,
            card.lFine ?: 0.0,
            card.lDebtSum ?: 0.0,
            card.lOverDebt ?: 0.0,
            card.lPercentSum ?: 0.0,
            card.lLimit ?: 0.0,
            card.lStartDate.orEmpty(),
            card.lEndDate.orEmpty(),
            card.lastDea.orEmpty(),
            card.lGrace ?: 0,
            card.lAvailableLimit ?: 0.0,
            card.debtStatus.orEmpty(),
            card.virtual ?: false,
            card.hasInstallment ?: false,
            card.paydate.orEmpty(),
            card.allowDb == 1,
            card.allowCr == 1,
            card.paydate.orEmpty(),
            card.cardDesign.orEmpty(),
            card.cardTextColor.orEmpty(),
            card.social ?: false,
            card.isExtConversion ?: false,
            card.multicard ?: false,
            // null entries in the multi-account list are skipped
            card.multiaccs.orEmpty().mapNotNull { dto ->
                dto?.let { mapToAccountEntity(it) }
            },
            card.isAlias ?: false
        )

    /**
     * Uses named arguments, so the order does not matter here. Numeric ids and accessLevel default
     * to 0, nearestPayAmount defaults to 0.0, and a missing currency becomes an empty string
     * rather than "KZT". No product-type constant is supplied, unlike accounts, cards and
     * deposits.
     */
    fun mapToCreditEntity(credit: CreditDto) =
        CreditEntity(
            id = credit.id ?: 0,
            account = credit.account.orEmpty(),
            repay = credit.repay.orEmpty(),
            repayId = credit.repayId ?: 0,
            note = credit.note.orEmpty(),
            module = credit.module.orEmpty(),
            currency = credit.currency.orEmpty(),
            openDate = credit.openDate.orEmpty(),
            percent = credit.percent.orEmpty(),
            closeDate = credit.closeDate.orEmpty(),
            period = credit.period.orEmpty(),
            accessLevel = credit.accessLevel ?: 0,
            balance = credit.balance.orEmpty(),
            amount = credit.amount.orEmpty(),
            name = credit.name.orEmpty(),
            nearestPayAmount = credit.nearestPayAmount ?: 0.0,
            nearestPayDate = credit.nearestPayDate.orEmpty(),
            debtStatus = credit.debtStatus.orEmpty()
        )

    /**
     * Positional arguments set productType to "deposit" after the visible flag, which is copied
     * without a default. The moneybox id, name, image, term and end amount are passed as they are
     * and may stay null. showDeclineProlong is true only for the integer 1. prolong uses == true,
     * so both null and false give false.
     */
    fun mapToDepositEntity(deposit: DepositDto) =
        DepositEntity(
            deposit.id ?: 0,
            deposit.type.orEmpty(),
            deposit.account.orEmpty(),
            deposit.product.orEmpty(),
            deposit.note.orEmpty(),
            deposit.accountStatus.orEmpty(),
            deposit.module.orEmpty(),
            deposit.period.orEmpty(),
            deposit.gained ?: 0.0,
            deposit.currency.orEmpty(),
            deposit.percent.orEmpty(),
            deposit.openDate.orEmpty(),
            deposit.closeDate.orEmpty(),
            deposit.accessLevel ?: 0,
            deposit.forCredit.orEmpty(),
            deposit.balance.orEmpty(),
            deposit.blocked.orEmpty(),
            deposit.name.orEmpty(),
            deposit.visible,
            "deposit",
            deposit.allowDb == 1,
            deposit.allowCr == 1,
            deposit.isMoneybox ?: false,
            deposit.moneyboxId,
            deposit.moneyboxName,
            deposit.moneyboxImageId,
            deposit.moneyboxImageName,
            deposit.moneyboxTerm,
            deposit.moneyboxEndAmount,
            deposit.showDeclineProlong == 1,
            deposit.prolong == true
        )

    /**
     * Copies a brokerage account with positional arguments. account20 fills the account field, and
     * the missing-value defaults are 0 for id and accessLevel and an empty string for every text
     * field.
     */
    fun mapToBrokerEntity(broker: BrokerDto) =
        BrokerEntity(
            broker.id ?: 0,
            broker.account20.orEmpty(),
            broker.module.orEmpty(),
            broker.currency.orEmpty(),
            broker.note.orEmpty(),
            broker.iin.orEmpty(),
            broker.accessLevel ?: 0,
            broker.balance.orEmpty(),
            broker.name.orEmpty()
        )

    /**
     * The id falls back to 0L, so SafeEntity uses a Long key, unlike the Int-style 0 used for
     * cards and accounts. The ninth argument is always the literal true, whatever the DTO
     * contains. penalty defaults to 0.0.
     */
    fun mapToSafeEntity(safe: SafeDto) =
        SafeEntity(
            safe.id ?: 0L,
            safe.note.orEmpty(),
            safe.account.orEmpty(),
            safe.module.orEmpty(),
            safe.size.orEmpty(),
            safe.agreement.orEmpty(),
            safe.closeDate.orEmpty(),
            safe.penalty ?: 0.0,
            true,
            safe.safeStatus.orEmpty()
        )

    /**
     * As in mapToAccountEntity, a missing currency becomes "KZT" rather than an empty string. Both
     * transfer and monthly limits default to 0.0, and the id falls back to 0L.
     */
    fun mapToCashbackEntity(cashback: CashbackDto) =
        CashbackEntity(
            cashback.id ?: 0L,
            cashback.type.orEmpty(),
            cashback.account20.orEmpty(),
            cashback.accountStatus.orEmpty(),
            cashback.module.orEmpty(),
            cashback.currency ?: "KZT",
            cashback.limitTransfer ?: 0.0,
            cashback.limitMonth ?: 0.0,
            cashback.visible ?: false,
            cashback.balance.orEmpty(),
            cashback.blocked.orEmpty()
        )
}
