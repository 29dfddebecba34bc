/*
 * Wraps a ViewPager, which must be its first child at inflation, and listens to its page events.
 * It vibrates the device during a drag and reports page selections that a drag made.
 * onPageScrollStateChanged sets the shared drag state when dragging starts, and onPageScrolled
 * reads it to vibrate as the nearest page changes. onPageSelected forwards the position to the
 * registered PageChangeListener only when the drag ended on a different page. Selections not
 * started by a drag, or made before a listener is set, are not reported.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.cards

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.utils.DeviceUtils

class ViewPagerContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val deviceUtils: DeviceUtils = Any().getInjector().deviceUtils
    private var pageChangeListener: PageChangeListener? = null

    lateinit var viewPager: ViewPager
    private val mCenter: Point = Point()

    private var lastPosition: Int = 0
    private var nearestPosition: Int = 0
    private var needsRedraw = false
    private var handled = false

    init {
        initViews()
    }

    private fun initViews() {
        // Stops this container clipping the pager to the pager's own bounds, so neighbouring pages
        // can show outside it.
        clipChildren = false
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onFinishInflate() {
        try {
            // A missing first child, or one of another type, throws here and is rethrown as
            // IllegalStateException.
            viewPager = getChildAt(0) as ViewPager
            viewPager.addOnPageChangeListener(this)
        } catch (e: Exception) {
            throw IllegalStateException("The root child of ViewPagerContainer must be a ViewPager")
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Stores the centre point; for example, a 1080×600 size gives (540, 300).
        mCenter.x = w / 2
        mCenter.y = h / 2
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Vibrates only during a user drag, each time the scroll crosses the midpoint between
        // two pages onto a page other than the start page.
        val nearest = if (positionOffset >= 0.5f) position + 1 else position
        // Example: a drag starts on page 2. Position 2 with offset 0.6 gives nearest 3, which
        // differs from both nearestPosition and lastPosition, so it vibrates and stores 3.
        // Dragging back below 0.5 gives 2, which updates nearestPosition without vibrating because
        // 2 is the start page.
        if (handled && nearest != nearestPosition) {
            if (nearest != lastPosition) deviceUtils.vibrate()
            nearestPosition = nearest
        }
        // While dragging or settling, each scroll frame also redraws this container.
        if (needsRedraw) invalidate()
    }

    override fun onPageSelected(position: Int) {
        // Clearing handled afterwards stops later frames of the same gesture from vibrating or
        // reporting again.
        if (handled && lastPosition != position) {
            pageChangeListener?.onPageSelected(position)
        }
        handled = false
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Records the start page when a drag begins. SETTLING leaves handled as it is, so a fling
        // whose selection arrives while settling still counts; IDLE ends the gesture.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            lastPosition = viewPager.currentItem
            nearestPosition = lastPosition
            handled = true
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            handled = false
        }
        needsRedraw = (state != ViewPager.SCROLL_STATE_IDLE)
    }

    /**
     * Replaces any previous listener; only one is kept.
     */
    fun setPageChangeListener(pageChangeListener: PageChangeListener) {
        this.pageChangeListener = pageChangeListener
    }

}
