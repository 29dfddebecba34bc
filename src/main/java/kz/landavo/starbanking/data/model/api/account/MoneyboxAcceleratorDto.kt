/*
 * Without SerializedName annotations, Gson matches JSON keys to the property names exactly, such
 * as tip_dog. Every value, including the dates and sums, is a nullable string.
 */
package kz.landavo.starbanking.data.model.api.account

data class MoneyboxAcceleratorDto(
    val account20cr: String? = null,
    val account20db: String? = null,
    val datefrom: String? = null,
    val dateto: String? = null,
    val payday: String? = null,
    val summ: String? = null,
    val numdok: String? = null,
    val tip_dog: String? = null,
    val tip_sum: String? = null,
)
