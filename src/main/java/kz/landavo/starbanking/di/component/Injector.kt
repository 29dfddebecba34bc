/*
 * Holds the single application component, set through init and readable anywhere.
 */
package kz.landavo.starbanking.di.component

object Injector {
    var appComponent: AppComponent? = null
        private set

    fun init(appComponent: AppComponent) {
        this.appComponent = appComponent
    }
}
