/*
 * Holds verify flags; only success and verifiedClient go to Response, while needIdentify stays on
 * this class.
 */
package kz.landavo.starbanking.data.model.api.auth

import kz.landavo.starbanking.repository.remote.Response

class GetVerifyStatusResponse(val success: Boolean, val verifiedClient: Boolean, val needIdentify: Boolean): Response<Any>(success, verifiedClient)
