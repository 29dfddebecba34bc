/*
 * Pairs a transaction id with its Long creation time; as a data class it compares by value.
 */
package kz.landavo.starbanking.data.model.entity.rate

data class PrefRateTransModel(
  val transId: Long,
  val createdTime: Long
)
