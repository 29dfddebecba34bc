/*
 * Chooses the marker image for one branch on the map by comparing it with the branch that is
 * currently selected. Both providers are built once per factory and returned again on every call,
 * so every marker shares them.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.item

import android.content.Context
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.BankNearEntity

class ImageProviderFactory(val context: Context) {
    private val notSelected = ImageInfo(R.drawable.ic_branch_not_selected)
    private val selected = ImageInfo(R.drawable.ic_branch_is_selected)
    private val notSelectedProvider = DrawableImageProvider(context, notSelected)
    private val selectedProvider = DrawableImageProvider(context, selected)

    /**
     * Returns the selected image only when a selection exists and its id equals current.id, for
     * example 5 and 5; a null selection or any other id gives the not-selected image.
     */
    fun create(current:BankNearEntity, selected:BankNearEntity? = null): DrawableImageProvider {
        if (selected == null) return notSelectedProvider
        return if (current.id==selected.id) {
            selectedProvider
        } else {
            notSelectedProvider
        }
    }
}
