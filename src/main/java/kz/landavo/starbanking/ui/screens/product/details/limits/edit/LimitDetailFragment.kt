/*
 * Shows and edits one spending limit. The fragment reads a LimitEditLauncher from its arguments
 * and passes it to LimitDetailViewModel through a factory. It then mirrors the view model's
 * LiveData into the toolbar, text views, amount field, progress overlay and period list. Input
 * flows back the other way: typing an amount, tapping a period row and pressing save each call
 * into the view model. When limitEditDone emits, the listener given to newInstance runs and the
 * fragment pops the back stack.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits.edit

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.AmountView
import kz.landavo.starbanking.ui.widgets.HtmlTextView
import kz.landavo.starbanking.utils.extension.visible

class LimitDetailFragment : StrongFragment() {

    override val layoutId: Int = R.layout.limit_edit_fragment

    /**
     * Defaults to a no-op, and only newInstance replaces it. It lives in memory, not in the
     * arguments bundle, so a fragment re-created from its arguments keeps the no-op.
     */
    private var onLimitEditDoneListener: () -> Unit = {}

    /**
     * Each view is looked up on every access instead of being cached. The lookups return null when
     * no view exists, so the !! calls below depend on running between view creation and
     * destruction.
     */
    private val toolbarView get() = view?.findViewById<Toolbar>(R.id.toolbar)
    private val limitDataView get() = view?.findViewById<TextView>(R.id.tv_limit_date_interval)
    private val recyclerView get() = view?.findViewById<RecyclerView>(R.id.rv_limit_times)
    private val amountView get() = view?.findViewById<AmountView>(R.id.amount)
    private val saveBtn get() = view?.findViewById<Button>(R.id.btn_limit_save)
    private val availableView get() = view?.findViewById<TextView>(R.id.limit_available)
    private val spentView get() = view?.findViewById<TextView>(R.id.limit_spent)
    private val convertView get() = view?.findViewById<HtmlTextView>(R.id.limit_convert_text)
    private val progressView get() = view?.findViewById<FullProgressView>(R.id.progress_dialog)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel?> {
        // The factory gets the same launcher argument that onViewCreated reads, so the view model
        // is built for the limit being edited.
        val extraVmFactory =
                LimitDetailViewModel.Factory(requiredArg { getParcelable<LimitEditLauncher>(EXTRA_KEY) })
        return mapOf(
                vmCreator(
                        LimitDetailViewModel::class,
                        extraVmFactory
                )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val launcher = requiredArg { getParcelable<LimitEditLauncher>(EXTRA_KEY) }
        setupToolbar(
                toolbarView!!,
                launcher.limitItemDvo.description,
                R.drawable.ic_back_black
        )
        // Runs before configViewModel because the limitTimes observer uses the lateinit
        // limitTimesAdapter, which would throw if read before it is assigned.
        initLimitTimes()
        configViewModel()
        setViewListeners()
    }

    private fun setViewListeners() {
        saveBtn!!.setOnClickListener {
            // Save sends the amount currently shown in the field, read at click time, rather than
            // relying on earlier setAmount calls.
            viewModel().onSaveClick(amountView!!.getAmount())
        }

        amountView!!.setTextWatcher {
            // A null reading from the field is sent to the view model as 0.0.
            viewModel().setAmount(it ?: 0.0)
        }
    }

    private fun configViewModel() {
        viewModel().apply {
            limitTimes.observe(viewLifecycleOwner) {
                it ?: return@observe

                limitTimesAdapter.setItems(it)
            }
            dates.observe(viewLifecycleOwner) {
                it ?: return@observe

                limitDataView!!.text = it
            }
            progress.observe(viewLifecycleOwner) {
                it ?: return@observe

                progressView!!.visible(it, View.GONE)
            }
            available.observe(viewLifecycleOwner) {
                availableView!!.text = it
            }
            spent.observe(viewLifecycleOwner) {
                it ?: return@observe

                spentView!!.text = it
            }
            convert.observe(viewLifecycleOwner) {
                it?: return@observe
                convertView!!.text = it.toString()
            }
            amount.observe(viewLifecycleOwner) {
                it?: return@observe
                amountView!!.setAmount(it)
            }
            limitEditDone.observe(viewLifecycleOwner) {
                it ?: return@observe
                // The caller's listener runs before popBackStack, while this fragment is still on
                // the back stack.
                onLimitEditDoneListener()
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    private lateinit var limitTimesAdapter: LimitTimesAdapter
    private fun initLimitTimes() {
        limitTimesAdapter = LimitTimesAdapter {
            // The tapped row is updated in the adapter first, and only then is the view model told
            // of the click.
            limitTimesAdapter.updateItem(it)
            viewModel().onLimitTimeClick(it)
        }
        recyclerView!!.adapter = limitTimesAdapter
        // Turning nested scrolling off stops the list from taking part in nested scrolling with
        // its parent.
        recyclerView!!.isNestedScrollingEnabled = false
    }

    private fun viewModel() = vm(LimitDetailViewModel::class)

    companion object {
        // Key under which newInstance stores the launcher; provideViewModel and onViewCreated both
        // read it.
        private const val EXTRA_KEY = "extra limit "

        fun newInstance(launcher: LimitEditLauncher, listener: () -> Unit) =
                LimitDetailFragment().apply {
                    onLimitEditDoneListener = listener
                    arguments = Bundle().apply {
                        putParcelable(EXTRA_KEY, launcher)
                    }
                }
    }
}
