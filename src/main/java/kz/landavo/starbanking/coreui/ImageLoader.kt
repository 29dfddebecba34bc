/*
 * Defines image loading as a fluent request: load picks a drawable or URL source and returns a
 * RequestBuilder, and chained setters mutate and return that same builder. A subclass's into()
 * then reads the protected fields to load into an ImageView and reports success through the
 * callback. The builder is Parcelable, so subclasses supply the parceling.
 */
package kz.landavo.starbanking.coreui

import android.os.Parcelable
import android.widget.ImageView

interface ImageLoader {

    fun load(drawableId: Int): RequestBuilder
    fun load(url: String): RequestBuilder

    abstract class RequestBuilder : Parcelable {
        protected var drawableId = 0
        protected var url: String? = null

        protected var placeholderId = 0
        protected var errorId = 0
        protected var corners = Corners(0f, 0f, 0f, 0f)
        /**
         * Defaults to center crop; only nonCenterCrop() changes it, and nothing turns it back on.
         */
        protected var isCenterCrop = true
        protected var isAsCircle = false

        /**
         * Setting a source resets all corner radii to zero, so call corners() after withDrawableId
         * or withUrl.
         */
        fun withDrawableId(drawableId: Int): RequestBuilder = apply {
            this.drawableId = drawableId
            corners()
        }

        fun withUrl(url: String): RequestBuilder = apply {
            this.url = url
            corners()
        }

        fun placeholder(placeholderId: Int): RequestBuilder = apply {
            this.placeholderId = placeholderId
        }

        fun nonCenterCrop(): RequestBuilder = apply {
            isCenterCrop = false
        }

        fun error(errorId: Int): RequestBuilder = apply {
            this.errorId = errorId
        }

        fun corners(
            topLeft: Float = 0f,
            topRight: Float = 0f,
            bottomRight: Float = 0f,
            bottomLeft: Float = 0f
        ): RequestBuilder = apply {
            // Arguments are passed in the constructor's order rather than this function's, so each
            // radius reaches its matching field: corners(bottomRight = 8f) yields
            // Corners.bottomRight == 8f.
            this.corners = Corners(topLeft, topRight, bottomLeft, bottomRight)
        }

        fun asCircle(): RequestBuilder = apply {
            this.isAsCircle = true
        }

        /**
         * The callback defaults to a no-op when the caller doesn't need the result.
         */
        abstract fun into(imageView: ImageView, onLoadDone: (isSuccess: Boolean) -> Unit = {})

    }

    /**
     * Holds four read-only corner radii, with no equals override.
     */
    class Corners(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        val topLeft = topLeft
        val topRight = topRight
        val bottomLeft = bottomLeft
        val bottomRight = bottomRight

    }

}
