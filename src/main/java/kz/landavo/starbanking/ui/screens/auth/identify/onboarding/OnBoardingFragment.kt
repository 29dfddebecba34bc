/*
 * Hosts the onboarding pager and keeps it in step with OnBoardingViewModel. The view model's items
 * LiveData feeds the adapter, its current LiveData moves the pager, and two more LiveData values
 * set the Next button's text and icon. A page swipe or a Next click first removes the page
 * listeners and then reports to the view model. The listener is attached again only after the view
 * model has pushed a page and setCurrentItem has run.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.onboarding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import kotlin.reflect.KClass
import kotlinx.android.synthetic.main.onboarding_fragment.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.ViewPagerAdapter

class OnBoardingFragment : StrongFragment() {

    override val layoutId: Int = R.layout.onboarding_fragment

    private lateinit var adapter: OnBoardingAdapter

    /**
     * Created lazily once, so the same instance can be removed and added again by reference.
     */
    private val vPagerListener by lazy {
        object : ViewPagerAdapter.SimplePagerListener() {
            override fun onPageSelected(position: Int) {
                removeOnPageListener()
                vm.onPageSelected(position)
            }
        }
    }

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(OnBoardingViewModel::class)
    )

    private val vPager get() = on_boarding_pager

    private val vIndicator get() = on_boarding_indicator

    private val vNext get() = on_boarding_next_button

    private val vm: OnBoardingViewModel get() = vm(OnBoardingViewModel::class)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPager()
        configVm()
        vNext.setOnClickListener {
            removeOnPageListener()
            vm.onNextClick()
        }
    }

    /**
     * Returning true consumes the back press, so the user cannot leave onboarding with Back.
     */
    override fun handleActivityBackPressed(): Boolean = true // disable tap back

    private fun setPager() {
        adapter = OnBoardingAdapter(context!!)
        vPager.adapter = adapter
        // Keeps up to three pages on each side of the current one alive, so they stay in the
        // adapter's views map for rebinding.
        vPager.offscreenPageLimit = 3
        addPageChangeListener()
    }

    private fun removeOnPageListener() {
        // This clears every page-change listener on the pager, not only vPagerListener.
        vPager.clearOnPageChangeListeners()
    }

    private fun configVm() {
        vm.items.observe(viewLifecycleOwner, Observer {
            val list = it ?: return@Observer
            adapter.setItems(list)
        })
        vm.current.observe(viewLifecycleOwner, Observer {
            val current = it ?: return@Observer
            vPager.setCurrentItem(current)
            addPageChangeListener()
        })
        vm.nextButtonText.observe(viewLifecycleOwner, Observer {
            val text = it ?: return@Observer
            vNext.text = text
        })
        vm.nextButtonIcon.observe(viewLifecycleOwner, Observer {
            val icon = it ?: return@Observer
            vNext.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
        })
    }

    /**
     * Removing the listener before adding it stops it from being registered twice when current
     * emits again. The indicator is then attached to the pager again.
     */
    private fun addPageChangeListener() {
        vPager.removeOnPageChangeListener(vPagerListener)
        vPager.addOnPageChangeListener(vPagerListener)
        vIndicator.setViewPager(vPager)
    }

    companion object {

        fun newInstance(): OnBoardingFragment {
            return OnBoardingFragment()
        }
    }
}
