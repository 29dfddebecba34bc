/*
 * Turns payment service, transaction, invoice and template models into display objects for the
 * payments screens. Each mapping gets its icon from the image loader using a service code and a
 * logo image, and sets bgColor to -1. By default the constructor takes the loader and the context
 * from the injector. History is also sorted newest first, grouped by date, and mixed with date
 * title rows.
 */
package kz.landavo.starbanking.ui.screens.payments.categories

import android.content.Context
import java.util.Calendar
import java.util.LinkedList
import kz.landavo.starbanking.common.exts.isNotNullOrEmptyOrBlank
import kz.landavo.starbanking.data.model.api.card.Transaction
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.payments.PaymentInvoiceModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceModel
import kz.landavo.starbanking.data.model.entity.payments.TemplateModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.images.ProvidersImageLoader
import kz.landavo.starbanking.ui.screens.payments.favourite.PaymentFavouriteDvo
import kz.landavo.starbanking.ui.screens.payments.history.PaymentHistoryAdapterItem
import kz.landavo.starbanking.ui.screens.payments.history.PaymentHistoryItemDvo
import kz.landavo.starbanking.ui.screens.payments.history.PaymentTitleDvo
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentInvoiceItemDvo
import kz.landavo.starbanking.utils.DateGrouping
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.copy
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.starbanking.utils.extension.px

class PaymentsDvoMapper(
    private val providersImageLoader: ProvidersImageLoader = Any().injector.providersImageLoader,
    private val context: Context = Any().injector.context(),
    private val dateGrouping: DateGrouping = DateGrouping()
) {

    /**
     * This is computed once, when the mapper is built, and reused for every favourite icon.
     */
    private val paymentFavouriteIconPadding = 4.px(context)

    fun mapToPaymentsCategories(
        services: List<PaymentServiceModel>,
        withSearch: Boolean = true,
        recommendServices: List<PaymentServiceModel> = listOf()
    ): List<PaymentCategoryAdapterItem> {

        // The order is recommended headers first, then the optional search row, then the services.
        val items = mutableListOf<PaymentCategoryAdapterItem>()
        recommendServices.forEach {
            items.add(mapToPaymentCategoryHeaderDvo(it))
        }
        // With no services, only the header rows come back and the search row is left out even
        // when withSearch is true. For example, 2 recommended and 0 services gives 2 items, while
        // 2 and 3 gives 6.
        if (services.isEmpty()) return items

        if (withSearch) items.add(PaymentSearchDvo())

        items.addAll(services.map { mapToPaymentCategoryDvo(it) })
        return items
    }

    fun mapToHistoryDvo(history: List<Transaction>): List<PaymentHistoryAdapterItem> {
        val historyItems = history.map {
            PaymentHistoryItemDvo(
                id = it.transactId.toString(),
                title = it.title ?: it.provider ?: it.providerCategory ?: "",
                subTitle = it.subtitle ?: it.parameters?.filter { i -> i.isNotEmpty() }
                    ?.joinToString(", ") { i -> i.values.first() ?: "" }.orEmpty(),
                amount = Amount(it.amount ?: 0.0, it.currency ?: "KZT"),
                date = it.date?.let { date -> DateUtils.convertFromDateTime(date) },
                icon = providersImageLoader
                    .serviceImage(serviceId = it.payService, logoImage = it.logoImg),
                bgColor = -1,
                status = it.status ?: 0,
                isFavourite = it.isFavorite ?: false,
                barCode = if (it.barCode.isNotNullOrEmptyOrBlank()) it.barCode else null
            )
        }
        val sorted = historyItems.sortedByDescending {
            // Undated items sort as 0 millis, so they come last.
            it.date?.timeInMillis ?: 0L
        }
        val group = dateGrouping.group(context, sorted)

        val data = LinkedList<PaymentHistoryAdapterItem>()

        group.forEach {
            val item = it.second.firstOrNull()
            // A group whose first item has no date is dropped completely, title and items
            // together. The date is copied before it is formatted.
            val date: Calendar = item?.date?.copy() ?: return@forEach
            // Each group that is kept starts with a title row holding its first item's date in
            // day.month.year form.
            data.add(PaymentTitleDvo(date.simpleFormat("dd.MM.yyyy")))
            data.addAll(it.second)
        }
        return data.toList()
    }

    fun mapToPaymentCategoryDvo(
        service: PaymentServiceModel,
        targetTemplateId: String? = null,
        regularId: Long? = null
    ): PaymentCategoryDvo {
        return PaymentCategoryDvo(
            id = service.code,
            title = service.description,
            subTitle = service.subtitle,
            bgColor = -1,
            icon = providersImageLoader
                .serviceImage(serviceId = service.code, logoImage = service.logoImg),
            targetTemplateId = targetTemplateId ?: regularId?.toString(),
            isParent = service.isParent
        )
    }

    fun mapToPaymentCategoryHeaderDvo(service: PaymentServiceModel): PaymentCategoryHeaderDvo {
        return PaymentCategoryHeaderDvo(
            id = service.code,
            title = service.description,
            bgColor = -1,
            icon = providersImageLoader
                .serviceImage(serviceId = service.code, logoImage = service.logoImg)
        )
    }

    fun mapToInvoiceDvo(it: PaymentInvoiceModel): PaymentInvoiceItemDvo {
        return PaymentInvoiceItemDvo(
            id = it.id,
            serviceId = it.code,
            icon = providersImageLoader.serviceImage(serviceId = it.code, logoImage = it.logoImg),
            title = it.description,
            subTitle = it.parameters.joinToString("\n") { s -> "${s.description}: ${s.value}" },
            bgColor = -1,
            amount = Amount(it.amountToPay, "KZT"),
            notifyInvoiceId = it.notifyInvoiceId
        )
    }

    fun mapToFavouriteDvo(model: TemplateModel): PaymentFavouriteDvo {
        // The subtitle is the first parameter's value, or an empty string when the template has no
        // parameters.
        val value = if (model.parameters.size > 0) model.parameters[0].value else ""
        return PaymentFavouriteDvo(
            id = model.templateId.toString(),
            serviceCode = model.payService,
            name = model.templateDesc,
            subTitle = value,
            icon = providersImageLoader.serviceImage(serviceId = model.payService, logoImage = model.logoImg),
            iconPadding = paymentFavouriteIconPadding,
            bgColor = -1,
            isRegular = model.isRegular
        )
    }
}
