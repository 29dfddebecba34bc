/*
 * Builds the row list of a products screen from fixed, ordered blocks (cards, deposits, loans,
 * accounts and others), each holding an optional header, visible rows, hidden rows and progress or
 * retry flags. Callers feed each block through setBlockData. That call, and every show-all or hide
 * tap, changes block state and then calls rebuildAdapterData, which flattens all blocks in map
 * order into one list and refreshes the adapter. Each row's view type picks its view holder, and
 * the types of neighbouring rows decide where a block starts and ends for shadow drawing. The
 * public setItems is disabled, so block state is the way to fill the list.
 */
package kz.landavo.starbanking.ui.screens.products

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import java.util.LinkedList
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.accounts.HeaderAdapterItemDvo
import kz.landavo.starbanking.ui.dvo.accounts.ShowAllAdapterItemDvo
import kz.landavo.starbanking.ui.screens.products.adapter.ProductAdapterBlockItem
import kz.landavo.starbanking.ui.screens.products.adapter.view_holder.BccFxViewHolder
import kz.landavo.starbanking.ui.screens.products.adapter.view_holder.HeaderViewHolder
import kz.landavo.starbanking.ui.screens.products.adapter.view_holder.HelperViewHolder
import kz.landavo.starbanking.ui.screens.products.adapter.view_holder.JuniorCabinetViewHolder
import kz.landavo.starbanking.ui.screens.products.adapter.view_holder.MoneyboxViewHolder
import kz.landavo.starbanking.ui.screens.products.adapter.view_holder.PlaceholderViewHolder
import kz.landavo.starbanking.ui.screens.products.adapter.view_holder.ProductViewHolder
import kz.landavo.starbanking.ui.screens.products.adapter.view_holder.ShowAllViewHolder
import kz.landavo.starbanking.ui.screens.products.brokers.BrokerAdapterItem
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * The callbacks are handed to view holders or fire after a block expands or collapses;
 * isPayAvailable reaches only the card view holder, and onBlockRetryClickListener only the helper
 * row.
 */
