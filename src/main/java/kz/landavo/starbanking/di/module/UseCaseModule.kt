/*
 * Wires the app's use-case layer into a Dagger graph. Each @Provides method takes repository and
 * helper objects, such as DataRepository, RemoteRepository, DaoHelper, SaveEntityHelper and
 * ErrorHandlerHelper, and returns a use-case object under the type it declares. Dagger reads each
 * parameter list to decide what to build first, so data flows from other graph bindings into these
 * constructors, and in a few cases from one use case into another: ProductsUseCase into
 * ProductsContentUseCase into SettingsUseCase, and SplashUseCase into SyncUseCase. Every method
 * here is @Singleton, so each use case is built once per component and shared by everything that
 * injects it. Nothing calls these methods by hand; Dagger orders the calls from the dependency
 * graph.
 */
package kz.landavo.starbanking.di.module

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kz.landavo.starbanking.auth_fast.domain.interactors.UserFingerprintCredentialInteractor
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor
import kz.landavo.starbanking.repository.DataRepository
import kz.landavo.starbanking.repository.helpers.DaoHelper
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.repository.remote.ServiceGenerator
import kz.landavo.starbanking.repository.remote.createPushNotification
import kz.landavo.starbanking.repository.remote.SessionManager
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheckFactory
import kz.landavo.starbanking.usecase.bank_near.BankNearUseCase
import kz.landavo.starbanking.usecase.bank_near.BankNearUseCaseImpl
import kz.landavo.starbanking.usecase.bank_near.filter.BankNearFilterUseCase
import kz.landavo.starbanking.usecase.bank_near.filter.BankNearFilterUseCaseImpl
import kz.landavo.starbanking.usecase.credit_report.CreditReportUseCase
import kz.landavo.starbanking.usecase.credit_report.CreditReportUseCaseImpl
import kz.landavo.starbanking.usecase.division.list.DivisionUseCase
import kz.landavo.starbanking.usecase.division.list.DivisionUseCaseImpl
import kz.landavo.starbanking.usecase.language_settings.LanguageUseCase
import kz.landavo.starbanking.usecase.language_settings.LanguageUseCaseImpl
import kz.landavo.starbanking.usecase.login_password.LoginPasswordUseCase
import kz.landavo.starbanking.usecase.login_password.LoginPasswordUseCaseImpl
import kz.landavo.starbanking.usecase.more.MoreUseCase
import kz.landavo.starbanking.usecase.more.MoreUseCaseImpl
import kz.landavo.starbanking.usecase.news.NewsUseCase
import kz.landavo.starbanking.usecase.news.NewsUseCaseImpl
import kz.landavo.starbanking.usecase.news_details.NewsDetailsUseCase
import kz.landavo.starbanking.usecase.news_details.NewsDetailsUseCaseImpl
import kz.landavo.starbanking.usecase.offers.OffersUseCase
import kz.landavo.starbanking.usecase.offers.OffersUseCaseImpl
import kz.landavo.starbanking.usecase.orders.OrdersUseCase
import kz.landavo.starbanking.usecase.orders.OrdersUseCaseImpl
import kz.landavo.starbanking.usecase.products.ProductsUseCase
import kz.landavo.starbanking.usecase.products.ProductsUseCaseImpl
import kz.landavo.starbanking.usecase.products.actions.ProductActionsUseCase
import kz.landavo.starbanking.usecase.products.actions.ProductActionsUseCaseImpl
import kz.landavo.starbanking.usecase.prolongation.SafeUseCase
import kz.landavo.starbanking.usecase.prolongation.SafeUseCaseImpl
import kz.landavo.starbanking.usecase.rates.RatesUseCase
import kz.landavo.starbanking.usecase.rates.RatesUseCaseImpl
import kz.landavo.starbanking.usecase.registration.RegistrationUseCase
import kz.landavo.starbanking.usecase.registration.RegistrationUseCaseImpl
import kz.landavo.starbanking.usecase.settings.SettingsUseCase
import kz.landavo.starbanking.usecase.settings.SettingsUseCaseImpl
import kz.landavo.starbanking.usecase.settings.notifications.NotificationsUseCase
import kz.landavo.starbanking.usecase.settings.notifications.NotificationsUseCaseImpl
import kz.landavo.starbanking.usecase.settings.security.SecuritySettingsUseCase
import kz.landavo.starbanking.usecase.settings.security.SecuritySettingsUseCaseImpl
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCaseImpl
import kz.landavo.starbanking.usecase.splash.SplashUseCase
import kz.landavo.starbanking.usecase.splash.SplashUseCaseImpl
import kz.landavo.starbanking.usecases.CreditUseCase
import kz.landavo.starbanking.usecases.CreditUseCaseImpl
import kz.landavo.starbanking.usecases.SyncUseCase
import kz.landavo.starbanking.usecases.auth.AuthUseCase
import kz.landavo.starbanking.usecases.auth.AuthUseCaseImpl
import kz.landavo.starbanking.usecases.auth.IdentifyUseCase
import kz.landavo.starbanking.usecases.auth.IdentifyUseCaseImpl
import kz.landavo.starbanking.usecases.auth.PassRecoveryUseCase
import kz.landavo.starbanking.usecases.auth.PassRecoveryUseCaseImpl
import kz.landavo.starbanking.usecases.auth.SignUpCaseImpl
import kz.landavo.starbanking.usecases.auth.SignUpUseCase
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exchange.ExchangeUseCase
import kz.landavo.starbanking.usecases.exchange.ExchangeUseCaseImpl
import kz.landavo.starbanking.usecases.exchange.PrefExchangeUseCase
import kz.landavo.starbanking.usecases.exchange.PrefExchangeUseCaseImpl
import kz.landavo.starbanking.usecases.message.PushUseCase
import kz.landavo.starbanking.usecases.message.PushUseCaseImpl
import kz.landavo.starbanking.usecases.partners.PartnersUseCase
import kz.landavo.starbanking.usecases.partners.PartnersUseCaseImpl
import kz.landavo.starbanking.usecases.payments.KnoUseCase
import kz.landavo.starbanking.usecases.payments.KnoUseCaseImpl
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCaseImpl
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.usecases.payments.PaymentUseCaseImpl
import kz.landavo.starbanking.usecases.payments.ShymUseCase
import kz.landavo.starbanking.usecases.payments.ShymUseCaseImpl
import kz.landavo.starbanking.usecases.products.AccountsInfoUseCase
import kz.landavo.starbanking.usecases.products.AccountsInfoUseCaseImpl
import kz.landavo.starbanking.usecases.products.CardCardUseCase
import kz.landavo.starbanking.usecases.products.CardCardUseCaseImpl
import kz.landavo.starbanking.usecases.products.CashbackUseCase
import kz.landavo.starbanking.usecases.products.CashbackUseCaseImpl
import kz.landavo.starbanking.usecases.products.JuniorUseCase
import kz.landavo.starbanking.usecases.products.JuniorUseCaseImpl
import kz.landavo.starbanking.usecases.products.MoneyboxUseCase
import kz.landavo.starbanking.usecases.products.MoneyboxUseCaseImpl
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCaseImpl
import kz.landavo.starbanking.usecases.products.ReferenceUseCase
import kz.landavo.starbanking.usecases.products.ReferenceUseCaseImpl
import kz.landavo.starbanking.usecases.products.StatementsUseCase
import kz.landavo.starbanking.usecases.products.StatementsUseCaseImpl
import kz.landavo.starbanking.usecases.referral.ReferralUseCase
import kz.landavo.starbanking.usecases.templates.TemplateUseCase
import kz.landavo.starbanking.usecases.templates.TemplateUseCaseImpl
import kz.landavo.starbanking.usecases.transfers.CountryUseCase
import kz.landavo.starbanking.usecases.transfers.CountryUseCaseImpl
import kz.landavo.starbanking.usecases.transfers.CurrencyUseCase
import kz.landavo.starbanking.usecases.transfers.CurrencyUseCaseImpl
import kz.landavo.starbanking.usecases.transfers.IncomingTransferUseCase
import kz.landavo.starbanking.usecases.transfers.IncomingTransferUseCaseImpl
import kz.landavo.starbanking.usecases.transfers.MakeP2pTransferUseCase
import kz.landavo.starbanking.usecases.transfers.MakeP2pTransferUseCaseImpl
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCaseImpl
import kz.landavo.starbanking.usecases.transfers.TransfersUseCase
import kz.landavo.starbanking.usecases.transfers.TransfersUseCaseImpl
import kz.landavo.starbanking.usecases.transfers.WesternUnionUseCase
import kz.landavo.starbanking.usecases.transfers.WesternUnionUseCaseImpl

