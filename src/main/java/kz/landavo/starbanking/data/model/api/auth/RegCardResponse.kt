/*
 * Passes a success flag and the card id up to Response.
 */
package kz.landavo.starbanking.data.model.api.auth

import kz.landavo.starbanking.repository.remote.Response

class RegCardResponse(success: Boolean, val id: Long): Response<Any>(success, id)
