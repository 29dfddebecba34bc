/*
 * Lets a drawable resource id start a Glide-backed request builder directly.
 */
@file:JvmName("GlideLoaderKt")

package kz.landavo.starbanking.ui.base.images

fun Int.toImageRequestBuilder(): ImageLoader.RequestBuilder =
    GlideLoader.AppGlideRequestCompat().withDrawableId(this)