/*
 * Module for usecases
 * Repository dependencies coming from [RepositoryModule]
 */
@Module(includes = [RepositoryModule::class])
class UseCaseModule {

    /**
     * Needs both credential interactors plus DaoHelper. Dagger fills each parameter by type alone,
     * so a second unqualified binding of UserPassCodeCredentialInteractor or
     * UserFingerprintCredentialInteractor anywhere in the graph would be a duplicate-binding error
     * at compile time.
     */
    @Provides
    @Singleton
    fun provideLoginPasswordUseCase(
            dataRepository: DataRepository,
            daoHelper: DaoHelper,
            userPassCodeCredentialInteractor: UserPassCodeCredentialInteractor,
            userFingerprintCredentialInteractor: UserFingerprintCredentialInteractor
    ): LoginPasswordUseCase = LoginPasswordUseCaseImpl(dataRepository, daoHelper, userPassCodeCredentialInteractor, userFingerprintCredentialInteractor)

    /**
     * Built only from DataRepository. Because the binding is scoped, Dagger calls this once and
     * reuses the result. The instance that provideAccountsUseCase wraps is therefore the same one
     * that any screen injecting ProductsUseCase receives.
     */
    @Provides
    @Singleton
    fun provideProductsUseCase(
            dataRepository: DataRepository
    ): ProductsUseCase = ProductsUseCaseImpl(dataRepository)

