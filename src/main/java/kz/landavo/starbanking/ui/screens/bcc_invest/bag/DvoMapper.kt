/*
 * Turns investment data into flat lists of adapter rows: section titles followed by paper rows.
 * Each paper row carries head, mid and foot flags that set its position within its group.
 * mapPapers lists portfolio papers and then offers, adding a title for each section only when that
 * section has items. mapTransactions groups history by date and puts a date header before each
 * group. mapRelativeIncome builds the colored, signed percentage text used as row subtitles, and
 * is the only place the Context is used.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag

import android.content.Context
import android.text.style.ForegroundColorSpan
import java.util.Locale
import kotlin.math.abs
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.common.utils.isToday
import kz.landavo.starbanking.data.api.services.invest.PapersTransactionResponse.TransactionDto
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.invests.BccInvestModel
import kz.landavo.starbanking.data.model.invests.InvestPaperOfferModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.base.images.toImageRequestBuilder
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.setZeroTime
import kz.landavo.starbanking.utils.simpleFormat

/**
 * The Context defaults to the one from the component injector, so the mapper can be built with no
 * arguments.
 */
class DvoMapper(
    val context: Context = Any().injector.context()
) {

    fun mapPapers(
        myPapers: List<BccInvestModel.Paper>,
        offers: List<InvestPaperOfferModel>
    ): List<IAdapterItem> {
        // The result runs portfolio title, portfolio rows, offers title, offer rows. If there are
        // no papers and no offers, the list is empty.
        val items = mutableListOf<IAdapterItem>()

        // бумаги в портфеле
        if (myPapers.isNotEmpty()) items.add(
            InvestsTitleDvo(Localizer.getString(R.string.products_invests_rich_papers))
        )

        // The last row of a section is marked isFoot and is not a middle row. With 3 papers, indexes 0
        // and 1 have dividers and index 2 is last.
        items.addAll(myPapers.mapIndexedNotNull { index, paper ->
            InvestsPaperDvo(
                id = paper.id,
                code = paper.codeCb.toString(),
                icon = R.drawable.ic_navigation_transfer.toImageRequestBuilder(),
                title = paper.tiker,
                subTitle = mapRelativeIncome(paper.relativeIncome),
                count = paper.purchaseCost.toAmount(paper.currencyCost).toString(),
                pricePerOne = "${paper.price.toAmount(paper.currencyCost)} ${Localizer.getString(R.string.products_invests_per_item)}",
                myPaper = true,
                isFoot = index == myPapers.size - 1,
                isMid = index != myPapers.size - 1
            )
        })

        // предложения бумаг
        if (offers.isNotEmpty()) items.add(
            InvestsTitleDvo(Localizer.getString(R.string.products_invests_offers))
        )
        // For offer rows, count is the denomination in the offer's currency, the per-item price is
        // left empty, and myPaper is false.
        items.addAll(offers.mapIndexed { index, x ->
            InvestsPaperDvo(
                id = x.id,
                code = x.code,
                icon = R.drawable.ic_navigation_transfer.toImageRequestBuilder(),
                title = x.tiker,
                subTitle = mapRelativeIncome(x.relativeIncome),
                count = x.denomination.toAmount(x.currency).toString(),
                pricePerOne = "",
                myPaper = false,
                isFoot = index == offers.size - 1,
                isMid = index != offers.size - 1
            )
        })

        return items
    }

    // history

    fun mapTransactions(transactions: List<TransactionDto>) = transactions.groupBy { transaction -> transaction.date }.flatMap { dateGroup ->

        val date = DateUtils.calendarFrom(dateGroup.key.toString(), "dd.MM.yyyy")?.setZeroTime()

        // groupBy keeps groups in the order each date first appears, so headers follow the input
        // order rather than a sorted order. Each key is parsed with dd.MM.yyyy, and if parsing
        // gives null the header shows the raw key text.
        mutableListOf<IAdapterItem>().apply {
            // Today's group gets the localized "today" label in upper case. Every other group is
            // formatted with the d MMM yyyy pattern.
            if (date?.isToday() == true) add(
                InvestsTitleDvo(Localizer.getString(R.string.shared_today).uppercase(Locale.getDefault()), false)
            )
            else add(
                InvestsTitleDvo(date?.simpleFormat("d MMM yyyy") ?: dateGroup.key.toString(), false)
            )

            // The first row of a group is head, the last is foot and the rest are mid. A group
            // with one transaction is both head and foot, and not mid. A missing cost becomes 0.0,
            // a missing currency becomes KZT, and a missing count shows as 0.
            addAll(dateGroup.value.mapIndexed { index: Int, transaction: TransactionDto ->

                 InvestsPaperDvo(
                     id = "",
                     code = "",
                     icon = R.drawable.ic_navigation_transfer.toImageRequestBuilder(),
                     title = transaction.kind.orEmpty(),
                     subTitle = "",
                     count = Amount(transaction.owncost ?: 0.0, transaction.currency ?: Currency.KZT.shortName)
                         .formattedAmount(),
                     pricePerOne = "${transaction.count ?: 0} ${Localizer.getString(R.string.shared_count)}",
                     isHead = index == 0,
                     isMid = index != dateGroup.value.size - 1,
                     isFoot = index == dateGroup.value.size - 1
                 )
            })
        }
    }

    // utils
    fun mapRelativeIncome(relativeIncome: Double) = Truss()
        .apply {
            // Zero counts as a gain, so 0.0 gets the accent color and a plus sign.
            if (relativeIncome >= 0) {
                pushSpan(ForegroundColorSpan(context.getColorCompat(R.color.accent)))
                append("+")
            }
            else {
                pushSpan(ForegroundColorSpan(context.getColorCompat(R.color.color_red)))
                append("-")
            }
            // abs removes the sign from the number because the sign was already appended above.
            // For example, -2.5 becomes "-" followed by "2.5%", giving "-2.5%" in red.
            append(abs(relativeIncome).toString())
            // The color span pushed above stays open until popSpan runs after this block, so it
            // covers the sign, the number and the percent sign.
            append("%")
        }
        .popSpan()
        .build()
}
