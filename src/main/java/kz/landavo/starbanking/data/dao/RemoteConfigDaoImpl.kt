/*
 * Implements RemoteConfigDao by reading the "push_screen" value from RemoteConfigProvider and
 * turning it into a typed RemoteConfigDto with one Gson instance held by the object.
 */
package kz.landavo.starbanking.data.dao

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kz.landavo.starbanking.data.api.services.remoteConfig.PushScreenConfig
import kz.landavo.starbanking.data.api.services.remoteConfig.RemoteConfigDto
import kz.landavo.startbanking.core.RemoteConfigProvider

class RemoteConfigDaoImpl(
    private val remoteConfigProvider: RemoteConfigProvider,
) : RemoteConfigDao {
    private val gson = Gson()

    // Falls back to the given dto when the fetched JSON is missing or cannot be parsed
    override suspend fun pushScreen(dto: RemoteConfigDto<PushScreenConfig>): RemoteConfigDto<PushScreenConfig> =
        remoteConfigProvider.fetchReviewStatus("push_screen")
            .let {
                try {
                    // The anonymous TypeToken subclass keeps the generic argument at runtime;
                    // without it Gson would leave the nested config as a map instead of a
                    // PushScreenConfig.
                    gson.fromJson<RemoteConfigDto<PushScreenConfig>>(it, object : TypeToken<RemoteConfigDto<PushScreenConfig>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            ?: dto
}
