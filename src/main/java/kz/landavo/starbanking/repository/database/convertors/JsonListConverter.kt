/*
 * Lets Room store JsonList fields as text. Each reading converter is tied to one element type,
 * because Room picks a converter by its exact return type, while one writing converter serves
 * every JsonList through its encoded string. Both directions map null to null.
 */
package kz.landavo.starbanking.repository.database.convertors

import androidx.room.TypeConverter

import kotlin.reflect.KClass

import kz.landavo.starbanking.data.model.JsonList
import kz.landavo.starbanking.data.model.entity.payments.PaymentInvoiceModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceDetailsModel
import kz.landavo.starbanking.data.model.entity.payments.PaymentServiceModel
import kz.landavo.starbanking.data.model.entity.payments.TemplateParamModel

class JsonListConverter {

    /**
     * Each reader passes the matching array class so JsonList can build elements of that type from
     * the stored text.
     */
    @TypeConverter
    fun toPaymentInvoiceParam(value: String?): JsonList<PaymentInvoiceModel.Param>? =
        toJsonList(value, Array<PaymentInvoiceModel.Param>::class)

    @TypeConverter
    fun toPaymentServiceModelNavigation(value: String?): JsonList<PaymentServiceModel.Navigation>? =
        toJsonList(value, Array<PaymentServiceModel.Navigation>::class)

    @TypeConverter
    fun toTemplateParam(value: String?): JsonList<TemplateParamModel>? =
        toJsonList(value, Array<TemplateParamModel>::class)

    /**
     * Reads a JsonList of plain strings, despite the method's name.
     */
    @TypeConverter
    fun toString(value: String?): JsonList<String>? = toJsonList(value, Array<String>::class)

    @TypeConverter
    fun toPaymentServiceDetailsModelParam(value: String?): JsonList<PaymentServiceDetailsModel.Param>? =
        toJsonList(value, Array<PaymentServiceDetailsModel.Param>::class)

    /**
     * The single writer for all element types: the column receives encodedArrayString, which the
     * readers above parse back.
     */
    @TypeConverter
    fun fromEncodedArray(data: JsonList<*>?): String? = data?.encodedArrayString

    /**
     * Both null and empty text yield null, so an empty column reads back as null, not as an empty
     * JsonList.
     */
    private fun <T> toJsonList(value: String?, kClass: KClass<Array<T>>): JsonList<T>? =
        value?.takeIf(String::isNotEmpty)?.let { JsonList(it, kClass) }
}
