/*
 * A bottom sheet that lists expired cashback entries. `show` stores a launcher parcelable in the
 * arguments under "LAUNCHER". `provideViewModel` and `setToolbar` both read it back: the first to
 * build the view model through its factory, the second to put the month name of `launcher.date` in
 * the title. In `onViewCreated`, the adapter is created before the `expiredCashbacks` LiveData is
 * observed. Each non-null list replaces the adapter's items, and row taps are passed to
 * `onItemClick` on the view model.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.details

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.fullScreenSize
import kz.landavo.starbanking.utils.regionalMonthName
import kz.landavo.starbanking.utils.localizer.Localizer
import kotlin.reflect.KClass

class ExpiredCashbacksBottomSheet : StrongBottomSheetDialogFragment() {

    override val layoutId: Int
        get() = R.layout.expired_cashbacks_bottom_sheet

    /**
     * These getters use `view!!`, so they work only while the fragment's view exists.
     */
    private val vToolbar: Toolbar get() = view!!.findViewById(R.id.statement_details_toolbar)
    private val vList: RecyclerView get() = view!!.findViewById(R.id.expired_cashback_list)
    private val vRoot: CoordinatorLayout get() = view!!.findViewById(R.id.statement_details_content)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        // The "LAUNCHER" key must match the key written in `show`.
        val launcher = requiredArg<ExpiredCashbacksLauncher> { arguments?.getParcelable("LAUNCHER") }
        return mapOf(vmCreator(ExpiredCashbacksViewModel::class, ExpiredCashbacksViewModelFactory(launcher)))
    }

    private lateinit var adapter: ExpiredCashbackAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(view)
        // This must run before `configViewModel`, because the observer uses the lateinit
        // `adapter`.
        initExpiredCashbackView()
        configViewModel()
    }

    private fun configViewModel() {
        vm<ExpiredCashbacksViewModel>().expiredCashbacks.observe(viewLifecycleOwner, Observer {
            // Null values are ignored and the current list stays shown.
            it ?: return@Observer

            adapter.setItems(it)
        })
    }

    override fun onStart() {
        super.onStart()
        fullScreenSize(vRoot, 0)
    }

    private fun setToolbar(view: View) {
        val launcher = requiredArg<ExpiredCashbacksLauncher> { arguments?.getParcelable("LAUNCHER") }
        val title = Localizer.getString(R.string.kartakarta_operations_for, launcher.date.regionalMonthName(view.context))
        setupToolbar(vToolbar, title, R.drawable.ic_close_black) { dismiss() }
    }

    private fun initExpiredCashbackView() {
        adapter = ExpiredCashbackAdapter { expiredCashbackDvo ->
            vm<ExpiredCashbacksViewModel>().onItemClick(expiredCashbackDvo)
        }
        // Turning off nested scrolling stops the list from passing its scroll to the parent as
        // nested scrolling.
        vList.isNestedScrollingEnabled = false
        vList.adapter = adapter
    }

    companion object {

        /**
         * Builds a new sheet with the launcher in its arguments and shows it under the tag
         * "ExpiredCashbacksBottomSheet" on the activity's fragment manager.
         */
        fun show(activity: StrongActivity, launcherExpired: ExpiredCashbacksLauncher) {
            ExpiredCashbacksBottomSheet()
                .apply {
                    this.arguments = Bundle().apply {
                        putParcelable("LAUNCHER", launcherExpired)
                    }
                }
                .show(activity.supportFragmentManager, "ExpiredCashbacksBottomSheet")
        }
    }
}
