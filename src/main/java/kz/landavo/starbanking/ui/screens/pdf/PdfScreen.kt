/*
 * Navigation action that creates a new PdfFragment from its launcher each time the fragment is
 * read.
 */
package kz.landavo.starbanking.ui.screens.pdf

import androidx.fragment.app.Fragment

import kz.landavo.startbanking.core.navigation.NavAction

class PdfScreen(val launcher: PdfFragment.Launcher) : NavAction {
    override val fragment: Fragment get() = PdfFragment(launcher);
}
