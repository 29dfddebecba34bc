/*
 * Keeps typed help data and also hands it, with the success flag, to the Response base.
 */
package kz.landavo.starbanking.data.model.api.card.instalments

import kz.landavo.starbanking.repository.remote.Response

class InstalmentsHelpResponse constructor(
        success: Boolean,
        val instalmentsHelpDto: InstalmentsHelpDto
) : Response<Any>(success, instalmentsHelpDto)
