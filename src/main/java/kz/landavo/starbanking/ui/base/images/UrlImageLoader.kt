package kz.landavo.starbanking.ui.base.images

/**
 * Starts image requests from a full URL or a drawable id.
 */
interface UrlImageLoader {
    fun load(drawableId: Int): ImageLoader.RequestBuilder
    fun image(url: String): ImageLoader.RequestBuilder
}
