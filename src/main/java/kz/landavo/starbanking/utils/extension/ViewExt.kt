/*
 * Top-level extension helpers for Android views. They cover visibility toggles, soft-keyboard and
 * text-input behaviour, child traversal, badge inflation, bottom-navigation icons, adapter item
 * updates, height animations and lookup of the hosting activity. The helpers hold no shared state,
 * and most of them stand alone. A few are chained: the visible and hideIfEmpty helpers delegate to
 * visibility, the children property relies on the indexed forEach, and expandAnimation picks
 * expand or collapse with their default speed coefficient.
 */
package kz.landavo.starbanking.utils.extension

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.PorterDuff
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.forEach
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.base.images.ImageLoader

@Deprecated(
    "Use android ktx View.isVisible",
    ReplaceWith("View.isVisible", "androidx.core.view")
)
fun View.visible(): Boolean = visibility == View.VISIBLE

@Deprecated(
    "Use android ktx View.isVisible",
    ReplaceWith("View.isVisible, View.isInvisible", "androidx.core.view")
)
/**
 * The hidden state defaults to INVISIBLE here but to GONE in visibility, so the two overloads
 * leave different layout space when hiding.
 */
fun View.visible(isVisible: Boolean, visibilityType: Int = View.INVISIBLE) =
    this.visibility(isVisible, visibilityType)

@Deprecated(
    "Use android ktx View.isVisible",
    ReplaceWith("View.isVisible, View.isGone", "androidx.core.view")
)
fun View.visibility(isVisible: Boolean, visibilityType: Int = View.GONE) {
    this.visibility = if (isVisible) View.VISIBLE else visibilityType
}

/**
 * Only IME_ACTION_DONE reaches the callback, and its Boolean return tells the editor whether the
 * action was consumed. Other actions return false so default editor handling still runs.
 */
fun EditText.setOnEnterKeyListener(onEnterClicked: () -> Boolean) =
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onEnterClicked.invoke()
        } else {
            false
        }
    }

fun EditText.setMaxLength(maxLength: Int): EditText {
    // Existing non-length filters keep their order; any earlier LengthFilter is dropped so that
    // only the new limit applies, appended last.
    val inputFilters = filters.toMutableList()
    inputFilters.removeAll { it is InputFilter.LengthFilter }
    inputFilters.add(InputFilter.LengthFilter(maxLength))
    filters = inputFilters.toTypedArray()
    return this
}

fun View.openKeyboard() {
    // Focus is requested first because the input method shows the keyboard for the focused view.
    this.requestFocus()
    (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, 0)
}

fun View.closeKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Replaces the layout behaviour with a fresh AppBarLayout.Behavior whose drag callback asks
 * onAskListener on every drag attempt; the default lambda always permits dragging. It does nothing
 * when layoutParams is null.
 */
fun AppBarLayout.allowScrolling(onAskListener: () -> Boolean = { true }) {
    layoutParams?.apply {
        val params = layoutParams as CoordinatorLayout.LayoutParams
        val appBarLayoutBehaviour = AppBarLayout.Behavior()
        appBarLayoutBehaviour.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = onAskListener()
        })
        params.behavior = appBarLayoutBehaviour
    }
}

/**
 * beginDelayedTransition records the parent's current state, so block must run after it; the
 * layout changes it makes are then animated over 200 ms. Without a ViewGroup parent the block
 * still runs, unanimated.
 */
fun inAnimationTransaction(view: View, block: () -> Unit) {
    if (Build.VERSION.SDK_INT >= 21 && view.parent is ViewGroup) {
        val autoTransition = AutoTransition().apply {
            duration = 200L
        }
        TransitionManager.beginDelayedTransition(view.parent as ViewGroup, autoTransition)
    }
    block()
}

fun View.setOnGlobalLayoutListener(callback: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before calling back, so callback runs once, on the first
            // global layout after registration.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        }
    })
}

fun ImageView.loadImage(image: ImageLoader.RequestBuilder) {
    image.into(this)
}


fun View.setRoundedColoredBg(
    res: Int
) {
    // Tints a shared shape drawable with the colour in res using SRC_ATOP, so the shape keeps its
    // outline but takes the new colour.
    background = context.getDrawableCompat(R.drawable.payment_item_icon_shape)?.also {
        it.setColorFilter(res, PorterDuff.Mode.SRC_ATOP)
    }
}


fun EditText.addTextWatcher(onText: (Editable) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable skips the callback, so onText only ever receives non-null text.
            onText(s ?: return)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}


