/*
 * Holds the list under the key getDepoTargetInfoList, which is null rather than empty when the key
 * is absent.
 */
package kz.landavo.starbanking.data.model.api.account

data class MoneyboxAcceleratorsResponse(
    val getDepoTargetInfoList: List<MoneyboxAcceleratorDto>? = null
)
