package kz.landavo.starbanking.jobs.credits

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import kz.landavo.starbanking.start.AppDriver

/** Clicks the nearest clickable view around a text with the given part in the top fragment (a sheet's or dropdown's own window). */
fun AppDriver.clickInTop(part: String) {
    fun find(v: View): View? = if (v is TextView && v.text.contains(part)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    var v = find(topFragment()!!.requireView()) ?: throw AssertionError("no '$part' in ${screen()}")
    while (!v.isClickable) v = v.parent as View
    touch(v)
    run(300)
}

/** Touches the tab and waits while the pager scrolls to its page (its scroller steps as the driver draws frames). */
fun AppDriver.touchTab(tabs: String, pager: String, index: Int) {
    touch(view<TabLayout>(tabs)!!.getTabAt(index)!!.view)
    val pages = view<ViewPager>(pager)!!
    runUntil("page $index of $pager") { pages.scrollX == index * pages.width }
}