fun View.setBorderlessBackground() {
    val outValue = TypedValue()
    // resolveRefs is true so resourceId holds the drawable resource itself; the borderless ripple
    // attribute is used from API 21 onward.
    context.theme.resolveAttribute(
        if (Build.VERSION.SDK_INT >= 21) {
            android.R.attr.selectableItemBackgroundBorderless
        } else {
            android.R.attr.selectableItemBackground
        },
        outValue,
        true
    )
    setBackgroundResource(outValue.resourceId)
}

// Position in window; by default the status bar height is subtracted from y
fun View.getAbsolutePostion(withStatusBarHeight: Boolean = false): Point {
    val position = IntArray(2)
    getLocationInWindow(position)
    val x = position[0]
    // Example: window y of 300 with a 75 px status bar gives 225 unless withStatusBarHeight is
    // true.
    val y = if (withStatusBarHeight) {
        position[1]
    } else {
        position[1] - context.getStatusBarHeight()
    }
    return Point(x, y)
}

fun ViewGroup.forEach(block: (Int, View) -> Unit) {
    for (i in 0 until childCount) {
        block(i, getChildAt(i))
    }
}

/**
 * Builds a new list on every read, a snapshot of the children at that moment.
 */
val ViewGroup.children: List<View>
    get() = ArrayList<View>().apply {
        this@children.forEach { _, childView -> add(childView) }
    }

/**
 * Returns the first non-null value the block yields, which need not be the child itself; null if
 * every call returns null.
 */
fun ViewGroup.findOnEach(block: (Int, View) -> View?): View? {
    for (i in 0 until childCount) {
        val view = block(i, getChildAt(i)) ?: continue
        return view
    }
    return null
}

fun ViewGroup.firstOrNull(block: (Int, View) -> Boolean): View? {
    for (i in 0 until childCount) {
        if (block(i, getChildAt(i))) return getChildAt(i)
    }
    return null
}

fun ViewGroup.addBadge(): View {
    val inflater = LayoutInflater.from(context)
    // Inflating with attachToRoot false applies this parent's layout params; the badge is then
    // appended as the last child, hidden with GONE until shown.
    val view = inflater.inflate(R.layout.badge_notify, this, false).apply {
        this.visibility = View.GONE
    }
    addView(view)
    return view
}

fun TextView.hideIfEmpty() {
    this.visibility(this.text.isNotEmpty())
}

/**
 * Assumes the menu view is the navigation view's first child. The result is null when it isn't, or
 * when resId does not resolve to an item view; otherwise the hidden counter view is added to that
 * item.
 */
fun BottomNavigationView.addBadgeToItem(
    resId: Int
): View? = getChildAt(0)
    ?.let { it as? BottomNavigationMenuView }
    ?.let { menuView ->
        val bottomNavigationItemView = menuView.findViewById<View>(resId)
        (bottomNavigationItemView as? BottomNavigationItemView)?.let {
            val badge = LayoutInflater
                .from(menuView.context)
                .inflate(R.layout.item_menu_counter, menuView, false)
            badge.visible(false, View.GONE)
            it.addView(badge)
            badge
        }
    }

fun BottomNavigationView.invalidateColors(item: MenuItem) {
    // Every item is reset to its unselected icon first, so only the passed item ends up with a
    // selected icon.
    menu.findItem(R.id.main_navigation_home).setIcon(R.drawable.ic_navigation_home)
    menu.findItem(R.id.main_navigation_payment).setIcon(R.drawable.ic_navigation_payments)
    menu.findItem(R.id.main_navigation_transfers).setIcon(R.drawable.ic_navigation_transfer)
    menu.findItem(R.id.main_navigation_more).setIcon(R.drawable.ic_navigation_more)
    menu.findItem(R.id.main_navigation_cashback).setIcon(R.drawable.ic_fire_1)
    item.setIcon(
        when (item.itemId) {
            R.id.main_navigation_home -> R.drawable.ic_navigation_home_selected
            R.id.main_navigation_payment -> R.drawable.ic_navigation_payments_selected
            R.id.main_navigation_transfers -> R.drawable.ic_navigation_transfer_selected
            R.id.main_navigation_more -> R.drawable.ic_navigation_more_selected
            else -> R.drawable.ic_fire_2
        }
    )
}

fun EditText.updateTextSize(): Float {
    val text = this.text
    val length = text.length
    // Example: 12 characters fall in 10..13, giving 24 sp; 20 characters give 16 sp.
    val textSizeSP = when (length) {
        in 0..9 -> 32f
        in 10..13 -> 24f
        else -> 16f
    }
    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSP)
    // Moves the cursor to the end after resizing and returns the size chosen.
    setSelection(length)
    return textSizeSP
}

