/*
 * Wraps RemoteRepository calls for moneyboxes and their accelerators into single-result Rx
 * streams. Each request takes the repository Observable's first emission, extracts the payload and
 * passes through handleErrors with the shared ErrorHandlerHelper. The one piece of shared state is
 * the accelerators subject: requestAccelerators clears it and then fills it, and
 * observeAccelerators exposes it. Downloaded moneybox images are written to a file whose name
 * comes from the moneybox id, and getImagePath rebuilds that same path.
 */
package kz.landavo.starbanking.usecases.products

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import kz.landavo.starbanking.data.model.api.account.MoneyboxAcceleratorDto
import kz.landavo.starbanking.data.model.api.account.MoneyboxAcceleratorsResponse
import kz.landavo.starbanking.data.model.api.account.MoneyboxCategoriesResponse
import kz.landavo.starbanking.data.model.api.account.MoneyboxCategoryDto
import kz.landavo.starbanking.data.model.api.account.MoneyboxCategoryImagesResponse
import kz.landavo.starbanking.data.model.api.account.MoneyboxCategoryListImagesDto
import kz.landavo.starbanking.data.model.api.file.UploadResponse
import kz.landavo.starbanking.data.model.api.rates.ConvInfoDto
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors
import kz.landavo.starbanking.utils.ImageHelper
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.optional
import okio.buffer
import okio.sink

