/*
 * Contract for loading KnoDto entries for an optional code.
 */
package kz.landavo.starbanking.usecases.payments

import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.payments.KnoDto

interface KnoUseCase {

    fun getKnoList(code: String?): Single<List<KnoDto>>

}
