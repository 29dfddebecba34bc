/*
 * Supplies the conversion details title from a localized string and the rows from the exchange use
 * case's conversion info, mapping each question to a row. Each getter call builds a new Single.
 */
package kz.landavo.starbanking.ui.screens.exchange.info

import io.reactivex.Single
import kotlinx.parcelize.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.usecases.exchange.ExchangeUseCase
import kz.landavo.starbanking.utils.localizer.Localizer

@Parcelize
class ExchangeInfoBehaviorImpl : ExchangeInfoBehavior {

    private val exchangeUseCase: ExchangeUseCase = Any().injector.exchangeUseCase

    private val mapper = ExchangeInfoMapper()

    override val infoTitle: Single<String>
        get() = Single.just(Localizer.getString(R.string.convert_operation_details))

    override val list: Single<List<ExchangeInfoItemDvo>>
        get() = exchangeUseCase.getConvInfo()
            .map { it.questions?.map(mapper::mapDtoToDvo) ?: emptyList() }
}
