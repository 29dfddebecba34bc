/*
 * Gson model of a token response whose JSON keys differ from two property names (token becomes
 * visaOpc, address becomes userWalletInfo); it extends Response<String> without passing
 * constructor arguments.
 */
package kz.landavo.starbanking.data.model.api.pay

import com.google.gson.annotations.SerializedName

import kz.landavo.starbanking.repository.remote.Response

data class PayloadData(
    @SerializedName("token")
    val visaOpc: String? = null,
    @SerializedName("tokenizationAuthenticationValue")
    val tokenizationAuthenticationValue: String? = null,
    @SerializedName("cardInfo")
    val cardInfo: CardInfo? = null,
    @SerializedName("address")
    val userWalletInfo: UserWalletInfo? = null
  ) : Response<String>() {

  /**
   * Builds the JSON by string templates and emits only the cardInfo fields and
   * tokenizationAuthenticationValue; a null cardInfo or value prints null inside quotes, e.g.
   * "iv":"null".
   */
  override fun toString(): String {
    return "{\"cardInfo\": {\"encryptedData\":\"${cardInfo?.encryptedData}\",\"encryptedKey\":\"${cardInfo?.encryptedKey}\",\"iv\":\"${cardInfo?.iv}\",\"oaepHashingAlgorithm\":\"${cardInfo?.oaepHashingAlgorithm}\",\"publicKeyFingerprint\":\"${cardInfo?.publicKeyFingerprint}\"},\"tokenizationAuthenticationValue\": \"$tokenizationAuthenticationValue\"}"
  }
}
