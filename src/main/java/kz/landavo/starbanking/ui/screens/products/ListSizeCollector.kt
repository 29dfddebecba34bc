/*
 * Adapter collector that passes only the size of each emitted list on to the wrapped Int
 * collector.
 */
package kz.landavo.starbanking.ui.screens.products

import kotlinx.coroutines.flow.FlowCollector

internal class ListSizeCollector(private val collector: FlowCollector<Int>) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        collector.emit(value.size)
    }
}
