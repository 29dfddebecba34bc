/*
 * Shows the selfie saved by the camera screen and lets the user either retake it or upload it. On
 * creation it decodes the saved file into `image`. Retry deletes the file and goes back one
 * screen. Send sets `progress`, uploads the file through `identifyUseCase`, stores the result flag
 * in `localRepository`, and then either pops two screens or passes the failure reason to
 * `handleError`. `progress` is cleared in `doFinally`, so the spinner stops whether the upload
 * succeeds or fails.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.selfie

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.usecases.auth.IdentifyUseCase
import kz.landavo.starbanking.usecases.exceptions.RestApiException
import kz.landavo.starbanking.utils.ImageHelper

class SelfieConfirmViewModel(
    private val identifyUseCase: IdentifyUseCase = Any().injector.identifyUseCase,
    private val localRepository: LocalRepository = Any().injector.provideLocalRepository()
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val image = MutableLiveData<Bitmap>()

    init {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // `image` may hold null.
        image.value = BitmapFactory.decodeFile(ImageHelper.getFile("/startbanking/selfie.jpg").path)
    }

    fun onRetryClick() {
        // The rejected photo is removed before returning to the camera screen.
        ImageHelper.deleteFile("/startbanking/selfie.jpg")
        withActivity { activity -> activity.onBackPressed() }
    }

    fun onSendClick() {
        progress.value = true
        val uri = Uri.fromFile(ImageHelper.getFile("/startbanking/selfie.jpg"))
        bindSubscribe(
            identifyUseCase.uploadDoc(uri, "3004")
                .scheduleOnApi()
                .doOnSuccess {
                    // The flag is written on failure too, so a failed upload resets it to false.
                    localRepository.isSelfieUploaded = it.isSuccess
                    if (it.isSuccess) {
                        openIdentifyScreen()
                    } else handleError(
                        RestApiException(it.reason.toString())
                    )
                }
                .doFinally { progress.value = false },
            tag = "uploadSelfie"
        )
    }

    // Closes both the confirmation and the camera screens
    private fun openIdentifyScreen() {
        withActivity {
            it.onBackPressed()
            it.onBackPressed()
        }
    }
}
