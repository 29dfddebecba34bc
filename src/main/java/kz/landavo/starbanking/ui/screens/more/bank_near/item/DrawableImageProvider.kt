/*
 * A MapKit image provider that draws a drawable resource to a bitmap only when MapKit asks for the
 * image, using the ImageInfo it was built with.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.item

import android.content.Context
import android.graphics.Bitmap
import com.yandex.runtime.image.ImageProvider
import kz.landavo.starbanking.utils.DrawableUtils
import kz.landavo.starbanking.utils.extension.getDrawableCompat

class DrawableImageProvider(
    private val context: Context,
    private val imageInfo: ImageInfo
): ImageProvider() {

    override fun getImage(): Bitmap = DrawableUtils.drawableToBitmap(
        context.getDrawableCompat(imageInfo.id)
    )

    /**
     * The data-class toString of ImageInfo serves as the cache key, so two providers built from
     * equal ImageInfo values report the same id.
     */
    override fun getId(): String = imageInfo.toString()
}
