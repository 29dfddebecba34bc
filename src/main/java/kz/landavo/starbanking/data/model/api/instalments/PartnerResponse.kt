/*
 * Keeps the typed partner list and also hands it, with the success flag, to Response.
 */
package kz.landavo.starbanking.data.model.api.instalments

import kz.landavo.starbanking.repository.remote.Response

class PartnerResponse(success: Boolean, val partners: List<PartnerDto>) : Response<Any>(success, partners)
