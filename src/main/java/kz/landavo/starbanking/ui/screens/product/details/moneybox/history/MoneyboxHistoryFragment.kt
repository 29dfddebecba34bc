/*
 * Shows the payment history of one moneybox product by placing a statements content view inside a
 * scrolling container, under an app bar and a swipe-to-refresh layout. The launcher that
 * newInstance puts in the arguments feeds provideViewModel. From it, provideViewModel builds a
 * product view model keyed by product id and a statements view model built from the launcher's
 * behavior. onViewCreated sets up the toolbar and the app bar listener, then builds the content
 * view and wires swipe refresh, and only then observes the product. The content view is the shared
 * hub: the app bar state, pull-to-refresh and product updates are all forwarded to it, and it
 * reports back when a refresh is done.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.history

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.content.ContentUi
import kz.landavo.starbanking.ui.screens.product.details.content.StatementsView
import kz.landavo.starbanking.ui.screens.product.details.content.behaviors.StatementsBehavior
import kz.landavo.starbanking.ui.screens.product.details.content.statements.StatementsViewModel
import kz.landavo.starbanking.ui.widgets.AppBarStateChangeListener
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.extension.setOnGlobalLayoutListener
import kz.landavo.starbanking.utils.localizer.Localizer

class MoneyboxHistoryFragment: BaseSecondaryFragment(), FadeFragmentTransition {

    companion object {
        private const val LAUNCHER = "LAUNCHER"

        /**
         * The launcher travels in the arguments bundle under LAUNCHER, so provideViewModel can
         * read it back from the arguments whenever the fragment is created, including when it is
         * recreated.
         */
        fun newInstance(launcher: MoneyboxHistoryLauncher): MoneyboxHistoryFragment {
            val moneyboxHistoryFragment =  MoneyboxHistoryFragment()
            val bundle = Bundle()
            bundle.putParcelable(LAUNCHER, launcher)
            moneyboxHistoryFragment.arguments = bundle
            return moneyboxHistoryFragment
        }
    }

    override val layoutId: Int = R.layout.moneybox_history_fragment

    /**
     * Each getter looks the view up again in the current hierarchy, so it returns null before
     * onViewCreated and after the view is destroyed.
     */
    private val vAppBar: AppBarLayout?
        get() = view?.findViewById(R.id.app_bar)
    private val vSwipe: SwipeRefreshLayout?
        get() = view?.findViewById(R.id.statements_swipe)
    private val vContentContainer: NestedScrollView?
        get() = view?.findViewById(R.id.statements_container)

    /**
     * Holds at most one content view per view hierarchy: it is built in initContentView and reset
     * in onDestroyView.
     */
    private var vContentUi: ContentUi? = null

    /**
     * Both factories come from the same launcher: the product id selects the product, and the
     * behavior, passed as a StatementsBehavior, configures the statements list.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        val launcher = requiredArg { getParcelable<MoneyboxHistoryLauncher>(LAUNCHER) }
        return mapOf(vmCreator(MoneyboxHistoryViewModel::class, MoneyboxHistoryViewModelFactory(launcher.productId)),
                vmCreator(StatementsViewModel::class, StatementsViewModel.Factory(launcher.behavior as StatementsBehavior)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.payments_history)) }
        
        vAppBar!!.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            // Forwards expand and collapse changes to the content view, and does nothing while no
            // content view exists.
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int) {
                vContentUi?.onStateChanged(appBarLayout, state)
            }
        })

        initContentView()

        setSwipeOffset()

        // This runs after initContentView, so a value the LiveData already holds and delivers on
        // subscription reaches a built content view.
        vm(MoneyboxHistoryViewModel::class).product.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            vContentUi?.onProductChanged(it)
        })
    }

    private fun setSwipeOffset() {
        vSwipe!!.setOnRefreshListener { vContentUi?.pullToRefresh() }
        // Pull-to-refresh is allowed only while the app bar is fully expanded or a refresh is running
        vAppBar!!.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            vSwipe?.isEnabled = verticalOffset == 0 || vSwipe?.isRefreshing ?: false
        })
        // After layout, the refresh spinner's end target is moved to 1.5 times its current offset,
        // cut to an int, for example 64 px becomes 96.
        vSwipe!!.setOnGlobalLayoutListener {
            vSwipe?.setProgressViewEndTarget(false, (vSwipe!!.progressViewEndOffset * 1.5).toInt())
        }
        vSwipe!!.setColorSchemeResources(R.color._colorAccent)
    }

    private fun initContentView() {
        // Builds and attaches a content view only when none exists, so a repeated call does not
        // add a second view to the container.
        if (vContentUi == null) {
            context!!.let { ctx ->
                val newContentView = StatementsView(ctx)
                // The content view receives a lambda rather than the view model itself, and
                // obtains the statements view model through it.
                newContentView.bind(this) { vm(StatementsViewModel::class) }
                vContentUi = newContentView
                vContentContainer!!.addView(newContentView)
            }
        }
        // Set on every call, this listener stops the swipe spinner once the content view reports
        // that its refresh has finished.
        vContentUi?.setRefreshDoneListener { vSwipe!!.isRefreshing = false }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The content view belongs to the destroyed view hierarchy, so a new one is built next time.
        vContentUi = null
    }



}
