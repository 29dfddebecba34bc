/*
 * Passes a success flag and a RequestStatusDto straight to Response.
 */
package kz.landavo.starbanking.data.model.api.auth

import kz.landavo.starbanking.repository.remote.Response

class GetRequestStatusResponse(success: Boolean, val dto: RequestStatusDto): Response<Any>(success, dto)
