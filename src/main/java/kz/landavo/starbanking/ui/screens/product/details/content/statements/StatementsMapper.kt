/*
 * Turns statement records, either domain models or raw server DTOs, into display objects for a
 * statements list, then arranges them into adapter items with header rows. Every public list
 * method maps each record through a per-item mapper and then passes the results to date grouping
 * or cashback grouping, and both flatten header-and-items pairs into one list. The two cashback
 * paths first filter by status string, so only records whose status matches their literal values
 * reach the screen. Two image loaders resolve each item's icon and payment-system image.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements

import android.content.Context

import java.util.Calendar
import java.util.Locale

import kz.landavo.starbanking.data.model.api.card.StatementDto
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.InstallmentModel
import kz.landavo.starbanking.data.model.entity.StatementModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.base.images.StatementsImageLoader
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.dvo.statements.InstallmentDvo
import kz.landavo.starbanking.ui.dvo.statements.StatementItemDvo
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem
import kz.landavo.starbanking.utils.CashbackGrouping
import kz.landavo.starbanking.utils.DateGrouping
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.isCurrentMonth
import kz.landavo.starbanking.utils.regionalMonthName

/**
 * Both loaders default to instances obtained through the injector extension, so a caller only has
 * to supply a context and a date grouping.
 */