    /**
     * Dagger keys the binding on the return type AuthUseCase, not on the method name. Consumers
     * inject AuthUseCase and never see AuthUseCaseImpl.
     */
    @Provides
    @Singleton
    fun provideAuthUseCaseImpl(
            dataRepository: DataRepository,
            localRepository: LocalRepository,
            remoteRepository: RemoteRepository,
            daoHelper: DaoHelper,
            errorHandlerHelper: ErrorHandlerHelper,
            userPassCodeCredentialInteractor: UserPassCodeCredentialInteractor,
            userFingerprintCredentialInteractor: UserFingerprintCredentialInteractor
    ): AuthUseCase {
        // Arguments follow the constructor's positional order, which differs from this method's
        // parameter order: remote before local, and fingerprint before passcode. Dagger ignores
        // provider parameter order. Every argument here has a distinct type, so a wrong position
        // fails to compile rather than silently swapping two objects.
        return AuthUseCaseImpl(dataRepository, remoteRepository, localRepository, daoHelper, errorHandlerHelper,
                userFingerprintCredentialInteractor, userPassCodeCredentialInteractor)
    }

    /**
     * Combines remote and cached data access with DaoHelper and SaveEntityHelper, and routes
     * failures through ErrorHandlerHelper. All four come from elsewhere in the graph, so none of
     * them needs constructing here.
     */
    @Provides
    @Singleton
    fun provideStatementsUseCase(
            dataRepository: DataRepository,
            daoHelper: DaoHelper,
            saveEntityHelper: SaveEntityHelper,
            errorHandlerHelper: ErrorHandlerHelper
    ): StatementsUseCase {
        // Positional order is daoHelper then saveEntityHelper. Several other providers in this
        // module list the same two helpers in that order when calling their constructors, whatever
        // order their own parameters use.
        return StatementsUseCaseImpl(dataRepository, daoHelper, saveEntityHelper, errorHandlerHelper)
    }

