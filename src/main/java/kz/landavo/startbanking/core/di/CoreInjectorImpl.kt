/*
 * Holds one process-wide CoreComponent: inject builds it from a CoreModule and stores it, and
 * coreComponent returns the stored instance.
 */
package kz.landavo.startbanking.core.di

object CoreInjectorImpl {

    private lateinit var _coreInjector: CoreComponent

    /**
     * Reading this before inject has run throws UninitializedPropertyAccessException, because the
     * field is lateinit.
     */
    val coreComponent: CoreComponent
        get() = _coreInjector

    fun inject(coreModule: CoreModule): CoreComponent {
        val component = DaggerCoreComponent
            .builder()
            .coreModule(coreModule)
            .build()

        // A later inject call replaces the stored component.
        _coreInjector = component
        return component
    }
}
