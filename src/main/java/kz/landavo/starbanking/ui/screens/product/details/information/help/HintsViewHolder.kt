/*
 * Binds a help hint row: it sets the title text and hands the image view to the hint's icon to
 * load into.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.help

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class HintsViewHolder(
    viewGroup: ViewGroup
) : StrongAdapter.ViewHolder<InstalmentHelpHintDvo>(R.layout.instalments_help_hint_item, viewGroup) {

    /**
     * These getters look the views up on every access, instead of caching them at construction as
     * AnswersViewHolder does.
     */
    private val vTitle: AppCompatTextView?
        get() = containerView?.findViewById(R.id.hint_title)
    private val vIcon: AppCompatImageView?
        get() = containerView?.findViewById(R.id.hint_icon)

    override fun show(data: InstalmentHelpHintDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle!!.setText(data.title)
        data.icon.into(vIcon!!)
    }
}