    /**
     * Unlike most remote-backed providers here, this one also receives LocalRepository. The use
     * case can therefore reach both the remote source and the local store directly, not through
     * DataRepository.
     */
    @Provides
    @Singleton
    fun provideReferralUseCase(
        remoteRepository: RemoteRepository,
        errorHandlerHelper: ErrorHandlerHelper,
        localRepository: LocalRepository
            ): ReferralUseCase {
        // No separate Impl type is involved. The object built by ReferralUseCase(...) is exactly
        // what injection sites receive under the ReferralUseCase key.
        return ReferralUseCase(remoteRepository, errorHandlerHelper, localRepository)
    }

    /**
     * The third argument is a ProductsContentUseCase, not a ProductsUseCase. It is supplied by
     * provideAccountsUseCase, which in turn needs
     * ProductsUseCase, so this binding pulls in the chain Settings, then ProductsContent, then
     * Products. Dagger builds them in dependency order. If ProductsUseCase or
     * ProductsContentUseCase ever depended on SettingsUseCase, the graph would have a cycle and
     * fail at compile time.
     */
    @Provides
    @Singleton
    fun provideSettingsUseCase(
            dataRepository: DataRepository,
            sessionManager: SessionManager,
            productsContentUseCase: ProductsContentUseCase
    ): SettingsUseCase = SettingsUseCaseImpl(dataRepository, sessionManager, productsContentUseCase)

    /**
     * A single-dependency binding. The use case reaches all of its data through DataRepository.
     */
    @Provides
    @Singleton
    fun provideNotificationsUseCase(
            dataRepository: DataRepository
    ): NotificationsUseCase = NotificationsUseCaseImpl(dataRepository)

    /**
     * Same shape as the notifications binding: one DataRepository in, one scoped use case out.
     * Adding a constructor parameter to ProductActionsUseCaseImpl means adding a matching
     * parameter here.
     */
    @Provides
    @Singleton
    fun provideProductActionsUseCase(
            dataRepository: DataRepository
    ): ProductActionsUseCase = ProductActionsUseCaseImpl(dataRepository)

    /**
     * The parameter name is repository, but its type is RemoteRepository, and the type is what
     * Dagger matches. This use case gets no DataRepository or DAO helpers, only the remote source
     * and the error helper.
     */
    @Provides
    @Singleton
    fun provideMakeTransferUseCase(
            repository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): MakeTransferUseCase {
        return MakeTransferUseCaseImpl(repository, errorHandlerHelper)
    }

    /**
     * Follows the remote-only pattern. The result is stored as the single CreditUseCase for the
     * component.
     */
    @Provides
    @Singleton
    fun provideCreditUseCase(
            repository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): CreditUseCase {
        return CreditUseCaseImpl(repository, errorHandlerHelper)
    }

    /**
     * Also remote-only. Both this and provideMakeTransferUseCase receive the same RemoteRepository
     * and ErrorHandlerHelper bindings, so whatever scope those objects carry is shared between the
     * two transfer paths.
     */
    @Provides
    @Singleton
    fun provideMakeP2pTransferUseCase(
            repository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): MakeP2pTransferUseCase {
        return MakeP2pTransferUseCaseImpl(repository, errorHandlerHelper)
    }

    /**
     * Remote-only again. The constructor takes exactly the two objects named in the signature, in
     * the same order.
     */
    @Provides
    @Singleton
    fun provideCurrencyUseCase(
            repository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): CurrencyUseCase {
        return CurrencyUseCaseImpl(repository, errorHandlerHelper)
    }

