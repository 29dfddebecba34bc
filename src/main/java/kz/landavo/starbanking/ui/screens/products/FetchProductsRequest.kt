/*
 * Suspending function object that returns the invests model from the view model's brokers use
 * case, or null when that request yields none.
 */
package kz.landavo.starbanking.ui.screens.products

import kotlinx.coroutines.CoroutineScope
import kz.landavo.starbanking.data.model.invests.BccInvestModel

/**
 * Request: BCC invests.
 */
private class FetchProductsRequest(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> BccInvestModel? {

    override suspend fun invoke(scope: CoroutineScope): BccInvestModel? {
        return viewModel.brokersUseCase.requestMyInvests()
    }
}
