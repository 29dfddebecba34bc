/*
 * Builds the hint image URL by appending logoImage to a fixed base address. A null logoImage
 * becomes the text "null".
 */
package kz.landavo.starbanking.ui.base.images

internal class InstalmentsHelpHintImageLoaderImpl(
    val imageLoader: ImageLoader
) : InstalmentsHelpHintImageLoader {
    override fun image(logoImage: String?): ImageLoader.RequestBuilder {
        val url = "https://m.bank.example/$logoImage"
        return imageLoader.load(url)
    }
}
