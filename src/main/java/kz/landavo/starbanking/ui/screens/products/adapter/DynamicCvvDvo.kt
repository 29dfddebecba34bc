/*
 * Pairs a dynamic CVV string with its end time as a Long.
 */
package kz.landavo.starbanking.ui.screens.products.adapter

class DynamicCvvDvo(
    val cvv: String,
    val endDate: Long
)
