/*
 * Dagger module that builds the data layer's singleton helpers. provideDaoHelper opens two Room
 * databases, one on disk named bcc_v4_db and one in memory. It joins them with the provided
 * PreferenceDao and the AppDaoBridge given to the constructor. provideApiHelper turns three
 * qualified Retrofit instances into service interfaces. SaveEntityHelper is built from the
 * DaoHelper and MapperHelper already in the graph, so each helper exists once per component.
 */
package kz.landavo.starbanking.data.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kz.landavo.starbanking.data.ApiHelper
import kz.landavo.starbanking.data.DaoHelper
import kz.landavo.starbanking.data.MapperHelper
import kz.landavo.starbanking.data.SaveEntityHelper
import kz.landavo.starbanking.data.api.services.card.CardProcessorService
import kz.landavo.starbanking.data.api.services.faq.FaqService
import kz.landavo.starbanking.data.api.services.feature_toggle.FeaturesService
import kz.landavo.starbanking.data.api.services.invest.InvestServices
import kz.landavo.starbanking.data.api.services.limit.IncreaseCreditLimit
import kz.landavo.starbanking.data.api.services.multicard.MulticardService
import kz.landavo.starbanking.data.api.services.notifications.NotifyService
import kz.landavo.starbanking.data.api.services.products.SpecialAccountsService
import kz.landavo.starbanking.data.api.services.rates.RatesServices
import kz.landavo.starbanking.data.api.services.visaAlias.VisaAliasP2pService
import kz.landavo.starbanking.data.api.services.visaAlias.VisaAliasService
import kz.landavo.starbanking.data.dao.AppDaoBridge
import kz.landavo.starbanking.data.dao.PreferenceDao
import kz.landavo.starbanking.data.dao.SharePreferenceDao
import kz.landavo.starbanking.data.database.DatabaseHelper
import kz.landavo.starbanking.data.database.MemoryDatabaseHelper
import kz.landavo.starbanking.data.mapping.cards.CardsRequisitesMapper
import kz.landavo.starbanking.data.mapping.invests.InvestsMapper
import kz.landavo.starbanking.data.mapping.notfy.NotifyMapper
import kz.landavo.starbanking.data.mapping.rates.RatesMapper
import retrofit2.Retrofit

/**
 * Dagger cannot build this module because of its constructor argument, so
 * DataComponent.Builder.helpersModule must supply it. The class and most providers are open, so a
 * subclass passed to the builder can override single providers. Including ApiModule brings its
 * bindings into the graph.
 */
@Module(includes = [ApiModule::class])
open class HelpersModule(
    val appDaoBridge: AppDaoBridge
) {

    @Provides
    @Singleton
    open fun provideDaoHelper(context: Context, preferenceDao: PreferenceDao): DaoHelper {
        // Both databases use fallbackToDestructiveMigration with no migrations added. When the
        // stored schema version differs from version 10, Room drops and recreates the tables, and
        // bcc_v4_db data is lost. The in-memory database starts empty in each process and lives as
        // long as this singleton.
        return DaoHelper(
            Room.databaseBuilder(context, DatabaseHelper::class.java, "bcc_v4_db")
                .fallbackToDestructiveMigration().build(),
            Room.inMemoryDatabaseBuilder(context, MemoryDatabaseHelper::class.java)
                .fallbackToDestructiveMigration().build(),
            preferenceDao, appDaoBridge,
        )
    }

    @Provides
    @Singleton
    open fun providePreferenceDao(context: Context): PreferenceDao {
        // SharePreferenceDao is the concrete PreferenceDao. As a singleton it is the same instance
        // that provideDaoHelper receives.
        return SharePreferenceDao(context)
    }

    @Provides
    @Singleton
    open fun provideApiHelper(
        @ApiHttp apiHttp: Retrofit,
        @ApiCard3DSHttp card3dsHttp: Retrofit,
        @P2PHttp p2pHttp: Retrofit
    ): ApiHelper {
        // Services come from the @ApiHttp Retrofit except CardProcessorService (@ApiCard3DSHttp)
        // and VisaAliasP2pService (@P2PHttp), so each uses its Retrofit's base URL and client.
        // Retrofit.create only returns a proxy; no request is sent until a service method is
        // called.
        return ApiHelper(
            investServices = apiHttp.create(InvestServices::class.java),
            notifyService = apiHttp.create(NotifyService::class.java),
            creditLimit = apiHttp.create(IncreaseCreditLimit::class.java),
            ratesServices = apiHttp.create(RatesServices::class.java),
            faqService = apiHttp.create(FaqService::class.java),
            specialAccountsService = apiHttp.create(SpecialAccountsService::class.java),
            cardProcessorService = card3dsHttp.create(CardProcessorService::class.java),
            featuresService = apiHttp.create(FeaturesService::class.java),
            multicardService = apiHttp.create(MulticardService::class.java),
            visaAliasP2PService = p2pHttp.create(VisaAliasP2pService::class.java),
            visaAliasService = apiHttp.create(VisaAliasService::class.java),
        )
    }

    @Provides
    @Singleton
    fun provideMapperHelper(): MapperHelper {
        // The mappers are built directly with no-arg constructors rather than injected, so
        // replacing one means editing this method or overriding it in a subclass.
        return MapperHelper(
            InvestsMapper(),
            RatesMapper(),
            CardsRequisitesMapper(),
            NotifyMapper(),
        )
    }

    @Provides
    @Singleton
    fun provideSaveEntityHelper(daoHelper: DaoHelper, mapperHelper: MapperHelper): SaveEntityHelper {
        // Takes the singleton DaoHelper and MapperHelper above, so it shares the same database
        // instances as every other DaoHelper user in this component.
        return SaveEntityHelper(daoHelper, mapperHelper)
    }
}
