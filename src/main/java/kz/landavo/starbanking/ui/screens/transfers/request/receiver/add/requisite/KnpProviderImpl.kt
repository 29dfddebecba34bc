/*
 * Builds the KNP items for the current direction and tax payer type from the KnpResponse held by
 * the transfers use case. Each setter stores its value and recomputes the list by mapping the
 * filtered DTOs through KnpKbeMapper. Until both values are set and a response exists,
 * recomputation does nothing, so knpDvoList stays empty or keeps its previous contents.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite

import kz.landavo.starbanking.data.model.api.transfers.KnpItemDto
import kz.landavo.starbanking.data.model.api.transfers.KnpResponse
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.widgets.pickers.knp.KnpItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.knp.KnpKbeMapper
import kz.landavo.starbanking.usecases.transfers.TransfersUseCase

class KnpProviderImpl(
    transfersUseCase: TransfersUseCase = Any().injector.transfersUseCase,
    private val knpKbeMapper: KnpKbeMapper = KnpKbeMapper()
) : KnpProvider {

    private var lastDirection: String = ""
    private var lastTaxPayerType: Int = -1

    /**
     * This value is read once at construction, so later changes in the use case are not seen here.
     */
    private var knpResponse : KnpResponse? = transfersUseCase.knpResponse

    override fun setDirection(direction: String) {
        this.lastDirection = direction
        invalidate()
    }

    override fun setTaxPayerType(taxPayerType: Int) {
        this.lastTaxPayerType = taxPayerType
        invalidate()
    }

    private var knpList : List<KnpItemDvo> = emptyList()
    override val knpDvoList: List<KnpItemDvo>
        get() = knpList


    /**
     * An invalid state leaves the previous list in place rather than clearing it.
     */
    private fun invalidate() {
        if(!isValidState()) {
            return
        }
        knpList = getKnpDtoList().map {
            knpKbeMapper.mapToKnpItemDvo(it)
        }

    }

    /**
     * Filtering is done by KnpResponse.getKnpList, and a null response yields an empty list.
     */
    private fun getKnpDtoList() : List<KnpItemDto> = knpResponse?.getKnpList(
        taxPayerType = lastTaxPayerType,
        direction = lastDirection
    ) ?: emptyList()

    private fun isValidState() : Boolean = lastDirection.isNotEmpty() && lastTaxPayerType != -1 && knpResponse != null


}
