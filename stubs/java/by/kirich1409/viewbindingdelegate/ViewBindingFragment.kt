/*
 * Stand-in for `viewBindingFragment` of ViewBindingPropertyDelegate (by.kirich1409.viewbindingdelegate): in the
 * served library that name is only the JVM name of `viewBinding`, which Kotlin cannot call. These two hand on to
 * the library's `viewBinding`.
 */
@file:JvmName("ViewBindingFragmentKt")

package by.kirich1409.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** The binding is made by viewBinder from the fragment. */
fun <T : ViewBinding> Fragment.viewBindingFragment(viewBinder: (Fragment) -> T): ViewBindingProperty<Fragment, T> =
    viewBinding(viewBinder)

/** The binding is made by vbFactory from the view that viewProvider gives (the fragment's view unless set). */
@JvmName("viewBindingFragmentOfView")
fun <T : ViewBinding> Fragment.viewBindingFragment(
    vbFactory: (View) -> T,
    viewProvider: (Fragment) -> View = Fragment::requireView
): ViewBindingProperty<Fragment, T> = viewBinding(vbFactory, viewProvider)
