/*
 * Fetches the app's feature components from the features service, with the call wrapped in the
 * shared error handler.
 */
package kz.landavo.starbanking.domain.useCase

import javax.inject.Inject
import kz.landavo.starbanking.data.ApiHelper
import kz.landavo.starbanking.data.api.services.feature_toggle.Feature
import kz.landavo.startbanking.core.ErrorHandler
import kz.landavo.startbanking.core.withErrorHandler

class FeatureToggleUseCase @Inject constructor(
    val apiHelper: ApiHelper,
    val errorHandler: ErrorHandler
) {
    suspend fun requestComponents(): List<Feature> {
        val response = withErrorHandler(errorHandler) {
            apiHelper.featuresService.getAppComponent()
        }
        // A missing reason or component list gives an empty list instead of null.
        return response.reason?.components ?: listOf()
    }
}
