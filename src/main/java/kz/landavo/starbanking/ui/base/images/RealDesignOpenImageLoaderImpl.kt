package kz.landavo.starbanking.ui.base.images

/**
 * Appends logoImage to the fixed open card path. A null logoImage becomes the text "null".
 */
internal class RealDesignOpenImageLoaderImpl(
    val imageLoader: ImageLoader
) : RealDesignOpenImageLoader {
    override fun image(logoImage: String?): ImageLoader.RequestBuilder {
        val url = "https://m.bank.example/resources/v2/cards/mobile/open/$logoImage"
        return imageLoader.load(url)
    }
}
