/*
 * Adapter for the statements list: it maps each item's type code to a view holder, and after the
 * base bind it tells item rows whether they open or close a run of adjacent items. Type codes come
 * from each item's typeStatementAdapterItem. Any code without a branch in onCreateViewHolder
 * throws RuntimeException. Grouping relies on isNotItem and isNotWelcome, which treat titles,
 * referral rows and out-of-range neighbours as boundaries.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter

import android.view.ViewGroup

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem.Companion.STATEMENT_CARD_ITEM
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem.Companion.STATEMENT_CASHBACK_ITEM
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem.Companion.STATEMENT_EXPIRED_CASHBACK_ITEM
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem.Companion.STATEMENT_INSTALEMENT_ITEM
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem.Companion.STATEMENT_REACHED_ITEM
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem.Companion.STATEMENT_REFERRAL
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem.Companion.STATEMENT_WELCOME_ITEM
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem.Companion.TITLE

class StatementAdapter(private val onItemClicked: (StatementAdapterItem) -> Unit) :
    StrongAdapter<StatementAdapterItem>() {

    /**
     * Each holder is typed on its own item class, such as StatementItemDvo, so the result is cast
     * to the common holder type; the cast is unchecked because of generic erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<StatementAdapterItem> = when (viewType) {
        STATEMENT_CARD_ITEM -> StatementCardViewHolder(parent, onItemClicked)
        TITLE -> StatementTitleViewHolder(R.layout.statements_title_item_2, parent)
        STATEMENT_INSTALEMENT_ITEM -> StatementInstalementViewHolder(parent, onItemClicked)
        STATEMENT_CASHBACK_ITEM -> StatementCashbackViewHolder(parent, onItemClicked)
        STATEMENT_WELCOME_ITEM -> StatementWelcomeViewHolder(parent, onItemClicked)
        STATEMENT_REACHED_ITEM -> StatementReachedCashbackViewHolder(parent)
        STATEMENT_EXPIRED_CASHBACK_ITEM -> StatementExpiredCashbackViewHolder(parent, onItemClicked)
        STATEMENT_REFERRAL -> StatementReferralViewHolder(parent, onItemClicked)
        else -> throw RuntimeException("$viewType is not supported yet")
    } as ViewHolder<StatementAdapterItem>

    /**
     * These codes are what onCreateViewHolder receives as viewType.
     */
    override fun getItemViewType(position: Int): Int =
        items[position].typeStatementAdapterItem

    override fun onBindViewHolder(holder: ViewHolder<StatementAdapterItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Titles, referral rows and other non-item types keep only the base binding.
        if (isNotItem(getItemViewType(position))) {
            return
        }
        // A neighbour past either end becomes null, which isNotItem counts as a boundary. For
        // [TITLE, CARD, CARD, TITLE], position 1 gets isFirst=true and isLast=false, and position
        // 2 gets isFirst=false and isLast=true.
        val prevType = if (position == 0) null else getItemViewType(position - 1)
        val nextType = if (position + 1 < items.size) getItemViewType(position + 1) else null

        holder.bindShadow(isNotItem(prevType), isNotItem(nextType))
        // Passes true when the next row is a title, referral, welcome row or the list end. For
        // [CARD, WELCOME], the card gets true.
        holder.showDivider(isNotWelcome(nextType))
    }

    /**
     * Returns true for null and for any code outside card, instalment, cashback, reached,
     * expired-cashback and welcome.
     */
    private fun isNotItem(type: Int?) =
        type != STATEMENT_CARD_ITEM &&
                type != STATEMENT_INSTALEMENT_ITEM &&
                type != STATEMENT_CASHBACK_ITEM &&
                type != STATEMENT_REACHED_ITEM &&
                type != STATEMENT_EXPIRED_CASHBACK_ITEM &&
                type != STATEMENT_WELCOME_ITEM

    // Same as isNotItem, but a welcome item counts as "not an item" here
    private fun isNotWelcome(type: Int?) =
        type != STATEMENT_CARD_ITEM &&
                type != STATEMENT_INSTALEMENT_ITEM &&
                type != STATEMENT_CASHBACK_ITEM &&
                type != STATEMENT_REACHED_ITEM &&
                type != STATEMENT_EXPIRED_CASHBACK_ITEM
}