class StatementsMapper(
    private val context: Context,
    private val dateGrouping: DateGrouping,
    private val statementsImageLoader: StatementsImageLoader = Any().injector.statementsImageLoader,
    private val imageLoader: ImageLoader = Any().injector.provideImageLoader(),
) {
    /**
     * Created here rather than passed in, so each mapper has its own cashback grouping instance.
     */
    private val cashbackGrouping = CashbackGrouping()


    fun mapToCardStatementItemDvo(
        models: List<StatementModel>,
        currency: String
    ): List<StatementAdapterItem> {
        val list = mutableListOf<StatementAdapterItem>()

        // Input order is kept as given; unlike mapStatementsDtoToDvos nothing is sorted here, so
        // any ordering comes from the caller or from dateGrouping.
        val dvos = models.map {
            mapStatementModelToDvo(it, currency)
        }
        list.addAll(groupByDate(dvos))

        return list
    }

    fun mapToCashbackMonthStatementItemDvo(
        models: List<StatementModel>,
        currency: String
    ): List<StatementAdapterItem> {
        val list = mutableListOf<StatementAdapterItem>()

        // The comparison is exact and case-sensitive, so a status such as "Waiting" is dropped
        // along with every value other than these two strings.
        val filtered = models.filter { it.status == "waiting" || it.status == "commited" }

        val groupingList: List<StatementAdapterItem> = filtered.map {
            mapStatementModelToDvo(it, currency)
        }
        list.addAll(groupByDate(groupingList))
        return list
    }

    fun mapToCashbackAllStatementItemDvo(
        items: List<StatementModel>,
        limitMonth: Double,
        currency: String
    ): List<StatementAdapterItem> {
        // This set differs from the month view: "commited" records appear in both views, while
        // "waiting" appears only in the month view and "expired" and "withdrawal" appear only
        // here.
        val filteredList = items.filter { it.status == "commited" || it.status == "expired" || it.status == "withdrawal" }

        val mapped = filteredList.map { mapStatementModelToDvo(it, currency) }

        // limitMonth is passed through unchanged; this mapper uses it nowhere else.
        return groupByCashback(mapped, limitMonth)
    }

    fun mapStatementModelToDvo(model: StatementModel, currency: String): StatementItemDvo {
        // The calendar keeps the full operation timestamp and is exposed as dateTimeMillis on the
        // item.
        val calendar = Calendar.getInstance()
        calendar.time = model.operationDate

        // The amount and cashback use the record's own currency, while cms, bonus and installment
        // amounts use the currency argument; a cashback string that does not parse, such as "abc",
        // becomes 0.0.
        return StatementItemDvo(
            id = model.id,
            isBlocked = model.isBlocked.toBoolean(),
            operationDate = DateUtils.dateStatementUiFormat.format(model.operationDate),
            operationTime = model.operationTime,
            transactionDate = model.transactionDate?.let { DateUtils.dateStatementUiFormat.format(it) } ?: "",
            transactionTime = model.transactionTime,
            dateTimeMillis = calendar,
            title = model.title,
            amount = Amount(model.amount, model.currency),
            isIncome = model.isIncome,
            cms = model.cms?.let { Amount(it, currency) },
            cashback = model.cashback?.let { Amount(it.toDoubleOrNull() ?: 0.0, model.currency) },
            bonus = model.bonus?.let { Amount(it, currency) },
            icon = statementsImageLoader.image(model.imageUrl),
            instalement = mapInstallmentModelToDvo(model.installment, currency),
            code = model.code,
            description = model.description,
            mask = model.mask,
            psys = imageLoader.load(model.pSysDrawableId()),
            accountName = model.accountName,
            productCode = model.productCode,
            bonusType = model.bonusType,
            expfl = model.expfl,
            monthfl = model.monthfl,
            status = model.status,
            rrn = model.rrn,
            transactionId = model.transactionId,
            eci = model.eci,
            operDate = model.operDate,
            operTime = model.operTime,
        )
    }


    /**
     * Items are sorted newest first by timestamp before grouping, so a record from the 5th lands
     * above one from the 3rd whatever order the server sent.
     */
    fun mapStatementsDtoToDvos(
        models: List<StatementDto>,
        currency: String,
    ): List<StatementAdapterItem> {
        val result = mutableListOf<StatementAdapterItem>()

        result.addAll(
            groupByDate(
                models
                    .map { mapStatementDtoToDvo(it, currency) }
                    .sortedByDescending { it.dateTimeMillis.timeInMillis }
            )
        )

        return result
    }

    private fun mapStatementDtoToDvo(dto: StatementDto, currency: String): StatementItemDvo {
        // This calendar becomes dateTimeMillis, which is the sort key in mapStatementsDtoToDvos.
        val date = Calendar.getInstance().apply {
            time = DateUtils.dateServerFormat.parse(dto.operationDate)
        }
        // When the DTO has no transactionDate this calendar keeps the current time and is not
        // used; the formatted transaction date is then an empty string.
        val transactionDate = Calendar.getInstance().apply {
            if (dto.transactionDate != null) {
                time = DateUtils.dateServerFormat.parse(dto.transactionDate)
            }
        }

        // The fallback applies to the amount and cashback only; installment amounts below use
        // dto.currency without it, and cms and bonus use the currency argument.
        val installmentCurrency = dto.currency ?: "KZT"

        // Every DTO-based item gets id 0, so ids do not tell these items apart; missing fields
        // default to empty strings, false or zero rather than null.
        return StatementItemDvo(
            id = 0L,
            isBlocked = dto.isBlocked?.toBoolean() ?: false,
            operationDate = DateUtils.dateStatementUiFormat.format(date.time),
            operationTime = dto.operationTime ?: "",
            transactionDate = if (dto.transactionDate != null) DateUtils.dateStatementUiFormat.format(transactionDate.time) else "",
            transactionTime = dto.transactionTime ?: "",
            dateTimeMillis = date,
            title = dto.title ?: "",
            amount = Amount(dto.amount ?: 0.0, installmentCurrency),
            isIncome = dto.isIncome ?: false,
            cms = dto.cms?.let { Amount(it, currency) },
            cashback = dto.cashback?.let { Amount(it.toDoubleOrNull() ?: 0.0, installmentCurrency) },
            bonus = dto.bonus?.let { Amount(it, currency) },
            icon = statementsImageLoader.image(dto.image),
            // Installment info is always present, zero-filled when the DTO has none
            instalement = InstallmentDvo(
                payAmount = Amount(dto.installment?.payAmount ?: 0.0, dto.currency ?: ""),
                leftAmount = Amount(dto.installment?.leftAmount ?: 0.0, dto.currency ?: ""),
                totalAmount = Amount(dto.installment?.totalAmount ?: 0.0, dto.currency ?: ""),
                paidCount = dto.installment?.paidCount ?: 0,
                paysCount = dto.installment?.paysCount ?: 0,
                code = dto.code,
                totalCommission = dto.installment?.totalCommission ?: 0.0,
                payCommission = dto.installment?.payCommission ?: 0.0,
                paidAmount = dto.installment?.paidAmount ?: 0.0
            ),
            code = dto.code ?: "",
            description = dto.description ?: "",
            mask = dto.mask ?: "",
            psys = imageLoader.load(dto.psysDrawableId()),
            accountName = dto.accountName ?: "",
            productCode = dto.productCode ?: "",
            bonusType = dto.bonusType ?: "",
            expfl = dto.expfl ?: false,
            monthfl = dto.monthfl ?: false,
            status = dto.status ?: "",
            rrn = dto.rrn ?: "",
            transactionId = dto.transactionId ?: 0,
            eci = dto.eci ?: "",
            operDate = dto.operationDate ?: "",
            operTime = dto.operationTime ?: ""
        )
    }

    /**
     * dateGrouping.group returns header-and-items pairs, which are flattened in group order; two
     * groups of 3 and 2 items give 7 entries, each header directly above its items.
     */
    private fun groupByDate(
        statements: List<StatementAdapterItem>
    ): List<StatementAdapterItem> {
        val list = mutableListOf<StatementAdapterItem>()
        val grouping = dateGrouping.group(context, statements)

        grouping.forEach {
            list.add(it.first)
            list.addAll(it.second)
        }

        return list
    }

    /**
     * Flattens cashback groups into adapter items, adding a month title and the group's own header
     * item only for past months.
     */
    private fun groupByCashback(list: List<StatementItemDvo>, limitMonth: Double): List<StatementAdapterItem> {
        val listGroupingView = mutableListOf<StatementAdapterItem>()

        val grouping = cashbackGrouping.group(list, limitMonth)

        grouping.forEach { builder ->
            val date = builder.first.date

            // Groups with no date, or dated in the current month, contribute only their items,
            // with no title and no header.
            if (date != null) {
                if (!date.isCurrentMonth()) {
                    // A null month name gives an empty title, and the name is upper-cased with the
                    // device's default locale.
                    val monthTitle = date.regionalMonthName(context)?.uppercase(Locale.getDefault()) ?: ""

                    listGroupingView.add(TitleDvo(monthTitle))
                    // The group header is inserted between the month title and its items, so a
                    // past-month group with 4 items yields 6 entries.
                    listGroupingView.add(builder.first as StatementAdapterItem)
                }
            }

            listGroupingView.addAll(builder.second)
        }

        return listGroupingView

    }

    /**
     * Returns null when there is no installment, whereas the DTO path always builds a zero-filled
     * one; all three amounts take the currency argument, not a currency from the model.
     */
    private fun mapInstallmentModelToDvo(dto: InstallmentModel?, currency: String): InstallmentDvo? {
        if(dto == null) return null
        return InstallmentDvo(
            payAmount = Amount(dto.payAmount, currency),
            leftAmount = Amount(dto.leftAmount, currency),
            totalAmount = Amount(dto.totalAmount, currency),
            paidCount = dto.paidCount,
            paysCount = dto.paysCount,
            code = dto.code,
            totalCommission = dto.totalCommission,
            paidAmount = dto.paidAmount,
            payCommission = dto.payCommission
        )
    }
}
