package kz.landavo.starbanking.ui.base.images

/**
 * Gives the request builder for a card's open screen image.
 */
interface RealDesignOpenImageLoader {
    fun image(logoImage: String?): ImageLoader.RequestBuilder
}
