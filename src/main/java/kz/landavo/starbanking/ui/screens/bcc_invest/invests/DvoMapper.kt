/*
 * Turns investment data into list rows for an adapter. Holdings become one flat run of paper rows.
 * Transactions are grouped by date, and each group gets a title row followed by its own run of
 * rows. Head, mid and foot flags mark where each row sits within its run, and every call builds a
 * fresh list without keeping state.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.invests

import android.content.Context

import java.math.BigDecimal
import java.util.Locale

import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.common.models.toCurrency
import kz.landavo.starbanking.common.utils.isToday
import kz.landavo.starbanking.data.api.services.invest.FondsTransactionDto
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.invests.BccInvestModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.base.images.toImageRequestBuilder
import kz.landavo.starbanking.ui.screens.bcc_invest.bag.InvestsPaperDvo
import kz.landavo.starbanking.ui.screens.bcc_invest.bag.InvestsTitleDvo
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.setZeroTime
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * The context defaults to the one from the injector, so the mapper can be built with no arguments.
 */
class DvoMapper(val context: Context = Any().injector.context()) {

    fun map(myPapers: List<BccInvestModel.Divvy>): List<IAdapterItem> {
        // Flags are computed over the whole list, so only the last item is not a middle row; a
        // single item is both head and foot.
        return myPapers.mapIndexed { index, divvy ->
            InvestsPaperDvo(
                id = divvy.id,
                code = "",
                icon = null,
                title = divvy.name,
                subTitle = "",
                count = divvy.buyAmount.toAmount(divvy.currency).toString(),
                pricePerOne = "",
                isHead = index == 0,
                isMid = index != myPapers.size - 1,
                isFoot = index == myPapers.size - 1,
            )
        }
    }

    fun mapTransactions(transactions: List<FondsTransactionDto.TransactionDto>): List<IAdapterItem> {
        val mapped = mutableListOf<IAdapterItem>()

        // groupBy keeps dates in the order they first appear, and keeps input order within each
        // date, so dates A, B, A give title A with two rows, then title B with one row; nothing is
        // sorted.
        val dates = transactions.groupBy { it.date }
        dates.forEach { entry ->
            val date = DateUtils.calendarFrom(entry.key.toString(), "dd.MM.yyyy")?.setZeroTime()
            val list = entry.value
            if (date?.isToday() == true) {
                mapped.add(
                    InvestsTitleDvo(
                        Localizer.getString(R.string.shared_today).uppercase(Locale.getDefault()),
                        false,
                    )
                )
            } else {
                // Other dates are shown as d MMM yyyy, so the day has no leading zero. An
                // unparsable key is shown as its raw string.
                mapped.add(InvestsTitleDvo(date?.simpleFormat("d MMM yyyy") ?: entry.key.toString(), false))
            }

            // Flags are reset for each date group, so every group's rows form their own framed
            // block.
            val dvos = list.mapIndexed { index, item ->
                InvestsPaperDvo(
                    id = "",
                    code = "",
                    icon = R.drawable.ic_navigation_transfer.toImageRequestBuilder(),
                    title = item.kind ?: "",
                    subTitle = Localizer.getString(R.string.products_invests_paev_count) +
                            ": ${item.count}",
                    count = Amount(
                        item.trn_sumopr?.toBigDecimal() ?: BigDecimal.ZERO,
                        item.currency?.toCurrency()?.shortName ?: Currency.KZT.shortName,
                    ).formattedAmount(),
                    pricePerOne = "",
                    isHead = index == 0,
                    isMid = index != list.size - 1,
                    isFoot = index == list.size - 1,
                )
            }

            mapped.addAll(dvos)
        }

        return mapped
    }

}
