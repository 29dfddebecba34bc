/*
 * Binds one product row (a HomeItemDvo) into its inflated layout: title, amount, subtitle, helper
 * icons or texts, additional items, an optional card preview with blocked state, expandable
 * sub-items and a GPay mark. show() is the only entry point; it fills the simple fields, rebuilds
 * each dynamic container, then runs setupCard, setAlpha and setExpandableItem in that order. Every
 * view property is a getter that calls findViewById on each read, so nothing is cached between
 * binds. Dynamic containers are emptied with removeAllViews before children are added, so binding
 * the same holder again does not pile up views from an earlier row. Clicks on the row and on
 * expandable children both go to onItemClickListener.
 */
package kz.landavo.starbanking.ui.screens.products.adapter.view_holder

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.product.details.settings.wallet.isSupportGPay
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.ExpandableItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.products.adapter.ProductAdditionalItemView
import kz.landavo.starbanking.ui.screens.products.adapter.ProductExpandableItemView
import kz.landavo.starbanking.ui.screens.products.adapter.ProductHelpItemView
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.isNotNullOrEmpty
import kz.landavo.starbanking.utils.extension.newShortMask
import kz.landavo.starbanking.utils.extension.visible

/**
 * isPayAvailable defaults to false, so the GPay mark stays hidden unless the creator passes true.
 */
