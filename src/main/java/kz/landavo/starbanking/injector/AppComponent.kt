/*
 * Declares the Dagger singleton graph that exposes the domain component, app services, image
 * loader and router. All four come from outside through the builder as bound instances, so the
 * graph creates none of them itself.
 */
package kz.landavo.starbanking.injector

import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import kz.landavo.starbanking.coreui.ImageLoader
import kz.landavo.starbanking.domain.di.DomainComponent
import kz.landavo.startbanking.core.app.AppServicesBuilder
import kz.landavo.startbanking.core.navigation.Router

/**
 * Main app component
 */
@Component
@Singleton
@Suppress("UndocumentedPublicFunction")
interface AppComponent {
    /**
     * Domain Component
     */
    val domainComponent: DomainComponent

    /**
     * App services
     */
    val services: AppServicesBuilder

    /**
     * Image loader
     */
    val imageLoader: ImageLoader

    val router: Router

    @Component.Builder
    interface Builder {

        /**
         * App services
         */
        @BindsInstance
        fun services(services: AppServicesBuilder): Builder

        /**
         * Router
         */
        @BindsInstance
        fun router(router: Router): Builder

        /**
         * Image loader
         */
        @BindsInstance
        fun imageLoader(imageLoader: ImageLoader): Builder

        /**
         * Takes an already built DomainComponent and hands it back unchanged through
         * domainComponent.
         */
        @BindsInstance
        fun domainComponent(domainComponent: DomainComponent): Builder

        /**
         * Dagger requires every bound instance, so each of the four setters must be called before
         * build.
         */
        fun build(): AppComponent
    }
}
