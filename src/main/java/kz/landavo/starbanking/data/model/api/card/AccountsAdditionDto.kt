/*
 * Gson model for the additional accounts payload, pairing a per-account list with one cashback
 * block.
 */
package kz.landavo.starbanking.data.model.api.card

import com.google.gson.annotations.SerializedName

data class AccountsAdditionDto(
    @field:SerializedName("accounts_info") val accountsInfoList: List<AccountsInfoDto>? = null,
    @field:SerializedName("cashback_info") val cashbackInfo: CashbackInfoDto? = null
)
