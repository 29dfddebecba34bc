/*
 * Throwable callback that returns Unit for every error, so nothing propagates past it.
 */
package kz.landavo.starbanking.ui.screens.products

private object InstallmentLimitsErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // Errors are ignored.
    }
}
