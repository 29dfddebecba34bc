/*
 * Builds the Cicerone navigation objects for the UI graph.
 */
package kz.landavo.starbanking.coreui.di

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router

import dagger.Module
import dagger.Provides

import kz.landavo.starbanking.coreui.navigation.CiceroneRouter
import kz.landavo.startbanking.core.di.ApplicationScope
import kz.landavo.startbanking.core.navigation.Router as IRouter

@Module
class NavigationModule {

    /**
     * Because the scope keeps a single Cicerone, the router and the navigator holder are backed by
     * the same instance.
     */
    @Provides
    @ApplicationScope
    fun provideCicerone(): Cicerone<Router> {
        return Cicerone.create()
    }

    @Provides
    @ApplicationScope
    fun provideRouter(cicerone: Cicerone<Router>): IRouter {
        return CiceroneRouter(cicerone)
    }

    @Provides
    @ApplicationScope
    fun provideNavigationHolder(cicerone: Cicerone<Router>): NavigatorHolder {
        return cicerone.getNavigatorHolder()
    }
}
