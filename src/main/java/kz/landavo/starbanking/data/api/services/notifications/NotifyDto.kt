/*
 * Describes one notification record that Gson reads from the server's JSON and that NotifyService
 * returns in a list. Every field is nullable and defaults to null, so a key missing from the
 * response leaves that field null rather than failing the parse.
 */
package kz.landavo.starbanking.data.api.services.notifications

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotifyDto(
    @Expose
    @SerializedName("id")
    val id: Long? = null,
    @Expose
    @SerializedName("content")
    val content: String? = null,
    @Expose
    @SerializedName("content_type")
    val contentType: String? = null,
    @Expose
    @SerializedName("isTransfer3P")
    val isTransfer3P: Int? = null,
    @Expose
    @SerializedName("destination_id")
    val destinationId: String? = null,
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("data")
    val data: String? = null
)
