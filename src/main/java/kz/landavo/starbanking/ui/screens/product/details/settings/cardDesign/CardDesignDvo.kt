/*
 * Holds one selectable card design for a list, tied to its category through parentId.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.cardDesign

import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.base.images.ImageLoader

data class CardDesignDvo(
        val id: Int,
        val image: ImageLoader.RequestBuilder,
        val isChecked: Boolean,
        val parentId: Int,
        val imageName: String
) : IAdapterItem
