/*
 * Makes the domain graph inject BaseErrorHandler wherever ErrorHandler is requested.
 */
package kz.landavo.starbanking.domain.di.modules

import dagger.Binds
import dagger.Module
import kz.landavo.starbanking.domain.exceptions.BaseErrorHandler
import kz.landavo.startbanking.core.ErrorHandler

@Module
interface GeneralModule {

    @Binds
    fun provideErrorHandler(baseErrorHandler: BaseErrorHandler): ErrorHandler
}
