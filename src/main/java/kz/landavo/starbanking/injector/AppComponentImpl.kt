/*
 * Holds one process-wide AppComponent. build assembles it from a domain component, app services,
 * and the core UI component's image loader and router, then stores it for getInstance and the
 * injector extensions.
 */
package kz.landavo.starbanking.injector

import kz.landavo.starbanking.coreui.di.CoreUiComponent
import kz.landavo.starbanking.domain.di.DomainComponent
import kz.landavo.startbanking.core.app.AppServicesBuilder

/**
 * Application component DI implementation
 */
object AppComponentImpl {
    /**
     * Reading this before build has run throws UninitializedPropertyAccessException.
     */
    lateinit var _instance: AppComponent

    /**
     * @return an instance of the app component
     */
    fun getInstance(): AppComponent {
        return _instance
    }

    /**
     * Component's builder
     */
    fun build(
        domainComponent: DomainComponent,
        coreUiComponent: CoreUiComponent,
        services: AppServicesBuilder
    ): AppComponent {
        // Calling build again replaces the stored instance.
        _instance = DaggerAppComponent.builder()
            .domainComponent(domainComponent)
            .imageLoader(coreUiComponent.imageLoader)
            .services(services)
            .router(coreUiComponent.router)
            .build()
        return _instance
    }
}
