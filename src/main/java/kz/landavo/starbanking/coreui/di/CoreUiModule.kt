/*
 * Feeds the caller's exception handler and picture OkHttpClient into the graph, and creates the
 * image loader.
 */
package kz.landavo.starbanking.coreui.di

import dagger.Module
import dagger.Provides

import kz.landavo.starbanking.coreui.ImageLoader
import kz.landavo.starbanking.coreui.UIExceptionHandler
import kz.landavo.starbanking.coreui.glide.GlideLoader
import kz.landavo.startbanking.core.di.ApplicationScope

import okhttp3.OkHttpClient

@Module
class CoreUiModule(
    private val uiExceptionHandler: UIExceptionHandler,
    private val pictureHttp: OkHttpClient
) {

    /**
     * Both this method and the OkHttpClient method return the constructor arguments, so the graph
     * shares the caller's instances.
     */
    @Provides
    @ApplicationScope
    fun provideUiExceptionHandler(): UIExceptionHandler {
        return uiExceptionHandler
    }

    @Provides
    @ApplicationScope
    fun provideOkHttpClient(): OkHttpClient {
        return pictureHttp
    }

    /**
     * Thanks to the scope, one GlideLoader is created per component and then reused.
     */
    @Provides
    @ApplicationScope
    fun provideImageLoader(): ImageLoader {
        return GlideLoader()
    }
}
