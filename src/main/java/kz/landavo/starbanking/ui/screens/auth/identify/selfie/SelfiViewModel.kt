/*
 * Turns the latest camera preview frame into a saved selfie. updateFrameBuffer stores each
 * incoming frame. A capture click converts the held frame to a bitmap, rotates it by -90 degrees,
 * writes it as a JPEG and opens the confirm screen. Both paths take the same lock.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.selfie

import android.hardware.Camera
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.ImageHelper
import kz.landavo.starbanking.utils.extension.nextFragment

class SelfiViewModel : StrongViewModel() {

    // Guards the preview buffer so it isn't replaced while a picture is taken
    private val lock: Lock = ReentrantLock()
    private var previewFrameBuffer: ByteArray? = null

    fun updateFrameBuffer(data: ByteArray?) {
        lock.withLock {
            previewFrameBuffer = data
        }
    }

    /**
     * Does nothing when the camera or a frame is missing, so a click before the first frame
     * arrives is ignored.
     */
    fun onTakePictureClick(camera: Camera?) {
        if (camera != null && previewFrameBuffer != null) {
            takePicture {
                val bitmap = ImageHelper.convertByteToBitmap(previewFrameBuffer!!, camera)
                val rotatedBitmap = ImageHelper.rotateBitmap(
                    bitmap,
                    bitmap.width,
                    bitmap.height,
                    -90
                )
                ImageHelper.saveBitmapAsJpegToExternalStorage(rotatedBitmap, SELFIE_PHOTO_NAME)

                withActivity {
                    it.nextFragment(SelfieConfirmFragment.newInstance())
                }
            }
        }
    }

    /**
     * Holds the lock for the whole action, including the fragment switch, and releases it in
     * finally even if conversion or saving throws.
     */
    private fun takePicture(doAction: () -> Unit) {
        try {
            lock.lock()
            doAction.invoke()
        } finally {
            lock.unlock()
        }
    }
}
