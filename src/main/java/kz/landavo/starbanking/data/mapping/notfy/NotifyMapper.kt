/*
 * Converts a notification DTO into a NotifyModel, replacing each missing field with a fixed
 * default so the model holds no nulls.
 */
package kz.landavo.starbanking.data.mapping.notfy

import javax.inject.Inject

import kz.landavo.starbanking.data.api.services.notifications.NotifyDto
import kz.landavo.starbanking.data.model.notify.NotifyModel

class NotifyMapper @Inject constructor() {

    /**
     * Defaults are 0L for id, 0 for isTransfer3P and an empty string otherwise; type goes to _type
     * and data to dataJson.
     */
    fun map(from: NotifyDto) = NotifyModel(
        id = from.id ?: 0L,
        content = from.content ?: "",
        contentType = from.contentType ?: "",
        isTransfer3P = from.isTransfer3P ?: 0,
        destinationId = from.destinationId ?: "",
        _type = from.type ?: "",
        dataJson = from.data ?: "",
    )
}
