/*
 * Contract for fetching partner lists, filtered by an optional division id and type.
 */
package kz.landavo.starbanking.usecases.partners

import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.instalments.PartnerDto

interface PartnersUseCase {

  fun fetchPartners(divisionId: String?, type: String? = null): Single<List<PartnerDto>>
}
