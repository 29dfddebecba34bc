/*
 * Draws a round badge with a text centred in it, such as a count, as a bitmap for MapKit. A white
 * disc forms the outer ring, and a disc in cluster_color sits inside it. The text is measured
 * first, and the circle is sized to hold that text.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.WindowManager
import com.yandex.runtime.image.ImageProvider
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.extension.getColorCompat
import kotlin.math.abs
import kotlin.math.sqrt

class TextImageProvider(private val text : String, private val context: Context): ImageProvider() {

    /**
     * The id depends only on the text, so badges with the same text share one cached bitmap.
     */
    override fun getId(): String {
        return "text_$text"
    }

    override fun getImage(): Bitmap {
        val scale = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Reads the screen density so that the sizes below, given in dp, become pixels.
        windowManager.defaultDisplay.getMetrics(scale)
        val textPaint = Paint()
        textPaint.textSize =
            FONT_SIZE * scale.density
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = Color.WHITE
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        val textWidth = textPaint.measureText(text)
        val metrics = textPaint.fontMetrics
        val textHeight = (abs(metrics.bottom) + abs(metrics.top)).toDouble()
        // The radius is half the diagonal of the text's bounding box plus one font size as
        // padding. For example, at density 2 a 40×30 px text has diagonal 50, half 25, plus 32,
        // which gives 57 px.
        val circleSize = sqrt(
            textWidth * textWidth + textHeight * textHeight
        ).toFloat() / 2 +
                FONT_SIZE * scale.density
        // Adds the ring width and doubles the result for the full size, rounding to the nearest
        // pixel. In the example, (57 + 8) × 2 + 0.5 gives a 130 px square bitmap.
        val circleStrokeSize = ((circleSize + STROKE_SIZE * scale.density) * 2 + 0.5).toInt()
        val bitmap = Bitmap.createBitmap(
            circleStrokeSize,
            circleStrokeSize,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val backgroundPaint = Paint()
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = Color.WHITE
        // The outer disc is drawn first and covers the full radius, so the disc drawn next leaves
        // only a white ring around its edge.
        canvas.drawCircle(
            circleStrokeSize / 2f,
            circleStrokeSize / 2f,
            circleSize + STROKE_SIZE * scale.density,
            backgroundPaint
        )
        backgroundPaint.color = context.getColorCompat(R.color.cluster_color)
        canvas.drawCircle(
            circleStrokeSize / 2f,
            circleStrokeSize / 2f,
            circleSize,
            backgroundPaint
        )
        canvas.drawText(
            text,
            circleStrokeSize / 2f,
            (circleStrokeSize / 2 - (metrics.ascent + metrics.descent) / 2),
            textPaint
        )
        return bitmap
    }

    companion object {
        private val MARGIN_SIZE = 16.0f
        private val FONT_SIZE = 16.0f
        private val STROKE_SIZE = 4.0f
    }
}
