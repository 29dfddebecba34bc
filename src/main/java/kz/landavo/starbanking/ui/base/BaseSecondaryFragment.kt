package kz.landavo.starbanking.ui.base

import androidx.appcompat.widget.Toolbar
import kz.landavo.starbanking.R

/**
 * Base of the screens opened over a main tab (profile, settings, filters ...). They need nothing
 * beyond StrongFragment, whose screens already hide the bottom navigation bar.
 */
abstract class BaseSecondaryFragment : StrongFragment() {

    /**
     * The screen's toolbar (id toolbar in its layout), or null when the view is gone or the layout
     * has none.
     */
    protected val vToolbar: Toolbar? get() = view?.findViewById(R.id.toolbar)
}
