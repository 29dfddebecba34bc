package kz.landavo.starbanking.data.model.api.info

import com.google.gson.annotations.SerializedName

/**
 * One news item of GET_NEWS / GET_NEWS_DETAIL; bannerUrl is a path below the bank's news resources.
 */
class News(
    val id: Int = 0,
    val division: String? = null,
    @SerializedName("msg_subject") val msgSubject: String? = null,
    @SerializedName("msg_from") val msgFrom: String? = null,
    val senddate: String? = null,
    @SerializedName("is_read") val isRead: Boolean? = null,
    @SerializedName("banner_url") val bannerUrl: String = "",
    @SerializedName("msg_body") val msgBody: String? = null,
    @JvmField val subtitle: String? = null
)
