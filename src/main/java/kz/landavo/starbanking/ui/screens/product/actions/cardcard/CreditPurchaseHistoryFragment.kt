/*
 * Shows the pending statement entries of one product and is driven by
 * CreditPurchaseHistoryViewModel. newInstance stores the launcher under a fixed argument key, and
 * provideViewModel reads it back to build the view model through its Factory. onViewCreated sets
 * up the toolbar, attaches a StatementAdapter whose clicks go to the view model, and then observes
 * the view model's LiveData to switch the progress, retry, empty state and list contents. Views
 * are looked up on every access, so they exist only while the fragment's view does.
 */
package kz.landavo.starbanking.ui.screens.product.actions.cardcard

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapter
import kz.landavo.starbanking.ui.widgets.EmptyStateView
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class CreditPurchaseHistoryFragment : StrongFragment() {

    override val layoutId =
        R.layout.credit_purchase_history_history

    /**
     * The argument key must match the one newInstance writes, since requiredArg is the only source
     * of the launcher for the Factory.
     */
    override fun provideViewModel() = mapOf(
        vmCreator(
            CreditPurchaseHistoryViewModel::class,
            CreditPurchaseHistoryViewModel.Factory(
                requiredArg { getParcelable<PurchaseHistoryLauncher>("LAUNCHER_EXTRA") }
            )
        )
    )

    companion object {
        fun newInstance(
            launcher: PurchaseHistoryLauncher
        ): Fragment {
            val fragment = CreditPurchaseHistoryFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("LAUNCHER_EXTRA", launcher)
            }
            return fragment
        }
    }

    /**
     * Each getter calls findViewById on every access and returns null once the view is gone, so
     * the !! uses below hold only between view creation and destruction.
     */
    private val vToolbar: Toolbar? get() = view?.findViewById(R.id.toolbar)
    private val vList: RecyclerView? get() = view?.findViewById(R.id.credit_purchase_history_recyclerview)
    private val vProgress: ProgressView? get() = view?.findViewById(R.id.progress)
    private val vRetry: RetryView? get() = view?.findViewById(R.id.retry)
    private val vEmptyState: EmptyStateView? get() = view?.findViewById(R.id.empty_state)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            vToolbar!!,
            Localizer.getString(R.string.kartakarta_purchases_history),
            R.drawable.ic_back_black
        )
        // The adapter is attached before configViewModel starts observing, so the first histories
        // value finds a StatementAdapter ready to take the items.
        initPurchaseHistoryList()
        configViewModel()
    }

    private fun initPurchaseHistoryList() {
        // Item clicks look the view model up again rather than capturing it, and they forward the
        // clicked StatementAdapterItem unchanged.
        vList!!.adapter =
            StatementAdapter { vm(CreditPurchaseHistoryViewModel::class).onPurchaseHistoryClick(it) }
    }

    private fun configViewModel() = vm(CreditPurchaseHistoryViewModel::class).let {
        it.emptyState.observe(viewLifecycleOwner) { show ->
            if (show == null) return@observe
            vEmptyState!!.visible(show)
        }
        it.emptyDvo.observe(viewLifecycleOwner) { dvo ->
            if (dvo == null) return@observe
            vEmptyState!!.showData(dvo)
        }
        it.progress.observe(viewLifecycleOwner) { show ->
            if (show == null) return@observe
            vProgress!!.visible(show, View.GONE)
        }
        // Unlike the other observers this one has no null check, so the null the view model sets
        // before each request is passed to showRetry as well.
        it.retry.observe(viewLifecycleOwner, androidx.lifecycle.Observer<kz.landavo.starbanking.ui.widgets.RetryDvo?> { dvo ->
            vRetry!!.showRetry(dvo) { actionId ->
                vm(CreditPurchaseHistoryViewModel::class).onRetryClicked(actionId)
            }
        })
        it.histories.observe(viewLifecycleOwner) { items ->
            if (items == null) return@observe
            // Items are dropped if the adapter has been swapped for a different type.
            if (vList!!.adapter is StatementAdapter) {
                (vList!!.adapter as StatementAdapter).setItems(items)
            }
        }
    }
}
