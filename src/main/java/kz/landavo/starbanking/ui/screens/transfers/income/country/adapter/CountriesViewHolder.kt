/*
 * Binds one country row: its name, a check icon when the country is selected, and a divider. show
 * hides the divider and sets the tap to report the bound country. bindShadow, which
 * CountriesAdapter calls after super.onBindViewHolder, shows the divider on every row except the
 * last of a run.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.country.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.transfers.income.country.CountryDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.utils.extension.visible

class CountriesViewHolder(viewGroup: ViewGroup, val onItemClickListener: (CountryDvo) -> Unit) : StrongAdapter.ViewHolder<CountryDvo>(R.layout.country_item, viewGroup) {

    private val vTitle: AppCompatTextView get() = containerView!!.findViewById(R.id.country_item_title)
    private val vDivider: DividerView get() = containerView!!.findViewById(R.id.country_item_divider)

    override fun show(data: CountryDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle.text = data.name
        // Passing 0 clears the right-side icon, so a recycled row loses an old check when it is
        // bound to an unselected country.
        vTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (data.selected) R.drawable.ic_check_accent else 0, 0)
        vDivider.visible(false)

        itemView.setOnClickListener { onItemClickListener(data) }
    }

    override fun bindShadow(isFirst: Boolean, isLast: Boolean) {
        super.bindShadow(isFirst, isLast)
        vDivider.visible(!isLast)
    }
}
