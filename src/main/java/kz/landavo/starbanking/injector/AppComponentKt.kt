package kz.landavo.starbanking.injector

/**
 * Provides an app component for any caller
 * @receiver Any
 * @return AppComponent
 */
fun Any.getInjector(): AppComponent {
    // The receiver is unused. Fails the same way as getInstance() if build() has not run.
    return AppComponentImpl._instance
}

/**
 * The same app component as getInjector(), as a property
 */
@get:JvmName("injectorProperty")
val Any.injector: AppComponent
    get() = AppComponentImpl._instance