class MoneyboxUseCaseImpl(
    private val remoteRepository: RemoteRepository,
    private val errorHandlerHelper: ErrorHandlerHelper
) : MoneyboxUseCase {

    /**
     * Starts as an empty Optional, so new observers always get a value, since a BehaviorSubject
     * replays its latest item.
     */
    private val accelerators = BehaviorSubject.createDefault<Optional<List<MoneyboxAcceleratorDto>>>(Optional.empty())

    override fun observeAccelerators(): Observable<Optional<List<MoneyboxAcceleratorDto>>> = accelerators

    override fun getMoneyboxCategories(): Single<List<MoneyboxCategoryDto>> {
        // firstOrError emits an error if the repository completes without emitting, and a null
        // categories list becomes an empty list.
        return remoteRepository.getMoneyboxCategories()
            .firstOrError()
            .map { it.reason.categories ?: listOf() }
            .handleErrors(errorHandlerHelper)
    }

    override fun getMoneyboxCategoriesImages(categoryId: Long): Single<List<MoneyboxCategoryListImagesDto>> {
        return remoteRepository.getMoneyboxCategoryImages(categoryId)
            .firstOrError()
            .map { it.reason.category_images ?: listOf() }
            .handleErrors(errorHandlerHelper)
    }

    override fun uploadImage(file: File): Single<UploadResponse> {
        return remoteRepository.uploadImage(file)
            .firstOrError()
            .handleErrors(errorHandlerHelper)
    }

    override fun openMoneybox(
        categoryId: Long,
        categoryName: String,
        name: String,
        imageId: String?,
        imageName: String?,
        accountId: String?,
        amount: String,
        amountBegin: String,
        period: String,
        term: String,
        productCode: String,
        division: String
    ): Single<String> {
        // amountBegin is sent as both "amount" and "amount_begin", and amount as both "amount_end"
        // and "TARGET_SUMM"; a period of "12" goes out as "12M". Null imageId, imageName or
        // accountId are put into the map as null values.
        return remoteRepository.openMoneybox(hashMapOf(
            "ACTION" to "MONEYBOX_OPEN",
            "product_code" to productCode,
            "account_db" to accountId,
            "amount" to amountBegin,
            "period" to "${period}M",
            "currency" to "KZT",
            "division" to division,
            "verify_code" to "",
            "mbox_image_id" to imageId,
            "mbox_image" to imageName,
            "amount_begin" to amountBegin,
            "amount_end" to amount,
            "category_id" to "$categoryId",
            "term" to term,
            "moneybox_name" to name,
            "TARGET_DSCR" to categoryName,
            "TARGET_SUMM" to amount
        ))
            .firstOrError()
            .map { it.reason }
            .handleErrors(errorHandlerHelper)
    }

    override fun updateMoneybox(id: Long, name: String, amount: String, term: Int): Single<String> {
        // Reuses the repository's openMoneybox call, and only the ACTION value tells the two
        // operations apart; id and term are sent as strings, so a term of 6 becomes "6".
        return remoteRepository.openMoneybox(hashMapOf(
            "ACTION" to "UPDATE_MONEYBOX",
            "moneybox_id" to "$id",
            "moneybox_name" to name,
            "amount_end" to amount,
            "term" to "$term"
        ))
            .firstOrError()
            .map { it.reason }
            .handleErrors(errorHandlerHelper)
    }

    override fun getInfo(): Single<ConvInfoDto> {
        return remoteRepository.getMoneyboxInfo()
            .firstOrError()
            .map { it.dto }
            .handleErrors(errorHandlerHelper)
    }

    override fun downloadImage(moneyboxId: Long, imageId: Long): Single<Pair<Long, String>> {
        return remoteRepository.downloadMoneyboxImage(imageId)
            .firstOrError()
            .map {
                // Uses the same name formula as getImagePath, so the returned path matches what
                // getImagePath later gives for this moneybox.
                val file = ImageHelper.getFile(ImageHelper.getMoneyboxImageFileName("moneybox_image_$moneyboxId.jpg"))
                // Removes any earlier image for this moneybox before the new body is written.
                if (file.exists()) file.delete()
                // Both use blocks close the response body and the file sink, even if the copy
                // throws.
                it.use { body ->
                    file
                        .sink()
                        .buffer()
                        .use { sink ->
                            // Copies the whole response body into the file.
                            sink.writeAll(body.source())
                        }
                }
                // Pairs the path with the moneybox id so a caller running several downloads can
                // tell which result belongs to which moneybox.
                moneyboxId to file.path
            }
            .handleErrors(errorHandlerHelper)
    }

    override fun getImagePath(moneyboxId: Long): String {
        // Only builds the path and does not check that the file exists, so it may point at an
        // image that was never downloaded.
        return ImageHelper.getFile(ImageHelper.getMoneyboxImageFileName("moneybox_image_$moneyboxId.jpg")).path
    }

    override fun requestAccelerators(account: String): Single<List<MoneyboxAcceleratorDto>> {
        // The subject is cleared when the request is subscribed to, so observers see an empty
        // state while it runs.
        return remoteRepository.getMoneyboxAccelerators(account)
            .doOnSubscribe { accelerators.next = Optional.empty() }
            .firstOrError()
            .map { it.reason.getDepoTargetInfoList ?: listOf() }
            .handleErrors(errorHandlerHelper)
            .doOnSuccess { accelerators.next = it.optional() }
    }

    override fun createAccelerator(
        amount: String?,
        amountType: String,
        type: String,
        moneyboxAccountId: String,
        accountId: String,
        dateFrom: String,
        dateTo: String,
        payDay: String?
    ): Single<String> {
        // The map is typed as Any? so a null amount can go in, and "payDay" is added only when it
        // is given; division is always "AG1".
        return remoteRepository.doAction(
            hashMapOf<String, Any?>(
                "ACTION" to "ACCELERATOR_OPEN",
                "division" to "AG1",
                "accountDb" to accountId,
                "accountCr" to moneyboxAccountId,
                "dateFrom" to dateFrom,
                "dateTo" to dateTo,
                "amount" to amount,
                "agrType" to type,
                "amountType" to amountType
            ).also { map ->
                if (payDay != null) map["payDay"] = payDay
            }
        )
            .firstOrError()
            .map { it.reason }
            .handleErrors(errorHandlerHelper)
    }

    override fun deleteAccelerator(account: String, docNum: String): Completable {
        return remoteRepository.doAction(
            hashMapOf(
                "ACTION" to "DEPO_CLOSE_STANDING_ORDER",
                "DOCNUM" to docNum,
                "ACCCODE" to account
            )
        )
            .firstOrError()
            .map { it.reason }
            .handleErrors(errorHandlerHelper)
            .ignoreElement()
    }

}
