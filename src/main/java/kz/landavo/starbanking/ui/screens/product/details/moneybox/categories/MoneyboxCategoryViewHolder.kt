/*
 * Inflates one category row and binds a MoneyboxCategoryDvo to it. show fills in the title and
 * description. It shows the emoji badge only when an emoji is present and tints the badge from
 * emojiColor. It also sets a row click that passes the bound data to the callback.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.categories

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.RecyclerView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.EmojiUtils
import kz.landavo.starbanking.utils.extension.visible

class MoneyboxCategoryViewHolder(
    viewGroup: ViewGroup,
    val onItemClickListener: (MoneyboxCategoryDvo) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup.context).inflate(
        R.layout.item_moneybox_category, viewGroup, false
    )
) {

    /**
     * Each getter calls findViewById on every access instead of caching the view.
     */
    private val vTitle get() = itemView.findViewById<TextView>(R.id.category_title)

    private val vDescription get() = itemView.findViewById<TextView>(R.id.category_description)

    private val vEmoji get() = itemView.findViewById<EmojiTextView>(R.id.category_emoji)

    private val vEmojiContainer get() = itemView.findViewById<IconView>(R.id.category_emoji_container)

    fun show(data: MoneyboxCategoryDvo) {
        vTitle.text = data.title
        vDescription.text = data.description
        // A null or empty description is hidden with GONE as the hidden state, so the line takes
        // no space.
        vDescription.visible(!data.description.isNullOrEmpty(), View.GONE)

        // Both branches set the container's visibility, because a recycled holder may still show
        // the previous row's badge.
        if (!data.emoji.isNullOrEmpty()) {
            vEmojiContainer.visibility = View.VISIBLE
            // The text comes from EmojiUtils.convertFromCodePoint. With a colour of "#FF8800", the
            // background is parsed from "#80FF8800". With a null colour, the background is not
            // touched.
            vEmoji.text = EmojiUtils.convertFromCodePoint(data.emoji)
            // Prefix the colour with an alpha channel so the background is half-transparent
            data.emojiColor?.let { vEmojiContainer.setRoundedColoredBg(Color.parseColor(it.replace("#", "#80"))) }

        } else {
            vEmojiContainer.visibility = View.GONE
        }

        // The listener is set again on every bind, so a recycled row reports its current data
        // rather than an earlier row's.
        itemView.setOnClickListener { onItemClickListener.invoke(data) }
    }

}
