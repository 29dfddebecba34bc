/*
 * Converts a card statement DTO into the StatementModel stored for one product. Missing values are
 * replaced with defaults: empty strings, zeros, false, and KZT for the currency. Dates are parsed
 * with DateUtils.dateServerFormat, and a nested installment is converted by the private helper.
 */
package kz.landavo.starbanking.data.mapper

import kz.landavo.starbanking.data.model.api.card.InstallmentDto
import kz.landavo.starbanking.data.model.api.card.StatementDto
import kz.landavo.starbanking.data.model.entity.InstallmentModel
import kz.landavo.starbanking.data.model.entity.StatementModel
import kz.landavo.starbanking.utils.DateUtils

class StatementsDtoMapper {
    /**
     * The id is always 0. operationDate is parsed twice, once as a Date and once as epoch
     * milliseconds, and is also kept as the raw string near the end. transactionDate becomes null
     * when absent, and cms, cashback and bonus pass through unchanged.
     */
    fun mapStatementDtoToModel (productId: Long, dto: StatementDto) =
        StatementModel(
            0,
            productId,
            DateUtils.dateServerFormat.parse(dto.operationDate),
            dto.operationTime?:"",
            DateUtils.dateServerFormat.parse(dto.operationDate).time,
            dto.transactionDate?.run { DateUtils.dateServerFormat.parse(this) },
            dto.transactionTime?:"",
            dto.isBlocked?:"",
            dto.isIncome?:false,
            dto.title?:"",
            dto.amount?:0.0,
            dto.currency?:"KZT",
            dto.cms,
            dto.image?:"",
            dto.cashback,
            dto.bonus,
            mapInstallmentDtoToModel(dto.installment),
            dto.code?:"",
            dto.description?:"",
            dto.mask?:"",
            dto.psys?:"",
            dto.accountName?:"",
            dto.productCode?:"",
            dto.bonusType?:"",
            dto.expfl?:false,
            dto.monthfl?:false,
            dto.status?:"",
            dto.rrn?:"",
            dto.transactionId?:0,
            dto.eci?:"",
            dto.operationDate?:"",
            dto.operationTime?:""
        )

    private fun mapInstallmentDtoToModel (installmentDto: InstallmentDto?): InstallmentModel? {
        // A missing installment stays null rather than becoming a zeroed model, so callers can
        // tell an absent installment from one with zero amounts.
        return if (installmentDto == null)
            null
        else
            InstallmentModel(
                installmentDto.code?:"",
                installmentDto.totalAmount?:0.0,
                installmentDto.totalCommission?:0.0,
                installmentDto.payAmount?:0.0,
                installmentDto.payCommission?:0.0,
                installmentDto.paidAmount?:0.0,
                installmentDto.leftAmount?:0.0,
                installmentDto.paidCount?:0,
                installmentDto.paysCount?:0)
    }
}
