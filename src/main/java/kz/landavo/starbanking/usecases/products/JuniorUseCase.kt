/*
 * Declares Junior operations that check a phone number and read or set a money request's status.
 */
package kz.landavo.starbanking.usecases.products

import io.reactivex.Single

import kz.landavo.starbanking.data.model.api.account.JuniorMoneyRequest

interface JuniorUseCase{
	fun juniorCheck(phone:String):Single<String>
	fun getJuniorMoneyRequest(id:String):Single<JuniorMoneyRequest>
	fun setJuniorMoneyRequestStatus(id:String, status:String):Single<String>
}
