/*
 * A FrameLayout that shows a partner list driven by a PartnersViewModel: bind wires a
 * PartnersAdapter to the RecyclerView and observes the model's progress, retry and partners data
 * for the given lifecycle owner. bind must run before setFilterList, since both read the lateinit
 * provider.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.cashback.details.filter.PartnersFilterDvo
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.adapter.PartnersAdapter
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.utils.extension.visible

class PartnersView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * These getters call findViewById on each access, so the inflated layout must contain these
     * ids.
     */
    private val vList get() = findViewById<RecyclerView>(R.id.partners_list)
    private val vProgress get() = findViewById<ProgressView>(R.id.progress)
    private val vRetry get() = findViewById<RetryView>(R.id.retry)

    lateinit var vm: (() -> PartnersViewModel)
    private lateinit var adapter: PartnersAdapter

    fun setFilterList(filterList : List<PartnersFilterDvo>) {
        vm.invoke().setFilterList(filterList)
    }

    fun bind(provider: (() -> PartnersViewModel), target: LifecycleOwner, partnerType: String) {
        this.vm = provider
        // vm is assigned first because the click callback reads it; the second callback does
        // nothing.
        adapter = PartnersAdapter({ item: PartnerAdapterItem -> vm.invoke().onPartnerClick(partner = item)}, {}, partnerType)
        vList.adapter = adapter

        with(vm.invoke()) {
            // A null progress or partners value is ignored rather than clearing the view.
            progress.observe(target) { vProgress.visible(it ?: return@observe, View.GONE) }
            // Each retry value goes to showRetry with a callback that calls onRetryClicked on the
            // current model.
            retry.observe(target) { vRetry.showRetry(it) { vm.invoke().onRetryClicked() } }
            partners.observe(target) { adapter.setItems(it ?: return@observe) }
        }
    }
}
