package kz.landavo.starbanking.jobs.credits

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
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

/**
 * Touches the tab and waits while the pager scrolls to its page. The pager's scroller steps as frames are drawn
 * (computeScroll); the test host draws no frames, so each wait step draws one for it.
 */
fun AppDriver.touchTab(tabs: String, pager: String, index: Int) {
    touch(view<TabLayout>(tabs)!!.getTabAt(index)!!.view)
    val pages = view<ViewPager>(pager)!!
    runUntil("page $index of $pager") { pages.computeScroll(); pages.scrollX == index * pages.width }
}

/**
 * Touches a check box on its box, drawn at its start (a HtmlCheckBox is ticked there; a touch on its words is for
 * their links), as touch does at a view's centre: fails when the touch reaches another view.
 */
fun AppDriver.touchBox(box: CompoundButton) {
    run(100)
    if (!box.isShown) throw AssertionError("the check box is not shown on ${screen()}")
    box.requestRectangleOnScreen(Rect(0, 0, box.width, box.height), true)
    run(100)
    val drawn = Rect()
    if (!box.getGlobalVisibleRect(drawn) || drawn.isEmpty || box.totalPaddingLeft == 0) throw AssertionError("the check box is not in sight on ${screen()}")
    val x = drawn.left + box.totalPaddingLeft / 2f
    val y = drawn.exactCenterY()
    val time = SystemClock.uptimeMillis()
    box.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    var reached: View = box.rootView
    while (reached is ViewGroup) reached = org.robolectric.util.ReflectionHelpers.getField<Any?>(reached, "mFirstTouchTarget")
        ?.let { org.robolectric.util.ReflectionHelpers.getField<View>(it, "child") } ?: break
    val up = if (reached === box) MotionEvent.ACTION_UP else MotionEvent.ACTION_CANCEL
    box.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, up, x, y, 0))
    run(100)
    if (reached !== box) throw AssertionError("the touch on the check box's box ($x, $y) reaches ${reached.javaClass.simpleName} on ${screen()}")
}
