package kz.landavo.starbanking.ui.base.images

/**
 * Appends logoImage to the fixed main card path. A null logoImage becomes the text "null".
 */
internal class RealDesignMainImageLoaderImpl(
    val imageLoader: ImageLoader
) : RealDesignMainImageLoader {
    override fun image(logoImage: String?): ImageLoader.RequestBuilder {
        val url = "https://m.bank.example/resources/v2/cards/mobile/main/$logoImage"
        return imageLoader.load(url)
    }
}
