/*
 * Retrofit endpoint for fetching notifications.
 */
package kz.landavo.starbanking.data.api.services.notifications

import kz.landavo.starbanking.data.api.Resp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NotifyService {

	companion object {
		const val GET_NOTIFY = "GET_NOTIFY"
	}

	/**
	 * Sends a form-encoded POST whose action field defaults to GET_NOTIFY, and returns the parsed
	 * list of NotifyDto wrapped in Resp.
	 */
	@FormUrlEncoded
	@POST("!pkg_w_mb_main.operation")
	suspend fun getNotify(
		@Field("action") action: String = GET_NOTIFY
	): Resp<List<NotifyDto>>
}
