/*
 * A PagerAdapter over a fixed list of ready-made views, one per page. It keeps their saved view
 * hierarchy states in one SparseArray. A page's state is stored when it is destroyed and put back
 * when it is instantiated again. When mViewPager is set, saveState also collects the pages still
 * attached and packs the array into a Bundle, and restoreState reads it back. States are keyed by
 * view id, so pages need distinct ids to keep separate entries.
 */
package kz.landavo.starbanking.ui.base.adapter

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class ViewPagerAdapter(val views: List<View>) : PagerAdapter() {
    constructor(vararg views: View) : this(views.toList())

    private val TAG_VIEWS = "tagViews"

    var mViewPager: ViewPager? = null
    private var mViewStates: SparseArray<Parcelable> = SparseArray()
    var titles: List<String> = emptyList()

    /**
     * instantiateItem returns the page view itself as its key, so a plain equality check is enough
     * here.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = views.size

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            obj.saveHierarchyState(mViewStates)
        }

        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        views[position].restoreHierarchyState(mViewStates)
        return views[position]
    }

    /**
     * Pages beyond the titles list get an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence = titles.getOrNull(position) ?: ""

    override fun saveState(): Parcelable? {
        if (mViewPager == null) {
            return super.saveState()
        }

        // ViewPager children are only the pages currently attached; pages already destroyed had
        // their state saved in destroyItem.
        val count = mViewPager!!.childCount
        var i = 0
        if (count > 0) {
            while (true) {
                ++i
                // i is raised before the read, so with count 3 the loop visits children 0, 1 and 2
                // and stops once i reaches 3.
                val child = mViewPager!!.getChildAt(i - 1)
                if (child.isSaveFromParentEnabled) {
                    child.saveHierarchyState(mViewStates)
                }

                if (i >= count) {
                    break
                }
            }
        }

        // Save collected view states
        val state = Bundle()
        state.putSparseParcelableArray(TAG_VIEWS, mViewStates)
        return state
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // Without a pager, or for a state that is not a Bundle, restoring is left to the base
        // class.
        if (mViewPager == null || state == null || state !is Bundle) {
            super.restoreState(state, loader)
            return
        }

        state.classLoader = loader
        // The whole array is swapped in, so pages instantiated afterwards restore from it.
        mViewStates = state.getSparseParcelableArray(TAG_VIEWS)!!
    }

    /**
     * Each callback defaults to a no-op lambda, so callers pass only the ones they need.
     */
    open class SimplePagerListener(
            val onPageScrollStateChangedListener: (Int) -> Unit = {},
            val onPageScrolledListener: (Int, Float, Int) -> Unit = { _, _, _ -> },
            val onPageSelectedListener: (position: Int) -> Unit = {}
    ) : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
            onPageScrollStateChangedListener.invoke(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onPageScrolledListener.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onPageSelectedListener.invoke(position)
        }

    }
}
