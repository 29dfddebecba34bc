/*
 * Wraps one Long id; DocumentsJson nests it under its key.
 */
package kz.landavo.starbanking.ui.screens.transfers.income

class DocumentInner(
  val id: Long
)
