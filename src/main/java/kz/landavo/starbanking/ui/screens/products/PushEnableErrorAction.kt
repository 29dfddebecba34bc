/*
 * Function object for a Throwable callback; invoke returns Unit and leaves the throwable unused.
 */
package kz.landavo.starbanking.ui.screens.products

// Errors are ignored.
internal object PushEnableErrorAction : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) = Unit
}
