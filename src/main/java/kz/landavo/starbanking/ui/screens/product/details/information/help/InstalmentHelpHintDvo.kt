/*
 * A help hint shown as a row. createView inflates the hint layout against parent without attaching
 * it. It then sets the title text and hands the image view to the icon request to load into.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.images.ImageLoader

class InstalmentHelpHintDvo(
    val id: String,
    val title: String,
    val icon: ImageLoader.RequestBuilder
) : InstalmentsHintAdapterItem {
    override fun createView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.instalments_help_hint_item, parent, false)
            .apply {
                findViewById<AppCompatTextView>(R.id.hint_title).text = title
                icon.into(findViewById<AppCompatImageView>(R.id.hint_icon))
            }
    }

    /**
     * Every instance reports ITEM, the only type constant the interface defines.
     */
    override val typeInstalmentsHintAdapterItem: Int
        get() = InstalmentsHintAdapterItem.ITEM
}
