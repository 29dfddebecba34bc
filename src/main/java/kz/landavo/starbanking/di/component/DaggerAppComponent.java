/*
 * Wires the app's object graph together. The Builder collects module objects, and build() rejects
 * a missing ApplicationModule, RepositoryModule or HelpersModule and default-constructs the other
 * modules. The constructor then runs initialize followed by initialize2, which link one Provider
 * per binding so that each provider holds the providers of its inputs. No object is created during
 * wiring: a getter calls get(), and on first use that builds the object and every dependency it
 * reaches through its providers. Nearly every provider is wrapped in DoubleCheck, so one component
 * hands out one shared instance per binding, while the two ...Impl getters build a new object on
 * every call.
 */
package kz.landavo.starbanking.di.component;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.StarbankingApp;
import kz.landavo.starbanking.auth_fast.base.MemoryRepositoryCleaner;
import kz.landavo.starbanking.auth_fast.domain.interactors.UserFingerprintCredentialInteractor;
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor;
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialsFactory;
import kz.landavo.starbanking.auth_fast.domain.repository.LocalAuthRepository;
import kz.landavo.starbanking.auth_fast.domain.repository.UserCredentialRepository;
import kz.landavo.starbanking.cipher.CipherPreferenceRepository;
import kz.landavo.starbanking.cipher.SecurityCipher;
import kz.landavo.starbanking.data.dao.AppDaoBridge;
import kz.landavo.starbanking.data.dao.RemoteConfigDao;
import kz.landavo.starbanking.data.mapper.PaymentsMapper;
import kz.landavo.starbanking.di.module.ApiModule;
import kz.landavo.starbanking.di.module.ApiModule_ProvidePictureOkHttpFactory;
import kz.landavo.starbanking.di.module.ApplicationModule;
import kz.landavo.starbanking.di.module.ApplicationModule_ProvideAppCallbackFactory;
import kz.landavo.starbanking.di.module.ApplicationModule_ProvideContextFactory;
import kz.landavo.starbanking.di.module.ApplicationModule_ProvideCrashLoggerProviderFactory;
import kz.landavo.starbanking.di.module.ApplicationModule_ProvideLocationFactory;
import kz.landavo.starbanking.di.module.ApplicationModule_ProvideSmsVerifierFactory;
import kz.landavo.starbanking.di.module.DvoMapperModule;
import kz.landavo.starbanking.di.module.DvoMapperModule_ProvideAccountItemDvoMapperFactory;
import kz.landavo.starbanking.di.module.DvoMapperModule_ProvideCardDetailsMapperFactory;
import kz.landavo.starbanking.di.module.DvoMapperModule_ProvideCreditScheduleMapperFactory;
import kz.landavo.starbanking.di.module.DvoMapperModule_ProvideHomeDvoMapperFactory;
import kz.landavo.starbanking.di.module.DvoMapperModule_ProvideLimitsMapperFactory;
import kz.landavo.starbanking.di.module.DvoMapperModule_ProvideNewApplicationDvoMapperFactory;
import kz.landavo.starbanking.di.module.DvoMapperModule_ProvidePaymentsMapperFactory;
import kz.landavo.starbanking.di.module.FastAuthModule;
import kz.landavo.starbanking.di.module.FastAuthModule_ProvideCipherPreferenceRepositoryFactory;
import kz.landavo.starbanking.di.module.FastAuthModule_ProvideFingerprintRepositoryFactory;
import kz.landavo.starbanking.di.module.FastAuthModule_ProvideFingerprintSecurityKey$app_prodBccGoogleReleaseFactory;
import kz.landavo.starbanking.di.module.FastAuthModule_ProvideLocalAuthRepositoryFactory;
import kz.landavo.starbanking.di.module.FastAuthModule_ProvideMemoryRepositoryCleanerFactory;
import kz.landavo.starbanking.di.module.FastAuthModule_ProvidePinRepositoryFactory;
import kz.landavo.starbanking.di.module.FastAuthModule_ProvideUserCredentialsFactoryFactory;
import kz.landavo.starbanking.di.module.FastAuthModule_ProvideUserFingerprintCredentialInteractorFactory;
import kz.landavo.starbanking.di.module.FastAuthModule_ProvideUserPassCodeCredentialInteractorFactory;
import kz.landavo.starbanking.di.module.HelpersModule;
import kz.landavo.starbanking.di.module.HelpersModule_ProvideDaoHelperFactory;
import kz.landavo.starbanking.di.module.HelpersModule_ProvideErrorHandlerHelperFactory;
import kz.landavo.starbanking.di.module.HelpersModule_ProvideRemoteConfigDaoFactory;
import kz.landavo.starbanking.di.module.HelpersModule_ProvideSaveEntityHelperFactory;
import kz.landavo.starbanking.di.module.RepositoryModule;
import kz.landavo.starbanking.di.module.RepositoryModule_ProvideAppDaoBridgeFactory;
import kz.landavo.starbanking.di.module.RepositoryModule_ProvideDataRepositoryFactory;
import kz.landavo.starbanking.di.module.RepositoryModule_ProvideGsonFactory;
import kz.landavo.starbanking.di.module.RepositoryModule_ProvideLocalRepositoryFactory;
import kz.landavo.starbanking.di.module.RepositoryModule_ProvideRemoteRepositoryFactory;
import kz.landavo.starbanking.di.module.RepositoryModule_ProvideServiceGeneratorFactory;
import kz.landavo.starbanking.di.module.RepositoryModule_ProvideStatementDateGroupingFactory;
import kz.landavo.starbanking.di.module.RepositoryModule_ProvideThreadExecutorsFactory;
import kz.landavo.starbanking.di.module.RepositoryModule_ProviderPushNotificationsProviderFactory;
import kz.landavo.starbanking.di.module.UiModule;
import kz.landavo.starbanking.di.module.UiModule_GetUrlImageLoaderFactory;
import kz.landavo.starbanking.di.module.UiModule_ProvideGlideLoaderFactory;
import kz.landavo.starbanking.di.module.UiModule_ProvideInstalmentsHelpHintImageLoaderFactory;
import kz.landavo.starbanking.di.module.UiModule_ProvideOnlineCheckFactoryFactory;
import kz.landavo.starbanking.di.module.UiModule_ProvidePaymentFieldsFactoryFactory;
import kz.landavo.starbanking.di.module.UiModule_ProvidePaymentsNavigationFactoryFactory;
import kz.landavo.starbanking.di.module.UiModule_ProvidePaymentsTabNavigationFactory;
import kz.landavo.starbanking.di.module.UiModule_ProvideProvidersImageLoaderFactory;
import kz.landavo.starbanking.di.module.UiModule_ProvideRealDesignDetailImageLoaderFactory;
import kz.landavo.starbanking.di.module.UiModule_ProvideRealDesignMainImageLoaderFactory;
import kz.landavo.starbanking.di.module.UiModule_ProvideRealDesignOpenImageLoaderFactory;
import kz.landavo.starbanking.di.module.UiModule_ProvideStatementsImageLoaderFactory;
import kz.landavo.starbanking.di.module.UiModule_ProvideTransferNavigationFactoryFactory;
import kz.landavo.starbanking.di.module.UseCaseModule;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideAccountsInfoUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideAccountsUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideAuthUseCaseImplFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideBankNearFilterUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideBankNearUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideCardCardUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideCashbackUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideCountryUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideCreditReportUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideCreditUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideCurrencyUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideDivisionUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideExchangeUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideIdentifyUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideIncomingTransferUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideJuniorUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideKnoUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideLanguageUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideLoginPasswordUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideMakeP2pTransferUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideMakePaymentUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideMakeTransferUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideMoneyboxUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideMoreUserCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideNewsDetailsUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideNewsUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideNotificationsUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideOffersUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideOrdersUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvidePartnersUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvidePassRecoveryUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvidePaymentUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvidePrefExchangeUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideProductActionsUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideProductsUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvidePushUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideRatesUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideReferenceUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideReferralUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideRegistrationUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideSafeUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideSecuritySettingsUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideSettingsUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideShymUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideSignUpUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideSplashUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideStatementsUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideSyncUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideTemplateUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideTransfersUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideUserProfileUseCaseFactory;
import kz.landavo.starbanking.di.module.UseCaseModule_ProvideWesternUnionUseCaseFactory;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.helpers.DaoHelper;
import kz.landavo.starbanking.repository.helpers.EncryptedPreferencesHelper;
import kz.landavo.starbanking.repository.helpers.EncryptedPreferencesHelper_Factory;
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper;
import kz.landavo.starbanking.repository.local.LocalRepository;
import kz.landavo.starbanking.repository.local.LocalSourceImpl;
import kz.landavo.starbanking.repository.local.LocalSourceImpl_Factory;
import kz.landavo.starbanking.repository.local.PreferenceHelper;
import kz.landavo.starbanking.repository.local.PreferenceHelper_Factory;
import kz.landavo.starbanking.repository.remote.P2pInterceptor;
import kz.landavo.starbanking.repository.remote.P2pInterceptor_Factory;
import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.repository.remote.ServiceGenerator;
import kz.landavo.starbanking.repository.remote.SessionManager;
import kz.landavo.starbanking.repository.remote.SessionManager_Factory;
import kz.landavo.starbanking.ui.base.images.ImageLoader;
import kz.landavo.starbanking.ui.base.images.InstalmentsHelpHintImageLoader;
import kz.landavo.starbanking.ui.base.images.ProvidersImageLoader;
import kz.landavo.starbanking.ui.base.images.RealDesignDetailImageLoader;
import kz.landavo.starbanking.ui.base.images.RealDesignMainImageLoader;
import kz.landavo.starbanking.ui.base.images.RealDesignOpenImageLoader;
import kz.landavo.starbanking.ui.base.images.StatementsImageLoader;
import kz.landavo.starbanking.ui.base.images.UrlImageLoader;
import kz.landavo.starbanking.ui.screens.add_product.add_card.NewApplicationDvoMapper;
import kz.landavo.starbanking.ui.screens.payments.PaymentsTabNavigation;
import kz.landavo.starbanking.ui.screens.payments.favourite.transfer.TransferNavigation;
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentServiceNavigation;
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheckFactory;
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentFieldsFactory;
import kz.landavo.starbanking.ui.screens.product.details.content.credit.CreditScheduleMapper;
import kz.landavo.starbanking.ui.screens.product.details.content.statements.StatementsMapper;
import kz.landavo.starbanking.ui.screens.product.details.limits.LimitsMapper;
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper;
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper;
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.BankItemsMapper;
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.BankItemsMapper_Factory;
import kz.landavo.starbanking.usecase.bank_near.BankNearUseCase;
import kz.landavo.starbanking.usecase.bank_near.filter.BankNearFilterUseCase;
import kz.landavo.starbanking.usecase.credit_report.CreditReportUseCase;
import kz.landavo.starbanking.usecase.division.list.DivisionUseCase;
import kz.landavo.starbanking.usecase.language_settings.LanguageUseCase;
import kz.landavo.starbanking.usecase.login_password.LoginPasswordUseCase;
import kz.landavo.starbanking.usecase.more.MoreUseCase;
import kz.landavo.starbanking.usecase.news.NewsUseCase;
import kz.landavo.starbanking.usecase.news_details.NewsDetailsUseCase;
import kz.landavo.starbanking.usecase.offers.OffersUseCase;
import kz.landavo.starbanking.usecase.orders.OrdersUseCase;
import kz.landavo.starbanking.usecase.products.ProductsUseCase;
import kz.landavo.starbanking.usecase.products.actions.ProductActionsUseCase;
import kz.landavo.starbanking.usecase.prolongation.SafeUseCase;
import kz.landavo.starbanking.usecase.rates.RatesUseCase;
import kz.landavo.starbanking.usecase.registration.RegistrationUseCase;
import kz.landavo.starbanking.usecase.settings.SettingsUseCase;
import kz.landavo.starbanking.usecase.settings.notifications.NotificationsUseCase;
import kz.landavo.starbanking.usecase.settings.security.SecuritySettingsUseCase;
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase;
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCaseImpl;
import kz.landavo.starbanking.usecase.splash.SplashUseCase;
import kz.landavo.starbanking.usecase.universal.UniversalUseCaseImpl;
import kz.landavo.starbanking.usecases.CreditUseCase;
import kz.landavo.starbanking.usecases.SyncUseCase;
import kz.landavo.starbanking.usecases.auth.AuthUseCase;
import kz.landavo.starbanking.usecases.auth.IdentifyUseCase;
import kz.landavo.starbanking.usecases.auth.PassRecoveryUseCase;
import kz.landavo.starbanking.usecases.auth.SignUpUseCase;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.exchange.ExchangeUseCase;
import kz.landavo.starbanking.usecases.exchange.PrefExchangeUseCase;
import kz.landavo.starbanking.usecases.message.PushUseCase;
import kz.landavo.starbanking.usecases.partners.PartnersUseCase;
import kz.landavo.starbanking.usecases.payments.KnoUseCase;
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase;
import kz.landavo.starbanking.usecases.payments.PaymentUseCase;
import kz.landavo.starbanking.usecases.payments.ShymUseCase;
import kz.landavo.starbanking.usecases.products.AccountsInfoUseCase;
import kz.landavo.starbanking.usecases.products.CardCardUseCase;
import kz.landavo.starbanking.usecases.products.CashbackUseCase;
import kz.landavo.starbanking.usecases.products.JuniorUseCase;
import kz.landavo.starbanking.usecases.products.MoneyboxUseCase;
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase;
import kz.landavo.starbanking.usecases.products.ReferenceUseCase;
import kz.landavo.starbanking.usecases.products.StatementsUseCase;
import kz.landavo.starbanking.usecases.referral.ReferralUseCase;
import kz.landavo.starbanking.usecases.templates.TemplateUseCase;
import kz.landavo.starbanking.usecases.transfers.CountryUseCase;
import kz.landavo.starbanking.usecases.transfers.CurrencyUseCase;
import kz.landavo.starbanking.usecases.transfers.IncomingTransferUseCase;
import kz.landavo.starbanking.usecases.transfers.MakeP2pTransferUseCase;
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase;
import kz.landavo.starbanking.usecases.transfers.TransfersUseCase;
import kz.landavo.starbanking.usecases.transfers.WesternUnionUseCase;
import kz.landavo.starbanking.utils.CreditScheduleYearGrouping;
import kz.landavo.starbanking.utils.CreditScheduleYearGrouping_Factory;
import kz.landavo.starbanking.utils.DateGrouping;
import kz.landavo.starbanking.utils.DeviceUtils;
import kz.landavo.starbanking.utils.DeviceUtils_Factory;
import kz.landavo.starbanking.utils.ThreadExecutors;
import kz.landavo.startbanking.core.CrashLoggerProvider;
import kz.landavo.startbanking.core.PushNotificationsProvider;
import kz.landavo.startbanking.core.SmsVerifierProvider;
import kz.landavo.startbanking.core.location.LocationProvider;

