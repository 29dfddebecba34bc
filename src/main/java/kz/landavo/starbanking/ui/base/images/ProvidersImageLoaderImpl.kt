/*
 * Maps service ids and logo names to URLs under one fixed services path.
 */
package kz.landavo.starbanking.ui.base.images

internal class ProvidersImageLoaderImpl(
    val imageLoader: ImageLoader
) : ProvidersImageLoader {
    override fun serviceImage(serviceId: String?, logoImage: String?): ImageLoader.RequestBuilder {
        // An empty or null logoImage falls back to serviceId plus ".png", so id 42 gives "42.png".
        // Otherwise logoImage is appended as it is.
        val url: String =
            if (logoImage == null || logoImage.isEmpty()) "https://m.bank.example/resources/v2/services/" + serviceId + ".png" else "https://m.bank.example/resources/v2/services/" + logoImage
        return imageLoader.load(url)
    }

    override fun mobileServiceImage(serviceId: String?): ImageLoader.RequestBuilder {
        // A null serviceId produces "null.png".
        val url = "https://m.bank.example/resources/v2/services/$serviceId.png"
        return imageLoader.load(url)
    }
}