fun EditText.onRightDrawableClicked(onClicked: (EditText) -> Unit) {
    this.setOnTouchListener { v, event ->
        var hasConsumed = false
        if (v is EditText) {
            // Touch falls into the right compound drawable area
            if (event.x >= v.width - v.totalPaddingRight) {
                if (event.action == MotionEvent.ACTION_UP) {
                    onClicked(this)
                }
                // Every event in the drawable area is consumed, so the field does not react there,
                // but onClicked fires only on ACTION_UP.
                hasConsumed = true
            }
        }
        hasConsumed
    }
}

/**
 * Dispatches on adapter type: delegation adapters get the list and then a full refresh, while
 * StrongAdapter handles its own update. Any other adapter, or none, is left unchanged.
 */
fun <T> ViewPager2.setItems(items: List<T>) {
    when (this.adapter) {
        is AbsDelegationAdapter<*> -> {
            (adapter as AbsDelegationAdapter<List<T>>).setItems(items)
            (adapter as AbsDelegationAdapter<List<T>>).notifyDataSetChanged()
        }
        is AsyncListDifferDelegationAdapter<*> -> {
            (adapter as AsyncListDifferDelegationAdapter<T>).setItems(items)
            (adapter as AsyncListDifferDelegationAdapter<T>).notifyDataSetChanged()
        }
        is StrongAdapter<*> -> {
            (adapter as? StrongAdapter<T>)?.setItems(items)
        }
    }
}

/**
 * Same dispatch as the ViewPager2 version: a full refresh for delegation adapters, nothing for
 * unknown or absent adapters.
 */
fun <T> RecyclerView.setItems(items: List<T>) {
    when (this.adapter) {
        is AbsDelegationAdapter<*> -> {
            (adapter as AbsDelegationAdapter<List<T>>).setItems(items)
            (adapter as AbsDelegationAdapter<List<T>>).notifyDataSetChanged()
        }
        is AsyncListDifferDelegationAdapter<*> -> {
            (adapter as AsyncListDifferDelegationAdapter<T>).setItems(items)
            (adapter as AsyncListDifferDelegationAdapter<T>).notifyDataSetChanged()
        }
        is StrongAdapter<*> -> {
            (adapter as? StrongAdapter<T>)?.setItems(items)
        }
    }
}

fun <T> RecyclerView.getItems(): List<T> {
    return if (this.adapter is AbsDelegationAdapter<*>) {
        // A null item list falls back to an empty list.
        tryToGet { (this.adapter as? AbsDelegationAdapter<*>)?.items as List<T>? } ?: listOf()
    } else {
        listOf()
    }
}

/**
 * Shrinks the current measured height to zero and then hides the view with GONE. Example: 200 px
 * at interpolatedTime 0.25 gives 200 - 50 = 150 px.
 */
fun View.collapse(coefficient: Long = 5L) {
    val initialHeight = this.measuredHeight

    val heightAnimation: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                this@collapse.visibility = View.GONE
            } else {
                this@collapse.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                this@collapse.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Duration scales with size in dp: 300 px at density 2 is 150 dp, times the default
    // coefficient of 5, giving 750 ms.
    heightAnimation.duration = (initialHeight / this.context.resources.displayMetrics.density).toInt() * coefficient
    this.startAnimation(heightAnimation)
}

fun View.expand(coefficient: Long = 5L) {
    // Measures at the parent's exact width with unbounded height to find the natural height the
    // view will grow to.
    this.measure(
        View.MeasureSpec.makeMeasureSpec((this.parent as View).width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetHeight = this.measuredHeight

    // The view starts at 1 px and is made visible before the animation raises its height toward
    // targetHeight.
    this.layoutParams.height = 1
    this.visibility = View.VISIBLE
    val heightAnimation: Animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            this@expand.layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else
                    (targetHeight * interpolatedTime).toInt()
            this@expand.requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Same timing rule as collapse: height in dp multiplied by the coefficient, in milliseconds.
    heightAnimation.duration = (targetHeight / this.context.resources.displayMetrics.density).toInt() * coefficient
    this.startAnimation(heightAnimation)
}

fun View.expandAnimation(isExpand: Boolean) {
    if (isExpand) expand() else collapse()
}

val View.activity: FragmentActivity?
    get() {
        var context = this.context
        // Unwraps nested ContextWrapper layers until a FragmentActivity appears; it returns null
        // when the chain ends at a non-wrapper context.
        while (context is ContextWrapper) {
            if (context is FragmentActivity) return context
            context = context.baseContext
        }
        return null
    }
