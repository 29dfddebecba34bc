package kz.landavo.starbanking.data.model.api.push

/**
 * Body of setDelivered / setRead: the id of the push message.
 */
data class PushSetDeliveredRequest(
    val uid: String
)
