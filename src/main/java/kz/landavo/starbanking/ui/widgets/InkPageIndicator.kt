/*
 * Follows one pager at a time, either a ViewPager or a ViewPager2: each setViewPager first drops
 * every listener and observer held for the previous pager. The page count reaches setPageCount
 * from the set call, from the adapter data observers and, on a ViewPager, from adapter swaps; the
 * current page comes from onPageSelected. The count sets the measured width, and onDraw centres
 * the row of dots inside the padding.
 */
package kz.landavo.starbanking.ui.widgets

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import kz.landavo.starbanking.R

/**
 * A row of dots, one a page of the ViewPager (or ViewPager2) given to setViewPager; the dot of the current page
 * is drawn in the selected colour. Follows page changes and changes of the adapter's page count.
 */
class InkPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val dotDiameter: Float
    private val dotGap: Float
    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var viewPager: ViewPager? = null
    private var pageCount = 0
    private var currentPage = 0

    /**
     * Reads the count from the pager's present adapter rather than the one it was registered on;
     * with no pager or no adapter the count is 0 and nothing is drawn.
     */
    private val dataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            setPageCount(viewPager?.adapter?.count ?: 0)
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InkPageIndicator, defStyleAttr, 0)
        try {
            val density = resources.displayMetrics.density
            // The defaults are 8dp and 12dp converted to pixels, e.g. 16 and 24 px at density 2.
            dotDiameter = typedArray.getDimension(R.styleable.InkPageIndicator_dotDiameter, 8 * density)
            dotGap = typedArray.getDimension(R.styleable.InkPageIndicator_dotGap, 12 * density)
            unselectedPaint.color = typedArray.getColor(
                R.styleable.InkPageIndicator_pageIndicatorColor,
                ContextCompat.getColor(context, R.color.widgets_indicator)
            )
            selectedPaint.color = typedArray.getColor(
                R.styleable.InkPageIndicator_currentPageIndicatorColor,
                ContextCompat.getColor(context, R.color.widgets_indicator_selected)
            )
        } finally {
            // Sits in finally so the typed array is given back even if a lookup throws.
            typedArray.recycle()
        }
    }

    /** The adapter the observer is registered with: a pager set again (or a new adapter) moves it, never registers it twice. */
    private var observedAdapter: PagerAdapter? = null

    private fun observe(adapter: PagerAdapter?) {
        if (adapter === observedAdapter) return
        observedAdapter?.unregisterDataSetObserver(dataSetObserver)
        adapter?.registerDataSetObserver(dataSetObserver)
        observedAdapter = adapter
    }

    /**
     * On a ViewPager adapter swap, the observer moves to the new adapter and the dots are
     * recounted at once instead of waiting for that adapter to notify.
     */
    private val adapterChangeListener = ViewPager.OnAdapterChangeListener { _, _, newAdapter ->
        observe(newAdapter)
        dataSetObserver.onChanged()
    }

    private var viewPager2: ViewPager2? = null
    private var observedAdapter2: RecyclerView.Adapter<*>? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = this@InkPageIndicator.onPageSelected(position)
    }

    /**
     * Moves and content changes keep the count, so only full changes, insertions and removals
     * recount.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = setPageCount(observedAdapter2?.itemCount ?: 0)
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
    }

    private fun releaseViewPager2() {
        viewPager2?.unregisterOnPageChangeCallback(pageChangeCallback)
        observedAdapter2?.unregisterAdapterDataObserver(adapterDataObserver)
        viewPager2 = null
        observedAdapter2 = null
    }

    fun setViewPager(viewPager: ViewPager) {
        // the pager is followed already: its adapter changes reach the listener added below
        if (this.viewPager === viewPager) return dataSetObserver.onChanged()
        // When a ViewPager2 or another ViewPager was followed before, its callbacks are removed
        // before this pager's are added, and observe below moves the data observer off the old
        // adapter.
        releaseViewPager2()
        this.viewPager?.removeOnPageChangeListener(this)
        this.viewPager?.removeOnAdapterChangeListener(adapterChangeListener)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(this)
        observe(viewPager.adapter)
        viewPager.addOnAdapterChangeListener(adapterChangeListener)
        // Taken before setPageCount so that the clamp there applies to this pager's position.
        currentPage = viewPager.currentItem
        setPageCount(viewPager.adapter?.count ?: 0)
    }

    fun setViewPager(viewPager: ViewPager2) {
        releaseViewPager2()
        this.viewPager?.removeOnPageChangeListener(this)
        this.viewPager?.removeOnAdapterChangeListener(adapterChangeListener)
        observe(null)
        this.viewPager = null
        viewPager2 = viewPager
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        val adapter = viewPager.adapter
        adapter?.registerAdapterDataObserver(adapterDataObserver)
        observedAdapter2 = adapter
        currentPage = viewPager.currentItem
        setPageCount(adapter?.itemCount ?: 0)
    }

    private fun setPageCount(count: Int) {
        pageCount = count
        // Keeps the selected dot within the row: a count of 3 with currentPage 4 gives 2, and a
        // count of 0 gives 0. requestLayout follows because the width depends on the count.
        if (currentPage >= count) currentPage = maxOf(count - 1, 0)
        requestLayout()
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        currentPage = position
        // Only the colouring changes, so no new layout is needed.
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * 3 pages with 16 px dots and 24 px gaps need 3*16 + 2*24 = 96 px.
     */
    private val requiredWidth: Int
        get() = if (pageCount == 0) 0 else (pageCount * dotDiameter + (pageCount - 1) * dotGap).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize keeps an exact parent size and caps the wanted size at an AT_MOST limit.
        val width = resolveSize(requiredWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(dotDiameter.toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        if (pageCount == 0) return
        // Centres the row: a width of 200, no padding and 96 required give left 52, so the dot
        // centres fall at 60, 100 and 140.
        val left = paddingLeft + (width - paddingLeft - paddingRight - requiredWidth) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val radius = dotDiameter / 2
        for (i in 0 until pageCount) {
            val cx = left + i * (dotDiameter + dotGap) + radius
            canvas.drawCircle(cx, cy, radius, if (i == currentPage) selectedPaint else unselectedPaint)
        }
    }
}