    /**
     * Declares saveEntityHelper before daoHelper, but the constructor call below passes daoHelper
     * first. Only the constructor's order matters.
     */
    @Provides
    @Singleton
    fun provideTransfersUseCase(
            repository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper, saveEntityHelper: SaveEntityHelper,
            daoHelper: DaoHelper
    ): TransfersUseCase {
        // Positional order for TransfersUseCaseImpl is repository, errorHandlerHelper, daoHelper,
        // saveEntityHelper. Here the error helper comes second, unlike the payment and template
        // providers, where it comes last.
        return TransfersUseCaseImpl(repository, errorHandlerHelper, daoHelper, saveEntityHelper)
    }

    /**
     * The parameter is named repository but typed DataRepository. The news, news-details and
     * offers use cases all read through that one repository type.
     */
    @Provides
    @Singleton
    fun provideNewsUseCase(
            repository: DataRepository
    ): NewsUseCase = NewsUseCaseImpl(repository)

    /**
     * Uses the same DataRepository binding as provideNewsUseCase. The two use cases are still
     * separate singletons and do not share an instance.
     */
    @Provides
    @Singleton
    fun provideNewsDetailsUseCase(
            repository: DataRepository
    ): NewsDetailsUseCase = NewsDetailsUseCaseImpl(repository)

    /**
     * Another DataRepository-only binding. Its constructor takes the repository as its sole
     * argument.
     */
    @Provides
    @Singleton
    fun provideOffersUseCase(
            repository: DataRepository
    ): OffersUseCase = OffersUseCaseImpl(repository)

    /**
     * The rates use case needs nothing beyond DataRepository, so it can be built as soon as that
     * binding is available.
     */
    @Provides
    @Singleton
    fun provideRatesUseCase(
            dataRepository: DataRepository
    ): RatesUseCase = RatesUseCaseImpl(dataRepository)

    /**
     * The nearby-bank use case. Its filter counterpart at provideBankNearFilterUseCase is a
     * separate binding with its own DataRepository-only constructor.
     */
    @Provides
    @Singleton
    fun provideBankNearUseCase(
            dataRepository: DataRepository
    ): BankNearUseCase = BankNearUseCaseImpl(dataRepository)

    /**
     * Built from DataRepository alone. It shares no state with SettingsUseCase through this
     * module, since neither binding takes the other as an argument.
     */
    @Provides
    @Singleton
    fun provideLanguageUseCase(
            dataRepository: DataRepository
    ): LanguageUseCase = LanguageUseCaseImpl(dataRepository)

    /**
     * A DataRepository-only binding. The binding key is the SafeUseCase type, imported from the
     * prolongation package.
     */
    @Provides
    @Singleton
    fun provideSafeUseCase(
            dataRepository: DataRepository
    ): SafeUseCase = SafeUseCaseImpl(dataRepository)

    /**
     * Besides being injectable on its own, this singleton is the only dependency of
     * provideSyncUseCase. Both consumers therefore end up holding the same SplashUseCase instance.
     */
    @Provides
    @Singleton
    fun provideSplashUseCase(
            dataRepository: DataRepository
    ): SplashUseCase = SplashUseCaseImpl(dataRepository)

    /**
     * A DataRepository-only binding. Unlike the auth and login providers, it receives no
     * credential interactors.
     */
    @Provides
    @Singleton
    fun provideSecuritySettingsUseCase(
            dataRepository: DataRepository
    ): SecuritySettingsUseCase = SecuritySettingsUseCaseImpl(dataRepository)

    /**
     * Same single-argument shape as the other DataRepository providers.
     */
    @Provides
    @Singleton
    fun provideCreditReportUseCase(
            dataRepository: DataRepository
    ): CreditReportUseCase = CreditReportUseCaseImpl(dataRepository)

    /**
     * Same single-argument shape; the one instance is reused for every OrdersUseCase injection.
     */
    @Provides
    @Singleton
    fun provideOrdersUseCase(
            dataRepository: DataRepository
    ): OrdersUseCase = OrdersUseCaseImpl(dataRepository)

