/*
 * Does the same drag tracking as ViewPagerContainer, but for a ViewPager2. The ViewPager2 must be
 * the first child at inflation; it is configured there and given a page-change callback. That
 * callback vibrates as the nearest page changes during a drag, and forwards to the
 * PageChangeListener only selections where a drag moved away from its start page. The callback and
 * the container share lastPosition, nearestPosition, handled and needsRedraw. These are set when
 * dragging starts and cleared on selection or when scrolling goes idle.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.cards

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.utils.DeviceUtils

class ViewPagerContainer2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val deviceUtils: DeviceUtils = Any().getInjector().deviceUtils
    private var pageChangeListener: PageChangeListener? = null

    lateinit var viewPager: ViewPager2
    private val mCenter: Point = Point()

    private var lastPosition: Int = 0
    private var nearestPosition: Int = 0
    private var needsRedraw = false
    private var handled = false

    init {
        initViews()
    }

    private fun initViews() {
        // Keeps this container from clipping the pager's content to the pager's bounds.
        clipChildren = false
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onFinishInflate() {
        try {
            // Any failure in this block, including a missing or non-ViewPager2 first child,
            // surfaces as IllegalStateException.
            viewPager = getChildAt(0) as ViewPager2
            viewPager.apply {
                // Lets pages draw into the pager's padding and outside their own bounds, and keeps
                // three pages alive on each side.
                clipToPadding = false
                clipChildren = false
                offscreenPageLimit = 3
            }
            // Registered once per inflation; the anonymous callback reads and writes this
            // container's fields.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Fires when the page nearest the centre changes during a user drag, when that
                    // page differs from where the drag began.
                    val nearest = if (positionOffset >= 0.5f) position + 1 else position
                    // Example: a drag starts on page 0. Position 0 with offset 0.7 gives nearest
                    // 1, so it vibrates once and stores 1. Later frames near page 1 do nothing
                    // until the nearest page changes again.
                    if (handled && nearest != nearestPosition) {
                        if (nearest != lastPosition) deviceUtils.vibrate()
                        nearestPosition = nearest
                    }
                    // Redraws the container on each frame only while scrolling is not idle.
                    if (needsRedraw) invalidate()
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Programmatic page changes never set handled, so they are not reported;
                    // handled is cleared after each selection.
                    if (handled && lastPosition != position) {
                        pageChangeListener?.onPageSelected(position)
                    }
                    handled = false
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Records the start page and sets handled when a drag begins; settling keeps
                    // the current value, and idle clears it.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        lastPosition = viewPager.currentItem
                        nearestPosition = lastPosition
                        handled = true
                    } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        handled = false
                    }
                    needsRedraw = (state != ViewPager2.SCROLL_STATE_IDLE)
                }
            })
        } catch (e: Exception) {
            throw IllegalStateException("The root child of ViewPagerContainer must be a ViewPager")
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Centre of the container; for example, a 720×400 size gives (360, 200).
        mCenter.x = w / 2
        mCenter.y = h / 2
    }

    /**
     * Only one listener is kept, and a new call replaces it. Selections made before any call are
     * dropped.
     */
    fun setPageChangeListener(pageChangeListener: PageChangeListener) {
        this.pageChangeListener = pageChangeListener
    }
}
