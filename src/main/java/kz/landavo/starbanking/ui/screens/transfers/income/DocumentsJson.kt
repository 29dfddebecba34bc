/*
 * Gson model that maps the JSON key "1" to a DocumentInner.
 */
package kz.landavo.starbanking.ui.screens.transfers.income

import com.google.gson.annotations.SerializedName

class DocumentsJson(
  @SerializedName("1") val inner: DocumentInner
)
