/*
 * Turns a server OrderDto into an ApplicationHistoryDvo for the history screen. The order's status
 * code chooses a background colour, an icon and a coloured status label. The order date is split
 * into a date string and a time string, and every missing field gets an empty, zero or false
 * default. Nested account, attachment and parameter DTOs pass through the private helpers.
 * mapOrderDtoToDvo is the single public entry and calls each helper once per nested item.
 */
package kz.landavo.starbanking.ui.screens.add_product.history_application

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.account.OrderAccountDto
import kz.landavo.starbanking.data.model.api.account.OrderAttachmentDto
import kz.landavo.starbanking.data.model.api.account.OrderDto
import kz.landavo.starbanking.data.model.api.account.OrderParamDto
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.mccIcon
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Both dependencies default to instances taken from the injector, so callers can build the mapper
 * without arguments.
 */
class ApplicationHistoryMapper(
        val context: Context = Any().injector.context(),
        private val imageLoader: ImageLoader = Any().injector.provideImageLoader()
) {

    fun mapOrderDtoToDvo(dto: OrderDto): ApplicationHistoryDvo {
        // Stays empty unless the status branch for 2 fills it from the note.
        var error = ""
        // Statuses 0 and 3 share the yellow background and in-progress icon and differ only in
        // label text. A null or unknown status falls to the else branch. For example, status 2
        // yields the red background, the cancel icon, a red label and error = note.
        val (bgColor, icon, statusName) = when (dto.status) {
            0 -> Triple(Color.parseColor("#E6fad583"), R.drawable.ic_in_progress,
                    Truss()
                            .pushSpan(ForegroundColorSpan(context.getColorCompat(R.color.textColorYellow)))
                            .append(Localizer.getString(R.string.history_item_status_0))
                            .popSpan().build()
            )
            1 -> Triple(Color.parseColor("#1900a755"), R.drawable.checkmark_enabled,
                    Truss()
                            .pushSpan(ForegroundColorSpan(context.getColorCompat(R.color.textColorGreen)))
                            .append(Localizer.getString(R.string.history_item_status_1))
                            .popSpan().build()
            )
            2 -> Triple(Color.parseColor("#19ff3b30"), R.drawable.ic_cancel_red,
                    Truss()
                            .pushSpan(ForegroundColorSpan(context.getColorCompat(R.color.textColorRed)))
                            .append(Localizer.getString(R.string.history_item_status_2))
                            .popSpan().build()
            ).also {
                // also runs after the Triple is built, so only status 2 copies the note into
                // error.
                error = dto.note ?: ""
            }
            3 -> Triple(Color.parseColor("#E6fad583"), R.drawable.ic_in_progress,
                    Truss()
                            .pushSpan(ForegroundColorSpan(context.getColorCompat(R.color.textColorYellow)))
                            .append(Localizer.getString(R.string.history_item_status_3))
                            .popSpan().build()
            )
            else -> Triple(Color.parseColor("#19ff3b30"), R.drawable.ic_error,
                    Truss()
                            .pushSpan(ForegroundColorSpan(context.getColorCompat(R.color.textColorRed)))
                            .append(Localizer.getString(R.string.history_item_status_4))
                            .popSpan().build()
            )
        }
        // If the date cannot be converted, calendar is null and both the date and time strings
        // below become empty.
        val calendar = DateUtils.convertFromDateTime(dto.date)
        return ApplicationHistoryDvo(dto.id ?: 0L,
                dto.code ?: "",
                dto.note ?: "",
                dto.redo ?: false,
                calendar?.simpleFormat("dd.MM.yyyy") ?: "",
                dto.type ?: "",
                calendar?.simpleFormat("HH:mm:ss") ?: "",
                imageLoader.load(icon),
                bgColor,
                dto.status ?: 0,
                statusName,
                dto.amount?.let {
                    // The currency defaults to KZT only when an amount exists; a null amount gives
                    // a null Amount whatever the currency.
                    Amount(it, dto.currency ?: "KZT")
                },
                dto.rate,
                dto.payAmount,
                error,
                mapAccountDtoToDvo(dto.accountCr),
                dto.attachments?.map {
                    mapAttachmentDtoToDvo(it)
                } ?: emptyList(),
                dto.parameters?.map {
                    // Passes the order code so that each parameter value can be formatted
                    // according to the kind of order.
                    mapOrderParamDtoToDvo(it, dto.code ?: "")
                } ?: emptyList()
        )
    }

    private fun mapOrderParamDtoToDvo(dto: OrderParamDto, code: String = ""): OrderParamDvo {

        val value = if (code == "CHANGE_CREDIT_LIMIT") {
            Amount(dto.value?.toDouble() ?: 0.0).toString()
        } else dto.value ?: ""

        return OrderParamDvo(dto.name ?: "",
                value)

    }

    /**
     * A null attachment still produces an entry with an empty id and name rather than being
     * dropped.
     */
    private fun mapAttachmentDtoToDvo(dto: OrderAttachmentDto?): OrderAttachmentDvo {
        return OrderAttachmentDvo(
                dto?.id ?: "",
                dto?.name ?: ""
        )
    }

    private fun mapAccountDtoToDvo(dto: OrderAccountDto?): OrderAccountDvo? {
        // A missing account maps to null, which writeToParcel later records as a 0 flag.
        if (dto == null) return null
        return OrderAccountDvo(
                dto.id ?: "",
                dto.name ?: "",
                dto.value ?: "",
                when {
                    // Only a positive mccIcon() result is loaded as an icon; zero or a negative
                    // result leaves the account without one.
                    dto.paysys.mccIcon() > 0 -> imageLoader.load(dto.paysys.mccIcon())
                    else -> null
                },
                dto.type ?: ""
        )
    }
}
