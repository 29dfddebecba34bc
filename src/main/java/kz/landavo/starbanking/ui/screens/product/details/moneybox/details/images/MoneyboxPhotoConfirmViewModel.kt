/*
 * Shows a photo file for confirmation and then either uploads it or discards it. On construction
 * the path becomes imageFile and its decoded bitmap is posted to image. savePhoto sends the file
 * through the use case. On success it gives a MoneyboxImageDvo to the current fragment's target
 * fragment through onActivityResult and pops the back stack, and progress stays true until the
 * upload chain ends. deletePhoto removes the file and shows the camera icon before going back.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.details.images

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.MutableLiveData

import java.io.File

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.images.UrlImageLoader
import kz.landavo.starbanking.usecases.products.MoneyboxUseCase
import kz.landavo.starbanking.utils.extension.currentFragment

class MoneyboxPhotoConfirmViewModel(
    private val imageUrl: String,
    private val useCase: MoneyboxUseCase,
    private val imageProvider: UrlImageLoader = Any().injector.urlImageLoader
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val image = MutableLiveData<Bitmap>()
    private var imageFile: File? = null

    init {
        File(imageUrl).apply {
            imageFile = this
            // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded,
            // so image may hold null.
            image.value = BitmapFactory.decodeFile(path)
        }
    }

    fun savePhoto() {
        // After deletePhoto has cleared imageFile, this does nothing and starts no upload.
        imageFile?.let {
            progress.value = true
            useCase.uploadImage(it)
                .scheduleOnApi()
                .doOnSuccess { response ->
                    withActivity { activity ->
                        activity.currentFragment()?.let { fragment ->
                            fragment.targetFragment?.let { target ->
                                val resultCode = fragment.targetRequestCode
                                // An imageId that does not parse as a Long becomes id 0; for
                                // example "abc" gives 0.
                                val result = Intent()
                                result.putExtra(
                                    "REQUEST_RESULT_PHOTO", MoneyboxImageDvo(
                                        id = response.imageId.toLongOrNull() ?: 0,
                                        image = imageProvider.image(imageFile?.path ?: ""),
                                        selected = true,
                                        imageUrl = imageUrl
                                    )
                                )
                                // The target gets back its own targetRequestCode, so it can match
                                // this result to the request it made.
                                target.onActivityResult(resultCode, Activity.RESULT_OK, result)
                            }
                            // The pop runs whenever there is a current fragment, even if that
                            // fragment has no target to receive the result.
                            activity.supportFragmentManager.popBackStack()
                        }
                    }
                }
                .doFinally {
                    // doFinally runs after success and after error, so the progress flag is
                    // cleared in both cases.
                    progress.value = false
                }
                .bindSubscribe(tag = "uploadImage")
        }
    }

    fun deletePhoto() {
        imageFile?.delete()
        imageFile = null
        // The camera icon replaces the deleted photo as a placeholder bitmap.
        image.value = BitmapFactory.decodeResource(context.resources, R.drawable.ic_camera)
        withActivity { activity ->
            activity.onBackPressed()
        }
    }
}
