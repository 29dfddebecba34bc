/*
 * Room type converters that store a Date as its epoch-millisecond count in text and a BigDecimal
 * as plain decimal text; null maps to null both ways.
 */
package kz.landavo.starbanking.data.database.convertors

import androidx.room.TypeConverter
import java.math.BigDecimal
import java.util.Date

class CommonConverter {

    @TypeConverter
    fun toDate(value: String?): Date? {
        // Text that is not a whole number, such as "1.5", reads back as null instead of throwing.
        return value?.toLongOrNull()?.let { Date(it) }
    }

    @TypeConverter
    fun fromDate(date: Date?): String? {
        return date?.time?.toString()
    }

    @TypeConverter
    fun toBigDecimal(value: String?): BigDecimal? {
        return value?.let { BigDecimal(it) }
    }

    @TypeConverter
    fun fromBigDecimal(value: BigDecimal?): String? {
        return value?.toPlainString()
    }
}
