/*
 * Holds the process-wide CoreUiComponent and builds it from objects the caller passes in. Call
 * inject before any read of coreUiComponent.
 */
package kz.landavo.starbanking.coreui.di

import kz.landavo.starbanking.coreui.UIExceptionHandler
import kz.landavo.startbanking.core.di.CoreComponent
import kz.landavo.startbanking.core.navigation.IScreens

import okhttp3.OkHttpClient

object CoreUiInjectorImpl {

    /**
     * Reading this before inject assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var _coreUiInjector: CoreUiComponent

    val coreUiComponent: CoreUiComponent get() = _coreUiInjector

    fun inject(coreComponent: CoreComponent, uiExceptionHandler: UIExceptionHandler, pictureHttp: OkHttpClient, iScreens: IScreens): CoreUiComponent {
        // Calling inject again replaces the stored component, so later reads get new scoped
        // instances.
        _coreUiInjector = DaggerCoreUiComponent
            .builder()
            .coreComponent(coreComponent)
            .coreUiModule(CoreUiModule(uiExceptionHandler, pictureHttp))
            .navigationModule(NavigationModule())
            .mainScreens(iScreens)
            .build()
        return _coreUiInjector
    }
}