import okhttp3.OkHttpClient;

/**
 * Implements AppComponent by handing each getter's request to the matching provider field. Each
 * instance owns its own set of memoized objects, so two components built from two build() calls
 * share nothing except module objects they were both given.
 */
public final class DaggerAppComponent implements AppComponent {

    private final DaggerAppComponent appComponent = this;
    /**
     * Memoized at 363, so every Context-taking factory in this class works with the one Context
     * returned by ApplicationModule. That covers the preference helpers, the repositories, the
     * fast-auth pieces, several mappers, DeviceUtils and the picture OkHttp client.
     */
    private Provider<Context> provideContextProvider;
    private Provider<Gson> provideGsonProvider;
    /**
     * A single SessionManager is shared by the remote repository, the data repository,
     * ProductsContentUseCase and SettingsUseCase, and provideSessionManager returns that same
     * object.
     */
    private Provider<SessionManager> sessionManagerProvider;
    /**
     * Unlike most fields, this provider and the next two are not wrapped in DoubleCheck, so each
     * get() on them can yield a new object. Their only consumer chain ends in the memoized local
     * repository provider, so in this component they are reached when that repository is first
     * built.
     */
    private Provider<PreferenceHelper> preferenceHelperProvider;
    private Provider<EncryptedPreferencesHelper> encryptedPreferencesHelperProvider;
    private Provider<LocalSourceImpl> localSourceImplProvider;
    private Provider<LocalRepository> provideLocalRepositoryProvider;
    /**
     * A single P2pInterceptor is handed to ServiceGenerator, DataRepository and AppDaoBridge, and
     * getP2pInterceptor returns the same object. State set on it through one of these holders is
     * therefore seen by all of them.
     */
    private Provider<P2pInterceptor> p2pInterceptorProvider;
    private Provider<ServiceGenerator> provideServiceGeneratorProvider;
    private Provider<RemoteRepository> provideRemoteRepositoryProvider;
    private Provider<CreditScheduleYearGrouping> creditScheduleYearGroupingProvider;
    private Provider<SaveEntityHelper> provideSaveEntityHelperProvider;
    /**
     * DataRepository combines the crash logger, the local and remote repositories, the session
     * manager and the P2pInterceptor. Most screen-level use cases below take only this one input.
     */
    private Provider<DataRepository> provideDataRepositoryProvider;
    private Provider<RemoteConfigDao> provideRemoteConfigDaoProvider;
    private Provider<DaoHelper> provideDaoHelperProvider;
    private Provider<ErrorHandlerHelper> provideErrorHandlerHelperProvider;
    private Provider<SplashUseCase> provideSplashUseCaseProvider;
    private Provider<CrashLoggerProvider> provideCrashLoggerProvider;
    private Provider<MemoryRepositoryCleaner> provideMemoryRepositoryCleanerProvider;
    private Provider<CipherPreferenceRepository> provideCipherPreferenceRepositoryProvider;
    private Provider<LocalAuthRepository> provideLocalAuthRepositoryProvider;
    /**
     * This field and the one at 265 have the same type, UserCredentialRepository, but come from
     * different FastAuthModule methods. Because each DoubleCheck memoizes per field, the pin and
     * fingerprint repositories are distinct objects even though their type matches.
     */
    private Provider<UserCredentialRepository> providePinRepositoryProvider;
    private Provider<UserCredentialsFactory> provideUserCredentialsFactoryProvider;
    private Provider<UserPassCodeCredentialInteractor> provideUserPassCodeCredentialInteractorProvider;
    private Provider<UserCredentialRepository> provideFingerprintRepositoryProvider;
    private Provider<UserFingerprintCredentialInteractor> provideUserFingerprintCredentialInteractorProvider;
    private Provider<AuthUseCase> provideAuthUseCaseImplProvider;
    private Provider<PaymentFieldsFactory> providePaymentFieldsFactoryProvider;
    private Provider<PaymentUseCase> providePaymentUseCaseProvider;
    private Provider<PaymentsMapper> providePaymentsMapperProvider;
    private Provider<ImageLoader> provideGlideLoaderProvider;
    private Provider<ProvidersImageLoader> provideProvidersImageLoaderProvider;
    private Provider<StatementsImageLoader> provideStatementsImageLoaderProvider;
    private Provider<InstalmentsHelpHintImageLoader> provideInstalmentsHelpHintImageLoaderProvider;
    private Provider<NewApplicationDvoMapper> provideNewApplicationDvoMapperProvider;
    private Provider<UrlImageLoader> getUrlImageLoaderProvider;
    private Provider<PaymentServiceNavigation> providePaymentsNavigationFactoryProvider;
    private Provider<TransferNavigation> provideTransferNavigationFactoryProvider;
    private Provider<TemplateUseCase> provideTemplateUseCaseProvider;
    private Provider<MakePaymentUseCase> provideMakePaymentUseCaseProvider;
    private Provider<OnlineCheckFactory> provideOnlineCheckFactoryProvider;
    private Provider<ThreadExecutors> provideThreadExecutorsProvider;
    private Provider<StarbankingApp.Callback> provideAppCallbackProvider;
    private Provider<PushNotificationsProvider> providerPushNotificationsProvider;
    private Provider<LoginPasswordUseCase> provideLoginPasswordUseCaseProvider;
    private Provider<SignUpUseCase> provideSignUpUseCaseProvider;
    private Provider<PassRecoveryUseCase> providePassRecoveryUseCaseProvider;
    private Provider<IdentifyUseCase> provideIdentifyUseCaseProvider;
    private Provider<ProductsUseCase> provideProductsUseCaseProvider;
    private Provider<ReferenceUseCase> provideReferenceUseCaseProvider;
    /**
     * Typed as ProductsContentUseCase although it is filled by the accounts use case factory. It
     * is built from ProductsUseCase and SessionManager, returned by provideProductsContentUseCase
     * and also passed into SettingsUseCase.
     */
    private Provider<ProductsContentUseCase> provideAccountsUseCaseProvider;
    private Provider<ProductActionsUseCase> provideProductActionsUseCaseProvider;
    private Provider<SettingsUseCase> provideSettingsUseCaseProvider;
    private Provider<SecuritySettingsUseCase> provideSecuritySettingsUseCaseProvider;
    private Provider<NotificationsUseCase> provideNotificationsUseCaseProvider;
    private Provider<RatesUseCase> provideRatesUseCaseProvider;
    private Provider<MakeTransferUseCase> provideMakeTransferUseCaseProvider;
    private Provider<MakeP2pTransferUseCase> provideMakeP2pTransferUseCaseProvider;
    private Provider<CurrencyUseCase> provideCurrencyUseCaseProvider;
    private Provider<DivisionUseCase> provideDivisionUseCaseProvider;
    private Provider<TransfersUseCase> provideTransfersUseCaseProvider;
    private Provider<BankNearUseCase> provideBankNearUseCaseProvider;
    private Provider<BankNearFilterUseCase> provideBankNearFilterUseCaseProvider;
    private Provider<IncomingTransferUseCase> provideIncomingTransferUseCaseProvider;
    private Provider<LanguageUseCase> provideLanguageUseCaseProvider;
    private Provider<SyncUseCase> provideSyncUseCaseProvider;
    private Provider<NewsUseCase> provideNewsUseCaseProvider;
    private Provider<NewsDetailsUseCase> provideNewsDetailsUseCaseProvider;
    private Provider<OffersUseCase> provideOffersUseCaseProvider;
    private Provider<MoreUseCase> provideMoreUserCaseProvider;
    private Provider<UserProfileUseCase> provideUserProfileUseCaseProvider;
    private Provider<RegistrationUseCase> provideRegistrationUseCaseProvider;
    private Provider<OrdersUseCase> provideOrdersUseCaseProvider;
    private Provider<CreditReportUseCase> provideCreditReportUseCaseProvider;
    private Provider<CreditUseCase> provideCreditUseCaseProvider;
    private Provider<StatementsUseCase> provideStatementsUseCaseProvider;
    private Provider<SafeUseCase> provideSafeUseCaseProvider;
    private Provider<CardCardUseCase> provideCardCardUseCaseProvider;
    private Provider<AccountsInfoUseCase> provideAccountsInfoUseCaseProvider;
    private Provider<CashbackUseCase> provideCashbackUseCaseProvider;
    private Provider<JuniorUseCase> provideJuniorUseCaseProvider;
    private Provider<PartnersUseCase> providePartnersUseCaseProvider;
    private Provider<KnoUseCase> provideKnoUseCaseProvider;
    private Provider<ExchangeUseCase> provideExchangeUseCaseProvider;
    private Provider<PrefExchangeUseCase> providePrefExchangeUseCaseProvider;
    private Provider<CountryUseCase> provideCountryUseCaseProvider;
    private Provider<PushUseCase> providePushUseCaseProvider;
    private Provider<MoneyboxUseCase> provideMoneyboxUseCaseProvider;
    /**
     * Built from FastAuthModule and the Context only. It is read only by provideSecurityCipher, so
     * the fast-auth interactors wired in initialize do not receive it from this component.
     */
    private Provider<SecurityCipher> provideFingerprintSecurityKey$app_prodBccGoogleReleaseProvider;
    private Provider<RealDesignMainImageLoader> provideRealDesignMainImageLoaderProvider;
    private Provider<RealDesignDetailImageLoader> provideRealDesignDetailImageLoaderProvider;
    private Provider<RealDesignOpenImageLoader> provideRealDesignOpenImageLoaderProvider;
    /**
     * Typed as ProductDvoMapper and returned by provideHomeDvoMapper. Its only input beyond
     * DvoMapperModule is the shared Context.
     */
    private Provider<ProductDvoMapper> provideHomeDvoMapperProvider;
    private Provider<DateGrouping> provideStatementDateGroupingProvider;
    /**
     * Typed as StatementsMapper though filled by the card details mapper factory. It is returned
     * by provideStatementsMapper and built with the statement DateGrouping from 453.
     */
    private Provider<StatementsMapper> provideCardDetailsMapperProvider;
    private Provider<LimitsMapper> provideLimitsMapperProvider;
    private Provider<AccountItemDvoMapper> provideAccountItemDvoMapperProvider;
    private Provider<CreditScheduleMapper> provideCreditScheduleMapperProvider;
    private Provider<BankItemsMapper> bankItemsMapperProvider;
    private Provider<PaymentsTabNavigation> providePaymentsTabNavigationProvider;
    /**
     * Built at 464 from ApiModule and the shared Context. Nothing else in this class takes it as
     * an input; it is only reachable through picturesOkHttp.
     */
    private Provider<OkHttpClient> providePictureOkHttpProvider;
    private Provider<DeviceUtils> deviceUtilsProvider;
    private Provider<WesternUnionUseCase> provideWesternUnionUseCaseProvider;
    private Provider<AppDaoBridge> provideAppDaoBridgeProvider;
    private Provider<ReferralUseCase> provideReferralUseCaseProvider;
    private Provider<SmsVerifierProvider> provideSmsVerifierProvider;
    private Provider<LocationProvider> provideLocationProvider;
    private Provider<ShymUseCase> provideShymUseCaseProvider;

