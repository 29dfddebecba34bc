/*
 * Fetches partners from the remote repository, takes its first emission as a single result,
 * unwraps the partner list and maps errors through the shared handler.
 */
package kz.landavo.starbanking.usecases.partners

import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.instalments.PartnerDto
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class PartnersUseCaseImpl(
  val remoteRepository: RemoteRepository,
  val errorHandlerHelper: ErrorHandlerHelper
) : PartnersUseCase {
  override fun fetchPartners(divisionId: String?, type: String?): Single<List<PartnerDto>> {

    // firstOrError turns the repository stream into a Single, and an empty stream ends in an error
    // instead of a value.
    return remoteRepository.getPartners(divisionId, type)
      .firstOrError()
      .map { partnersResponse ->
        partnersResponse.partners
      }
      .handleErrors(errorHandlerHelper)
  }
}
