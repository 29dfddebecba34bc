/*
 * Loads KnoDto lists from the remote repository and keeps the list for a null or empty code in
 * memory, so later calls without a code skip the network.
 */
package kz.landavo.starbanking.usecases.payments

import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.payments.KnoDto
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class KnoUseCaseImpl(
    private val remoteRepository: RemoteRepository,
    private val errorHandlerHelper: ErrorHandlerHelper
) : KnoUseCase {
    // Cached list for the request without a code
    private var regionKnoList: List<KnoDto>? = null

    override fun getKnoList(code: String?): Single<List<KnoDto>> {
        if (code.isNullOrEmpty()) {
            // The field is copied to a local so that the null check smart-casts the mutable
            // property.
            val regionKnoList = this.regionKnoList
            if (regionKnoList != null) {
                return Single.just(regionKnoList)
            }
        }

        return remoteRepository.getKnoList(code)
            .firstOrError()
            .map { knoResponse ->

                if (code.isNullOrEmpty()) {
                    // Only results for a null or empty code are stored, and a failed call stores
                    // nothing, so the next call tries the network again.
                    regionKnoList = knoResponse.knoDtoList
                }

                knoResponse.knoDtoList
            }
            .handleErrors(errorHandlerHelper)
    }
}