class ProductViewHolder(
    layoutId: Int,
    viewGroup: ViewGroup,
    private val imageLoader: ImageLoader,
    private val onItemClickListener: (ProductsAdapterItem) -> Unit,
    private val isPayAvailable: Boolean = false
) : StrongAdapter.ViewHolder<HomeItemDvo>(layoutId, viewGroup) {

    companion object {
        /**
         * Up to this many icons keep the subtitle row horizontal; for example three image icons
         * switch it to vertical.
         */
        const val MAX_ICONS_IN_CARD_MASK_ROW = 2
    }

    /**
     * Each getter returns null when containerView is null or the id is absent, and the many !!
     * uses below throw in that case, so layoutId must contain these ids.
     */
    private val vCardContainer: LinearLayout? get() = containerView?.findViewById(R.id.account_item_card_container)
    private val vCardImage: IconView? get() = containerView?.findViewById(R.id.card_image_container)
    private val vCardAdditionalIcon: AppCompatImageView? get() = containerView?.findViewById(R.id.account_card_additional_icon)
    private val vCardNumber: AppCompatTextView? get() = containerView?.findViewById(R.id.account_card_number)
    private val vPaySys: AppCompatImageView? get() = containerView?.findViewById(R.id.card_paysys)
    private val vBlockContainer: LinearLayout? get() = containerView?.findViewById(R.id.blocking_container)
    private val vIcon: IconView? get() = containerView?.findViewById(R.id.account_item_icon)
    private val vTitle: AppCompatTextView? get() = containerView?.findViewById(R.id.account_item_title)
    private val vSubTitle: AppCompatTextView? get() = containerView?.findViewById(R.id.account_item_subtitle)
    private val vSubTitleHintContainer: LinearLayout? get() = containerView?.findViewById(R.id.account_item_subtitle_helps_container)
    private val vSubTitleContainer: LinearLayout? get() = containerView?.findViewById(R.id.account_item_subtitle_container)
    private val vSubtitleIconContainer: LinearLayout? get() = containerView?.findViewById(R.id.account_subtitle_icons_container)
    private val vBlocked: AppCompatTextView? get() = containerView?.findViewById(R.id.account_item_blocked)
    private val vAmount: AppCompatTextView? get() = containerView?.findViewById(R.id.account_item_amount)
    private val vAdditionalContainer: LinearLayout? get() = containerView?.findViewById(R.id.account_item_help_container)
    private val vHelpContainerItems: LinearLayout? get() = containerView?.findViewById(R.id.account_item_help_items)
    /**
     * Looked up on itemView rather than containerView, unlike the other views.
     */
    private val vDivider: View? get() = itemView.findViewById(R.id.divider)
    private val vCardMain: TextView? get() = containerView?.findViewById(R.id.tv_card_main)
    private val vExpandableItem: FrameLayout? get() = containerView?.findViewById(R.id.product_card_item_expandable_item)
    /**
     * Resolved from resources on every read; used only as the default style of text helps.
     */
    private val secondaryTextColor get() = ContextCompat.getColor(itemView.context, R.color.textSubtitleColor)
    private val secondaryTextSize get() = itemView.context.resources.getDimension(R.dimen.secondary_text)
    /**
     * Image helps are 16dp squares separated by a 4dp right margin.
     */
    private val imageSize get() = 16.dp
    private val margin get() = 4.dp
    private val vGPayIcon: AppCompatTextView? get() = containerView?.findViewById(R.id.account_item_gpay)

    override fun show(data: HomeItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle!!.text = data.title
        vAmount!!.text = data.amount.formattedAmount()
        vAmount!!.isVisible = data.showAmount
        vSubTitle!!.text = data.subTitle
        // This visibility is overwritten by setupCard later in show().
        vSubTitle!!.isVisible = data.subTitle.isNotEmpty()
        // The last row of the list draws no divider.
        vDivider?.isVisible = !isLast

        vSubtitleIconContainer!!.isVisible = data.helpsIcons.isNotEmpty()
        setHelpsIcons(data.helpsIcons, data.alpha)
        setAdditionalItems(data.additionalItems)
        setHelpsItems(data.subTitleHelpsText)
        vAdditionalContainer!!.isVisible = data.additionalItems.isNotEmpty()
        // The icon is loaded through the IconView callback, which hands the target view to
        // data.icon.
        vIcon?.loadImage { data.icon.into(it) }
        setupCard(data)
        // Runs after the card setup, and only dims the views listed in setAlpha.
        setAlpha(data.alpha)
        itemView.setOnClickListener {
            onItemClickListener(data)
        }
        setExpandableItem(data.expandableItem)
    }

    private fun setupCard(data: HomeItemDvo) {
        // The card block appears only when cardItem is present; the "main" label only for direct
        // credit.
        vCardContainer?.isVisible = data.cardItem != null
        vCardMain?.isVisible = data.isDirectCredit
        if (vSubTitle != null) {
            // Direct credit rows hide the subtitle unless they are ACCOUNT_ITEM; for example a
            // direct credit CARD_ITEM with subtitle text keeps it hidden.
            vSubTitle?.isVisible =
                (!data.isDirectCredit || data.typeProductsAdapterItem == ProductsAdapterItem.ACCOUNT_ITEM) && vSubTitle?.text.isNotNullOrEmpty()
        }
        data.cardItem?.apply {
            icon?.builder?.into(vPaySys!!)
            vCardNumber!!.text = cardNumber.newShortMask()
            vCardAdditionalIcon!!.isVisible = additionalIconBuilder != null
            additionalIconBuilder?.into(vCardAdditionalIcon!!)

            vBlocked?.isVisible = isBlocked
            vBlockContainer?.isVisible = isBlocked
            // The background gets 6dp rounded corners, a white placeholder while loading and
            // accountBackground on error; the callback receives whether the load succeeded.
            background.corners(6f.dp, 6f.dp, 6f.dp, 6f.dp)
                .placeholder(R.drawable.account_item_card_white_shape)
                .error(accountBackground)
                .into(vCardImage!!.vIcon) {
                    // The payment system logo is only shown over the fallback background
                    vPaySys!!.visible(!it)
                    // The number colour depends on the same success flag that toggles the logo.
                    updateTextColor(it, this)
                }

        }
        setGPayIcon(data)
    }

    /**
     * On success cardTextColor is prefixed with "#" and parsed, so it must be hex without the
     * hash, e.g. "FFFFFF" gives white; Color.parseColor throws IllegalArgumentException on
     * anything else. On failure the text is black when an additional icon exists, otherwise white.
     */
    private fun updateTextColor(isSuccess: Boolean, cardItem: HomeItemDvo.CardItem) {
        val color = if (isSuccess) {
            Color.parseColor("#" + cardItem.cardTextColor)
        } else {
            if (cardItem.additionalIconBuilder != null) Color.BLACK else Color.WHITE
        }
        vCardNumber!!.setTextColor(color)
    }

    /**
     * The title and card preview are not dimmed.
     */
    private fun setAlpha(alpha: Float) {
        vIcon?.alpha = alpha
        vSubTitle!!.alpha = alpha
        vSubTitleHintContainer!!.alpha = alpha
        vAmount!!.alpha = alpha
        vAdditionalContainer!!.alpha = alpha
        vHelpContainerItems!!.alpha = alpha
    }

    /**
     * Icons with a builder become images, others with non-empty text become text views, and icons
     * with neither are skipped but still counted by icons.size when choosing the orientation.
     */
    private fun setHelpsIcons(icons: List<HomeItemDvo.Icon>, newAlpha: Float) {
        var isLongHelpsCases = false
        vSubtitleIconContainer!!.removeAllViews()
        vSubtitleIconContainer!!.isVisible = icons.isNotEmpty()

        icons.forEach { icon ->
            if (icon.builder != null) {
                // The padding shrinks the image inside its fixed 16dp box.
                val padding = icon.extraPadding
                val view = createImageView(icon, newAlpha).apply {
                    setPadding(padding, padding, padding, padding)
                }
                vSubtitleIconContainer!!.addView(view)
                // The image is loaded only after the view is attached to the container.
                icon.builder.into(view)
            } else if (icon.text.isNotEmpty()) {
                val view = createTextView(icon, newAlpha)
                vSubtitleIconContainer!!.addView(view)
                isLongHelpsCases = true
            }
        }

        // Text helps or too many icons move the icons below the subtitle
        vSubTitleContainer!!.orientation = if (icons.size <= MAX_ICONS_IN_CARD_MASK_ROW && !isLongHelpsCases) {
            LinearLayout.HORIZONTAL
        } else {
            LinearLayout.VERTICAL
        }
    }

    private fun createImageView(icon: HomeItemDvo.Icon, newAlpha: Float): ImageView {
        return ImageView(itemView.context).apply {
            layoutParams = LinearLayout.LayoutParams(imageSize, imageSize).apply {
                rightMargin = margin
            }
            // Icons that cannot change alpha stay fully opaque whatever the row alpha is.
            alpha = if (!icon.canChangeAlpha) 1f else newAlpha
        }
    }

    private fun createTextView(icon: HomeItemDvo.Icon, newAlpha: Float): TextView {
        return TextView(itemView.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                rightMargin = margin
            }
            text = icon.text
            // A missing textColor falls back to the subtitle colour.
            setTextColor(icon.textColor ?: secondaryTextColor)
            // COMPLEX_UNIT_PX is used because getDimension already returns pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, secondaryTextSize)
            alpha = if (!icon.canChangeAlpha) 1f else newAlpha
        }
    }

    /**
     * Each item is inflated against vAdditionalContainer for layout params, but without attaching,
     * and then added to vHelpContainerItems; the cast throws ClassCastException if the layout root
     * is another type.
     */
    private fun setAdditionalItems(items: List<HomeItemDvo.HelpItem>) {
        vHelpContainerItems!!.removeAllViews()
        val inflater = LayoutInflater.from(itemView.context)
        items.forEach { item ->
            val helpItem = inflater.inflate(R.layout.product_additional_item, vAdditionalContainer, false) as ProductAdditionalItemView
            helpItem.show(imageLoader, item)
            vHelpContainerItems!!.addView(helpItem)
        }
    }

    /**
     * Same pattern for the hints under the subtitle; an empty list hides the container.
     */
    private fun setHelpsItems(items: List<HomeItemDvo.HelpItem>) {
        vSubTitleHintContainer!!.removeAllViews()
        vSubTitleHintContainer!!.isVisible = items.isNotEmpty()
        val inflater = LayoutInflater.from(itemView.context)
        items.forEach { item ->
            val helpItem = inflater.inflate(R.layout.product_help_item, vSubTitleHintContainer, false) as ProductHelpItemView
            helpItem.show(item)
            vSubTitleHintContainer!!.addView(helpItem)
        }
    }

    private fun setExpandableItem(item: ExpandableItem?) {
        // A non-null item whose items are null or empty is still built and added below, but its
        // container stays hidden.
        vExpandableItem?.isVisible = item != null && item.items?.isNotEmpty() == true
        vExpandableItem?.removeAllViews()
        if (item == null) return
        vExpandableItem?.let {
            val view = ProductExpandableItemView(itemView.context)
            // Clicks inside the expandable view go to the same listener as the row click.
            view.bind(item) { onItemClickListener(it) }
            it.addView(view)
        }
    }

    /**
     * The mark is drawn at the start of the text with 4dp padding, set again on each bind.
     */
    private fun setGPayIcon(data: HomeItemDvo) {
        if (shouldShowGPay(data)){
            vGPayIcon!!.compoundDrawablePadding = 4.dp
            vGPayIcon!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gpay_mark,0,0,0)
            vGPayIcon!!.visibility = View.VISIBLE
        } else {
            vGPayIcon?.visibility = View.GONE
        }
    }

    /**
     * All three must hold: the row is CARD_ITEM, isSupportGPay accepts the card number (an empty
     * string when there is no card) and the holder was created with isPayAvailable.
     */
    private fun shouldShowGPay(data: HomeItemDvo): Boolean {
        return data.typeProductsAdapterItem == ProductsAdapterItem.CARD_ITEM
                && isSupportGPay(data.cardItem?.cardNumber ?: "")
                && isPayAvailable
    }

}
