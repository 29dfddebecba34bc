/*
 * Inflates one accelerator row and fills it from an AcceleratorDvo. The adapter creates each
 * holder with its click callback. On every bind it then calls show, which writes the text fields,
 * starts both image requests and wires the row click back to the bound item.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.newShortMask

class AcceleratorViewHolder(
    viewGroup: ViewGroup,
    val onItemClickListener: (AcceleratorDvo) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup.context).inflate(
        R.layout.item_moneybox_accelerator,
        viewGroup,
        false
    )
) {

    /**
     * Each view is fetched with findViewById on every read, because these are getters rather than
     * stored fields.
     */
    private val vCardNumber: AppCompatTextView get() = itemView.findViewById(R.id.account_card_number)
    private val vCardPaySys: AppCompatImageView get() = itemView.findViewById(R.id.card_paysys)
    private val vCardImage: IconView get() = itemView.findViewById(R.id.card_image_container)
    private val vTitle: AppCompatTextView get() = itemView.findViewById(R.id.account_item_title)
    private val vDesctipons: TextView get() = itemView.findViewById(R.id.account_item_subtitle_helps_container)

    fun show(data: AcceleratorDvo) {
        vCardNumber.text = data.cardNumber.newShortMask()
        data.cardPaySys.into(vCardPaySys)
        // Rounds all four corners by 6 dp converted to pixels, and shows the white card shape
        // until the image is ready.
        data.cardImage
            .corners(
                6f.px(itemView.context), 6f.px(itemView.context),
                6f.px(itemView.context), 6f.px(itemView.context)
            )
            .placeholder(R.drawable.account_item_card_white_shape)
            .into(vCardImage.vIcon)
        vTitle.text = data.cardName
        // Types are joined with slashes, so ["A", "B"] shows "A/B" and an empty list shows an
        // empty string.
        vDesctipons.text = data.types.joinToString("/")
        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        itemView.setOnClickListener { onItemClickListener(data) }
    }
}
