/*
 * Plain hint and value row; value accepts styled text, and showEdit defaults to false.
 */
package kz.landavo.starbanking.ui.screens.product.details.requisites

data class HintValueDvo(val hint: String, val value: CharSequence, val showEdit: Boolean = false) :
    HintValueAdapterItem
