/*
 * Implements ImageLoader on top of AppGlideRequest. AppGlideRequestCompat mirrors each builder
 * call: it passes the setting to the wrapped AppGlideRequest, records it in the base
 * RequestBuilder fields, and returns itself for chaining. Only into performs a load, and it does
 * so through the wrapped request alone. Parceling stores only the wrapped request, so a recreated
 * instance keeps the base fields at their defaults.
 */
package kz.landavo.starbanking.ui.base.images

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView

import kz.landavo.starbanking.coreui.glide.GlideLoader.AppGlideRequest

class GlideLoader : ImageLoader {
    override fun load(url: String): ImageLoader.RequestBuilder {
        // Spaces are stripped from the URL before the request starts, so "a b.png" becomes
        // "ab.png".
        return AppGlideRequestCompat().withUrl(url.replace(" ", ""))
    }

    override fun load(drawableId: Int): ImageLoader.RequestBuilder {
        return AppGlideRequestCompat().withDrawableId(drawableId)
    }


    /**
     * Callers get a fresh AppGlideRequest by default, and CREATOR passes in one read back from a
     * Parcel.
     */
    class AppGlideRequestCompat(private val glideRequest: AppGlideRequest = AppGlideRequest()) : ImageLoader.RequestBuilder() {
        override fun asCircle(): ImageLoader.RequestBuilder {
            glideRequest.asCircle()
            return super.asCircle()
        }

        override fun withDrawableId(drawableId: Int): ImageLoader.RequestBuilder {
            glideRequest.withDrawableId(drawableId)
            // super.withDrawableId calls corners() with no arguments, which dispatches to the
            // override below and also resets the wrapped request's corners to zero.
            return super.withDrawableId(drawableId)
        }

        override fun withUrl(url: String): ImageLoader.RequestBuilder {
            glideRequest.withUrl(url)
            return super.withUrl(url)
        }

        override fun placeholder(placeholderId: Int): ImageLoader.RequestBuilder {
            glideRequest.placeholder(placeholderId)
            return super.placeholder(placeholderId)
        }

        override fun nonCenterCrop(): ImageLoader.RequestBuilder {
            glideRequest.nonCenterCrop()
            return super.nonCenterCrop()
        }

        override fun error(errorId: Int): ImageLoader.RequestBuilder {
            glideRequest.error(errorId)
            return super.error(errorId)
        }

        override fun corners(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): ImageLoader.RequestBuilder {
            glideRequest.corners(topLeft, topRight, bottomRight, bottomLeft)
            return super.corners(topLeft, topRight, bottomRight, bottomLeft)
        }

        override fun into(imageView: ImageView, onLoadDone: (Boolean) -> Unit) {
            // into does not call super because the base declares it abstract, so the wrapped
            // request decides what the callback receives.
            glideRequest.into(imageView, onLoadDone)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(glideRequest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AppGlideRequestCompat> {
                override fun createFromParcel(parcel: Parcel): AppGlideRequestCompat {
                    // The read result is asserted non-null, so a parcel without a stored
                    // AppGlideRequest throws NullPointerException here.
                    return AppGlideRequestCompat(parcel.readParcelable<AppGlideRequest>(AppGlideRequestCompat::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<AppGlideRequestCompat?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
