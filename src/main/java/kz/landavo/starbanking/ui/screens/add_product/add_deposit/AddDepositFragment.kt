/*
 * Screen that lists the deposit products a customer can open. When the view is created it titles
 * the toolbar, builds the adapter and wires row clicks straight to the view model, then observes
 * the view model. While loading it shows the spinner and hides the list; once loading ends it
 * swaps them back. Loaded items are fed to the adapter.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_deposit

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_add_deposit.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.ui.widgets.ProgressView

class AddDepositFragment : BaseSecondaryFragment() {

    companion object {
        //Static
        fun newInstance() = AddDepositFragment()
    }

    override val layoutId = R.layout.fragment_add_deposit
    override fun provideViewModel() = mapOf(vmCreator(AddDepositViewModel::class, AddDepositViewModel.Factory()))

    //Views
    private val recyclerView: RecyclerView get() = add_deposit_recycler_view
    private val vProgress: ProgressView get() = progress
    private lateinit var depositAdapter: AddDepositAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.open_deposit)) }
        // Must run before configViewModel: the list observer writes to the lateinit adapter, and a
        // view model that already holds a list delivers it as soon as observation starts.
        initViews()
        configViewModel()
    }

    private fun initViews() {
        depositAdapter = AddDepositAdapter {
            viewModel().onDepositItemClicked(it)
        }
        recyclerView.adapter = depositAdapter
        recyclerView.setHasFixedSize(false)
    }

    private fun configViewModel() {
        // Observing with viewLifecycleOwner ties both subscriptions to this view, so they end when
        // the view is destroyed and start afresh when it is recreated, without piling up
        // duplicates.
        viewModel().run {
            // null values are ignored
            progress.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                vProgress.visible(it, View.GONE)
                recyclerView.visible(!it, View.GONE)
            })
            depositList.observe(viewLifecycleOwner, Observer {
                it ?: return@Observer
                depositAdapter.setItems(it)
            })
        }
    }

    fun viewModel() = vm(AddDepositViewModel::class)
}
