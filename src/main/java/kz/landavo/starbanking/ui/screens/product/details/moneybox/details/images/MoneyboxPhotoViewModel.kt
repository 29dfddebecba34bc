/*
 * Turns the latest camera preview frame into a cropped JPEG and sends it through a confirm screen.
 * Frames arrive through updateFrameBuffer under a lock. onTakePictureClick holds the same lock
 * while it converts the stored frame to a bitmap, rotates it by 90 degrees, saves it and starts
 * UCrop on that file at a 3:2 aspect ratio. A successful crop opens MoneyboxPhotoConfirmFragment
 * with REQUEST_PHOTO. When that result comes back OK, it is passed on to the current fragment's
 * target and the back stack is popped.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.details.images

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.os.Environment
import android.os.SystemClock

import com.yalantis.ucrop.UCrop

import java.io.File
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.ImageHelper
import kz.landavo.starbanking.utils.extension.currentFragment
import kz.landavo.starbanking.utils.extension.nextFragment

class MoneyboxPhotoViewModel : StrongViewModel() {

    companion object {
        private const val REQUEST_PHOTO = 26
    }

    private var previewFrameBuffer: ByteArray? = null
    /**
     * The lock stops the frame buffer from being replaced while a picture is being written from
     * it.
     */
    private val lock: Lock = ReentrantLock()
    private var file: File? = null
    private var fileName: String = ""

    fun updateFrameBuffer(data: ByteArray?) {
        try {
            lock.lock()
            previewFrameBuffer = data
        } finally {
            lock.unlock()
        }
    }

    fun onTakePictureClick(camera: Camera?) {
        // The click is ignored until at least one preview frame has arrived.
        if (camera != null && previewFrameBuffer != null) {
            takePicture {
                writeBitmapToFile(camera)
                openCrop()
            }
        }
    }

    private fun openCrop() {
        withActivity { activity ->
            val file = ImageHelper.getFile(ImageHelper.getMoneyboxImageFileName(fileName))
            val uri = Uri.fromFile(file)
            // Source and destination are the same uri, so the cropped image overwrites the saved
            // photo.
            UCrop.of(uri, uri)
                    .withAspectRatio(3.0f, 2.0f)
                    .start(activity)
        }
    }

    private fun openPhotoConfirm() {
        withActivity { activity ->
            val details = MoneyboxPhotoConfirmFragment.newInstance(
                    "${Environment.getExternalStorageDirectory().absolutePath}/${ImageHelper.getMoneyboxImageFileName(fileName)}"
            )
            // The fragment that is current when the crop returns becomes the confirm screen's
            // target, so the confirm result comes back under REQUEST_PHOTO.
            details.setTargetFragment(activity.currentFragment(), REQUEST_PHOTO)
            activity.nextFragment(details)
        }
    }

    private fun writeBitmapToFile(camera: Camera) {
        // Each new shot deletes the previous file before a new name is chosen.
        file?.delete()
        fileName = "moneybox_photo_${SystemClock.currentThreadTimeMillis()}.jpg"
        val bitmap = ImageHelper.convertByteToBitmap(previewFrameBuffer!!, camera)
        file = ImageHelper.saveBitmapAsJpegToExternalStorage(
                ImageHelper.rotateBitmap(
                        bitmap,
                        bitmap.width,
                        bitmap.height,
                        90
                ),
                fileName
        )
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
        // Results other than OK, such as a cancelled crop, leave the screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> openPhotoConfirm()
                REQUEST_PHOTO -> withActivity { activity ->
                    activity.currentFragment()?.run {
                        // The confirm screen's intent is passed on unchanged to the target of the
                        // current fragment, with that fragment's own request code.
                        targetFragment?.onActivityResult(
                                this.targetRequestCode,
                                Activity.RESULT_OK,
                                data
                        )
                        activity.supportFragmentManager.popBackStack()
                    }
                }
            }
        }
    }
}
