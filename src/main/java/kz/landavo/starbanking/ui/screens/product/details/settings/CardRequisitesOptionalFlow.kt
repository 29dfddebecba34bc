/*
 * Adapts a source flow of nullable requisites into a flow of Optional values, so a missing
 * requisites model passes downstream as a value instead of a null. Collecting this flow collects
 * the wrapped source once and ends when it ends.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kz.landavo.starbanking.domain.models.card.CardRequisitesModel
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional

// Wraps every emitted requisites model into an Optional
class CardRequisitesOptionalFlow(private val flow: Flow<CardRequisitesModel?>) :
    Flow<Optional<CardRequisitesModel>> {

    override suspend fun collect(collector: FlowCollector<Optional<CardRequisitesModel>>) {
        // Nulls from the source are wrapped too, so they do not end or skip the stream. The
        // collector gets one Optional for each upstream value, in the same order.
        flow.collect { data -> collector.emit(data.optional()) }

    }

}
