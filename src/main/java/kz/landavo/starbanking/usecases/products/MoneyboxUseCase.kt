/*
 * Declares the moneybox operations: loading categories and their images, conversion info,
 * uploading and downloading images, opening and updating a moneybox, and managing accelerators.
 * Every member except getImagePath returns an RxJava Single, Observable or Completable.
 */
package kz.landavo.starbanking.usecases.products

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import kotlin.Pair

import kz.landavo.starbanking.data.model.api.account.MoneyboxAcceleratorDto
import kz.landavo.starbanking.data.model.api.account.MoneyboxCategoryDto
import kz.landavo.starbanking.data.model.api.account.MoneyboxCategoryListImagesDto
import kz.landavo.starbanking.data.model.api.file.UploadResponse
import kz.landavo.starbanking.data.model.api.rates.ConvInfoDto
import kz.landavo.starbanking.utils.Optional

interface MoneyboxUseCase{
	fun getMoneyboxCategories():Single<List<MoneyboxCategoryDto>>
	fun getMoneyboxCategoriesImages(categoryId: Long):Single<List<MoneyboxCategoryListImagesDto>>
	fun getInfo():Single<ConvInfoDto>
	fun uploadImage(file: File):Single<UploadResponse>
	fun downloadImage(moneyboxId:Long, imageId:Long):Single<Pair<Long, String>>
	/**
	 * Returns a plain String synchronously, unlike the reactive members.
	 */
	fun getImagePath(moneyboxId:Long):String
	/**
	 * The image, image name and account are nullable, while amounts, period and term are passed as
	 * strings.
	 */
	fun openMoneybox(categoryId: Long, categoryName:String, name: String,
	                 imageId: String?, imageName:String?, accountId: String?, amount: String, amountBegin: String,
	                 period: String, term: String, productCode: String, division:String): Single<String>
	fun requestAccelerators(account: String): Single<List<MoneyboxAcceleratorDto>>
	/**
	 * Optional lets the stream signal a missing list, since RxJava 2 streams cannot emit null.
	 */
	fun observeAccelerators(): Observable<Optional<List<MoneyboxAcceleratorDto>>>
	fun createAccelerator(amount: String?, amountType: String, type: String, moneyboxAccountId: String, accountId: String,
	                      dateFrom: String, dateTo: String, payDay: String?):Single<String>
	/**
	 * Completable signals only success or failure, with no result value.
	 */
	fun deleteAccelerator(account: String, docNum: String):Completable
	fun updateMoneybox(id:Long, name:String, amount:String, term:Int):Single<String>
}
