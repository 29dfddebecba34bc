/*
 * Holds one account's id, IBAN, installment and category-selection flags, together with its debt
 * details as a DebtInfoModel.
 */
package kz.landavo.starbanking.data.model.entity.products

data class AccountsInfoModel(
    val id: Long,
    val iban: String,
    val installmentEnabled: Boolean,
    val categoriesSelected: Int,
    val categoriesChose: Boolean,
    val debtInfoModel: DebtInfoModel
)
