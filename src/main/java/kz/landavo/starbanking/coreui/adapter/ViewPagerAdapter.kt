/*
 * Adapts a fixed list of prebuilt views to a ViewPager. Pages are attached to and detached from
 * the container rather than recreated. Each page's view hierarchy state goes into one shared
 * SparseArray on destroy and comes back from it on instantiate. When mViewPager is set, saveState
 * also captures attached pages and wraps the array in a Bundle that restoreState reads back;
 * otherwise both fall back to PagerAdapter behavior.
 */
package kz.landavo.starbanking.coreui.adapter

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class ViewPagerAdapter(private val _views: List<View>) : PagerAdapter() {
    private val TAG_VIEWS = "tagViews"
    private var mViewStates = SparseArray<Parcelable>()
    var mViewPager: ViewPager? = null
    var titles: List<String> = emptyList()

    constructor(vararg views: View) : this(views.toList())

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so identity with the view
        // decides ownership.
        return view == obj
    }

    override fun getCount(): Int {
        return _views.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (obj as? View)?.saveHierarchyState(mViewStates)
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(_views[position])
        // The shared array is keyed by view ids, so pages need distinct ids or one page's saved
        // state overwrites another's.
        _views[position].restoreHierarchyState(mViewStates)

        return _views[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Positions beyond the titles list get an empty title.
        return titles.getOrNull(position) ?: ""
    }

    override fun saveState(): Parcelable? {
        if (mViewPager == null)
            return super.saveState()

        // Detached pages already saved their state in destroyItem; this loop adds the attached
        // ones that allow saving from the parent.
        for (i in 0 until mViewPager!!.childCount) {
            mViewPager!!.getChildAt(i).apply {
                if (isSaveFromParentEnabled) {
                    saveHierarchyState(mViewStates)
                }
            }
        }

        return Bundle().apply {
            putSparseParcelableArray(TAG_VIEWS, mViewStates)
        }
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        if (mViewPager == null || state == null || state !is Bundle)
            super.restoreState(state, loader)
        else with(state) {
            classLoader = loader
            // The restored array replaces the shared one; a Bundle lacking the key throws here.
            mViewStates = getSparseParcelableArray(TAG_VIEWS)!!
        }
    }

    /**
     * Bridges ViewPager page events to optional lambdas, each defaulting to a no-op.
     */
    class PagerListener(
        val onPageScrollStateChanged: (state: Int) -> Unit = {},
        val onPageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit = { _, _, _ -> },
        val onPageSelected: (position: Int) -> Unit = {}
    ) : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            onPageScrolled.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onPageSelected.invoke(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            onPageScrollStateChanged.invoke(state)
        }
    }
}
