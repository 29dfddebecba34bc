package kz.landavo.starbanking.ui.base.images

/**
 * Passes both calls straight to ImageLoader without changing the URL or drawable id.
 */
internal class UrlImageLoaderImpl(
    val imageLoader: ImageLoader
) : UrlImageLoader {
    override fun load(drawableId: Int) = imageLoader.load(drawableId)

    override fun image(url: String) = imageLoader.load(url)
}
