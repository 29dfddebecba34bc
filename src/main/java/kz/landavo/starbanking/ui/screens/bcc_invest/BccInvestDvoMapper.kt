/*
 * Builds a BccInvestDvo from an invest model and a broker list: one trade-account item per broker,
 * then one portfolio item and one fund item. The portfolio and fund items show only their first
 * few entries plus a count of the rest. An empty broker list yields an empty Dvo, even when the
 * model has papers or funds.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest

import android.content.Context
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.BrokerEntity
import kz.landavo.starbanking.data.model.invests.BccInvestModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Both dependencies default to the injector, so the mapper can be built with no arguments.
 */
class BccInvestDvoMapper(
    val imageLoader: ImageLoader = Any().injector.provideImageLoader(),
    val context: Context = Any().injector.context()
) {

    companion object {
        /**
         * Caps on the sub-rows shown in the portfolio and fund items.
         */
        const val MAX_PAPER = 2
        const val MAX_FONDS = 3
    }

    fun map(bccInvestModel: BccInvestModel, broker: List<BrokerEntity>): BccInvestDvo {
        if (broker.isEmpty()) {
            return BccInvestDvo(emptyList())
        }

        val originalList = mutableListOf<BccInvestDvo.Item>()

        // Every broker item gets the same fund rows: each row is a fund currency upper-cased with
        // its total formatted in that currency. The broker's account becomes the subtitle.
        originalList.addAll(broker.map { brokerEntity ->
            BccInvestDvo.Item(
                BccInvestDvo.TYPE_TRADE_ACC,
                imageLoader.load(R.drawable.ic_broker),
                Localizer.getString(R.string.products_invests_trades_title),
                "",
                subTitle = brokerEntity.account,
               items = bccInvestModel.fund.mapIndexed { _, it -> BccInvestDvo.Item.Sub(it.currency.toUpperCase(), Amount(it.total, it.currency).formattedAmount()) }
            )

        })

        // With 5 papers and MAX_PAPER 2, filterIndexed keeps indices 0 and 1, and more becomes the
        // prefix string followed by 3, upper-cased. With 2 papers or fewer, more stays empty.
        originalList.add(BccInvestDvo.Item(
            BccInvestDvo.TYPE_BAG ,
            imageLoader.load(R.drawable.ic_broker),
            Localizer.getString(R.string.products_invests_portfel_title),
            "",
            more = (if((bccInvestModel.papers.size - MAX_PAPER) >0) "...e\u0449\u0435 ${bccInvestModel.papers.size - MAX_PAPER}" else "").toUpperCase(),
            items = bccInvestModel.papers.filterIndexed { index, _ -> index.compareTo(MAX_PAPER) < 0 }.map {
                BccInvestDvo.Item.Sub(it.tiker,it.count.toString())
            }
        ))

        // The same rule applies to divvy with MAX_FONDS 3. Each row shows the fund name and its
        // buy amount formatted in that fund's currency.
        originalList.add(BccInvestDvo.Item(
            BccInvestDvo.TYPE_INVEST_FOND ,
            imageLoader.load(R.drawable.ic_broker),
            Localizer.getString(R.string.products_invests_fonds_title),
            "",
            more = (if((bccInvestModel.divvy.size - MAX_FONDS) >0) "...e\u0449\u0435 ${bccInvestModel.divvy.size - MAX_FONDS}" else "").toUpperCase(),
            items = bccInvestModel.divvy.filterIndexed { index, _ -> index.compareTo(MAX_FONDS) < 0 }.map {
                BccInvestDvo.Item.Sub(it.name,it.buyAmount.toAmount(it.currency).formattedAmount())
            }
        ))


        return BccInvestDvo(originalList)
    }
}
