/*
 * Declares the identity-verification steps: uploading document images, sending them for
 * verification and polling status, then registering a card with a Latin-script name and code word.
 */
package kz.landavo.starbanking.usecases.auth

import android.net.Uri

import io.reactivex.Single

import kz.landavo.starbanking.data.model.api.auth.GetRequestStatusResponse
import kz.landavo.starbanking.data.model.api.auth.GetVerifyStatusResponse
import kz.landavo.starbanking.data.model.api.auth.RegCardResponse
import kz.landavo.starbanking.data.model.api.user.GetLatinFioResponse
import kz.landavo.starbanking.repository.remote.Response

interface IdentifyUseCase {
    fun uploadDoc(uri: Uri, type: String): Single<Response<Any>>

    fun getVerifyStatus(): Single<GetVerifyStatusResponse>

    fun sendToVerify(): Single<Response<Any>>

    /**
     * Looks up one request by the numeric id the caller already holds.
     */
    fun getRequestStatus(requestId: Long): Single<GetRequestStatusResponse>

    /**
     * Names are expected in Latin script, matching getLatinFio's result.
     */
    fun registerCard(firstName: String, lastName: String, codeWord: String): Single<RegCardResponse>

    fun getLatinFio(): Single<GetLatinFioResponse>
}
