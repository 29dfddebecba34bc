/*
 * Turns message-history DTOs or push DTOs into adapter rows. Both methods sort the items newest
 * first by date and group them through DateGrouping. They then flatten each group into a header
 * row followed by that group's items. For example, two items on day D1 and one on day D2 become
 * [header D1, item, item, header D2, item].
 */
package kz.landavo.starbanking.ui.screens.notify

import android.content.Context
import java.util.Calendar
import java.util.LinkedList
import kz.landavo.starbanking.data.model.api.MsgHistoryDto
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.push.PushDto
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.notify.adapter.NotifyAdapterItem
import kz.landavo.starbanking.ui.screens.notify.adapter.NotifyHeaderDvo
import kz.landavo.starbanking.ui.screens.notify.adapter.NotifyItemDvo
import kz.landavo.starbanking.utils.DateGrouping
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.copy

/**
 * The defaults come from the injector, so callers can construct the mapper with no arguments.
 */
class NotifyMapper(
    private val imageLoader: ImageLoader = Any().injector.provideImageLoader(),
    private val context: Context = Any().injector.context(),
    private val dateGrouping: DateGrouping = DateGrouping()
) {
    /**
     * Null text fields become empty strings, a null status becomes 0, and the created string is
     * parsed with DATE_TIME_FORMAT.
     */
    fun mapDtosToDvos(dtos: List<MsgHistoryDto>): List<NotifyAdapterItem> {
        return dtos.map {
            NotifyItemDvo(
                address = it.address.orEmpty(),
                message = it.message.orEmpty(),
                created = DateUtils.calendarFrom(it.created.orEmpty(), DateUtils.DATE_TIME_FORMAT),
                provider = it.provider.orEmpty(),
                providerIcon = imageLoader.load(it.provider.orEmpty()),
                channel = it.channel.orEmpty(),
                status = it.status ?: 0
            )
        }.sortedByDescending { it.date?.timeInMillis }
            .let { dateGrouping.group(context, it) }
            .let {
                // Each group adds a header first, then its items. So a header always precedes its
                // day's items, and an empty group gets no header.
                LinkedList<NotifyAdapterItem>().apply {
                    it.forEach {
                        // The header takes the date of the group's first item. If that item has no
                        // date, the group's items are still added but without a header.
                        it.second.firstOrNull()?.date?.copy()?.let { NotifyHeaderDvo(it) }?.apply {
                            add(this)
                        }
                        addAll(it.second)
                    }
                }
            }.toList()
    }

    /**
     * Push DTOs carry only a body and a millisecond timestamp. Address, provider and channel stay
     * empty, status is 0, and the icon is loaded for an empty provider.
     */
    fun mapDtosToDvo(dtos: List<PushDto>): List<NotifyAdapterItem> {
        return dtos.map {
            NotifyItemDvo(
                address = "",
                message = it.messageBody.orEmpty(),
                created = Calendar.getInstance().apply { timeInMillis = it.createdAt },
                provider = "",
                providerIcon = imageLoader.load(""),
                channel = "",
                status = 0
            )
        }.sortedByDescending { it.date?.timeInMillis }
            .let { dateGrouping.group(context, it) }
            .let {
                LinkedList<NotifyAdapterItem>().apply {
                    it.forEach {
                        it.second.firstOrNull()?.date?.copy()?.let { NotifyHeaderDvo(it) }?.apply {
                            add(this)
                        }
                        addAll(it.second)
                    }
                }
            }.toList()
    }
}
