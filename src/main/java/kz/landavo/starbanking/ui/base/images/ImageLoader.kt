/*
 * Defines the image loading contract. load starts a RequestBuilder from a URL or a drawable id,
 * the builder collects display options through chained calls, and into loads the image into an
 * ImageView and reports the outcome through a Boolean callback. The builder is Parcelable so that
 * a configured request can be written to a Parcel.
 */
package kz.landavo.starbanking.ui.base.images

import android.os.Parcelable
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

interface ImageLoader {

    fun load(url: String): RequestBuilder

    fun load(drawableId: Int): RequestBuilder


    abstract class RequestBuilder : Parcelable {

        protected var drawableId: Int = 0
        protected var url: String? = null
        protected var errorId: Int = 0
        protected var placeholderId: Int = 0
        protected var isAsCircle: Boolean = false
        /**
         * All four radii start at zero, which means square corners.
         */
        protected var corners: GranularRoundedCorners = GranularRoundedCorners(0f, 0f, 0f, 0f)
        protected var isCenterCrop = true


        /**
         * Setting a source calls corners() with no arguments, which resets every radius to zero.
         * Call corners after withDrawableId or withUrl, or the radii are lost.
         */
        open fun withDrawableId(drawableId: Int): RequestBuilder {
            this.drawableId = drawableId
            corners()
            return this
        }

        open fun withUrl(url: String): RequestBuilder {
            this.url = url
            corners()
            return this
        }

        open fun placeholder(placeholderId: Int): RequestBuilder {
            this.placeholderId = placeholderId
            return this
        }

        open fun nonCenterCrop(): RequestBuilder {
            this.isCenterCrop = false
            return this
        }

        open fun error(errorId: Int): RequestBuilder {
            this.errorId = errorId
            return this
        }

        /**
         * The arguments run clockwise from the top left. Each argument that is left out defaults
         * to zero.
         */
        open fun corners(topLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f, bottomLeft: Float = 0f): RequestBuilder {
            this.corners = GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft)
            return this
        }

        open fun asCircle(): RequestBuilder {
            this.isAsCircle = true
            return this
        }

        /**
         * The default callback ignores the result, so callers may omit it.
         */
        abstract fun into(imageView: ImageView, onLoadDone: (Boolean) -> Unit = {})
    }
}
