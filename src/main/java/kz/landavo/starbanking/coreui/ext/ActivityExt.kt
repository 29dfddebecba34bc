/*
 * Extension helpers for activities, windows and fragments that set the status bar icon style and
 * color, hide the keyboard and show alert dialogs. The activity and fragment showAlert overloads
 * with the long parameter list forward to a private FragmentManager helper, which adds an
 * AlertDialogFragment in its own transaction. The shorter activity overload builds a plain
 * AlertDialog directly instead. The activity status bar helpers delegate to its Window.
 */
package kz.landavo.starbanking.coreui.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kz.landavo.starbanking.coreui.R
import kz.landavo.starbanking.coreui.ui.AlertDialogFragment
import kz.landavo.starbanking.coreui.ui.BaseActivity
import kz.landavo.starbanking.coreui.ui.launcher

fun FragmentActivity.changeStatusBarIconsColor(isLight: Boolean) {
    window.changeStatusBarIconsColor(isLight)
}

/**
 * The flag is inverted: isLight = false asks for dark icons by setting the light status bar flag,
 * while isLight = true, or any API below M, leaves it at 0. Assigning systemUiVisibility replaces
 * the whole value, so layout stable and fullscreen are always set and any other flags are cleared.
 */
fun Window.changeStatusBarIconsColor(isLight: Boolean) {
    // Dark icons (light status bar flag) are only available from M
    val lightStatusBar = if (!isLight && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        0
    }
    decorView.systemUiVisibility = lightStatusBar or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

fun FragmentActivity.setStatusBarColor(@ColorRes color: Int) {
    window.setNewStatusBarColor(this, color)
}

/**
 * For statusBarColor to show, translucent status must be cleared and the window must draw system
 * bar backgrounds. Below Lollipop only the translucent flag is cleared and the color is ignored.
 */
private fun Window.setNewStatusBarColor(context: Context, @ColorRes color: Int) {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = context.getColorCompat(color)
    }
}

/**
 * Does nothing when no view has focus.
 */
fun FragmentActivity.closeKeyboard() {
    currentFocus?.closeKeyboard()
}

/**
 * Returns null instead of throwing when this activity is not a BaseActivity.
 */
fun AppCompatActivity.base(): BaseActivity? {
    return this as? BaseActivity
}

/**
 * Routes through supportFragmentManager, so the dialog is shown as a fragment. Both callbacks
 * default to dismissing the dialog.
 */
fun AppCompatActivity.showAlert(
    message: String,
    title: String = "",
    positive: String = "Ok",
    negative: String? = null,
    @SuppressLint("SupportAnnotationUsage")
    negativeCallback: DialogInterface.() -> Unit = { dismiss() },
    @SuppressLint("SupportAnnotationUsage")
    positiveCallback: DialogInterface.() -> Unit = { dismiss() },
    @ColorInt buttonColorPositive: Int? = null,
    @ColorInt buttonColorNegative: Int? = null,
    cancelable: Boolean = true,
    buttonsTextSize: Float? = null,
    onCancelListener: DialogInterface.OnCancelListener? = null
) {
    supportFragmentManager.showAlert(
        message,
        title,
        positive,
        negative,
        negativeCallback,
        positiveCallback,
        buttonColorPositive,
        buttonColorNegative,
        cancelable,
        buttonsTextSize,
        onCancelListener
    )
}

/**
 * Unlike the overload above, this builds and shows an AlertDialog at once, with Cancel as the
 * default negative label. Button colors are set after show() because getButton only returns
 * buttons once the dialog has been created.
 */
fun AppCompatActivity.showAlert(
    message: String,
    title: String = "",
    positive: String = "Ok",
    negative: String? = "Cancel",
    negativeCallback: DialogInterface.() -> Unit = { dismiss() },
    positiveCallback: DialogInterface.() -> Unit = { dismiss() }
) {
    val dialog = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positive) { dialog, _ -> positiveCallback(dialog) }
        .setNegativeButton(negative) { dialog, _ -> negativeCallback(dialog) }
        .show()
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColorCompat(R.color.primary))
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColorCompat(R.color.primary))
}

/**
 * Uses childFragmentManager, so the dialog belongs to this fragment. This overload exposes no text
 * size or cancel listener.
 */
fun Fragment.showAlert(
    message: String,
    title: String = "",
    positive: String = "Ok",
    negative: String? = null,
    @SuppressLint("SupportAnnotationUsage")
    negativeCallback: DialogInterface.() -> Unit = { dismiss() },
    @SuppressLint("SupportAnnotationUsage")
    positiveCallback: DialogInterface.() -> Unit = { dismiss() },
    @ColorInt buttonColorPositive: Int? = null,
    @ColorInt buttonColorNegative: Int? = null,
    cancelable: Boolean = true
) {
    childFragmentManager.showAlert(
        message,
        title,
        positive,
        negative,
        negativeCallback,
        positiveCallback,
        buttonColorPositive,
        buttonColorNegative,
        cancelable
    )
}

private fun FragmentManager.showAlert(
    message: String,
    title: String = "",
    positive: String = "Ok",
    negative: String? = null,
    @SuppressLint("SupportAnnotationUsage")
    negativeCallback: DialogInterface.() -> Unit = { dismiss() },
    @SuppressLint("SupportAnnotationUsage")
    positiveCallback: DialogInterface.() -> Unit = { dismiss() },
    @ColorInt buttonColorPositive: Int? = null,
    @ColorInt buttonColorNegative: Int? = null,
    cancelable: Boolean = true,
    buttonsTextSize: Float? = null,
    onCancelListener: DialogInterface.OnCancelListener? = null
) {
    // Each call creates and adds a new AlertDialogFragment tagged with its class name, and nothing
    // looks for an existing one, so two calls add two fragments under the same tag.
    // commitAllowingStateLoss lets this run after the state has been saved without throwing, but
    // the transaction may then be lost on restore.
    beginTransaction().apply {
        AlertDialogFragment().apply {
            launcher(AlertDialogFragment.Launcher(message, title, positive, negative, cancelable))
            this.negativeCallback = negativeCallback
            this.positiveCallback = positiveCallback
            this.onCancelListener = onCancelListener
            // Colors and text size are applied only when given, otherwise the fragment keeps its
            // own values.
            buttonColorPositive?.let { this.buttonColorPositive = it }
            buttonColorNegative?.let { this.buttonColorNegative = it }
            buttonsTextSize?.let { setButtonTextSize(it) }
        }
            .let { add(it, AlertDialogFragment::class.java.name) }
            .commitAllowingStateLoss()
    }
}
