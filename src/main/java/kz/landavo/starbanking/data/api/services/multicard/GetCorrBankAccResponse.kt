/*
 * Gson model for the correspondent accounts reply; each "corr_accounts" entry holds a name and an
 * account, left null when a key is absent.
 */
package kz.landavo.starbanking.data.api.services.multicard

import com.google.gson.annotations.SerializedName

import kz.landavo.starbanking.data.api.Resp

class GetCorrBankAccResponse(
    @SerializedName("corr_accounts") val corrAccounts: List<CorrAccount>? = null
) : Resp<Any>() {

    class CorrAccount(
        @SerializedName("name") val name: String? = null,
        @SerializedName("account") val account: String? = null
    )
}
