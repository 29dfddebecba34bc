package kz.landavo.starbanking.ui.base.images

/**
 * Gives request builders for provider service logos by service id.
 */
interface ProvidersImageLoader {
    fun serviceImage(serviceId: String?, logoImage: String?): ImageLoader.RequestBuilder
    fun mobileServiceImage(serviceId: String?): ImageLoader.RequestBuilder
}
