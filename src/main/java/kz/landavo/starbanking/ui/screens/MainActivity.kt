/*
 * Hosts the bottom-navigation shell: withNavigationArgs stores a tab id as an extra, selecting
 * that id fires the item listener, and the listener swaps a newly created tab fragment into the
 * container. Resume and back-stack events pass through onFragmentResume, which shows or hides the
 * bar for ShowBottom fragments. Badges and one-off actions come from two activity-scoped
 * ViewModels observed in onCreate. Back presses fall through from the current fragment to the back
 * stack and then to the ViewModel.
 */
package kz.landavo.starbanking.ui.screens

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.coreui.ext.setMargins
import kz.landavo.starbanking.coreui.ui.ShowBottom
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.screens.more.MoreFragment
import kz.landavo.starbanking.ui.screens.payments.MainPaymentsLauncher
import kz.landavo.starbanking.ui.screens.payments.PaymentsFragment
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsFragment
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsLauncher
import kz.landavo.starbanking.ui.screens.products.MainFragment
import kz.landavo.starbanking.ui.screens.updates.UpdatesViewModel
import kz.landavo.starbanking.utils.extension.addBadgeToItem
import kz.landavo.starbanking.utils.extension.currentFragment
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.invalidateColors
import kz.landavo.starbanking.utils.extension.replaceFragment
import kz.landavo.starbanking.utils.localizer.Localizer

class MainActivity : StrongActivity() {

    companion object {
        private const val TARGET_TAB =  "TARGET_TAB"
        /**
         * Returns an Intent extension, not an Intent, so callers apply it to an Intent they build;
         * an unknown id such as 0 is stored as main_navigation_home.
         */
        fun withNavigationArgs(tabId: Int, clearTask: Boolean = false): Intent.() -> Unit = {
            val input = when (tabId) {
                R.id.main_navigation_home,
                R.id.main_navigation_payment,
                R.id.main_navigation_transfers,
                R.id.main_navigation_more,
                R.id.main_navigation_cashback -> tabId

                else -> R.id.main_navigation_home
            }
            if(clearTask) flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra(TARGET_TAB, input)
        }
    }

    override val layoutId: Int = R.layout.main_activity

    private val vBottomNavigationView: BottomNavigationView
        get() = findViewById(R.id.main_activity_navigation)

    /**
     * ViewModelProvider hands back the same activity-scoped instance on each access, so these
     * getters do not create a new ViewModel per call.
     */
    private val vm: MainActivityViewModel
        get() = ViewModelProvider(this).get(MainActivityViewModel::class.java)
    private val updatesChecker: UpdatesViewModel
        get() = ViewModelProvider(this).get(UpdatesViewModel::class.java)

    /**
     * Each selection builds a new fragment and replaces the container content with a fade;
     * returning true lets the bar mark the item as selected.
     */
    private val onNavigationClickListener = BottomNavigationView.OnNavigationItemSelectedListener {
        vBottomNavigationView.invalidateColors(it)
        val fragmentForTab = createFragmentForTab(it.itemId)
        replaceFragment(fragmentForTab) { fadeAnimations() }
        return@OnNavigationItemSelectedListener true
    }

    private var vPaymentsBadge: View? = null
    private var vTransfersBadge: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is attached before selectedItemId is set, so the initial selection below
        // loads the first tab's fragment.
        vBottomNavigationView.setOnNavigationItemSelectedListener(onNavigationClickListener)
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself. A missing extra falls back to home.
        if (savedInstanceState == null) {
            vBottomNavigationView.selectedItemId = intent.getIntExtra(TARGET_TAB, R.id.main_navigation_home)
        }
        // A null tint list makes the bar draw menu icons in their own drawable colours.
        vBottomNavigationView.itemIconTintList = null
        // The badge views are kept so that the count observers below can toggle them.
        vPaymentsBadge = vBottomNavigationView.addBadgeToItem(R.id.main_navigation_payment)
        vTransfersBadge = vBottomNavigationView.addBadgeToItem(R.id.main_navigation_transfers)
        // localization
        vBottomNavigationView.menu.findItem(R.id.main_navigation_home).title =
            Localizer.getString(R.string.main_navigation_home)

        vBottomNavigationView.menu.findItem(R.id.main_navigation_payment).title =
            Localizer.getString(R.string.main_navigation_payments)