class ProductsAdapter(
        private val onItemClickListener: (item: ProductsAdapterItem) -> Unit,
        private val onBlockRetryClickListener: (blockType: Int) -> Unit,
        private val onBlockShowAllClicked: (blockType: Int, hide: Boolean) -> Unit,
        private val isPayAvailable: Boolean = false
) : StrongAdapter<ProductsAdapterItem>() {
    /**
     * Keyed by block id. As a LinkedHashMap it iterates in the order the init block inserts keys,
     * which is the on-screen block order, not the numeric order of the ids (advertisements, id 14,
     * comes second).
     */
    private val blocks: MutableMap<Int, ProductAdapterBlockItem> = LinkedHashMap()

    init {
        // Cards, advertisements and junior get no header, so their rows begin the block directly;
        // every later block gets a localized header row placed above its items.
        blocks[BLOCK_CARDS] = ProductAdapterBlockItem(BLOCK_CARDS)
        blocks[BLOCK_ADVERTISEMENTS] = ProductAdapterBlockItem(BLOCK_ADVERTISEMENTS)
        blocks[BLOCK_JUNIOR] = ProductAdapterBlockItem(BLOCK_JUNIOR)
        blocks[BLOCK_GOALS] = ProductAdapterBlockItem(
                blockType = BLOCK_GOALS,
                header = HeaderAdapterItemDvo(Localizer.getString(R.string.moneybox_main_open_goals_title))
        )
        blocks[BLOCK_DEPOSITS] = ProductAdapterBlockItem(
                blockType = BLOCK_DEPOSITS,
                header = HeaderAdapterItemDvo(Localizer.getString(R.string.products_deposits))
        )
        blocks[BLOCK_CREDITS] = ProductAdapterBlockItem(
                blockType = BLOCK_CREDITS,
                header = HeaderAdapterItemDvo(Localizer.getString(R.string.products_loans))
        )
        blocks[BLOCK_ACCOUNTS] = ProductAdapterBlockItem(
                blockType = BLOCK_ACCOUNTS,
                header = HeaderAdapterItemDvo(Localizer.getString(R.string.products_current_accounts))
        )
        blocks[BLOCK_BROKER] = ProductAdapterBlockItem(
                blockType = BLOCK_BROKER,
                header = HeaderAdapterItemDvo(Localizer.getString(R.string.products_brokers))
        )
        blocks[BLOCK_SAFE] = ProductAdapterBlockItem(
                blockType = BLOCK_SAFE,
                header = HeaderAdapterItemDvo(Localizer.getString(R.string.products_safe))
        )
        blocks[BLOCK_INVESTS] = ProductAdapterBlockItem(
                blockType = BLOCK_INVESTS,
                header = HeaderAdapterItemDvo(Localizer.getString(R.string.products_brokers))
        )
        blocks[BLOCK_METAL] = ProductAdapterBlockItem(
                blockType = BLOCK_METAL,
                header = HeaderAdapterItemDvo(Localizer.getString(R.string.met_logo))
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrongAdapter.ViewHolder<ProductsAdapterItem> {
        // The image loader is fetched from the injector each time a holder is created and is
        // passed only to ProductViewHolder instances.
        val imageLoader = getInjector().provideImageLoader()
        // Many item types share ProductViewHolder with the plain product layout, and only cards
        // use their own layout. Any type not listed throws, so a new ProductsAdapterItem type
        // needs a branch here.
        return when (viewType) {
            ProductsAdapterItem.HELPER_ITEM -> HelperViewHolder(R.layout.product_helper_item, parent, onBlockRetryClickListener)
            ProductsAdapterItem.HEADER -> HeaderViewHolder(R.layout.products_header_item, parent)
            ProductsAdapterItem.CARD_ITEM -> ProductViewHolder(R.layout.product_card_item, parent, imageLoader, onItemClickListener, isPayAvailable)
            ProductsAdapterItem.ACCOUNT_ITEM -> ProductViewHolder(R.layout.product_item, parent, imageLoader, onItemClickListener)
            ProductsAdapterItem.BROKERS_ITEM -> ProductViewHolder(R.layout.product_item, parent, imageLoader, onItemClickListener)
            ProductsAdapterItem.DEPOSITS_ITEM -> ProductViewHolder(R.layout.product_item, parent, imageLoader, onItemClickListener)
            // All three toggle row types route to onShowAllClicked, which picks expand or collapse
            // from the block's current state, not from which kind of row was tapped.
            ProductsAdapterItem.SHOW_ALL -> ShowAllViewHolder(R.layout.products_show_all_item, parent) { blockType ->
                onShowAllClicked(blockType)
            }
            ProductsAdapterItem.SHOW_ALL_CARD -> ShowAllViewHolder(R.layout.products_show_all_item, parent) { blockType ->
                onShowAllClicked(blockType)
            }
            ProductsAdapterItem.HIDE_CARDS -> ShowAllViewHolder(R.layout.products_show_all_item, parent) {
                onShowAllClicked(it)
            }
            ProductsAdapterItem.CREDIT_ITEM -> ProductViewHolder(R.layout.product_item, parent, imageLoader, onItemClickListener)
            ProductsAdapterItem.SAFES_ITEM -> ProductViewHolder(R.layout.product_item, parent, imageLoader, onItemClickListener)
            ProductsAdapterItem.METAL_ITEM -> ProductViewHolder(R.layout.product_item, parent, imageLoader, onItemClickListener)
            ProductsAdapterItem.GOAL_ITEM -> MoneyboxViewHolder(R.layout.moneybox_goal_item, parent, onItemClickListener)
            ProductsAdapterItem.JUNIOR_ITEM -> JuniorCabinetViewHolder(parent, onItemClickListener)
            // These two are view-type constants of ProductsAdapterItem, separate from this class's
            // companion block ids of the same name.
            ProductsAdapterItem.BLOCK_INVESTS -> BrokerAdapterItem(parent, onItemClickListener)
            ProductsAdapterItem.PLACEHOLDER_ITEM -> PlaceholderViewHolder(parent, onItemClickListener)
            ProductsAdapterItem.BLOCK_ADVERTISEMENTS -> BccFxViewHolder(parent, onItemClickListener)
            else -> throw RuntimeException("Current type: $viewType not supported")
        } as StrongAdapter.ViewHolder<ProductsAdapterItem>
    }

    /**
     * The type comes from the item itself, so one value drives both holder choice and the
     * first/last block checks.
     */
    override fun getItemViewType(position: Int): Int = items[position].typeProductsAdapterItem

    override fun onBindViewHolder(holder: StrongAdapter.ViewHolder<ProductsAdapterItem>, position: Int) {
        // isLast goes to the holder for every row, while the shadow binding below is skipped for
        // headers, helper rows and junior rows.
        holder.show(
                data = items[position],
                position = position,
                totalSize = itemCount,
                isLast = isLastItemInBlock(position)
        )
        when (getItemViewType(position)) {
            ProductsAdapterItem.HEADER, ProductsAdapterItem.HELPER_ITEM, ProductsAdapterItem.JUNIOR_ITEM -> Unit
            else -> {
                holder.bindShadow(
                    isFirst = isFirstItemInBlock(position),
                    isLast = isLastItemInBlock(position),
                    options = items[position].shadowOptions
                )
            }
        }
    }

    /**
     * Blocked so the list cannot bypass block state; rebuildAdapterData calls super.setItems
     * instead.
     */
    override fun setItems(items: List<ProductsAdapterItem>) {
        throw UnsupportedOperationException()
    }

    /**
     * A row opens a block when it is at position 0 or directly follows a header; for example, a
     * deposit row right after its header is first, but one after another deposit is not.
     */
    private fun isFirstItemInBlock(position: Int) = when {
        position < 1 -> true
        else -> {
            getItemViewType(position - 1) == ProductsAdapterItem.HEADER
        }
    }

    // Show-all rows close a block; a header, a row before a show-all row or a row of the same type does not
    private fun isLastItemInBlock(position: Int) = when {
        // The final row of the list always closes its block.
        position + 1 >= itemCount -> true
        else -> {
            val currentType = getItemViewType(position)
            val nextType = getItemViewType(position + 1)
            // Example for card, card, show-all card row: the first card sees a card next and is
            // not last, the second sees a toggle row next and is not last, and the toggle row
            // itself is last.
            currentType == ProductsAdapterItem.SHOW_ALL ||
                    currentType == ProductsAdapterItem.SHOW_ALL_CARD ||
                    !(currentType == ProductsAdapterItem.HEADER ||
                            nextType == ProductsAdapterItem.SHOW_ALL ||
                            nextType == ProductsAdapterItem.SHOW_ALL_CARD ||
                            nextType == ProductsAdapterItem.HIDE_CARDS ||
                            nextType == currentType)
        }
    }

    /**
     * A block with no visible items contributes its block item itself as a single row. Otherwise
     * it contributes its header if any, then its visible rows, then at most one toggle row.
     */
    private fun rebuildAdapterData() {
        // This local list shadows the adapter's items property until it is handed to
        // super.setItems.
        val items: MutableList<ProductsAdapterItem> = LinkedList()
        blocks.forEach { (_, blockItem) ->
            if (blockItem.visibleItems == null)
                items.add(blockItem)
            else {
                blockItem.header?.also { items.add(it) }
                blockItem.visibleItems?.also { items.addAll(it) }
                val itemsInBlockCount = blockItem.visibleItems?.size ?: 0
                when {
                    // Hidden rows mean the block is collapsed, so an expand row follows. With
                    // nothing hidden, a collapse row appears only when the visible count exceeds
                    // the block's limit.
                    blockItem.invisibleItems != null -> items.add(
                            createShowAllForBlock(
                                    blockType = blockItem.blockType,
                                    isShowAll = true,
                                    btnText = Localizer.getString(R.string.products_show_all),
                                    icon = R.drawable.ic_expand_more
                            )
                    )
                    blockItem.invisibleItems == null && itemsInBlockCount > calcMaxItemsForBlock(blockItem.blockType) ->
                        items.add(createShowAllForBlock(
                                blockType = blockItem.blockType,
                                isShowAll = false,
                                btnText =
                                Localizer.getString(R.string.products_hide_all),
                                icon = R.drawable.ic_expand_less
                        ))
                }
            }
        }
        super.setItems(items)
        // The whole list is replaced, so every row is rebound and no per-row change notifications
        // are sent.
        notifyDataSetChanged()
    }

    /**
     * Sets the state of one block and rebuilds the entire list. An unknown blockType changes no
     * block but still triggers a rebuild.
     */
    fun setBlockData(
            blockType: Int,
            accounts: List<ProductsAdapterItem>?,
            showProgress: Boolean,
            showRetry: Boolean,
            showHideBtn: Boolean
    ) {
        // Both flags are overwritten on every call, whatever accounts holds.
        blocks[blockType]?.also {
            it.isProgressState = showProgress
            it.isRetryState = showRetry
        }
        when {
            // Null and empty lists are treated alike: the block loses its rows and is shown as its
            // single block item.
            accounts.isNullOrEmpty() -> {
                blocks[blockType]?.also {
                    it.visibleItems = null
                    it.invisibleItems = null
                }
            }
            else -> {
                val maxItemsCount = calcMaxItemsForBlock(blockType)
                when {
                    // A split needs both showHideBtn and more rows than the limit. With limit n,
                    // rows 0 to n-1 stay visible and the rest become hidden, both as subList views
                    // of the caller's list.
                    showHideBtn && accounts.size > maxItemsCount -> {
                        blocks[blockType]?.also {
                            it.visibleItems = accounts.subList(0, maxItemsCount)
                            it.invisibleItems = accounts.subList(maxItemsCount, accounts.size)
                        }
                    }
                    else -> {
                        blocks[blockType]?.also {
                            // Otherwise every row is shown and nothing is hidden.
                            it.visibleItems = accounts
                            it.invisibleItems = null
                        }
                    }
                }
            }
        }
        rebuildAdapterData()
    }

    /**
     * Toggles one block and rebuilds the list before notifying the caller. With nothing hidden,
     * the block is cut back to its limit and false is reported. With hidden rows, they are
     * appended after the visible ones and true is reported.
     */
    private fun onShowAllClicked(blockType: Int) {
        when {
            blocks[blockType]?.invisibleItems == null -> {
                val items = blocks[blockType]?.visibleItems ?: emptyList()
                val maxItemsCount = calcMaxItemsForBlock(blockType)
                blocks[blockType]?.also {
                    it.visibleItems = items.subList(0, maxItemsCount)
                    it.invisibleItems = items.subList(maxItemsCount, items.size)
                }
                rebuildAdapterData()

                onBlockShowAllClicked(blockType, false)
            }
            else -> {
                val items = blocks[blockType]?.invisibleItems ?: emptyList()
                val visibleItems = blocks[blockType]?.visibleItems ?: emptyList()
                blocks[blockType]?.also {
                    // toMutableList builds a new list, so appending the hidden rows leaves the
                    // previous visible list untouched.
                    it.visibleItems = visibleItems.toMutableList().apply {
                        addAll(items)
                    }
                    it.invisibleItems = null
                }
                rebuildAdapterData()

                onBlockShowAllClicked(blockType, true)
            }
        }
    }

    /**
     * Cards get their own expand and collapse view types. Every other block gets whatever type
     * ShowAllAdapterItemDvo's three-argument constructor assigns, with the expand or collapse
     * difference carried only by text and icon.
     */
    private fun createShowAllForBlock(
            blockType: Int,
            isShowAll: Boolean,
            btnText: String,
            @DrawableRes icon: Int = R.drawable.ic_expand_more
    ) = when (blockType) {
        BLOCK_CARDS -> {
            when {
                isShowAll -> ShowAllAdapterItemDvo(blockType, btnText, icon, ProductsAdapterItem.SHOW_ALL_CARD)
                else -> ShowAllAdapterItemDvo(blockType, btnText, icon, ProductsAdapterItem.HIDE_CARDS)
            }
        }
        else -> ShowAllAdapterItemDvo(blockType, btnText, icon)
    }

    /**
     * Cards have their own row limit, and all other blocks share one.
     */
    private fun calcMaxItemsForBlock(blockType: Int) = when (blockType) {
        BLOCK_CARDS -> MAX_VISIBLE_CARD_COUNT
        else -> MAX_VISIBLE_COUNT
    }

    /**
     * Block ids serve as map keys and are carried by toggle rows and block callbacks. Their
     * numeric values do not affect display order.
     */
    companion object {
        const val MAX_VISIBLE_COUNT = Int.MAX_VALUE
        const val MAX_VISIBLE_CARD_COUNT = Int.MAX_VALUE

        const val BLOCK_CARDS = 2
        const val BLOCK_ACCOUNTS = 3
        const val BLOCK_BROKER = 4
        const val BLOCK_DEPOSITS = 5
        const val BLOCK_CREDITS = 6
        const val BLOCK_SAFE = 7
        const val BLOCK_INVESTS = 8
        const val BLOCK_METAL = 12
        const val BLOCK_ADVERTISEMENTS = 14
        const val BLOCK_JUNIOR = 13
        const val BLOCK_GOALS = 11
    }
}
