/*
 * Drives the document screen. It decodes the saved front and back JPEGs from external storage,
 * rounds their corners into LiveData, and sets validation only when both exist. The side buttons
 * open DocumentFragment with DocumentLauncher 0 or 1. Continue merges both sides into one JPEG,
 * uploads it while progress is true, stores the result in localRepository, and goes back on
 * success.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.document

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment

import androidx.lifecycle.MutableLiveData

import java.io.File

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.auth.identify.document.camera.DocumentFragment
import kz.landavo.starbanking.usecases.auth.IdentifyUseCase
import kz.landavo.starbanking.usecases.exceptions.RestApiException
import kz.landavo.starbanking.utils.ImageHelper
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.px

class DocumentMainViewModel(
    private val identifyUseCase: IdentifyUseCase = Any().injector.identifyUseCase,
    private val localRepository: LocalRepository = Any().injector.provideLocalRepository()
) : StrongViewModel() {
    val progress: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val frontImage: MutableLiveData<Bitmap> = MutableLiveData<Bitmap>()
    val backImage: MutableLiveData<Bitmap> = MutableLiveData<Bitmap>()
    /**
     * Starts false, so the fragment's first validation value is false even before invalidate runs.
     */
    val validation: MutableLiveData<Boolean> = MutableLiveData<Boolean>().def(false)

    fun onPickFrontClick() {
        withActivity {
            // Side 0 is the front, matching DocumentLauncher's file-name rule.
            val launcher = DocumentLauncher(0)
            it.nextFragment(DocumentFragment.newInstance(launcher))
        }
    }

    fun onPickBackClick() {
        withActivity {
            val launcher = DocumentLauncher(1)
            it.nextFragment(DocumentFragment.newInstance(launcher))
        }
    }

    fun onNextClick() {
        // Runs synchronously, so the combined file is written before its URI is built and
        // uploaded.
        overlayTwoSides()
        progress.value = true

        val uri = Uri.fromFile(ImageHelper.getFile("/startbanking/document_front_back.jpg"))
        val obs = identifyUseCase.uploadDoc(uri, "3011").scheduleOnApi()
            .doOnSuccess {
                // Stored on every response, so a failed upload sets the flag to false.
                localRepository.isDocUploaded = it.isSuccess
                if (it.isSuccess) openIdentifyScreen()
                else handleError(RestApiException(it.reason.toString()))
            }.doFinally { progress.value = false }
        obs.bindSubscribe(tag = "uploadDoc")
    }

    // Combines both document sides into a single image for upload
    private fun overlayTwoSides() {
        val frontSide = ImageHelper.getFileAsBitmap("/startbanking/document_front.jpg")
        val backSide = ImageHelper.getFileAsBitmap("/startbanking/document_back.jpg")
        // Throws if either side cannot be decoded. The fragment hides the button through
        // validation, which is true only when both decoded at the last invalidate.
        val overlaidImage = ImageHelper.combineImages(frontSide!!, backSide!!)
        ImageHelper.saveBitmapAsJpegToExternalStorage(overlaidImage, "document_front_back.jpg")
    }

    private fun openIdentifyScreen() {
        // Leaves the screen by triggering the activity's back handling.
        withActivity { it.onBackPressed() }
    }

    fun invalidate() {
        var front = getBitmap("/startbanking/document_front.jpg")
        var back = getBitmap("/startbanking/document_back.jpg")
        // Rounds corners only on images that exist, using a radius of 16 converted through px with
        // the context.
        front = front?.let { ImageHelper.getRoundedCornerBitmap(it, 16.px(context)) }
        back = back?.let { ImageHelper.getRoundedCornerBitmap(it, 16.px(context)) }
        frontImage.value = front
        backImage.value = back
        // For example, a saved front with no back gives false.
        validation.value = (front != null && back != null)
    }

    private fun getBitmap(fileName: String): Bitmap? {
        // Joins the external storage root with fileName. BitmapFactory.decodeFile returns null
        // when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(File(Environment.getExternalStorageDirectory().absolutePath, fileName).path)
    }

}
