package kz.landavo.starbanking.data.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.MustBeDocumented

/**
 * Selects the Retrofit used only for VisaAliasP2pService in ApiHelper.
 */
@Qualifier
@Retention(RUNTIME)
@MustBeDocumented
annotation class P2PHttp
