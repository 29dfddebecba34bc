package kz.landavo.starbanking.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.YuvImage
import android.hardware.Camera
import android.os.Environment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

/**
 * Helper class for work with photos and other images
 */
object ImageHelper {
    /**
     * These paths are relative to the external storage root and include the directory, so use them
     * with getFile.
     */
    const val DOCUMENT_FRONT_FILE_NAME = "/startbanking/document_front.jpg"
    const val DOCUMENT_BACK_FILE_NAME = "/startbanking/document_back.jpg"
    const val DOCUMENT_FRON_BACK_FILE_NAME = "/startbanking/document_front_back.jpg"
    const val SELFIE_FILE_NAME = "/startbanking/selfie.jpg"

    //dir in external storage
    private const val IM_DIR = "startbanking"

    fun isSelfieExists() = getFile(SELFIE_FILE_NAME).exists()

    fun deleteFile(fileName: String): Boolean = getFile(fileName).delete()

    fun isDocExists(): Boolean = getFile(DOCUMENT_FRON_BACK_FILE_NAME).exists()

    fun getFileAsBitmap(fileName: String): Bitmap? = BitmapFactory.decodeFile(getFile(fileName).path)

    fun getFile(fileName: String): File = File(Environment.getExternalStorageDirectory().absolutePath, fileName)

    /**
     * Deletes the whole image directory, including every file saved in it.
     */
    fun cleanIdentifyImages(): Boolean = getImageDirectory().deleteRecursively()

    /**
     * Saving a photos to external storage
     *
     * @param bitmap   - bitmap image
     * @param fileName - name of image file
     * @return saved file, or null if it could not be saved
     */
    fun saveBitmapAsJpegToExternalStorage(bitmap: Bitmap, fileName: String): File? {
        // fileName is resolved inside the image directory, so pass a bare name rather than one of
        // the path constants.
        return saveBitmapAsJpeg(bitmap, File(getImageDirectory(), fileName))
    }

    private fun getImageDirectory(): File =
        File(Environment.getExternalStorageDirectory(), IM_DIR)
            .apply {
                // mkdir creates only the last level and its result is ignored. A failure surfaces
                // when writing, and the write then returns null.
                if (!exists()) {
                    mkdir()
                }
            }

    /**
     *
     * Saving a photo as JPEG to the given file
     *
     * @param bitmap - bitmap image
     * @param file   - image file
     * @return saved file, or null if it could not be saved
     */
    fun saveBitmapAsJpeg(bitmap: Bitmap, file: File): File? {
        try {
            // The false flag overwrites an existing file. use closes the stream even if compress
            // throws.
            FileOutputStream(file, false).use { output ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, output)
                output.flush()
            }
        } catch (e: IOException) {
            // Only I/O failures become null; other exceptions propagate.
            Timber.e(e, "Could not save the image!")
            return null
        }
        return file
    }

    /**
     * Method for combining to pieces of documents into one bitmap.
     *
     * @param topBitmap - top part
     * @param bottomBitmap - bottom part
     * @return combined image
     */
    fun combineImages(topBitmap: Bitmap, bottomBitmap: Bitmap): Bitmap {
        val cs: Bitmap
        val width: Int
        var height = 0
        // The width is the wider of the two and the height is their sum. For example, 800x500 over
        // 600x400 gives 800x900, and the narrower image leaves transparent space on the right.
        if (topBitmap.width > bottomBitmap.width) {
            width = topBitmap.width
            height = topBitmap.height + bottomBitmap.height
        } else {
            width = bottomBitmap.width
            height = topBitmap.height + bottomBitmap.height
        }
        cs = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val comboImage = Canvas(cs)
        comboImage.drawBitmap(topBitmap, 0f, 0f, null)
        // The second image starts directly below the first.
        comboImage.drawBitmap(bottomBitmap, 0f, topBitmap.height.toFloat(), null)
        return cs
    }

    /**
     * Rotating a photo
     *
     * @param bitmap image
     * @param pivotX x coordinate of the rotation pivot
     * @param pivotY y coordinate of the rotation pivot
     * @param angle  rotation angle in degrees
     * @return rotated photo
     */
    fun rotateBitmap(bitmap: Bitmap, pivotX: Int, pivotY: Int, angle: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat(), pivotX.toFloat(), pivotY.toFloat())
        // Filtering is on. The result is sized to the rotated bounds, so 90 degrees swaps width
        // and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Converting a byte array of image to bitmap
     *
     * @param data   - bytes from camera
     * @param camera - reference to camera
     * @return bitmap
     */
    fun convertByteToBitmap(data: ByteArray, camera: Camera): Bitmap {
        val cameraParameters = camera.parameters
        val previewSize = cameraParameters.previewSize
        // Data must match the camera's current preview size and format. The frame passes through
        // JPEG at quality 100 because BitmapFactory cannot decode raw YUV.
        val image = YuvImage(
            data, cameraParameters.previewFormat, previewSize.width, previewSize.height,
            null
        )
        val baos = ByteArrayOutputStream()
        image.compressToJpeg(Rect(0, 0, previewSize.width, previewSize.height), 100, baos)
        val jdata = baos.toByteArray()
        return BitmapFactory.decodeByteArray(jdata, 0, jdata.size)
    }


    fun getRoundedCornerBitmap(bitmap: Bitmap, pixels: Int): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        val roundPx: Float = pixels.toFloat()
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
        // SRC_IN keeps source pixels only where the rounded mask was drawn, so the corners stay
        // transparent and the mask colour itself never shows.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /**
     * Builds a path in the same form as the constants above, for use with getFile.
     */
    fun getMoneyboxImageFileName(fileName: String): String = "/startbanking/$fileName"
}