    /**
     * The filter use case for nearby banks. Its only dependency is DataRepository, so it does not
     * depend on BankNearUseCase.
     */
    @Provides
    @Singleton
    fun provideBankNearFilterUseCase(
        dataRepository: DataRepository
    ): BankNearFilterUseCase = BankNearFilterUseCaseImpl(dataRepository)

    /**
     * The method name differs in spelling from the type, but the binding key is MoreUseCase, the
     * declared return type.
     */
    @Provides
    @Singleton
    fun provideMoreUserCase(
            dataRepository: DataRepository
    ): MoreUseCase = MoreUseCaseImpl(dataRepository)

    /**
     * A DataRepository-only binding for the user profile settings screen's use case.
     */
    @Provides
    @Singleton
    fun provideUserProfileUseCase(
        dataRepository: DataRepository
    ): UserProfileUseCase = UserProfileUseCaseImpl(dataRepository)


    /**
     * The binding key is ProductsContentUseCase, whatever the method is named. It wraps the scoped
     * ProductsUseCase together with SessionManager. SettingsUseCase receives this same instance,
     * so ProductsContentUseCase sits between ProductsUseCase and SettingsUseCase in build order.
     */
    @Provides
    @Singleton
    fun provideAccountsUseCase(
            productsUseCase: ProductsUseCase,
            sessionManager: SessionManager
    ): ProductsContentUseCase {
        return ProductsContentUseCaseImpl(productsUseCase, sessionManager)
    }

    /**
     * Uses the remote source plus DAO and save helpers rather than DataRepository. The constructor
     * below takes daoHelper before saveEntityHelper, with errorHandlerHelper last.
     */
    @Provides
    @Singleton
    fun providePaymentUseCase(
            remoteRepository: RemoteRepository,
            saveEntityHelper: SaveEntityHelper,
            errorHandlerHelper: ErrorHandlerHelper,
            daoHelper: DaoHelper
    ): PaymentUseCase {
        return PaymentUseCaseImpl(remoteRepository, daoHelper, saveEntityHelper, errorHandlerHelper)
    }

    /**
     * A remote-only binding with two arguments, passed in the same order they are declared.
     */
    @Provides
    @Singleton
    fun provideKnoUseCase(
            remoteRepository: RemoteRepository,
            errorHandlerHelper: ErrorHandlerHelper
    ): KnoUseCase {
        return KnoUseCaseImpl(remoteRepository, errorHandlerHelper)
    }

    /**
     * Mirrors providePaymentUseCase exactly: the same four dependencies, passed in the same
     * constructor order.
     */
    @Provides
    @Singleton
    fun provideTemplateUseCase(
            remoteRepository: RemoteRepository,
            saveEntityHelper: SaveEntityHelper,
            errorHandlerHelper: ErrorHandlerHelper,
            daoHelper: DaoHelper
    ): TemplateUseCase {
        return TemplateUseCaseImpl(remoteRepository, daoHelper, saveEntityHelper, errorHandlerHelper)
    }


    /**
     * Pulls OnlineCheckFactory from a UI-screen package into the use-case layer. That type must
     * therefore have a binding in the same component, or the graph fails to compile.
     */
    @Provides
    @Singleton
    fun provideMakePaymentUseCase(
            remoteRepository: RemoteRepository,
            saveEntityHelper: SaveEntityHelper,
            errorHandlerHelper: ErrorHandlerHelper,
            daoHelper: DaoHelper,
            context: Context,
            onlineCheckFactory: OnlineCheckFactory
    ): MakePaymentUseCase {
        // Positional order here is remoteRepository, saveEntityHelper, daoHelper,
        // errorHandlerHelper. This puts saveEntityHelper before daoHelper, the reverse of the
        // payment and template constructors, followed by onlineCheckFactory.
        return MakePaymentUseCaseImpl(remoteRepository, saveEntityHelper, daoHelper, errorHandlerHelper, onlineCheckFactory)
    }

