/*
 * Passes its success flag and status string straight to Response<Any>.
 */
package kz.landavo.starbanking.data.model.api.card

import kz.landavo.starbanking.repository.remote.Response

class JuniorCheckResponse(success: Boolean, val status: String) : Response<Any>(success, status) {
}
