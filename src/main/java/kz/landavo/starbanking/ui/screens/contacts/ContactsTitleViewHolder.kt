/*
 * Binds a TitleDvo to a section-header row in the contacts list, writing its title into the row's
 * TextView, which is looked up once on first use and then reused.
 */
package kz.landavo.starbanking.ui.screens.contacts

import android.view.ViewGroup
import android.widget.TextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.TitleDvo

class ContactsTitleViewHolder(viewGroup: ViewGroup) :
    StrongAdapter.ViewHolder<TitleDvo>(R.layout.contact_title_item, viewGroup) {
    val vTitle by lazy { containerView?.findViewById<TextView>(R.id.contact_title_item) }

    override fun show(data: TitleDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle!!.text = data.title
    }
}
