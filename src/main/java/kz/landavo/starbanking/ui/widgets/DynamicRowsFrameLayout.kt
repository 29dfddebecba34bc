/*
 * Each of the four constructors only passes its arguments to FrameLayout; whichever one runs, the
 * init block then adds a LayoutTransition with CHANGING enabled, so layout changes not caused by
 * adding or removing a child animate as well.
 */
package kz.landavo.starbanking.ui.widgets

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame whose children come and go at run time; the changes animate.
 */
open class DynamicRowsFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle, defStyleRes)

    init {
        layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
    }
}
