/*
 * Builds the app-wide object graph once from a context. The constructor runs a fixed start-up
 * chain covering localization, logging, platform services, two Dagger graphs, a global RxJava
 * error handler, blur and emoji support. The old graph must exist before the new one, because the
 * new one takes its DAO bridge, session manager and cookie manager from it. The companion keeps
 * the most recently built instance, and reading it before build throws. Subclasses can override
 * each start-up step and the default navigation callback.
 */
package kz.landavo.starbanking

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException
import kz.landavo.starbanking.di.InjectorNew
import kz.landavo.starbanking.di.component.AppComponent
import kz.landavo.starbanking.di.component.DaggerAppComponent
import kz.landavo.starbanking.di.component.Injector
import kz.landavo.starbanking.di.module.ApplicationModule
import kz.landavo.starbanking.di.module.HelpersModule
import kz.landavo.starbanking.di.module.RepositoryModule
import kz.landavo.starbanking.ui.screens.auth.AuthActivity
import kz.landavo.starbanking.ui.screens.splash.SplashActivity
import kz.landavo.starbanking.ui.widgets.blur.BlurKit
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.PushNotificationsProvider
import kz.landavo.startbanking.core.app.AppServicesBuilder
import kz.landavo.startbanking.services.AppServices
import timber.log.Timber
import kz.landavo.starbanking.injector.AppComponent as FeaturedAppComponent

open class StarbankingApp private constructor(
    private val context: Context,
    callback: Callback?
) {

    /**
     * Default navigation targets handed to ApplicationModule. Both intents start a new task and
     * clear the old one, so Back cannot return to screens from before the jump.
     */
    open class Callback {

        open fun sessionOutIntent(context: Context): Intent {
            return Intent(context, AuthActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        open fun onPushClickedIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

    }

    class Builder(val callback: Callback? = null) {
        fun build(context: Context): StarbankingApp {
            return StarbankingApp(context, callback)
        }
    }

    /**
     * Assigned by initOldDaggerComponent during construction; because it is lateinit, reading it
     * earlier throws.
     */
    lateinit var appComponent: AppComponent

    lateinit var featuredAppComponent: FeaturedAppComponent

    protected open val appServices: AppServicesBuilder by lazy {
        AppServices.getAppServices(context)
    }

    /**
     * Declared above the init block so it is already set when initOldDaggerComponent passes it on.
     * A null constructor argument falls back to the default Callback.
     */
    private val callback: Callback = callback ?: Callback()

    protected open val debug: Boolean = false

    /**
     * Order matters here: appServices is initialized before its providers go into the Dagger
     * modules, and the old component is built before the new one that reads from it.
     */
    init {
        Localizer.init()
        setupTimber()
        appServices.init(context)
        initOldDaggerComponent()
        initNewDaggerComponents()
        rxErrorHandler()
        BlurKit.init(context)
        initEmojiCompat()
    }

    protected open fun setupTimber() {
        if (debug) Timber.plant(Timber.DebugTree())
    }

    protected open fun initOldDaggerComponent() {
        appComponent = DaggerAppComponent.builder()
            .applicationModule(
                ApplicationModule(
                    context,
                    callback,
                    appServices.crashLoggerProvider,
                    appServices.smsVerifierProvider,
                    appServices.locationProvider
                )
            )
            .repositoryModule(RepositoryModule(appServices.pushTokenProvider))
            .helpersModule(HelpersModule(appServices.remoteConfigProvider)).build()
        // Publishes the graph through Injector and hands the push provider to its static holder,
        // so both are reachable outside this class once construction finishes.
        Injector.init(appComponent)

        PushNotificationsProvider.init(appComponent.providePushNotificationsProvider())
    }

    protected open fun initNewDaggerComponents() {
        featuredAppComponent = InjectorNew.build(
            context = context,
            debug = debug,
            appDaoBridge = appComponent.appDaoBridge,
            localizationProvider = Localizer,
            uiExceptionHandler = UiExceptionHandlerCompat(context, appComponent.provideSessionManager()),
            servicesBuilder = appServices,
            cookieManager = appComponent.serviceGenerator.cookieManager
        )
    }

    protected open fun rxErrorHandler() {
        // Installed process-wide; RxJava sends here the errors that no subscriber could receive.
        RxJavaPlugins.setErrorHandler { throwable ->
            var ex: Throwable = throwable
            // RxJava wraps such errors, so the cause is what gets classified below.
            if (ex is UndeliverableException) {
                ex = ex.cause!!
            }

            when (ex) {
                is IOException, is SocketException -> {
                    // ignored
                }
                is InterruptedException -> {
                    // ignored
                }
                is NullPointerException, is IllegalArgumentException -> {
                    // These go to the current thread's uncaught-exception handler instead of being
                    // swallowed or only logged.
                    Thread.currentThread()
                        .uncaughtExceptionHandler
                        .uncaughtException(Thread.currentThread(), ex)
                }
                is IllegalStateException -> {
                    Thread.currentThread()
                        .uncaughtExceptionHandler
                        .uncaughtException(Thread.currentThread(), ex)
                }
                else -> {
                    Log.e("Whoops", "Undeliverable exception received, not sure what to do", ex)
                }
            }
        }
    }

    protected open fun initEmojiCompat() {
        // Requests the emoji font from the Google Play services font provider; the certificate
        // array lets the platform check the provider's signature.
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
        )

        // setReplaceAll(true) makes EmojiCompat draw every emoji with the downloaded font, not
        // only the ones the system cannot show.
        EmojiCompat.init(
            FontRequestEmojiCompatConfig(context, fontRequest)
                .setReplaceAll(true)
                .registerInitCallback(object : EmojiCompat.InitCallback() {
                    override fun onInitialized() {
                        super.onInitialized()
                    }

                    override fun onFailed(throwable: Throwable?) {
                        super.onFailed(throwable)
                        // Timber prints this only when a tree is planted, which setupTimber does
                        // only when debug is true.
                        Timber.e(throwable, "EmojiCompat init failed")
                    }
                })
        )
    }

    companion object {

        private lateinit var _instance: StarbankingApp

        /**
         * Each call replaces the stored instance, and the instance getter returns the most recent
         * one.
         */
        fun build(context: Context, builder: Builder): StarbankingApp {
            _instance = builder.build(context)
            return _instance
        }

        val instance: StarbankingApp
            get() {
                if (!::_instance.isInitialized) throw RuntimeException("StarbankingApp is not init")
                return _instance
            }
    }
}
