/*
 * Turns the buffered camera preview frame into a JPEG file, opens a 3:2 crop of that file, and
 * moves to the confirm screen once the crop succeeds. updateFrameBuffer and the capture path share
 * frameBuffer under one lock. A frame that arrives while a picture is being saved waits until the
 * save and the crop launch finish. The launcher supplies the file names: writeFileName for saving
 * and readFileName for cropping.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.document.camera

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import com.yalantis.ucrop.UCrop
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.auth.identify.document.DocumentLauncher
import kz.landavo.starbanking.ui.screens.auth.identify.document.confirm.DocumentConfirmFragment
import kz.landavo.starbanking.utils.ImageHelper
import kz.landavo.starbanking.utils.extension.nextFragment

const val DOCUMENT_FRONT_BACK_PHOTO_NAME = "document_front_back.jpg"
const val DOCUMENT_FRONT_PHOTO_NAME = "document_front.jpg"
const val DOCUMENT_BACK_PHOTO_NAME = "document_back.jpg"

class DocumentViewModel(
    val launcher: DocumentLauncher
) : StrongViewModel() {
    private var frameBuffer: ByteArray? = null

    // Guards the frame buffer between preview callbacks and picture capture
    private val lock: Lock = ReentrantLock()

    fun updateFrameBuffer(data: ByteArray?) {
        try {
            lock.lock()
            frameBuffer = data
        } finally {
            lock.unlock()
        }
    }

    fun onTakePictureClick(camera: Camera?) {
        // Nothing happens without a camera or before the first preview frame has arrived.
        camera ?: return
        if (frameBuffer == null) return
        takePicture {
            writeBitmapToFile(camera)
            openCrop()
        }
    }

    private fun openCrop() {
        withActivity { activity ->
            val fileName = launcher.readFileName()
            val file = ImageHelper.getFile(fileName)
            val uri = Uri.fromFile(file)
            // The same uri is both source and destination, so the crop result overwrites the saved
            // photo in place.
            UCrop.of(uri, uri)
                .withAspectRatio(
                    3f, 2f
                )
                .start(activity)
        }
    }

    private fun openDocumentConfirm() = withActivity {
        it.nextFragment(DocumentConfirmFragment.newInstance(launcher))
    }

    private fun writeBitmapToFile(camera: Camera) {
        val fileName = launcher.writeFileName()
        val bitmap    = ImageHelper.convertByteToBitmap(frameBuffer!!, camera)
        // It is the rotated copy, not the decoded bitmap, that gets saved.
        val rotate    = ImageHelper.rotateBitmap(bitmap, bitmap.width, bitmap.height, 90)
        ImageHelper.saveBitmapAsJpegToExternalStorage(rotate, fileName)
    }

    private fun takePicture(run: () -> Unit) {
        try {
            lock.lock()
            run()
        } finally {
            lock.unlock()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The confirm screen opens only when UCrop's request returns RESULT_OK, and a cancelled
        // crop does nothing here.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP)
            openDocumentConfirm()
    }

}
