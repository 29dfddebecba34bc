/*
 * Declares the application-scoped Dagger graph for UI code: it combines CoreUiModule,
 * NavigationModule, a bound IScreens instance and the CoreComponent dependency. It exposes the
 * objects screens need: an exception handler, an image loader, an HTTP client for pictures and
 * navigation. Router and navigationHolder come from the same scoped Cicerone, so commands sent
 * through the router reach whatever navigator is set on the holder.
 */
package kz.landavo.starbanking.coreui.di

import android.content.Context

import com.github.terrakok.cicerone.NavigatorHolder

import dagger.BindsInstance
import dagger.Component

import kz.landavo.starbanking.coreui.ImageLoader
import kz.landavo.starbanking.coreui.UIExceptionHandler
import kz.landavo.startbanking.core.CrashLoggerProvider
import kz.landavo.startbanking.core.di.ApplicationScope
import kz.landavo.startbanking.core.di.CoreComponent
import kz.landavo.startbanking.core.navigation.IScreens
import kz.landavo.startbanking.core.navigation.Router

import okhttp3.OkHttpClient

@ApplicationScope
@Component(
    modules = [CoreUiModule::class, NavigationModule::class],
    dependencies = [CoreComponent::class]
)
interface CoreUiComponent {

    val uiExceptionHandler: UIExceptionHandler

    val picturesHttp: OkHttpClient

    val imageLoader: ImageLoader

    val router: Router

    val screens: IScreens

    val navigationHolder: NavigatorHolder

    /**
     * Neither module here provides Context or CrashLoggerProvider, so Dagger takes them from the
     * CoreComponent dependency.
     */
    val context: Context

    val crashLoggerProvider: CrashLoggerProvider

    @Component.Builder
    interface Builder {

        fun build(): CoreUiComponent

        fun coreUiModule(module: CoreUiModule): Builder

        fun navigationModule(module: NavigationModule): Builder

        fun coreComponent(module: CoreComponent): Builder

        /**
         * Binds the caller's IScreens object into the graph directly, without a module method.
         */
        @BindsInstance
        fun mainScreens(screens: IScreens): Builder
    }
}
