/*
 * Declares a suspending lookup of the push-screen remote config, whose default argument is an
 * all-false dto.
 */
package kz.landavo.starbanking.data.dao

import kz.landavo.starbanking.data.api.services.remoteConfig.PushScreenConfig
import kz.landavo.starbanking.data.api.services.remoteConfig.RemoteConfigDto

interface RemoteConfigDao {
    suspend fun pushScreen(dto: RemoteConfigDto<PushScreenConfig> = RemoteConfigDto(false, PushScreenConfig(false, false, false))): RemoteConfigDto<PushScreenConfig>
}
