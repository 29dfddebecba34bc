/*
 * Gson model of one account, carrying its installment flag, category selection fields and nested
 * debt info.
 */
package kz.landavo.starbanking.data.model.api.card

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any key missing from the JSON stays null here.
 */
data class AccountsInfoDto(
    val id: Long? = null,
    val iban: String? = null,
    @field:SerializedName("installment_enabled") val installmentEnabled: Boolean? = null,
    @field:SerializedName("categories_selected") val categoriesSelected: Int? = null,
    @field:SerializedName("categories_chose") val categoriesChose: Boolean? = null,
    @field:SerializedName("debt_info") val debtInfoDto: DebtInfoDto? = null
)
