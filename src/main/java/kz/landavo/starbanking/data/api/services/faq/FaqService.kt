/*
 * Retrofit service that POSTs a form whose action field defaults to GET_EPV_INFO and decodes the
 * reply as a Resp wrapping QuestionsDto.
 */
package kz.landavo.starbanking.data.api.services.faq

import kz.landavo.starbanking.data.api.Resp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FaqService {

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun getEpvFaq(
        @Field("action") action: String = GET_EPV_INFO
    ): Resp<QuestionsDto>

    companion object {
        const val GET_EPV_INFO = "GET_EPV_INFO"
    }
}
