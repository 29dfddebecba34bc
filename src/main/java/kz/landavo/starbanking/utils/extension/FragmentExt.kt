package kz.landavo.starbanking.utils.extension

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import kotlin.reflect.KClass

import kz.landavo.starbanking.R

/** Устанавливает fade анимацию */
fun FragmentTransaction.fadeAnimations(): FragmentTransaction {
    return this.setCustomAnimations(
        R.anim.pull_in_fade_in,  // enter
        R.anim.pull_out_fade_out,  // exit
        R.anim.pull_in_fade_in,  // popEnter
        R.anim.pull_out_fade_out // popExit
    )
}

/**
 * @return имя KClass'а
 */
fun <T : Any> KClass<T>.name(): String {
    // Anonymous and local classes have no canonical name, so they yield an empty string.
    return java.canonicalName ?: ""
}

fun Fragment.name(): String {
    // Falls back to the binary name, so the result is never empty.
    return this::class.java.canonicalName?: this::class.java.name
}

fun DialogFragment.show(fragmentManager: FragmentManager){
    // The canonical class name becomes the tag, so all dialogs of one class share it.
    this.show(fragmentManager,this::class.java.canonicalName)
}

/**
 * Calls callback on every layout pass of view, until this fragment is destroyed. Unlike
 * View.setOnGlobalLayoutListener it keeps listening, so it can follow the keyboard opening and closing.
 */
fun Fragment.setOnGlobalLayoutListener(view: View, callback: () -> Unit) {
    val listener = ViewTreeObserver.OnGlobalLayoutListener { callback() }
    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            v.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }

        override fun onViewDetachedFromWindow(v: View) {
            v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
    view.addOnAttachStateChangeListener(attachListener)
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                view.removeOnAttachStateChangeListener(attachListener)
                source.lifecycle.removeObserver(this)
            }
        }
    })
}

/**
 * The fragment's arguments read by block; throws when the arguments are missing or block gives null.
 */
fun <T> Fragment.requiredArg(block: Bundle.() -> T?): T =
    arguments?.block() ?: throw IllegalStateException("Missing fragment required args")