    /**
     * Receives the same four dependencies as the payment binding, but the constructor below
     * expects daoHelper first.
     */
    @Provides
    @Singleton
    fun provideDivisionUseCase(
            remoteRepository: RemoteRepository,
            saveEntityHelper: SaveEntityHelper,
            errorHandlerHelper: ErrorHandlerHelper,
            daoHelper: DaoHelper
    ): DivisionUseCase {
        // DivisionUseCaseImpl takes daoHelper, then remoteRepository, then saveEntityHelper, then
        // errorHandlerHelper. A call using the payment-style order would fail to compile, since
        // the types differ.
        return DivisionUseCaseImpl(daoHelper, remoteRepository, saveEntityHelper, errorHandlerHelper)
    }

    /**
     * Registration uses DataRepository, while sign-up at provideSignUpUseCase goes straight to
     * RemoteRepository. The two are independent singletons.
     */
    @Provides
    @Singleton
    fun provideRegistrationUseCase(
            dataRepository: DataRepository
    ): RegistrationUseCase = RegistrationUseCaseImpl(dataRepository)

    /**
     * Uses remote data plus the DAO and save helpers. Arguments reach the constructor in the same
     * order as the parameters.
     */
    @Provides
    @Singleton
    fun provideIncomingTransferUseCase(
            remoteRepository: RemoteRepository,
            daoHelper: DaoHelper,
            saveEntityHelper: SaveEntityHelper,
            errorHandlerHelper: ErrorHandlerHelper
    ): IncomingTransferUseCase {
        return IncomingTransferUseCaseImpl(remoteRepository, daoHelper, saveEntityHelper, errorHandlerHelper)
    }

    /**
     * The class constructed is SignUpCaseImpl. It is exposed only as SignUpUseCase, so injection
     * sites depend on that type alone.
     */
    @Provides
    @Singleton
    fun provideSignUpUseCase(
        remoteRepository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): SignUpUseCase {
        return SignUpCaseImpl(remoteRepository, errorHandlerHelper)
    }

    /**
     * A remote-only binding alongside sign-up and identify. All three take RemoteRepository and
     * ErrorHandlerHelper and nothing else.
     */
    @Provides
    @Singleton
    fun providePassRecoveryUseCase(
        remoteRepository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): PassRecoveryUseCase {
        return PassRecoveryUseCaseImpl(remoteRepository, errorHandlerHelper)
    }

    /**
     * Same two-argument remote pattern as password recovery.
     */
    @Provides
    @Singleton
    fun provideIdentifyUseCase(
        remoteRepository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): IdentifyUseCase {
        return IdentifyUseCaseImpl(remoteRepository, errorHandlerHelper)
    }

    /**
     * A remote-only product binding, built from the remote source and the error helper.
     */
    @Provides
    @Singleton
    fun provideCardCardUseCase(
        remoteRepository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): CardCardUseCase {
        return CardCardUseCaseImpl(remoteRepository, errorHandlerHelper)
    }

    /**
     * Follows the same two-argument remote pattern.
     */
    @Provides
    @Singleton
    fun provideReferenceUseCase(
        remoteRepository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): ReferenceUseCase {
        return ReferenceUseCaseImpl(remoteRepository, errorHandlerHelper)
    }

    /**
     * The only product-package binding here besides statements that also takes DaoHelper and
     * SaveEntityHelper. Arguments are passed in declaration order.
     */
    @Provides
    @Singleton
    fun provideAccountsInfoUseCase(
        remoteRepository: RemoteRepository, daoHelper: DaoHelper, saveEntityHelper: SaveEntityHelper, errorHandlerHelper: ErrorHandlerHelper
    ): AccountsInfoUseCase {
        return AccountsInfoUseCaseImpl(remoteRepository, daoHelper, saveEntityHelper, errorHandlerHelper)
    }