    /**
     * initialize must run before initialize2, because initialize2 passes providers that only
     * initialize assigns (Context, remote and local repositories, error handler, P2pInterceptor).
     * Swapping the two calls would feed null fields into those factories.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
        initialize2(builder);

    }

    /**
     * The only way to obtain a Builder, since its constructor is private; build() on it then
     * yields the component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are assigned in dependency order. Each provider passed into a create call has already
     * been set by an earlier line, because Java reads a field's value at the moment of the call,
     * and a field not yet assigned is still null. When inserting a new binding, place it after
     * every provider it takes.
     */
    private void initialize(final Builder builder) {
        // Needs only UiModule, so it can go first. It must stay above 400, where
        // MakePaymentUseCase receives it, and that is why getOnlineCheckFactory and the payment
        // use case share one factory.
        this.provideOnlineCheckFactoryProvider = DoubleCheck.provider(UiModule_ProvideOnlineCheckFactoryFactory.create(builder.uiModule));
        // Assigned this early because DataRepository at 373 takes it. getCrashLoggerProvider later
        // returns the same object the data repository logs through.
        this.provideCrashLoggerProvider = DoubleCheck.provider(ApplicationModule_ProvideCrashLoggerProviderFactory.create(builder.applicationModule));
        this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
        // Plain factories over the Context provider from the previous line. LocalSourceImpl at 366
        // takes both helpers, so these two lines must precede it.
        this.preferenceHelperProvider = PreferenceHelper_Factory.create(this.provideContextProvider);
        this.encryptedPreferencesHelperProvider = EncryptedPreferencesHelper_Factory.create(this.provideContextProvider);
        this.localSourceImplProvider = LocalSourceImpl_Factory.create(this.preferenceHelperProvider, this.encryptedPreferencesHelperProvider);
        // LocalRepository takes the Context and the LocalSourceImpl provider. The first get() here
        // pulls a PreferenceHelper, an EncryptedPreferencesHelper and a LocalSourceImpl through
        // the unwrapped providers above.
        this.provideLocalRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLocalRepositoryFactory.create(builder.repositoryModule, this.provideContextProvider, this.localSourceImplProvider));
        this.provideGsonProvider = DoubleCheck.provider(RepositoryModule_ProvideGsonFactory.create(builder.repositoryModule));
        // Created with no module input. Memoizing it here is what makes the ServiceGenerator,
        // DataRepository and AppDaoBridge all point at one interceptor.
        this.p2pInterceptorProvider = DoubleCheck.provider(P2pInterceptor_Factory.create());
        // ServiceGenerator needs Gson (368), the local repository (367), the P2pInterceptor (369)
        // and the Context, all set on the lines just above. It is later reused by the remote
        // repository, the push notifications provider and PushUseCase.
        this.provideServiceGeneratorProvider = DoubleCheck.provider(RepositoryModule_ProvideServiceGeneratorFactory.create(builder.repositoryModule, this.provideGsonProvider, this.provideLocalRepositoryProvider, this.p2pInterceptorProvider, this.provideContextProvider));
        this.sessionManagerProvider = DoubleCheck.provider(SessionManager_Factory.create());
        // The remote repository takes the ServiceGenerator, the Context, the SessionManager from
        // 371 and the local repository. The session manager therefore has to be assigned first
        // even though it has no inputs.
        this.provideRemoteRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRemoteRepositoryFactory.create(builder.repositoryModule, this.provideServiceGeneratorProvider, this.provideContextProvider, this.sessionManagerProvider, this.provideLocalRepositoryProvider));
        // The data repository depends on both repositories above plus the crash logger, the
        // session manager and the P2pInterceptor. Asking for it the first time can build the whole
        // storage and network stack in one go.
        this.provideDataRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideDataRepositoryFactory.create(builder.repositoryModule, this.provideCrashLoggerProvider, this.provideLocalRepositoryProvider, this.provideRemoteRepositoryProvider, this.sessionManagerProvider, this.p2pInterceptorProvider));
        this.provideRemoteConfigDaoProvider = DoubleCheck.provider(HelpersModule_ProvideRemoteConfigDaoFactory.create(builder.helpersModule));
        // DaoHelper takes the Context and the RemoteConfigDao provider from 374. Many use cases,
        // SaveEntityHelper and AuthUseCase all share this one helper.
        this.provideDaoHelperProvider = DoubleCheck.provider(HelpersModule_ProvideDaoHelperFactory.create(builder.helpersModule, this.provideContextProvider, this.provideRemoteConfigDaoProvider));
        // The error handler has no inputs beyond HelpersModule. Almost every network-facing use
        // case below takes this same instance.
        this.provideErrorHandlerHelperProvider = DoubleCheck.provider(HelpersModule_ProvideErrorHandlerHelperFactory.create(builder.helpersModule));
        // SplashUseCase reads only the data repository. SyncUseCase at 425 is built on top of this
        // provider, so both paths share one splash use case.
        this.provideSplashUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSplashUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        // One MemoryRepositoryCleaner is handed to the pin repository, the fingerprint repository
        // and both credential interactors. Anything it clears is cleared for all of them together.
        this.provideMemoryRepositoryCleanerProvider = DoubleCheck.provider(FastAuthModule_ProvideMemoryRepositoryCleanerFactory.create(builder.fastAuthModule));
        this.provideCipherPreferenceRepositoryProvider = DoubleCheck.provider(FastAuthModule_ProvideCipherPreferenceRepositoryFactory.create(builder.fastAuthModule, this.provideContextProvider));
        // LocalAuthRepository needs the CipherPreferenceRepository from 379, so that line must
        // come first. Both interactors below receive this same repository.
        this.provideLocalAuthRepositoryProvider = DoubleCheck.provider(FastAuthModule_ProvideLocalAuthRepositoryFactory.create(builder.fastAuthModule, this.provideContextProvider, this.provideCipherPreferenceRepositoryProvider));
        this.providePinRepositoryProvider = DoubleCheck.provider(FastAuthModule_ProvidePinRepositoryFactory.create(builder.fastAuthModule, this.provideMemoryRepositoryCleanerProvider));
        this.provideUserCredentialsFactoryProvider = DoubleCheck.provider(FastAuthModule_ProvideUserCredentialsFactoryFactory.create(builder.fastAuthModule));
        // The pass-code interactor takes the Context, the cleaner, the local auth repository, the
        // pin repository and the credentials factory. Its fingerprint twin at 385 differs only in
        // getting the fingerprint repository instead of the pin one.
        this.provideUserPassCodeCredentialInteractorProvider = DoubleCheck.provider(FastAuthModule_ProvideUserPassCodeCredentialInteractorFactory.create(builder.fastAuthModule, this.provideContextProvider, this.provideMemoryRepositoryCleanerProvider, this.provideLocalAuthRepositoryProvider, this.providePinRepositoryProvider, this.provideUserCredentialsFactoryProvider));
        this.provideFingerprintRepositoryProvider = DoubleCheck.provider(FastAuthModule_ProvideFingerprintRepositoryFactory.create(builder.fastAuthModule, this.provideMemoryRepositoryCleanerProvider));
        this.provideUserFingerprintCredentialInteractorProvider = DoubleCheck.provider(FastAuthModule_ProvideUserFingerprintCredentialInteractorFactory.create(builder.fastAuthModule, this.provideContextProvider, this.provideMemoryRepositoryCleanerProvider, this.provideLocalAuthRepositoryProvider, this.provideFingerprintRepositoryProvider, this.provideUserCredentialsFactoryProvider));
        // AuthUseCase has the widest input set here: data, local and remote repositories,
        // DaoHelper, the error handler and both credential interactors. A first getAuthUseCase
        // call therefore instantiates most of the storage, network and fast-auth graph at once.
        this.provideAuthUseCaseImplProvider = DoubleCheck.provider(UseCaseModule_ProvideAuthUseCaseImplFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider, this.provideLocalRepositoryProvider, this.provideRemoteRepositoryProvider, this.provideDaoHelperProvider, this.provideErrorHandlerHelperProvider, this.provideUserPassCodeCredentialInteractorProvider, this.provideUserFingerprintCredentialInteractorProvider));
        this.providePaymentFieldsFactoryProvider = DoubleCheck.provider(UiModule_ProvidePaymentFieldsFactoryFactory.create(builder.uiModule));
        // The single base ImageLoader is wrapped by the providers, statements, instalments, URL
        // and three real-design loaders, and is given to NewApplicationDvoMapper and
        // AccountItemDvoMapper. All of them load through the same object.
        this.provideGlideLoaderProvider = DoubleCheck.provider(UiModule_ProvideGlideLoaderFactory.create(builder.uiModule));
        this.provideProvidersImageLoaderProvider = DoubleCheck.provider(UiModule_ProvideProvidersImageLoaderFactory.create(builder.uiModule, this.provideGlideLoaderProvider));
        this.provideStatementsImageLoaderProvider = DoubleCheck.provider(UiModule_ProvideStatementsImageLoaderFactory.create(builder.uiModule, this.provideGlideLoaderProvider));
        this.provideInstalmentsHelpHintImageLoaderProvider = DoubleCheck.provider(UiModule_ProvideInstalmentsHelpHintImageLoaderFactory.create(builder.uiModule, this.provideGlideLoaderProvider));
        this.providePaymentsMapperProvider = DoubleCheck.provider(DvoMapperModule_ProvidePaymentsMapperFactory.create(builder.dvoMapperModule));
        // SaveEntityHelper takes DaoHelper and PaymentsMapper, which is why the mapper is assigned
        // on the line before. Several use cases below persist through this shared helper.
        this.provideSaveEntityHelperProvider = DoubleCheck.provider(HelpersModule_ProvideSaveEntityHelperFactory.create(builder.helpersModule, this.provideDaoHelperProvider, this.providePaymentsMapperProvider));
        this.provideNewApplicationDvoMapperProvider = DoubleCheck.provider(DvoMapperModule_ProvideNewApplicationDvoMapperFactory.create(builder.dvoMapperModule, this.provideGlideLoaderProvider, this.provideContextProvider));
        this.getUrlImageLoaderProvider = DoubleCheck.provider(UiModule_GetUrlImageLoaderFactory.create(builder.uiModule, this.provideGlideLoaderProvider));
        // PaymentUseCase takes the remote repository, SaveEntityHelper, the error handler and
        // DaoHelper. The navigation at 397 is given this provider, so the navigation and
        // getPaymentUseCase work with one use case instance.
        this.providePaymentUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidePaymentUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideSaveEntityHelperProvider, this.provideErrorHandlerHelperProvider, this.provideDaoHelperProvider));
        this.providePaymentsNavigationFactoryProvider = DoubleCheck.provider(UiModule_ProvidePaymentsNavigationFactoryFactory.create(builder.uiModule, this.providePaymentUseCaseProvider));
        this.provideTransferNavigationFactoryProvider = DoubleCheck.provider(UiModule_ProvideTransferNavigationFactoryFactory.create(builder.uiModule));
        this.provideTemplateUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideTemplateUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideSaveEntityHelperProvider, this.provideErrorHandlerHelperProvider, this.provideDaoHelperProvider));
        // MakePaymentUseCase shares the four inputs of PaymentUseCase and adds the Context and the
        // online check factory set at 361.
        this.provideMakePaymentUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideMakePaymentUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideSaveEntityHelperProvider, this.provideErrorHandlerHelperProvider, this.provideDaoHelperProvider, this.provideContextProvider, this.provideOnlineCheckFactoryProvider));
        this.provideThreadExecutorsProvider = DoubleCheck.provider(RepositoryModule_ProvideThreadExecutorsFactory.create(builder.repositoryModule));
        this.provideAppCallbackProvider = DoubleCheck.provider(ApplicationModule_ProvideAppCallbackFactory.create(builder.applicationModule));
        // The push notifications provider takes the app callback from 402, the data and local
        // repositories and the ServiceGenerator. The callback line must therefore stay above it.
        this.providerPushNotificationsProvider = DoubleCheck.provider(RepositoryModule_ProviderPushNotificationsProviderFactory.create(builder.repositoryModule, this.provideAppCallbackProvider, this.provideDataRepositoryProvider, this.provideLocalRepositoryProvider, this.provideServiceGeneratorProvider));
        // LoginPasswordUseCase receives the same two credential interactors as AuthUseCase. A
        // credential change made through one use case is made on the objects the other holds.
        this.provideLoginPasswordUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideLoginPasswordUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider, this.provideDaoHelperProvider, this.provideUserPassCodeCredentialInteractorProvider, this.provideUserFingerprintCredentialInteractorProvider));
        this.provideSignUpUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSignUpUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        this.providePassRecoveryUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidePassRecoveryUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        this.provideIdentifyUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideIdentifyUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        this.provideProductsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideProductsUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        this.provideReferenceUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideReferenceUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        // ProductsContentUseCase is built on the ProductsUseCase provider from 408, not directly
        // on a repository. SettingsUseCase at 412 then takes this provider, so the three lines
        // must stay in this order.
        this.provideAccountsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideAccountsUseCaseFactory.create(builder.useCaseModule, this.provideProductsUseCaseProvider, this.sessionManagerProvider));
        this.provideProductActionsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideProductActionsUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        this.provideSettingsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSettingsUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider, this.sessionManagerProvider, this.provideAccountsUseCaseProvider));
        this.provideSecuritySettingsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSecuritySettingsUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        this.provideNotificationsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideNotificationsUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        this.provideRatesUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRatesUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        this.provideMakeTransferUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideMakeTransferUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        this.provideMakeP2pTransferUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideMakeP2pTransferUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        this.provideCurrencyUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideCurrencyUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        // DivisionUseCase follows the same four-input pattern as the payment and template use
        // cases: remote repository, SaveEntityHelper, error handler and DaoHelper.
        // TransfersUseCase on the next line takes the same inputs in a different argument order.
        this.provideDivisionUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideDivisionUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideSaveEntityHelperProvider, this.provideErrorHandlerHelperProvider, this.provideDaoHelperProvider));
        this.provideTransfersUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideTransfersUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider, this.provideSaveEntityHelperProvider, this.provideDaoHelperProvider));
        this.provideBankNearUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideBankNearUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        this.provideBankNearFilterUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideBankNearFilterUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        this.provideIncomingTransferUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideIncomingTransferUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideDaoHelperProvider, this.provideSaveEntityHelperProvider, this.provideErrorHandlerHelperProvider));
        this.provideLanguageUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideLanguageUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        // SyncUseCase is handed the SplashUseCase provider rather than a repository. Its data
        // still comes through the shared DataRepository behind it.
        this.provideSyncUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSyncUseCaseFactory.create(builder.useCaseModule, this.provideSplashUseCaseProvider));
        this.provideNewsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideNewsUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        this.provideNewsDetailsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideNewsDetailsUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        this.provideOffersUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideOffersUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        this.provideMoreUserCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideMoreUserCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        this.provideUserProfileUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideUserProfileUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        this.provideRegistrationUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRegistrationUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        this.provideOrdersUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideOrdersUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        this.provideCreditReportUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideCreditReportUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        this.provideCreditUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideCreditUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        // StatementsUseCase mixes the data repository with DaoHelper, SaveEntityHelper and the
        // error handler, unlike most neighbours, which take either the data repository alone or
        // the remote repository plus the error handler.
        this.provideStatementsUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideStatementsUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider, this.provideDaoHelperProvider, this.provideSaveEntityHelperProvider, this.provideErrorHandlerHelperProvider));
        this.provideSafeUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSafeUseCaseFactory.create(builder.useCaseModule, this.provideDataRepositoryProvider));
        this.provideCardCardUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideCardCardUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        this.provideAccountsInfoUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideAccountsInfoUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideDaoHelperProvider, this.provideSaveEntityHelperProvider, this.provideErrorHandlerHelperProvider));
        this.provideCashbackUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideCashbackUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        this.provideJuniorUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideJuniorUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        this.providePartnersUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidePartnersUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        this.provideKnoUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideKnoUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        this.provideExchangeUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideExchangeUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        this.providePrefExchangeUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidePrefExchangeUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideDaoHelperProvider, this.provideSaveEntityHelperProvider, this.provideErrorHandlerHelperProvider));
        this.provideCountryUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideCountryUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        // PushUseCase also takes the ServiceGenerator, giving it the same ServiceGenerator
        // instance the remote repository and the push notifications provider hold.
        this.providePushUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvidePushUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider, this.provideServiceGeneratorProvider));
        this.provideMoneyboxUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideMoneyboxUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        // Needs only FastAuthModule and the Context. provideSecurityCipher exposes it as a
        // SecurityCipher.
        this.provideFingerprintSecurityKey$app_prodBccGoogleReleaseProvider = DoubleCheck.provider(FastAuthModule_ProvideFingerprintSecurityKey$app_prodBccGoogleReleaseFactory.create(builder.fastAuthModule, this.provideContextProvider));
        this.provideRealDesignMainImageLoaderProvider = DoubleCheck.provider(UiModule_ProvideRealDesignMainImageLoaderFactory.create(builder.uiModule, this.provideGlideLoaderProvider));
        this.provideRealDesignDetailImageLoaderProvider = DoubleCheck.provider(UiModule_ProvideRealDesignDetailImageLoaderFactory.create(builder.uiModule, this.provideGlideLoaderProvider));
        this.provideRealDesignOpenImageLoaderProvider = DoubleCheck.provider(UiModule_ProvideRealDesignOpenImageLoaderFactory.create(builder.uiModule, this.provideGlideLoaderProvider));
        this.provideHomeDvoMapperProvider = DoubleCheck.provider(DvoMapperModule_ProvideHomeDvoMapperFactory.create(builder.dvoMapperModule, this.provideContextProvider));
        // The statement DateGrouping has no inputs beyond RepositoryModule. It must be set before
        // the card details mapper on the next line, which takes it.
        this.provideStatementDateGroupingProvider = DoubleCheck.provider(RepositoryModule_ProvideStatementDateGroupingFactory.create(builder.repositoryModule));
        this.provideCardDetailsMapperProvider = DoubleCheck.provider(DvoMapperModule_ProvideCardDetailsMapperFactory.create(builder.dvoMapperModule, this.provideContextProvider, this.provideStatementDateGroupingProvider));
        this.provideLimitsMapperProvider = DoubleCheck.provider(DvoMapperModule_ProvideLimitsMapperFactory.create(builder.dvoMapperModule, this.provideContextProvider));
        this.provideAccountItemDvoMapperProvider = DoubleCheck.provider(DvoMapperModule_ProvideAccountItemDvoMapperFactory.create(builder.dvoMapperModule, this.provideGlideLoaderProvider));
        // CreditScheduleYearGrouping is built without a module yet is still memoized. The credit
        // schedule mapper on the next line is its only consumer in this class.
        this.creditScheduleYearGroupingProvider = DoubleCheck.provider(CreditScheduleYearGrouping_Factory.create());
        this.provideCreditScheduleMapperProvider = DoubleCheck.provider(DvoMapperModule_ProvideCreditScheduleMapperFactory.create(builder.dvoMapperModule, this.provideContextProvider, this.creditScheduleYearGroupingProvider));
        // BankItemsMapper also comes without a module and has no inputs; DoubleCheck still makes
        // getBankItemsMapper return one shared mapper.
        this.bankItemsMapperProvider = DoubleCheck.provider(BankItemsMapper_Factory.create());
        this.providePaymentsTabNavigationProvider = DoubleCheck.provider(UiModule_ProvidePaymentsTabNavigationFactory.create(builder.uiModule));
    }

    /**
     * Continues the wiring started in initialize and reads providers assigned there: the Context,
     * the remote and local repositories, the error handler and the P2pInterceptor. The lines here
     * depend only on those fields and on one another's order only where noted.
     */
    private void initialize2(final Builder builder) {
        this.providePictureOkHttpProvider = DoubleCheck.provider(ApiModule_ProvidePictureOkHttpFactory.create(builder.apiModule, this.provideContextProvider));
        this.deviceUtilsProvider = DoubleCheck.provider(DeviceUtils_Factory.create(this.provideContextProvider));
        this.provideWesternUnionUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideWesternUnionUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
        // AppDaoBridge takes the local repository and the shared P2pInterceptor, so it sees the
        // same interceptor as the ServiceGenerator and the data repository.
        this.provideAppDaoBridgeProvider = DoubleCheck.provider(RepositoryModule_ProvideAppDaoBridgeFactory.create(builder.repositoryModule, this.provideLocalRepositoryProvider, this.p2pInterceptorProvider));
        // ReferralUseCase is one of the few use cases that take the local repository in addition
        // to the remote repository and the error handler.
        this.provideReferralUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideReferralUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider, this.provideLocalRepositoryProvider));
        // The SMS verifier and, on the next line, the location provider come straight from
        // ApplicationModule with no other inputs. Their behaviour is therefore decided by
        // whichever ApplicationModule object the builder received.
        this.provideSmsVerifierProvider = DoubleCheck.provider(ApplicationModule_ProvideSmsVerifierFactory.create(builder.applicationModule));
        this.provideLocationProvider = DoubleCheck.provider(ApplicationModule_ProvideLocationFactory.create(builder.applicationModule));
        this.provideShymUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideShymUseCaseFactory.create(builder.useCaseModule, this.provideRemoteRepositoryProvider, this.provideErrorHandlerHelperProvider));
    }

    @Override
    public OnlineCheckFactory getOnlineCheckFactory() {
        // Returns the factory memoized at 361, the same object MakePaymentUseCase was built with.
        return this.provideOnlineCheckFactoryProvider.get();
    }

    @Override
    public AuthUseCase getAuthUseCase() {
        // On first call builds AuthUseCase and everything it needs through the providers wired at
        // 386; later calls return the cached instance.
        return this.provideAuthUseCaseImplProvider.get();
    }

    @Override
    public PaymentFieldsFactory getPaymentFieldsFactory() {
        return this.providePaymentFieldsFactoryProvider.get();
    }

    @Override
    public ProvidersImageLoader getProvidersImageLoader() {
        // The providers, statements and instalments loaders each wrap the shared base ImageLoader,
        // yet each getter returns its own memoized wrapper.
        return this.provideProvidersImageLoaderProvider.get();
    }

    @Override
    public StatementsImageLoader getStatementsImageLoader() {
        return this.provideStatementsImageLoaderProvider.get();
    }

    @Override
    public InstalmentsHelpHintImageLoader getInstalmentsHelpHintImageLoader() {
        return this.provideInstalmentsHelpHintImageLoaderProvider.get();
    }

    @Override
    public NewApplicationDvoMapper getNewApplicationDvoMapper() {
        return this.provideNewApplicationDvoMapperProvider.get();
    }

    @Override
    public UrlImageLoader getUrlImageLoader() {
        return this.getUrlImageLoaderProvider.get();
    }

    @Override
    public Context context() {
        // Returns the Context from ApplicationModule, memoized once for the whole component.
        return this.provideContextProvider.get();
    }

    @Override
    public PaymentUseCase getPaymentUseCase() {
        // Returns the PaymentUseCase that the payments navigation also holds.
        return this.providePaymentUseCaseProvider.get();
    }

    @Override
    public PaymentServiceNavigation getPaymentsNavigationFactory() {
        // The navigation is built with the PaymentUseCase provider, so calling this getter first
        // also instantiates the payment use case and its repository chain.
        return this.providePaymentsNavigationFactoryProvider.get();
    }

    @Override
    public TransferNavigation getTransferNavigationFactory() {
        return this.provideTransferNavigationFactoryProvider.get();
    }

    @Override
    public TemplateUseCase getTemplateUseCase() {
        return this.provideTemplateUseCaseProvider.get();
    }

    @Override
    public MakePaymentUseCase getMakePaymentUseCase() {
        return this.provideMakePaymentUseCaseProvider.get();
    }

    @Override
    public ThreadExecutors provideThreadExecutors() {
        // ThreadExecutors comes from RepositoryModule alone, and no other binding in this class
        // takes it as an input; this getter is its only exit.
        return this.provideThreadExecutorsProvider.get();
    }

    @Override
    public CrashLoggerProvider provideCrashLoggerProvider() {
        return this.provideCrashLoggerProvider.get();
    }

    @Override
    public SessionManager provideSessionManager() {
        // Returns the single SessionManager also held by the remote and data repositories and two
        // use cases, so changes made through it are visible to all of them.
        return this.sessionManagerProvider.get();
    }

    @Override
    public PushNotificationsProvider providePushNotificationsProvider() {
        // The first call builds the app callback, the data and local repositories and the
        // ServiceGenerator if they do not yet exist.
        return this.providerPushNotificationsProvider.get();
    }

    @Override
    public LoginPasswordUseCase provideLoginPasswordUseCase() {
        return this.provideLoginPasswordUseCaseProvider.get();
    }

    @Override
    public SignUpUseCase provideSignUpUseCase() {
        return this.provideSignUpUseCaseProvider.get();
    }

    @Override
    public PassRecoveryUseCase providePassRecoveryUseCase() {
        return this.providePassRecoveryUseCaseProvider.get();
    }

    @Override
    public IdentifyUseCase getIdentifyUseCase() {
        return this.provideIdentifyUseCaseProvider.get();
    }

    @Override
    public ProductsUseCase provideProductsUseCase() {
        return this.provideProductsUseCaseProvider.get();
    }

    @Override
    public ReferenceUseCase provideReferenceUseCase() {
        return this.provideReferenceUseCaseProvider.get();
    }

    @Override
    public ProductsContentUseCase provideProductsContentUseCase() {
        // Returns the object built by the accounts use case factory from ProductsUseCase and
        // SessionManager; it is the same instance SettingsUseCase was given.
        return this.provideAccountsUseCaseProvider.get();
    }

    @Override
    public ProductActionsUseCase provideProductActionsUseCase() {
        return this.provideProductActionsUseCaseProvider.get();
    }

    @Override
    public SettingsUseCase provideSettingsUseCase() {
        // SettingsUseCase depends on the data repository, the session manager and the
        // ProductsContentUseCase provider, so a first call may also build ProductsUseCase.
        return this.provideSettingsUseCaseProvider.get();
    }

    @Override
    public SecuritySettingsUseCase provideSecuritySettingsUseCase() {
        return this.provideSecuritySettingsUseCaseProvider.get();
    }

    @Override
    public NotificationsUseCase provideNotificationsUseCase() {
        return this.provideNotificationsUseCaseProvider.get();
    }

    @Override
    public UserPassCodeCredentialInteractor provideUserPassCodeCredentialInteractor() {
        // Returns the same pass-code interactor that AuthUseCase and LoginPasswordUseCase hold.
        return this.provideUserPassCodeCredentialInteractorProvider.get();
    }

    @Override
    public UserFingerprintCredentialInteractor provideUserFingerprintCredentialInteractor() {
        // Returns the same fingerprint interactor that AuthUseCase and LoginPasswordUseCase hold.
        return this.provideUserFingerprintCredentialInteractorProvider.get();
    }

    @Override
    public RatesUseCase provideRatesUseCase() {
        return this.provideRatesUseCaseProvider.get();
    }

    @Override
    public MakeTransferUseCase getMakeTransferUseCase() {
        return this.provideMakeTransferUseCaseProvider.get();
    }

    @Override
    public MakeP2pTransferUseCase getMakeP2pTransferUseCase() {
        return this.provideMakeP2pTransferUseCaseProvider.get();
    }

    @Override
    public CurrencyUseCase getCurrencyUseCase() {
        return this.provideCurrencyUseCaseProvider.get();
    }

    @Override
    public DivisionUseCase getDivisionUseCase() {
        return this.provideDivisionUseCaseProvider.get();
    }

    @Override
    public TransfersUseCase getTransfersUseCase() {
        return this.provideTransfersUseCaseProvider.get();
    }

    @Override
    public BankNearUseCase provideBankNearUseCase() {
        return this.provideBankNearUseCaseProvider.get();
    }

    @Override
    public BankNearFilterUseCase provideBankNearFilterUseCase() {
        return this.provideBankNearFilterUseCaseProvider.get();
    }

    @Override
    public IncomingTransferUseCase getIncomingTransferUseCase() {
        return this.provideIncomingTransferUseCaseProvider.get();
    }

    @Override
    public LanguageUseCase provideLanguageUseCase() {
        return this.provideLanguageUseCaseProvider.get();
    }

    @Override
    public SplashUseCase getSplashUseCase() {
        // The SplashUseCase returned here is the one SyncUseCase wraps.
        return this.provideSplashUseCaseProvider.get();
    }

    @Override
    public SyncUseCase getSyncUseCase() {
        // Calling this first builds the SplashUseCase too, because the sync provider was handed
        // the splash provider.
        return this.provideSyncUseCaseProvider.get();
    }

    @Override
    public NewsUseCase provideNewsUseCase() {
        return this.provideNewsUseCaseProvider.get();
    }

    @Override
    public NewsDetailsUseCase provideNewsDetailsUseCase() {
        return this.provideNewsDetailsUseCaseProvider.get();
    }

    @Override
    public OffersUseCase provideOffersUseCase() {
        return this.provideOffersUseCaseProvider.get();
    }

    @Override
    public MoreUseCase provideMoreUseCase() {
        // Reads the field named provideMoreUserCaseProvider; the getter name and the field name
        // differ only in wording.
        return this.provideMoreUserCaseProvider.get();
    }

    @Override
    public UserProfileUseCase provideUserProfileUseCase() {
        // Returns the memoized UserProfileUseCase from UseCaseModule; getUserProfileUseCaseImpl
        // below is a different object.
        return this.provideUserProfileUseCaseProvider.get();
    }

    @Override
    public RegistrationUseCase getRegistrationUseCase() {
        return this.provideRegistrationUseCaseProvider.get();
    }

    @Override
    public OrdersUseCase provideOrdersUseCase() {
        return this.provideOrdersUseCaseProvider.get();
    }

    @Override
    public UserProfileUseCaseImpl getUserProfileUseCaseImpl() {
        // Builds a new UserProfileUseCaseImpl on every call, unlike the memoized getters, so two
        // calls give two objects. Both still share the one DataRepository.
        return new UserProfileUseCaseImpl(this.provideDataRepositoryProvider.get());
    }

    @Override
    public UniversalUseCaseImpl getUniversalUseCaseImpl() {
        // Also builds a new object per call, wrapping the shared DataRepository; nothing caches
        // the UniversalUseCaseImpl.
        return new UniversalUseCaseImpl(this.provideDataRepositoryProvider.get());
    }

    @Override
    public CreditReportUseCase provideCreditReportUseCase() {
        return this.provideCreditReportUseCaseProvider.get();
    }

    @Override
    public CreditUseCase getCreditUseCase() {
        return this.provideCreditUseCaseProvider.get();
    }

    @Override
    public StatementsUseCase getStatementsUseCase() {
        return this.provideStatementsUseCaseProvider.get();
    }

    @Override
    public SafeUseCase getSafeUseCase() {
        return this.provideSafeUseCaseProvider.get();
    }

    @Override
    public CardCardUseCase getCardCardUseCase() {
        return this.provideCardCardUseCaseProvider.get();
    }

    @Override
    public AccountsInfoUseCase getAccountsInfoUseCase() {
        return this.provideAccountsInfoUseCaseProvider.get();
    }

    @Override
    public CashbackUseCase getCashbackUseCase() {
        return this.provideCashbackUseCaseProvider.get();
    }

    @Override
    public JuniorUseCase getJuniorUseCase() {
        return this.provideJuniorUseCaseProvider.get();
    }

    @Override
    public PartnersUseCase getPartnersUseCase() {
        return this.providePartnersUseCaseProvider.get();
    }

    @Override
    public KnoUseCase getKnoUseCase() {
        return this.provideKnoUseCaseProvider.get();
    }

    @Override
    public ExchangeUseCase getExchangeUseCase() {
        return this.provideExchangeUseCaseProvider.get();
    }

    @Override
    public PrefExchangeUseCase getPrefExchangeUseCase() {
        return this.providePrefExchangeUseCaseProvider.get();
    }

    @Override
    public CountryUseCase getCountryUseCase() {
        return this.provideCountryUseCaseProvider.get();
    }

    @Override
    public PushUseCase getPushUseCase() {
        return this.providePushUseCaseProvider.get();
    }

    @Override
    public MoneyboxUseCase getMoneyboxUseCase() {
        return this.provideMoneyboxUseCaseProvider.get();
    }

    @Override
    public P2pInterceptor getP2pInterceptor() {
        // Returns the single interceptor shared by the ServiceGenerator, DataRepository and
        // AppDaoBridge.
        return this.p2pInterceptorProvider.get();
    }

    @Override
    public LocalAuthRepository provideLocalAuthRepository() {
        return this.provideLocalAuthRepositoryProvider.get();
    }

    @Override
    public DataRepository getDataRepository() {
        // The first call here builds the crash logger, both repositories, the session manager and
        // the interceptor through the providers passed at 373.
        return this.provideDataRepositoryProvider.get();
    }

    @Override
    public RemoteRepository getRemoteRepository() {
        return this.provideRemoteRepositoryProvider.get();
    }

    @Override
    public LocalRepository provideLocalRepository() {
        return this.provideLocalRepositoryProvider.get();
    }

    @Override
    public SecurityCipher provideSecurityCipher() {
        // Returns the object from the fingerprint security key provider as a SecurityCipher.
        return this.provideFingerprintSecurityKey$app_prodBccGoogleReleaseProvider.get();
    }

    @Override
    public ImageLoader provideImageLoader() {
        // Returns the base loader that every specialised image loader in this class wraps.
        return this.provideGlideLoaderProvider.get();
    }

    @Override
    public RealDesignMainImageLoader getRealDesignMainImageLoader() {
        return this.provideRealDesignMainImageLoaderProvider.get();
    }

    @Override
    public RealDesignDetailImageLoader getRealDesignDetailImageLoader() {
        return this.provideRealDesignDetailImageLoaderProvider.get();
    }

    @Override
    public RealDesignOpenImageLoader getRealDesignOpenImageLoader() {
        return this.provideRealDesignOpenImageLoaderProvider.get();
    }

    @Override
    public ProductDvoMapper provideHomeDvoMapper() {
        return this.provideHomeDvoMapperProvider.get();
    }

    @Override
    public StatementsMapper provideStatementsMapper() {
        // Returns the mapper from the card details mapper factory, built with the Context and the
        // statement DateGrouping.
        return this.provideCardDetailsMapperProvider.get();
    }

    @Override
    public LimitsMapper provideLimitsMapper() {
        return this.provideLimitsMapperProvider.get();
    }

    @Override
    public AccountItemDvoMapper provideAccountItemDvoMapper() {
        return this.provideAccountItemDvoMapperProvider.get();
    }

    @Override
    public CreditScheduleMapper provideCreditScheduleMapper() {
        // The first call builds CreditScheduleYearGrouping as well, since the mapper was wired
        // with that provider.
        return this.provideCreditScheduleMapperProvider.get();
    }

    @Override
    public BankItemsMapper getBankItemsMapper() {
        return this.bankItemsMapperProvider.get();
    }

    @Override
    public DaoHelper getDaoHelper() {
        return this.provideDaoHelperProvider.get();
    }

    @Override
    public ErrorHandlerHelper getErrorHandlerHelper() {
        return this.provideErrorHandlerHelperProvider.get();
    }

    @Override
    public PaymentsTabNavigation getPaymentsTabNavigation() {
        return this.providePaymentsTabNavigationProvider.get();
    }

    @Override
    public OkHttpClient picturesOkHttp() {
        // Returns the OkHttpClient built at 464 from ApiModule and the Context.
        return this.providePictureOkHttpProvider.get();
    }

    @Override
    public DeviceUtils getDeviceUtils() {
        return this.deviceUtilsProvider.get();
    }

    @Override
    public WesternUnionUseCase getWesternUnionUseCase() {
        return this.provideWesternUnionUseCaseProvider.get();
    }

    @Override
    public AppDaoBridge getAppDaoBridge() {
        return this.provideAppDaoBridgeProvider.get();
    }

    @Override
    public ServiceGenerator getServiceGenerator() {
        // Returns the ServiceGenerator shared with the remote repository, PushUseCase and the push
        // notifications provider.
        return this.provideServiceGeneratorProvider.get();
    }

    @Override
    public ReferralUseCase getReferralUseCase() {
        return this.provideReferralUseCaseProvider.get();
    }

    @Override
    public StarbankingApp.Callback getStarbankingAppCallback() {
        // Returns the same callback the push notifications provider was built with.
        return this.provideAppCallbackProvider.get();
    }

    @Override
    public SmsVerifierProvider provideSmsVerifier() {
        return this.provideSmsVerifierProvider.get();
    }

    @Override
    public LocationProvider provideLocation() {
        return this.provideLocationProvider.get();
    }

    @Override
    public ShymUseCase shymUseCase() {
        // ShymUseCase takes the remote repository and the error handler, the same pair most
        // remote-only use cases use.
        return this.provideShymUseCaseProvider.get();
    }

    /**
     * Collects module objects before the component exists. Only applicationModule,
     * repositoryModule and helpersModule must be set; the rest fall back to new default objects in
     * build().
     */
    public static final class Builder {

        /**
         * Each module field stays null until its setter runs; build() either fills a default or
         * rejects the null.
         */
        private ApiModule apiModule;
        private RepositoryModule repositoryModule;
        private UseCaseModule useCaseModule;
        private UiModule uiModule;
        private ApplicationModule applicationModule;
        private FastAuthModule fastAuthModule;
        private HelpersModule helpersModule;
        private DvoMapperModule dvoMapperModule;

        /**
         * Private, so builders come only from DaggerAppComponent.builder().
         */
        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // checkNotNull throws NullPointerException when given null, so a field never holds
            // null after its setter has been called. Every setter returns this so calls can be
            // chained.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder fastAuthModule(FastAuthModule fastAuthModule) {
            this.fastAuthModule = Preconditions.checkNotNull(fastAuthModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder repositoryModule(RepositoryModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        public Builder useCaseModule(UseCaseModule useCaseModule) {
            this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
            return this;
        }

        public Builder uiModule(UiModule uiModule) {
            this.uiModule = Preconditions.checkNotNull(uiModule);
            return this;
        }

        public Builder dvoMapperModule(DvoMapperModule dvoMapperModule) {
            this.dvoMapperModule = Preconditions.checkNotNull(dvoMapperModule);
            return this;
        }

        public Builder helpersModule(HelpersModule helpersModule) {
            this.helpersModule = Preconditions.checkNotNull(helpersModule);
            return this;
        }

        /**
         * Checks the required modules, fills the optional ones, then constructs the component. For
         * example, with only the application, repository and helpers modules set, new
         * FastAuthModule, ApiModule, UseCaseModule, UiModule and DvoMapperModule objects are
         * created here.
         */
        public AppComponent build() {
            // Throws IllegalStateException when applicationModule was never set; the same check
            // runs for repositoryModule at 1016 and helpersModule at 1026.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // Stores the default into the builder's field, so building twice from one builder
            // reuses the same default module object.
            if (fastAuthModule == null) {
                fastAuthModule = new FastAuthModule();
            }
            if (apiModule == null) {
                apiModule = new ApiModule();
            }
            Preconditions.checkBuilderRequirement(repositoryModule, RepositoryModule.class);
            if (useCaseModule == null) {
                useCaseModule = new UseCaseModule();
            }
            if (uiModule == null) {
                uiModule = new UiModule();
            }
            if (dvoMapperModule == null) {
                dvoMapperModule = new DvoMapperModule();
            }
            Preconditions.checkBuilderRequirement(helpersModule, HelpersModule.class);
            // Passes this builder to the constructor, which reads the module fields during
            // initialize and initialize2. Each call creates a separate component with its own
            // memoized instances.
            return new DaggerAppComponent(this);
        }
    }
}
