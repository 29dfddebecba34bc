/*
 * Bundles four mapper instances behind one dependency, built by the injector through the @Inject
 * constructor.
 */
package kz.landavo.starbanking.data

import javax.inject.Inject
import kz.landavo.starbanking.data.mapping.cards.CardsRequisitesMapper
import kz.landavo.starbanking.data.mapping.invests.InvestsMapper
import kz.landavo.starbanking.data.mapping.notfy.NotifyMapper
import kz.landavo.starbanking.data.mapping.rates.RatesMapper

/**
 * Each mapper must itself be injectable or provided, or this constructor cannot be satisfied.
 */
class MapperHelper @Inject constructor(
        val invests: InvestsMapper,
        val ratesMapper: RatesMapper,
        val cardsRequisitesMapper: CardsRequisitesMapper,
        val notifyMapper: NotifyMapper,
)
