/*
 * Maps a notification DTO through the shared mapper, stores it with the notification DAO and
 * returns the stored model.
 */
package kz.landavo.starbanking.data.mapping.notfy

import kz.landavo.starbanking.data.SaveEntityHelper
import kz.landavo.starbanking.data.api.services.notifications.NotifyDto
import kz.landavo.starbanking.data.model.notify.NotifyModel

suspend fun SaveEntityHelper.saveNotify(item: NotifyDto?): NotifyModel? {
    // A null DTO returns null before anything is written.
    val model = item?.let { mapperHelper.notifyMapper.map(it) } ?: return null
    daoHelper.notifyDao.save(model)
    return model
}
