/*
 * Holds five non-null strings that Gson fills from the JSON keys of the same names;
 * PayloadData.toString copies each one into the JSON text it builds.
 */
package kz.landavo.starbanking.data.model.api.pay

import com.google.gson.annotations.SerializedName

class CardInfo(
    @SerializedName("encryptedData")
    val encryptedData: String,
    @SerializedName("publicKeyFingerprint")
    val publicKeyFingerprint: String,
    @SerializedName("encryptedKey")
    val encryptedKey: String,
    @SerializedName("oaepHashingAlgorithm")
    val oaepHashingAlgorithm: String,
    @SerializedName("iv")
    val iv: String,
)
