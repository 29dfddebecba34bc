package kz.landavo.starbanking.data.model.api.info

import kz.landavo.starbanking.repository.remote.Response

/**
 * Reply with a list of news items.
 */
class GetNewsDetailResponse(isSuccess: Boolean, reason: List<News>) : Response<List<News>>(isSuccess, reason)
