/*
 * Builds the application's dependency graph in one pass and returns the finished application
 * component. The data layer comes first, from the endpoint roots, the debug flag, the cookie
 * manager, the DAO bridge and the context. Core services follow, built from the context,
 * localization and providers taken from the services builder. The UI layer needs both the core
 * component and the data layer's picture HTTP client, so it must come after those two. The domain
 * layer depends only on the data component, and the final component joins domain, UI and the
 * services builder.
 */
package kz.landavo.starbanking.di

import android.content.Context

import java.net.CookieManager

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.coreui.UIExceptionHandler
import kz.landavo.starbanking.coreui.di.CoreUiInjectorImpl
import kz.landavo.starbanking.data.dao.AppDaoBridge
import kz.landavo.starbanking.data.di.ApiModule
import kz.landavo.starbanking.data.di.DaggerDataComponent
import kz.landavo.starbanking.data.di.HelpersModule
import kz.landavo.starbanking.domain.di.DomainInjectorImpl
import kz.landavo.starbanking.injector.AppComponent
import kz.landavo.starbanking.injector.AppComponentImpl
import kz.landavo.startbanking.core.app.AppServicesBuilder
import kz.landavo.startbanking.core.di.CoreInjectorImpl
import kz.landavo.startbanking.core.di.CoreModule
import kz.landavo.startbanking.core.localization.LocalizationProvider

object InjectorNew {

    fun build(
        context: Context,
        debug: Boolean,
        appDaoBridge: AppDaoBridge,
        localizationProvider: LocalizationProvider,
        uiExceptionHandler: UIExceptionHandler,
        servicesBuilder: AppServicesBuilder,
        cookieManager: CookieManager
    ): AppComponent {
        val pushTokenProvider = servicesBuilder.pushTokenProvider
        val analyticProvider = servicesBuilder.analyticProvider

        // Endpoint roots are passed in order, followed by the debug flag and the shared cookie
        // manager.
        val dataComponent = DaggerDataComponent.builder()
            .apiModule(ApiModule(
                "https://m.bank.example/",
                "https://m.bank.example/mb/",
                "https://m.bank.example/es/",
                "https://3dsecure.bank.example:8445/",
                "https://3dsecure.bank.example:8445/api/",
                debug,
                cookieManager
            ))
            .helpersModule(HelpersModule(appDaoBridge))
            .context(context)
            .build()

        val coreComponent = CoreInjectorImpl.inject(
            CoreModule(
                context = context,
                crashLoggerProvider = servicesBuilder.crashLoggerProvider,
                localizationProvider = localizationProvider,
                smsVerifierProvider = servicesBuilder.smsVerifierProvider,
                locationProvider = servicesBuilder.locationProvider,
                payProvider = servicesBuilder.payProvider
            )
        )

        // The picture client comes from the data component, so this step cannot move above the
        // data build.
        val coreUiComponent = CoreUiInjectorImpl.inject(
            coreComponent = coreComponent,
            uiExceptionHandler = uiExceptionHandler,
            pictureHttp = dataComponent.pictureOkHttp(),
            iScreens = Screens
        )

        val domainComponent = DomainInjectorImpl.build(
            dataComponent = dataComponent
        )

        // Arguments go in the order domain, UI, services builder.
        return AppComponentImpl.build(domainComponent,coreUiComponent,servicesBuilder)
    }
}
