package kz.landavo.starbanking.coreui.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

fun View.visible(): Boolean = visibility == View.VISIBLE

/**
 * Shows the view, or hides it with visibilityType (INVISIBLE unless given).
 */
fun View.visible(isVisible: Boolean, visibilityType: Int = View.INVISIBLE) {
    visibility = if (isVisible) View.VISIBLE else visibilityType
}

/**
 * Sets the margins in pixels; does nothing while the view has no margin layout params.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left, top, right, bottom)
    layoutParams = params
}

/**
 * Runs the block after delayMillis, only if the view is still attached to its window by then.
 */
fun View.postDelayedSafe(delayMillis: Long, block: () -> Unit) {
    postDelayed({ if (ViewCompat.isAttachedToWindow(this)) block() }, delayMillis)
}

fun View.setBackgroundTintResCompat(@ColorRes color: Int) {
    ViewCompat.setBackgroundTintList(this, ContextCompat.getColorStateList(context, color))
}

/**
 * Shows the text, or hides the view (GONE) when the text is null or empty.
 */
fun TextView.setTextOrGone(value: CharSequence?) {
    text = value
    visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun EditText.addTextWatcher(onText: (Editable) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.let(onText)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun View.openKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, 0)
}

fun View.closeKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The AppCompatActivity that the view's context wraps, or null.
 */
@JvmName("activityOf")
fun getActivity(view: View): AppCompatActivity? {
    var context: Context? = view.context
    while (context is ContextWrapper) {
        if (context is Activity) return context as? AppCompatActivity
        context = context.baseContext
    }
    return null
}

fun View.getActivity(): AppCompatActivity? = getActivity(this)

fun ViewGroup.forEach(block: (Int, View) -> Unit) {
    for (i in 0 until childCount) {
        block(i, getChildAt(i))
    }
}

/**
 * A copy of the current children, so it stays whole while they are removed or moved.
 */
val ViewGroup.children: List<View>
    get() = ArrayList<View>().apply {
        this@children.forEach { _, childView -> add(childView) }
    }

/**
 * Hands the items to a delegation adapter and redraws; other adapters are left alone.
 */
@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.setItems(items: List<T>) {
    adapter.setDelegationItems(items)
}

@Suppress("UNCHECKED_CAST")
fun <T> ViewPager2.setItems(items: List<T>) {
    adapter.setDelegationItems(items)
}

@Suppress("UNCHECKED_CAST")
private fun <T> RecyclerView.Adapter<*>?.setDelegationItems(items: List<T>) {
    when (this) {
        is AbsDelegationAdapter<*> -> {
            (this as AbsDelegationAdapter<List<T>>).items = items
            notifyDataSetChanged()
        }
        is AsyncListDifferDelegationAdapter<*> -> {
            (this as AsyncListDifferDelegationAdapter<T>).items = items
        }
    }
}
