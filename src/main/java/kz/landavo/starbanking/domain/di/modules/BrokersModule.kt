/*
 * Dagger module with no bindings, listed in DomainComponent's modules.
 */
package kz.landavo.starbanking.domain.di.modules

import dagger.Module

@Module
interface BrokersModule {
    
}
