/*
 * Keeps one process-wide DomainComponent. Reading component before build() throws
 * UninitializedPropertyAccessException.
 */
package kz.landavo.starbanking.domain.di

import kz.landavo.starbanking.data.di.DataComponent

object DomainInjectorImpl {

    private lateinit var _component: DomainComponent

    internal val component: DomainComponent
        get() = _component

    /**
     * Each call creates a new component and replaces the stored one.
     */
    fun build(dataComponent: DataComponent): DomainComponent {
        _component = DaggerDomainComponent.builder()
            .dataComponent(dataComponent)
            .build()
        return _component
    }
}
