package kz.landavo.starbanking.ui.screens.bcc_invest.accounts

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.invests.BccInvestModel
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.base.images.toImageRequestBuilder
import kz.landavo.starbanking.ui.screens.bcc_invest.bag.InvestsPaperDvo
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.localizer.Localizer

class DvoMapper {
    /**
     * One row per fund, in input order; an empty list gives an empty result. Position flags come
     * from the index, so a single fund is both head and foot, and isMid is false only on the
     * last row.
     */
    fun map(accounts: List<BccInvestModel.Fund>): List<IAdapterItem> {
        val items = mutableListOf<IAdapterItem>()

        items += buildList {
            accounts.forEachIndexed { idx, source ->
                val mapped = InvestsPaperDvo(
                    id = source.id,
                    title = "",
                    icon = R.drawable.ic_navigation_transfer.toImageRequestBuilder(),
                    code = source.currency,
                    subTitle = "",
                    count = source.balance.toAmount(source.currency)
                        .formattedAmount(),
                    pricePerOne = "${Localizer.getString(R.string.statement_in_block)} " +
                            source.blocked.toAmount(source.currency)
                                .formattedAmount(),
                    isHead = idx == 0,
                    isFoot = idx == accounts.size - 1,
                    isMid = idx != accounts.size - 1)
                add(mapped)
            }
        }
        return items
    }
}
