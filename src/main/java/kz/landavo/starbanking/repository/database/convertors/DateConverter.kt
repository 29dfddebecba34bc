/*
 * Lets Room store java.util.Date as text holding its epoch milliseconds, converting in both
 * directions.
 */
package kz.landavo.starbanking.repository.database.convertors

import androidx.room.TypeConverter

import java.util.Date

import kotlin.reflect.KClass

import kz.landavo.starbanking.data.model.JsonList

class DateConverter {

    /**
     * Null or non-numeric text gives null instead of throwing; for example, "86400000" becomes the
     * Date one day after the epoch.
     */
    @TypeConverter
    fun toDate(value: String?): Date? = value?.toLongOrNull()?.let(::Date)

    @TypeConverter
    fun fromDate(date: Date?): String? = date?.time?.toString()

    private fun <T> toJsonList(value: String?, kClass: KClass<Array<T>>): JsonList<T>? =
        value?.takeIf(String::isNotEmpty)?.let { JsonList(it, kClass) }
}
