/*
 * Converts payment models (card transactions, saved templates, regular transfers and incoming
 * transfers) into display objects for the payments screens. Every constructor dependency has a
 * default taken from the injector or a new instance, so the class can be built with no arguments.
 * History mapping builds one item per transaction, sorts the items newest first, groups them with
 * DateGrouping and puts a date title before each group. The other methods map one model to one
 * object. The only state they share is the icon padding, which is computed once when the object is
 * built.
 */
package kz.landavo.starbanking.ui.screens.payments.categories.transfer

import android.content.Context
import java.util.Calendar
import java.util.Locale
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.card.Transaction
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.payments.TemplateModel
import kz.landavo.starbanking.data.model.entity.transfers.IncomingTransferModel
import kz.landavo.starbanking.data.model.entity.transfers.RegularModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.payments.favourite.RegularEditDvo
import kz.landavo.starbanking.ui.screens.payments.favourite.RegularItemDvo
import kz.landavo.starbanking.ui.screens.payments.favourite.TransferFavouriteDvo
import kz.landavo.starbanking.ui.screens.payments.history.PaymentHistoryAdapterItem
import kz.landavo.starbanking.ui.screens.payments.history.PaymentTitleDvo
import kz.landavo.starbanking.ui.screens.payments.history.TransferHistoryItemDvo
import kz.landavo.starbanking.ui.screens.payments.invoices.IncomingTransferItemDvo
import kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker.DropdownItemDvo
import kz.landavo.starbanking.utils.DateGrouping
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.copy
import kz.landavo.starbanking.utils.regionalFormat
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.localizer.Localizer

