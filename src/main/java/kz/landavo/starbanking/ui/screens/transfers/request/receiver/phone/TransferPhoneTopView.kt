/*
 * Shows a two-tab strip at the top of the phone transfer screen and forwards each tab selection,
 * by position, to the view model supplied through bind. The listener is attached before the tabs
 * are added, so adding the first tab selects it while no view model is set, and that selection is
 * dropped; only selections after bind reach the view model.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.google.android.material.tabs.TabLayout

import kz.landavo.starbanking.R
import kz.landavo.starbanking.databinding.ViewTransferPhoneTopBinding
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.request.TransferFragment
import kz.landavo.starbanking.ui.screens.transfers.request.ViewFactoryItem
import kz.landavo.starbanking.utils.localizer.Localizer

class TransferPhoneTopView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr),
        ViewFactoryItem {
    private val binding = ViewTransferPhoneTopBinding.inflate(LayoutInflater.from(context),this,true)

    private val vTabs
    get() = binding.tabs

    /**
     * Held as a supplier, so the view model is fetched on each selection rather than captured
     * once; null until bind runs.
     */
    private var viewModel: (() -> TransferByPhoneViewModel)? = null

    init {
        vTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (viewModel != null){
                    if (tab != null) {
                        // Position 0 is the first tab added in init, position 1 the second.
                        viewModel?.invoke()!!.onTabSelected(tab.position)
                    }
                }
            }
        })

        vTabs.addTab(vTabs.newTab().apply {
            text = Localizer.getString(R.string.ads_kz)
        })

        vTabs.addTab(vTabs.newTab().apply {
            text = Localizer.getString(R.string.ads_outside)
        })
    }

    fun bind(target: TransferFragment, viewModel: () -> StrongViewModel) {
        // The cast does not check the lambda's return type, so that type is only checked when a
        // tab selection invokes it.
        this.viewModel = viewModel as (() -> TransferByPhoneViewModel)
    }
}
