/*
 * Wraps a notification whose kind and payload arrive as strings, turning the kind into an enum and
 * parsing the JSON payload when asked.
 */
package kz.landavo.starbanking.data.model.notify

import com.google.gson.Gson

class NotifyModel(
    val id: Long,
    val content: String,
    val contentType: String,
    val isTransfer3P: Int,
    val destinationId: String,
    val _type: String,
    val dataJson: String
) {
    enum class Type {
        UNKNOWN,
        REFERRAL,
        REPAYMENT,
        MONEY_REQUEST,
        REPAYMENT_REPORT
    }

    /**
     * Recomputed on every read; a name with no matching constant is logged and becomes UNKNOWN.
     */
    val type: Type
        get() = try {
            Type.valueOf(_type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: Type.UNKNOWN

    /**
     * Parses anew with a fresh Gson on each call; malformed JSON is logged and gives null.
     */
    inline fun <reified T>getData() : T? {
        return try {
            Gson().fromJson(dataJson, T::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