    /**
     * A remote-only binding.
     */
    @Provides
    @Singleton
    fun provideCashbackUseCase(
        remoteRepository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): CashbackUseCase {
        return CashbackUseCaseImpl(remoteRepository, errorHandlerHelper)
    }

    /**
     * A remote-only binding.
     */
    @Provides
    @Singleton
    fun provideJuniorUseCase(
        remoteRepository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): JuniorUseCase {
        return JuniorUseCaseImpl(remoteRepository, errorHandlerHelper)
    }

    /**
     * A remote-only binding.
     */
    @Provides
    @Singleton
    fun providePartnersUseCase(
        remoteRepository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): PartnersUseCase {
        return PartnersUseCaseImpl(remoteRepository, errorHandlerHelper)
    }

    /**
     * A remote-only binding used by the transfers package, like CurrencyUseCase.
     */
    @Provides
    @Singleton
    fun provideCountryUseCase(
        remoteRepository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): CountryUseCase {
        return CountryUseCaseImpl(remoteRepository, errorHandlerHelper)
    }

    /**
     * Exchange uses only the remote source. PrefExchangeUseCase, below, additionally gets the DAO
     * and save helpers.
     */
    @Provides
    @Singleton
    fun provideExchangeUseCase(
        remoteRepository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): ExchangeUseCase {
        return ExchangeUseCaseImpl(remoteRepository, errorHandlerHelper)
    }

    /**
     * ServiceGenerator itself is not handed to the use case. This method calls the imported
     * extension createPushNotification on it and passes only the result.
     */
    @Provides
    @Singleton
    fun providePushUseCase(
        remoteRepository: RemoteRepository,
        errorHandlerHelper: ErrorHandlerHelper,
        serviceGenerator: ServiceGenerator
    ): PushUseCase {
        // Because the binding is @Singleton, createPushNotification runs once for the component.
        // Every PushUseCase consumer shares that one result.
        return PushUseCaseImpl(remoteRepository, errorHandlerHelper, serviceGenerator.createPushNotification())
    }

    /**
     * Same four dependencies as provideAccountsInfoUseCase, passed in declaration order.
     */
    @Provides
    @Singleton
    fun providePrefExchangeUseCase(
        remoteRepository: RemoteRepository, daoHelper: DaoHelper, saveEntityHelper: SaveEntityHelper, errorHandlerHelper: ErrorHandlerHelper
    ): PrefExchangeUseCase {
        return PrefExchangeUseCaseImpl(remoteRepository, daoHelper, saveEntityHelper, errorHandlerHelper)
    }

    /**
     * A remote-only transfer binding.
     */
    @Provides
    @Singleton
    fun provideWesternUnionUseCase(
        remoteRepository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): WesternUnionUseCase {
        return WesternUnionUseCaseImpl(remoteRepository, errorHandlerHelper)
    }

    /**
     * Depends on another use case rather than on a repository. Dagger therefore resolves
     * provideSplashUseCase first and passes in that scoped instance.
     */
    @Provides
    @Singleton
    fun provideSyncUseCase(
        splashUseCase: SplashUseCase
    ): SyncUseCase {
        // As with ReferralUseCase, the object built by SyncUseCase(...) is what is bound under the
        // SyncUseCase key.
        return SyncUseCase(splashUseCase)
    }

    /**
     * Its parameter is named repository but typed RemoteRepository. The constructor receives it
     * first, then the error helper.
     */
    @Provides
    @Singleton
    fun provideMoneyboxUseCase(
            repository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): MoneyboxUseCase {
        return MoneyboxUseCaseImpl(repository, errorHandlerHelper)
    }

    /**
     * The last remote-only binding. Like the rest of this module, it is scoped once per component
     * and shared by every injection site.
     */
    @Provides
    @Singleton
    fun provideShymUseCase(
        remoteRepository: RemoteRepository, errorHandlerHelper: ErrorHandlerHelper
    ): ShymUseCase {
        return ShymUseCaseImpl(remoteRepository, errorHandlerHelper)
    }
}
