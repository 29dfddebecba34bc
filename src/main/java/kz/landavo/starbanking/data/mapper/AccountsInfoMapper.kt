/*
 * Converts nullable API DTOs for account and cashback info into entity models, putting a default
 * (0L, 0, 0.0, false or an empty string) in place of each null field. Account mapping passes
 * through debt mapping, which in turn maps the nested credit line and installment. The mapper
 * keeps no state, so its two public methods can be called in any order.
 */
package kz.landavo.starbanking.data.mapper

import kz.landavo.starbanking.data.model.api.card.AccountsInfoDto
import kz.landavo.starbanking.data.model.api.card.CashbackInfoDto
import kz.landavo.starbanking.data.model.api.card.CreditLineDto
import kz.landavo.starbanking.data.model.api.card.DebtInfoDto
import kz.landavo.starbanking.data.model.api.card.DebtInstallmentDto
import kz.landavo.starbanking.data.model.entity.products.AccountsInfoModel
import kz.landavo.starbanking.data.model.entity.products.CashbackInfoModel
import kz.landavo.starbanking.data.model.entity.products.CreditLineModel
import kz.landavo.starbanking.data.model.entity.products.DebtInfoModel
import kz.landavo.starbanking.data.model.entity.products.DebtInstallmentModel

class AccountsInfoMapper {
    fun mapAccountsInfoDtoToModel(dto: AccountsInfoDto): AccountsInfoModel = AccountsInfoModel(
        dto.id ?: 0L,
        dto.iban ?: "",
        dto.installmentEnabled ?: false,
        dto.categoriesSelected ?: 0,
        dto.categoriesChose ?: false,
        debtInfoDtoToModel(dto.debtInfoDto)
    )

    /**
     * A null debt DTO still yields a DebtInfoModel: every amount is 0.0, the status is empty, the
     * credit line has all defaults and the installment is null.
     */
    private fun debtInfoDtoToModel(dto: DebtInfoDto?): DebtInfoModel {
        val creditLine = creditLineDtoToModel(dto?.creditLine)
        val debtInstallment = installmentDtoToModel(dto?.debtInstallment)

        return DebtInfoModel(
            creditLine,
            debtInstallment,
            dto?.fineAmount ?: 0.0,
            dto?.overDebtAmount ?: 0.0,
            dto?.totalDebtAmount ?: 0.0,
            dto?.totalCmsAmount ?: 0.0,
            dto?.totalPrcAmount ?: 0.0,
            dto?.totalMinAmount ?: 0.0,
            dto?.graceAmount ?: 0.0,
            dto?.fullAmount ?: 0.0,
            dto?.status ?: ""
        )
    }

    /**
     * A credit line is always built, even from null; for example, a missing DTO gives an empty
     * account name and five 0.0 amounts.
     */
    private fun creditLineDtoToModel(dto: CreditLineDto?): CreditLineModel = CreditLineModel(
        dto?.accountName ?: "",
        dto?.payAmount ?: 0.0,
        dto?.prcAmount ?: 0.0,
        dto?.cmsAmount ?: 0.0,
        dto?.minAmount ?: 0.0,
        dto?.totalAmount ?: 0.0,
    )

    /**
     * Unlike the credit line, a missing installment stays null instead of becoming a zeroed model.
     */
    private fun installmentDtoToModel(dto: DebtInstallmentDto?): DebtInstallmentModel? {
        if (dto == null) {
            return null
        }

        return DebtInstallmentModel(
            dto.payAmount ?: 0.0,
            dto.prcAmount ?: 0.0,
            dto.cmsAmount ?: 0.0,
            dto.minAmount ?: 0.0
        )
    }


    /**
     * Each null amount becomes 0.0 and each null reach flag becomes false.
     */
    fun mapCashbackInfoDtoToModel(dto: CashbackInfoDto): CashbackInfoModel = CashbackInfoModel(
        dto.id ?: 0L,
        dto.iban ?: "",
        dto.monthAmount ?: 0.0,
        dto.monthDiff ?: 0.0,
        dto.monthReach ?: false,
        dto.transDiff ?: 0.0,
        dto.transReach ?: false
    )
}
