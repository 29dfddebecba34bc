package kz.landavo.starbanking.ui.widgets.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Blurs bitmaps and views (the frosted backgrounds of the popups). init is called once by the
 * application; getInstance before that throws BlurKitException. The blur is a box blur run
 * three times over the pixels (close to a gaussian one), in plain code, so it needs no
 * RenderScript.
 */
class BlurKit private constructor(val context: Context) {

    /** Returns a blurred copy of the bitmap; radius in pixels, at most 25 as RenderScript allowed. */
    fun blur(src: Bitmap, radius: Int): Bitmap {
        val r = radius.coerceIn(0, 25)
        val bitmap = src.copy(Bitmap.Config.ARGB_8888, true)
        if (r == 0) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        repeat(3) {
            boxBlur(pixels, tmp, w, h, r, horizontal = true)
            boxBlur(tmp, pixels, w, h, r, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** Draws the view scaled down by downscaleFactor and blurs that picture. */
    fun fastBlur(src: View, radius: Int, downscaleFactor: Float): Bitmap {
        val width = maxOf((src.width * downscaleFactor).toInt(), 1)
        val height = maxOf((src.height * downscaleFactor).toInt(), 1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            scale(downscaleFactor, downscaleFactor)
            src.draw(this)
        }
        return blur(bitmap, radius)
    }

    private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0; var red = 0; var g = 0; var b = 0; var n = 0
                for (k in maxOf(0, i - r)..minOf(length - 1, i + r)) {
                    val p = src[if (horizontal) line * w + k else k * w + line]
                    a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF; n++
                }
                dst[if (horizontal) line * w + i else i * w + line] =
                    ((a / n) shl 24) or ((red / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    companion object {
        private var instance: BlurKit? = null

        @JvmStatic
        fun init(context: Context) {
            if (instance == null) instance = BlurKit(context.applicationContext ?: context)
        }

        @JvmStatic
        fun getInstance(): BlurKit =
            instance ?: throw BlurKitException("BlurKit not initialized: call BlurKit.init(context) first")
    }
}
