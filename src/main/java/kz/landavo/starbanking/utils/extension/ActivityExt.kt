/*
 * Extension functions for activities that start other activities through intents built with an
 * optional setup block, look up and swap fragments in a StrongActivity container, and adjust the
 * status bar and keyboard. The add and replace helpers tag each fragment with its class's fully
 * qualified name, so the Class and KClass overloads of fragmentExists find fragments added that
 * way. The FragmentActivity status bar helpers only delegate to the Window versions.
 */
package kz.landavo.starbanking.utils.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import kotlin.reflect.KClass
import kz.landavo.starbanking.ui.base.StrongActivity

fun <T : Activity> Activity.startNewActivity(
    activityClass: KClass<T>,
    block: Intent.() -> Unit = {}
) = startActivity(createNewActivityIntent(activityClass, block))

/**
 * The result comes back to onActivityResult under this requestCode.
 */
fun <T : Activity> Activity.startNewActivity(
    activityClass: KClass<T>,
    requestCode: Int,
    block: Intent.() -> Unit = {}
) = startActivityForResult(createNewActivityIntent(activityClass, block), requestCode)

/**
 * apply(block) lets callers put extras or flags on the intent before it is returned.
 */
fun <T : Activity> Context.createNewActivityIntent(
    activityClass: KClass<T>,
    block: Intent.() -> Unit = {}
) = Intent(this, activityClass.java).apply(block)


/**
 * The let/elvis pair turns a found fragment into true and a missing one into false.
 */
fun FragmentActivity.fragmentExists(tag: Class<*>) =
    supportFragmentManager.findFragmentByTag(tag.name)?.let { true } ?: false

fun FragmentActivity.fragmentExists(ktag: KClass<*>) =
    supportFragmentManager.findFragmentByTag(ktag.java.name)?.let { true } ?: false

fun FragmentActivity.fragmentExists(tag: String) =
    supportFragmentManager.findFragmentByTag(tag)?.let { true } ?: false

/**
 * Null when nothing occupies fragmentContainerId.
 */
fun StrongActivity.currentFragment() =
    supportFragmentManager.findFragmentById(fragmentContainerId)

fun FragmentActivity.changeStatusBarIconsColor(isLight: Boolean) {
    window.changeStatusBarIconsColor(isLight)
}

// isLight = false requests dark status bar icons (API 23+)
fun Window.changeStatusBarIconsColor(isLight: Boolean) {
    // On API below 23, or when isLight is true, the flag is 0 and only the layout flags remain.
    val lightStatusBarFlag =
        if (!isLight && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
    // This assignment replaces every earlier system UI flag; LAYOUT_FULLSCREEN with LAYOUT_STABLE
    // lets content draw behind the status bar.
    decorView.systemUiVisibility = lightStatusBarFlag or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

fun FragmentActivity.setStatusBarColor(color: Int) {
    window.setNewStatusBarColor(this, color)
}

fun Window.setNewStatusBarColor(context: Context, color: Int) {
    // A translucent status bar ignores statusBarColor, so that flag is cleared first.
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Below Lollipop the method only clears translucency and sets no color.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = context.getColorCompat(color)
    }
}

fun FragmentActivity.closeKeyboard() {
    currentFocus?.closeKeyboard()
}


inline fun StrongActivity.createFragmentIfNotExists(
    bundle: Bundle? = null,
    crossinline replace: () -> Unit
) {
    // replace runs only when the container is empty and bundle is null; a non-null bundle skips it
    // even for an empty container.
    if (supportFragmentManager.findFragmentById(fragmentContainerId) == null) {
        if (bundle == null) replace()
    }
}


@Deprecated(message = "Use router.replace")
fun StrongActivity.replaceFragment(
    fragment: Fragment,
    block: FragmentTransaction.() -> FragmentTransaction = { this }
) = fragment.also {
    // block runs before replace, so settings it applies, such as a back-stack entry, belong to
    // this same transaction.
    supportFragmentManager
        .beginTransaction()
        .block()
        .replace(fragmentContainerId, fragment, fragment::class.java.name)
        .commitAllowingStateLoss()
}

@Deprecated(message = "Use router.navigateTo")
fun StrongActivity.nextFragment(
    fragment: Fragment,
    clearStack: Boolean = false,
    block: FragmentTransaction.() -> FragmentTransaction = { this }
): Fragment {
    if (clearStack) {
        // A null name with INCLUSIVE pops every back stack entry before the new fragment is
        // pushed.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    // The back stack entry name equals the fragment's tag, its class name.
    replaceFragment(fragment, block = {
        block()
        addToBackStack(fragment::class.java.name)
    })
    return fragment
}

@Deprecated(message = "Use router.navigateTo(isReplace = false)")
fun StrongActivity.addFragment(
    fragment: Fragment,
    block: FragmentTransaction.() -> FragmentTransaction = { this }
) = fragment.also {
    // add keeps fragments already in the container and places the new one above them.
    supportFragmentManager
        .beginTransaction()
        .block()
        .add(fragmentContainerId, fragment, fragment::class.java.name)
        .commitAllowingStateLoss()
}

fun StrongActivity.removeFragment(fragment: Fragment) {
    // Plain commit, unlike the other helpers here, throws if called after the activity state is
    // saved.
    supportFragmentManager.beginTransaction().remove(fragment).commit()
}
