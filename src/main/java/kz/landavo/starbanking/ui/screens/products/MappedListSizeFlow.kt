/*
 * A flow of list sizes: collecting it collects the upstream list flow and emits each list's size
 * through ListSizeCollector, so a list of three items becomes 3.
 */
package kz.landavo.starbanking.ui.screens.products

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MappedListSizeFlow(private val upstream: Flow<List<*>>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            collector = ListSizeCollector(collector)
        )
    }
}
