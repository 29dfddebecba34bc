package kz.landavo.starbanking.ui.screens.cash_order.wheelPicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt

/**
 * A vertical wheel of values: visibleItemCount rows with the selected one in the middle. Dragging
 * moves the wheel row by row; on release it settles on the nearest row. Subclasses give the values
 * (generateAdapterValues) and the value chosen at first (initDefault), and call updateAdapter when
 * their values change.
 */
abstract class WheelPicker<V> : View {

    /** The wheel's values in order; getItem gives the value of a row. */
    class Adapter<V>(val data: List<V>) {
        fun getItem(position: Int): V = data[position]
        val itemCount: Int get() = data.size
    }

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    var adapter: Adapter<V> = Adapter(emptyList())
        private set

    /** Row of the value in the middle; stays within the values (0 when there are none). */
    var currentItemPosition: Int = 0
        private set

    var visibleItemCount: Int = 5
        set(value) {
            // An odd count keeps one row in the middle.
            field = if (value % 2 == 0) value + 1 else value
            invalidate()
        }

    /** Rows shrink towards the top and bottom as on a drum, up to curvedMaxAngle degrees. */
    var isCurved: Boolean = false
    var curvedMaxAngle: Int = 90

    /** Rows fade towards the top and bottom. */
    var isAtmospheric: Boolean = false

    private var selectedTextColor = Color.BLACK
    private var textColor = Color.GRAY
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var dragStartY = 0f
    private var dragOffset = 0f

    private fun setup() {
        paint.textSize = 18f * resources.displayMetrics.scaledDensity
        init()
        updateAdapter()
        setDefault(initDefault())
    }

    protected abstract fun init()

    protected abstract fun initDefault(): V

    protected abstract fun generateAdapterValues(showOnlyFutureDates: Boolean): MutableList<V>

    fun setSelectedItemTextColor(color: Int) {
        selectedTextColor = color
        invalidate()
    }

    fun setItemTextColor(color: Int) {
        textColor = color
        invalidate()
    }

    /** Rebuilds the values and keeps the row in range. */
    fun updateAdapter() {
        adapter = Adapter(generateAdapterValues(false))
        currentItemPosition = currentItemPosition.coerceIn(0, (adapter.itemCount - 1).coerceAtLeast(0))
        invalidate()
    }

    /** Moves the wheel to the value; a value the wheel doesn't hold leaves it where it is. */
    fun setDefault(value: V) {
        val position = adapter.data.indexOf(value)
        if (position >= 0) selectItem(position)
    }

    fun selectItem(position: Int) {
        if (adapter.itemCount == 0) return
        currentItemPosition = position.coerceIn(0, adapter.itemCount - 1)
        invalidate()
    }

    private val itemHeight: Float get() = paint.textSize * 2f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (itemHeight * visibleItemCount).roundToInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        val half = visibleItemCount / 2
        val shift = dragOffset / itemHeight
        for (row in -half - 1..half + 1) {
            val position = currentItemPosition + row
            if (position < 0 || position >= adapter.itemCount) continue
            val distance = row + shift
            if (abs(distance) > half + 0.5f) continue
            val y = centerY + distance * itemHeight
            val share = abs(distance) / (half + 1)
            val scale = if (isCurved) cos(Math.toRadians(share * curvedMaxAngle.toDouble())).toFloat() else 1f
            paint.color = if (row == 0 && abs(shift) < 0.5f) selectedTextColor else textColor
            if (isAtmospheric) paint.alpha = (255 * (1f - share)).roundToInt().coerceIn(40, 255)
            canvas.save()
            canvas.scale(1f, scale, width / 2f, y)
            canvas.drawText(adapter.getItem(position).toString(), width / 2f, y - (paint.descent() + paint.ascent()) / 2, paint)
            canvas.restore()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragStartY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                dragOffset = event.y - dragStartY
                // Every whole row dragged moves the selection one row, the other way to the finger.
                val rows = (dragOffset / itemHeight).toInt()
                if (rows != 0) {
                    val before = currentItemPosition
                    selectItem(currentItemPosition - rows)
                    dragStartY += (before - currentItemPosition) * itemHeight
                    dragOffset = event.y - dragStartY
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                selectItem(currentItemPosition - (dragOffset / itemHeight).roundToInt())
                dragOffset = 0f
                invalidate()
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