class TransfersDvoMapper(
        private val imageLoader: ImageLoader = Any().injector.provideImageLoader(),
        private val accountsMapper: AccountModelMapper = AccountModelMapper(),
        private val context: Context = Any().injector.context(),
        private val dateGrouping: DateGrouping = DateGrouping()
) {
    /**
     * Computed once at construction through the px extension with the injected context, then
     * reused for every favourite icon.
     */
    private val transferFavouriteIconPadding = 8.px(context)

    @Suppress("DEPRECATION")
    fun mapToTransferHistoryDvo(histories: List<Transaction>): MutableList<PaymentHistoryAdapterItem> {
        val historiesDvo = mutableListOf<TransferHistoryItemDvo>()

        histories.forEach {
            // Missing currencies fall back to KZT, so the amount, the converted amount and the
            // rate always carry a currency code.
            val currencyCms = it.currency ?: "KZT"
            val convCurrency = it.convCurrency ?: "KZT"
            val transferType = it.transferType ?: ""

            val expressTransferType = "EXPRESS_TRANSFER"
            // Only express transfers attach the commission currency. For example, amountCms 150.0
            // with currency USD gives 150.0 USD on EXPRESS_TRANSFER, but on any other type it
            // gives Amount(150.0) with no currency argument.
            val expressTransfer = if (transferType == expressTransferType) {
                Amount(it.amountCms ?: 0.0, currencyCms)
            } else {
                Amount(it.amountCms ?: 0.0)
            }

            // Nulls never reach the item: missing numbers become 0.0 and missing strings become
            // empty, except date, status, convertedAmount, convertType and rate, which stay
            // nullable.
            historiesDvo.add(TransferHistoryItemDvo(
                    transactId = it.transactId.toString(),
                    title = it.operationTypeNameId?.let { Localizer.getString(it) } ?: "",
                    transferType = transferType,
                    accountDb = accountsMapper.mapAccountDtoToDvo(type = it.accountDbType, dto = it.accountDb),
                    accountDbType = it.accountDbType ?: "",
                    accountCr = accountsMapper.mapAccountDtoToDvo(type = it.accountCrType, dto = it.accountCr),
                    accountCrType = it.accountCrType ?: "",
                    amount = Amount(it.amount ?: 0.0, currencyCms),
                    commission = expressTransfer,
                    date = it.date?.let { DateUtils.convertFromDateTime(it) },
                    icon = imageLoader.load(it.operationTypeIcon),
                    bgColor = -1,
                    status = it.transactionStatus,
                    isFavourite = it.isFavorite == true,
                    convertedAmount = it.convertedAmount?.let { Amount(it, convCurrency) },
                    convertType = it.convType,
                    rate = it.rate?.let { Amount(it, convCurrency) },
                    refer = it.refer ?: ""))
        }

        // Items with no date sort as 0 ms, so they land after every dated item.
        historiesDvo.sortByDescending { it.date?.timeInMillis ?: 0L }
        // Sorting runs before grouping, so the list handed to DateGrouping is already newest
        // first.
        val groupedHistory = dateGrouping.group(context, historiesDvo)
        val list = mutableListOf<PaymentHistoryAdapterItem>()
        groupedHistory.forEach { group ->
            group.second.firstOrNull()?.date?.copy()?.let {
                list.add(PaymentTitleDvo(title = it.regionalFormat(context, "dd.MM.yyyy")))
                list.addAll(group.second)
            }
        }

        return list
    }

    /**
     * subTitle is first filled with the credit account value and then overwritten in apply with
     * accountCrMask, so the mask is what ends up shown.
     */
    fun mapToTransferFavouriteDvo(model: TemplateModel): TransferFavouriteDvo {
        return TransferFavouriteDvo(
                id = model.templateId.toString(),
                name = model.templateDesc,
                subTitle = model.accountCr.value,
                accountDb = accountsMapper.mapAccountModelToDvo(accountType = model.accountTypeDb, model = model.accountDb),
                accountCr = accountsMapper.mapAccountModelToDvo(accountType = model.accountTypeCr, model = model.accountCr),
                amount = Amount(model.amount, model.currency),
                transferType = model.transferType,
                icon = model.getTransferTypeDrawableId()?.let { imageLoader.load(it) },
                iconPadding = transferFavouriteIconPadding,
                bgColor = -1,
                isConv = model.isConv)
                .apply {
                    subTitle = accountCrMask
                }
    }

    fun mapToRegularTransferDvo(model: RegularModel): RegularItemDvo {

        // Phone transfers keep the recipient under PHONE_CR, all others under ACCOUNT_CR
        val paramName = if (model.transferType == "PHONE_TRANSFER") "PHONE_CR" else "ACCOUNT_CR"
        // If no parameter has the chosen key, the regular transfer's description is shown as the
        // subtitle instead.
        val value = (model.parameters.find { it.key == paramName })?.value ?: model.desc

        // Weekly schedules show "periodName: weekday", resolved from the short day code. Every
        // other period uses the localized pattern with periodName and periodDate inserted.
        val date = if (model.period == "W") {
            "${model.periodName}: ${DateUtils.getWeekdayByShort(model.periodDate)}"
        } else {
            Localizer.getString(R.string.regular_tranfers_number, model.periodName, model.periodDate)
        }

        return RegularItemDvo(
                id = model.regularId.toString(),
                name = model.name,
                transferType = model.transferType,
                regularDesc = model.regularDesc,
                startDate = model.startDate,
                endDate = model.endDate,
                parameters = model.parameters,
                status = model.status,
                period = model.period,
                regularity = model.periodName,
                periodDate = model.periodDate,
                subTitle = value,
                periodTitle = date,
                amount = Amount(model.amount, model.currency),
                accountDbId = model.accountDbId,
                accountCrValue = model.accountCrValue,
                serviceCode = model.transferType
        )
    }

    fun mapToRegularEditDvo(model: RegularModel): RegularEditDvo {
        val isWeekly = model.period == "W"
        // A null end date leaves endDateText null as well.
        val endDate = model.endDate?.let { DateUtils.createFrom(it.time).simpleFormat() }

        // Weekly schedules use the start date's weekday. The title is the full day name in the
        // default locale, capitalised. The value is the English short name in lower case, for
        // example "mon".
        val spinnerDvo = if (isWeekly) {
            DropdownItemDvo(
                    title = Calendar.getInstance().apply { time = model.startDate }.simpleFormat("EEEE").capitalize(),
                    value = Calendar.getInstance(Locale.ENGLISH)
                            .apply { time = model.startDate }
                            .simpleFormat("E", Locale.ENGLISH)
                            .toLowerCase())
        } else {
            // For non-weekly periods, the title is the start date formatted with a localized
            // pattern, and the value is the same date as dd.MM.yyyy.
            DropdownItemDvo(
                    title = Calendar.getInstance().apply { time = model.startDate }.simpleFormat(Localizer.getString(R.string.regular_transfers_n_day)),
                    value = Calendar.getInstance().apply { time = model.startDate }.simpleFormat("dd.MM.yyyy"))
        }
        return RegularEditDvo(
                regularDesc = model.regularDesc,
                startDate = model.startDate,
                endDate = model.endDate,
                endDateText = endDate,
                status = model.status,
                transferType = model.transferType,
                period = model.period,
                isWeekType = isWeekly,
                periodDate = model.periodDate,
                dropdownItemDvo = spinnerDvo,
                periodTitle = model.periodName,
                id = model.regularId,
                name = model.name
        )
    }

    fun mapToIncomingTransferDvo(model: IncomingTransferModel): IncomingTransferItemDvo {
        // Dates in the server format are shown as day, month name and time. If parsing yields
        // null, the raw string passes through unchanged. The end date below follows the same rule.
        val startDateServer = DateUtils.calendarFrom(model.date, DateUtils.dateServerFormat)
        val startDate = startDateServer?.let {
            it.simpleFormat("dd MMMM, HH:mm")
        } ?: model.date
        val endDateServer = DateUtils.calendarFrom(model.endDate, DateUtils.dateServerFormat)
        val endDate = endDateServer?.let {
            it.simpleFormat("dd MMMM, HH:mm")
        } ?: model.endDate
        // The arguments are positional, so their order must match the IncomingTransferItemDvo
        // constructor. Reordering parameters there would silently swap values that share a type.
        return IncomingTransferItemDvo(model.id, startDate, endDate, model.note, model.status,
                Amount(model.amount, model.currency), model.accountDbId, model.transactWaitId,
                model.msgId, model.name, model.transferType, model.payFormat, model.refer, model.country.code, model.comment, model.accountCr.id)
    }


}
