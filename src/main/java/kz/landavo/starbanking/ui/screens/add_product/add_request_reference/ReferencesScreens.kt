/*
 * Adds a PDF action to the References screen group that wraps the given launcher in a PdfScreen.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.screens.pdf.PdfFragment
import kz.landavo.starbanking.ui.screens.pdf.PdfScreen
import kz.landavo.startbanking.core.navigation.NavAction

fun Screens.References.pdf(launcher: PdfFragment.Launcher): NavAction = PdfScreen(launcher)
