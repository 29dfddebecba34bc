/*
 * Registers one shared instance of each mapper class, each made by a direct constructor call. Its
 * inputs are bindings from other modules: Context, DateGrouping, CreditScheduleYearGrouping and
 * ImageLoader. No mapper depends on another mapper, so their creation order does not matter.
 */
package kz.landavo.starbanking.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kz.landavo.starbanking.data.mapper.PaymentsMapper
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.add_product.add_card.NewApplicationDvoMapper
import kz.landavo.starbanking.ui.screens.product.details.content.credit.CreditScheduleMapper
import kz.landavo.starbanking.ui.screens.product.details.content.statements.StatementsMapper
import kz.landavo.starbanking.ui.screens.product.details.limits.LimitsMapper
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper
import kz.landavo.starbanking.utils.CreditScheduleYearGrouping
import kz.landavo.starbanking.utils.DateGrouping

@Module
class DvoMapperModule {

    /**
     * With no declared return type, the binding key is the concrete ProductDvoMapper, so injection
     * sites must request that exact class.
     */
    @Provides
    @Singleton
    fun provideHomeDvoMapper(context: Context) = ProductDvoMapper(context)

    @Provides
    @Singleton
    fun provideCardDetailsMapper(
        context: Context,
        dateGrouping: DateGrouping
    ) = StatementsMapper(context, dateGrouping)

    @Provides
    @Singleton
    fun provideLimitsMapper(context: Context) = LimitsMapper()

    @Provides
    @Singleton
    fun provideCreditScheduleMapper(
        context: Context,
        creditScheduleYearGrouping: CreditScheduleYearGrouping
    ) = CreditScheduleMapper(context, creditScheduleYearGrouping)

    /**
     * This mapper and NewApplicationDvoMapper receive the same singleton ImageLoader instance.
     */
    @Provides
    @Singleton
    fun provideAccountItemDvoMapper(imageLoader: ImageLoader) = AccountItemDvoMapper(imageLoader)

    @Provides
    @Singleton
    fun provideNewApplicationDvoMapper(imageLoader: ImageLoader, context: Context) =
        NewApplicationDvoMapper(imageLoader, context)

    /**
     * HelpersModule's SaveEntityHelper binding injects this same PaymentsMapper instance.
     */
    @Provides
    @Singleton
    fun providePaymentsMapper() = PaymentsMapper()
}
