/*
 * Shows a list of notifications grouped under day headers, driven by a NotifyViewModel built from
 * the NotifyLauncher passed to the constructor. onViewCreated sets up the toolbar and buttons,
 * creates the adapter, and then subscribes to the view model's progress, notify and filterText
 * values, so the adapter exists before any list arrives. Before each new list goes to the adapter,
 * the last header already shown is checked against the new list's first item. The launcher's
 * isAuthorized flag shows the date filter bar when true, and the close and auth buttons when
 * false.
 */
package kz.landavo.starbanking.ui.screens.notify

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.notify.adapter.NotifyAdapter
import kz.landavo.starbanking.ui.screens.notify.adapter.NotifyAdapterItem
import kz.landavo.starbanking.ui.screens.notify.adapter.NotifyHeaderDvo
import kz.landavo.starbanking.ui.screens.notify.adapter.NotifyItemDvo
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.isEqualsByDate
import kz.landavo.starbanking.utils.localizer.Localizer

class NotifyFragment : StrongFragment {

    private lateinit var adapter: NotifyAdapter

    /**
     * Is true until the first non-null notify list arrives, so the list is scrolled to the top
     * only once.
     */
    private var initialized = true

    /**
     * Marked as an error so code has to pass a NotifyLauncher. The empty form exists for the
     * fragment framework, which re-creates fragments through a no-argument constructor.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "")
    constructor()

    constructor(launcher: NotifyLauncher) {
        this.launcher(launcher)
    }

    /**
     * The cast throws if the stored launcher is not a NotifyLauncher.
     */
    private val notifyLauncher get() = launcher() as NotifyLauncher

    override val layoutId = R.layout.notify_fragment

    /**
     * Each of these views is looked up on every access through requireView(), so they may only be
     * used while the view exists.
     */
    private val vToolbar get() = requireView().findViewById<Toolbar>(R.id.toolbar)

    private val vList get() = requireView().findViewById<RecyclerView>(R.id.notify_list)

    private val vProgress get() = requireView().findViewById<ProgressView>(R.id.notify_history_progress)

    private val vFilterContainer get() = requireView().findViewById<LinearLayout>(R.id.filter_container)

    private val vShareBtn get() = requireView().findViewById<AppCompatImageView>(R.id.share_action_btn)

    private val vSecondaryFilterBtn get() = requireView().findViewById<AppCompatImageView>(R.id.filter_action_btn)

    private val vFilterDate get() = requireView().findViewById<AppCompatTextView>(R.id.filter_dates)

    private val notifyVm get() = vm(NotifyViewModel::class)

    private val vClose get() = requireView().findViewById<Button>(R.id.close)

    private val vAuth get() = requireView().findViewById<TextView>(R.id.auth)

    /**
     * The view model factory gets the launcher, so it must already be stored when the view model
     * is first requested.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(NotifyViewModel::class, NotifyViewModel.Factory(notifyLauncher))
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, Localizer.getString(R.string.shared_messages))
        vShareBtn.visibility = View.GONE
        vSecondaryFilterBtn.visibility = View.GONE
        vFilterDate.setOnClickListener {
            notifyVm.onFilterClicked()
        }
        // The adapter must be created before configVm, because the notify observer reads the
        // lateinit adapter.
        setAdapter()
        configVm()
        vFilterContainer.visibility = if (notifyLauncher.isAuthorized) View.VISIBLE else View.GONE
        vClose.visibility = if (!notifyLauncher.isAuthorized) View.VISIBLE else View.GONE
        vAuth.visibility = if (!notifyLauncher.isAuthorized) View.VISIBLE else View.GONE
        vClose.setOnClickListener {
            notifyVm.navigateBack()
        }
        vAuth.setOnClickListener {
            notifyVm.onAuthClicked()
        }
    }

    private fun configVm() {
        with(notifyVm) {
            progress.observe(viewLifecycleOwner) {
                // Null values are ignored.
                if (it == null) return@observe
                // The spinner and the list are never visible together.
                vProgress.visibility = if (it) View.VISIBLE else View.GONE
                vList.visibility = if (it) View.GONE else View.VISIBLE
            }
            notify.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                // Runs before setItems so that it compares against the items still shown.
                tryRemoveLastHeader(it)
                adapter.setItems(it)
                if (initialized) {
                    vList.scrollToPosition(0)
                    initialized = false
                }
            }
            filterText.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                vFilterDate.text = it
            }
        }
    }

    // Drops the last shown header when the new items continue the same day.
    private fun tryRemoveLastHeader(newItems: List<NotifyAdapterItem>) {
        // With nothing shown, there is no header to compare.
        if (adapter.isEmpty()) return
        val lastHeaderDate = adapter.items
            .filterIsInstance<NotifyHeaderDvo>()
            .lastOrNull()
            ?.date

        val firstDataItemDate = newItems.filterIsInstance<NotifyItemDvo>()
            .firstOrNull()?.date
        // The mapper puts each header before its day's items. If the new list's first item falls on
        // the same day as the last shown header, that header is dropped and the day keeps the
        // header from the new list.
        if (lastHeaderDate == null || !lastHeaderDate.isEqualsByDate(firstDataItemDate)) return
        adapter.removeHeaderByDate(lastHeaderDate)
    }

    private fun setAdapter() {
        adapter = NotifyAdapter()
        vList.adapter = adapter
    }
}