        vBottomNavigationView.menu.findItem(R.id.main_navigation_transfers).title =
            Localizer.getString(R.string.main_navigation_transfers)

        vBottomNavigationView.menu.findItem(R.id.main_navigation_more).title =
            Localizer.getString(R.string.main_navigation_more)

        vBottomNavigationView.menu.findItem(R.id.main_navigation_cashback).title =
            Localizer.getString(R.string.shared_cashback).capitalize()

        // A count of zero or below hides the badge; null emissions are ignored and leave it as it
        // was.
        vm.paymentsCount.observe(this, Observer {
            if (it == null) return@Observer
            vPaymentsBadge?.visibility = if (it > 0) View.VISIBLE else View.GONE
        })
        vm.transfersCount.observe(this, Observer {
            if (it == null) return@Observer
            vTransfersBadge?.visibility = if (it > 0) View.VISIBLE else View.GONE
        })

        // Each emitted value is a function of the activity and is run immediately with this; both
        // ViewModels deliver actions this way.
        vm.activityActionBehavior.observe(this, Observer {
            if (it == null) return@Observer
            it(this)
        })

        updatesChecker.activityActionBehavior.observe(this, Observer {
            if (it == null) return@Observer
            it(this)
        })

        controlBottomNavVisibility()

        // Remove padding from the bottom nav labels
        (vBottomNavigationView.getChildAt(0) as? BottomNavigationMenuView)?.apply {
            repeat(childCount) {
                ((getChildAt(it) as? BottomNavigationItemView)
                    ?.findViewById<View>(R.id.navigation_bar_item_large_label_view) as? TextView)
                    ?.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The bar restores its selection without the listener, so the selected icon is set here.
        vBottomNavigationView.invalidateColors(vBottomNavigationView.menu.findItem(vBottomNavigationView.selectedItemId))
    }

    private fun controlBottomNavVisibility() {
        // Two triggers call onFragmentResume: a back-stack change, using whatever currentFragment
        // returns, and the resume of any fragment.
        supportFragmentManager.addOnBackStackChangedListener {
            val fragment = currentFragment() ?: return@addOnBackStackChangedListener
            onFragmentResume(fragment)
        }
        val cbs = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                onFragmentResume(f)
            }
        }
        // Passing false limits the callbacks to fragments held directly by supportFragmentManager;
        // child fragments do not trigger them.
        supportFragmentManager.registerFragmentLifecycleCallbacks(cbs, false)
    }

    private fun onFragmentResume(f: Fragment) {
        // Fragments that do not implement ShowBottom leave the bar and the margins as they are.
        if (f !is ShowBottom) return
        if (f.showBottomNavBar) {
            // The 56dp bottom margin keeps container content from sitting under the visible bar.
            findViewById<FrameLayout>(R.id.fragment_container).setMargins(0, 0, 0, 56.dp)
            vBottomNavigationView.visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.fragment_container).setMargins(0, 0, 0, 0)
            vBottomNavigationView.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(fragmentContainerId)

        // The current fragment gets the first chance to consume the press; if it returns true,
        // handling stops here.
        if (fragment is StrongFragment && fragment.handleActivityBackPressed()) return

        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()

            return
        }
        // With an empty back stack, super.onBackPressed is not called, so the activity does not
        // finish here; fetchReviewStatus is invoked instead.
        vm.fetchReviewStatus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        vm.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * No instances are cached, so every tab switch starts that tab's fragment afresh; any
     * unmatched id, including main_navigation_more, yields MoreFragment.
     */
    private fun createFragmentForTab(tabId: Int): Fragment {
        return when (tabId) {
            R.id.main_navigation_home -> MainFragment.newInstance()
            R.id.main_navigation_payment -> {
                // Payments and transfers share PaymentsFragment and differ only in the launcher
                // they receive.
                val launcher = MainPaymentsLauncher.paymentsLauncher(baseContext)
                PaymentsFragment.newInstance(launcher)
            }
            R.id.main_navigation_transfers -> {
                val launcher = MainPaymentsLauncher.transfersLauncher(baseContext)
                PaymentsFragment.newInstance(launcher)
            }
            R.id.main_navigation_cashback -> {
                val launcher = ProductDetailsLauncher.cashbackLauncher(-1L)
                ProductDetailsFragment(launcher)
            }
            else -> MoreFragment()
        }

    }
}
