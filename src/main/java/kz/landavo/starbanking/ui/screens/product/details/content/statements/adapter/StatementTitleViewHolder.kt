/*
 * Fills a statement section header from a TitleDvo, putting its title and subtitle into a layout
 * that the caller chooses.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.TitleDvo

class StatementTitleViewHolder(
    @LayoutRes layoutId: Int,
    viewGroup: ViewGroup
) : StrongAdapter.ViewHolder<TitleDvo>(layoutId, viewGroup) {
    private val vHeaderTitle get() = containerView?.findViewById<AppCompatTextView>(R.id.statement_header_title)
    private val vHeaderSubtitle get() = containerView?.findViewById<AppCompatTextView>(R.id.statement_header_subtitle)

    /**
     * The base binding runs first; the safe calls skip any header view that the supplied layout
     * lacks, so such a layout still binds.
     */
    override fun show(data: TitleDvo, position: Int, totalSize: Int, isLast: Boolean) {
        super.show(data, position, totalSize, isLast)
        vHeaderTitle?.text = data.title
        vHeaderSubtitle?.text = data.subtitle
    }
}
