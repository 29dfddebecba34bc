/*
 * Shows onboarding pages in a ViewPager, building one OnBoardingView per position from a list of
 * OnBoardingItemDvo. Views that have been instantiated are tracked by position so that a new list
 * can be bound onto pages that are already on screen. After that, every page is dropped and
 * rebuilt.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.onboarding

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import kz.landavo.starbanking.di.component.getInjector

class OnBoardingAdapter(private val context: Context) : PagerAdapter() {

    private var onBoardingList: List<OnBoardingItemDvo> = emptyList()
    /**
     * Keyed by pager position. It gains an entry in instantiateItem and loses it in destroyItem,
     * so it holds only the pages the pager currently keeps alive.
     */
    private val views = SparseArray<OnBoardingView>()

    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as OnBoardingView)
        views.remove(position)
    }

    override fun getCount(): Int = onBoardingList.size

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val view = OnBoardingView(context).also {
            updateView(it, getItem(position))
        }
        views.put(position, view)
        viewGroup.addView(view)
        return view
    }

    fun setItems(list: List<OnBoardingItemDvo>) {
        onBoardingList = list
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = onBoardingList[position]

    /**
     * POSITION_NONE means every page is destroyed and recreated on notifyDataSetChanged, and
     * removed or reordered items never stay on screen.
     */
    override fun getItemPosition(any: Any): Int = POSITION_NONE

    /**
     * The loop count is the smaller of the live view count and the list size. If views hold
     * positions 2, 3 and 4 and the list has 5 items, it runs 3 times and rebinds positions 2, 3
     * and 4. A failed rebind is logged to the crash logger instead of being thrown.
     */
    override fun notifyDataSetChanged() {
        // rebind the pages that are already instantiated
        for (i in 0 until views.size().let { if (it < onBoardingList.size) it else onBoardingList.size }) {
            try {
                val key = views.keyAt(i)
                updateView(views[key], getItem(key))
            } catch (e: Exception) {
                getInjector().provideCrashLoggerProvider().log(e)
            }
        }
        super.notifyDataSetChanged()
    }

    /**
     * A view is rebound only when the dvo title differs from the title stored in its tag. Two
     * items with the same title therefore leave the view's old content in place.
     */
    private fun updateView(view: OnBoardingView, dvo: OnBoardingItemDvo) {
        if (dvo.title != view.tag) {
            view.tag = dvo.title
            view.bind(dvo)
        }
    }
}
