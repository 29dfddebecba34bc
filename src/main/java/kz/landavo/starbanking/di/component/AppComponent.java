/*
 * Declares the application-wide Dagger component that builds the dependency graph from eight
 * modules and exposes parts of it through no-argument provision methods. Dagger generates the
 * implementation at compile time and checks that every return type can be resolved from those
 * modules or from an @Inject constructor, so a missing or duplicated binding fails the build
 * instead of the app. Code that holds the component instance calls these methods to obtain use
 * cases, repositories, mappers, image loaders and helpers. Qualifier annotations narrow two of the
 * keys: @ApiModulePictureHttp on the OkHttpClient, and @Named("FINGERPRINT_SECURITY_KEY") on the
 * SecurityCipher. The @Named string must match the module's qualifier exactly.
 */
package kz.landavo.starbanking.di.component;

import android.content.Context;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import kz.landavo.starbanking.StarbankingApp;
import kz.landavo.starbanking.auth_fast.domain.interactors.UserFingerprintCredentialInteractor;
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor;
import kz.landavo.starbanking.auth_fast.domain.repository.LocalAuthRepository;
import kz.landavo.starbanking.cipher.SecurityCipher;
import kz.landavo.starbanking.data.dao.AppDaoBridge;
import kz.landavo.starbanking.di.module.ApiModule;
import kz.landavo.starbanking.di.module.ApiModulePictureHttp;
import kz.landavo.starbanking.di.module.ApplicationModule;
import kz.landavo.starbanking.di.module.DvoMapperModule;
import kz.landavo.starbanking.di.module.FastAuthModule;
import kz.landavo.starbanking.di.module.HelpersModule;
import kz.landavo.starbanking.di.module.RepositoryModule;
import kz.landavo.starbanking.di.module.UiModule;
import kz.landavo.starbanking.di.module.UseCaseModule;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.helpers.DaoHelper;
import kz.landavo.starbanking.repository.local.LocalRepository;
import kz.landavo.starbanking.repository.remote.P2pInterceptor;
import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.repository.remote.ServiceGenerator;
import kz.landavo.starbanking.repository.remote.SessionManager;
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
import kz.landavo.starbanking.utils.DeviceUtils;
import kz.landavo.starbanking.utils.ThreadExecutors;
import kz.landavo.startbanking.core.CrashLoggerProvider;
import kz.landavo.startbanking.core.PushNotificationsProvider;
import kz.landavo.startbanking.core.SmsVerifierProvider;
import kz.landavo.startbanking.core.location.LocationProvider;

import okhttp3.OkHttpClient;

@Singleton
@Component(modules = {ApplicationModule.class, FastAuthModule.class, ApiModule.class,
        RepositoryModule.class, UseCaseModule.class, UiModule.class,
        DvoMapperModule.class, HelpersModule.class})
public interface AppComponent {

    // Needs an unqualified Context binding in one of the modules. Adding a parameter would turn
    // this into a members-injection method instead of a provision method.
    Context context();

    // The qualifier makes the key OkHttpClient plus ApiModulePictureHttp. This client is distinct
    // from any plain OkHttpClient binding, and dropping the annotation would ask Dagger for a
    // different, unqualified one.
    @ApiModulePictureHttp
    OkHttpClient picturesOkHttp();

    // case local repository
    LocalRepository provideLocalRepository();

    // use case
    SplashUseCase getSplashUseCase();
    // Dagger ignores the mixed get, provide and bare method names and keys only on the return type
    // and qualifier. A rename affects callers, not the graph.
    IdentifyUseCase getIdentifyUseCase();
    // UserProfileUseCase here and UserProfileUseCaseImpl further down are separate keys, each
    // needing its own binding. Whether they return the same object depends on how the modules bind
    // and scope them.
    UserProfileUseCase provideUserProfileUseCase();
    // An unscoped binding creates a new object on every call to its provision method. Callers that
    // rely on identity or held state must cache the result or use a scoped binding.
    AuthUseCase getAuthUseCase();
    SignUpUseCase provideSignUpUseCase();
    ProductsUseCase provideProductsUseCase();
    ProductActionsUseCase provideProductActionsUseCase();
    ProductsContentUseCase provideProductsContentUseCase();
    KnoUseCase getKnoUseCase();
    PartnersUseCase getPartnersUseCase();
    PaymentUseCase getPaymentUseCase();
    MakePaymentUseCase getMakePaymentUseCase();
    ShymUseCase shymUseCase();
    SyncUseCase getSyncUseCase();
    CardCardUseCase getCardCardUseCase();
    TransfersUseCase getTransfersUseCase();
    MakeTransferUseCase getMakeTransferUseCase();
    CountryUseCase getCountryUseCase();
    MakeP2pTransferUseCase getMakeP2pTransferUseCase();
    CurrencyUseCase getCurrencyUseCase();
    IncomingTransferUseCase getIncomingTransferUseCase();
    // The navigation types are resolved like any use case. Their declared types are the keys,
    // whatever the method names say.
    TransferNavigation getTransferNavigationFactory();
    PaymentsTabNavigation getPaymentsTabNavigation();
    PaymentServiceNavigation getPaymentsNavigationFactory();
    WesternUnionUseCase getWesternUnionUseCase();
    LoginPasswordUseCase provideLoginPasswordUseCase();
    SettingsUseCase provideSettingsUseCase();
    MoneyboxUseCase getMoneyboxUseCase();
    StatementsUseCase getStatementsUseCase();
    JuniorUseCase getJuniorUseCase();
    AccountsInfoUseCase getAccountsInfoUseCase();
    MoreUseCase provideMoreUseCase();
    // Asking for the concrete class bypasses any interface binding, so a module change to the
    // UserProfileUseCase binding does not affect what this method returns.
    UserProfileUseCaseImpl getUserProfileUseCaseImpl();
    PushUseCase getPushUseCase();
    SecuritySettingsUseCase provideSecuritySettingsUseCase();
    NotificationsUseCase provideNotificationsUseCase();
    RegistrationUseCase getRegistrationUseCase();
    PassRecoveryUseCase providePassRecoveryUseCase();
    LanguageUseCase provideLanguageUseCase();
    BankNearUseCase provideBankNearUseCase();
    BankNearFilterUseCase provideBankNearFilterUseCase();
    RatesUseCase provideRatesUseCase();
    CreditReportUseCase provideCreditReportUseCase();
    CashbackUseCase getCashbackUseCase();
    SafeUseCase getSafeUseCase();
    NewsUseCase provideNewsUseCase();
    NewsDetailsUseCase provideNewsDetailsUseCase();
    OrdersUseCase provideOrdersUseCase();
    TemplateUseCase getTemplateUseCase();
    ReferralUseCase getReferralUseCase();
    DivisionUseCase getDivisionUseCase();
    // Keyed on the concrete class, so it resolves through a module method or an @Inject
    // constructor of that class directly.
    UniversalUseCaseImpl getUniversalUseCaseImpl();
    ReferenceUseCase provideReferenceUseCase();
    OffersUseCase provideOffersUseCase();

    // picture loader
    StatementsImageLoader getStatementsImageLoader();
    // Each concrete loader type here is its own key, separate from the ImageLoader type exposed
    // further down. Changing how one is bound does not change the others.
    UrlImageLoader getUrlImageLoader();
    RealDesignMainImageLoader getRealDesignMainImageLoader();
    RealDesignOpenImageLoader getRealDesignOpenImageLoader();
    ProvidersImageLoader getProvidersImageLoader();
    RealDesignDetailImageLoader getRealDesignDetailImageLoader();
    InstalmentsHelpHintImageLoader getInstalmentsHelpHintImageLoader();

    // repository
    SmsVerifierProvider provideSmsVerifier();
    // RemoteRepository and DataRepository are exposed as separate keys, so each resolves on its
    // own.
    RemoteRepository getRemoteRepository();
    DataRepository getDataRepository();
    AppDaoBridge getAppDaoBridge();

    //DVO Mappers
    ProductDvoMapper provideHomeDvoMapper();
    // Mapper methods only return objects. Any conversion logic lives in the mapper types
    // themselves.
    StatementsMapper provideStatementsMapper();
    CreditScheduleMapper provideCreditScheduleMapper();
    LimitsMapper provideLimitsMapper();
    AccountItemDvoMapper provideAccountItemDvoMapper();
    NewApplicationDvoMapper getNewApplicationDvoMapper();
    BankItemsMapper getBankItemsMapper();

    // service generator and interceptors
    P2pInterceptor getP2pInterceptor();
    // ServiceGenerator and SessionManager are exposed next to the P2pInterceptor. Whether they
    // share instances depends on their scope in the modules.
    ServiceGenerator getServiceGenerator();
    SessionManager provideSessionManager();

    // for android additional
    ImageLoader provideImageLoader();
    // Types from the separate core package are bound by the listed modules like the app's own
    // types.
    CrashLoggerProvider provideCrashLoggerProvider();
    ThreadExecutors provideThreadExecutors();
    LocationProvider provideLocation();

    // for device additional
    DeviceUtils getDeviceUtils();

    // for local helpers and tuples
    OnlineCheckFactory getOnlineCheckFactory();
    // Exposing the factories lets screens obtain them from the component without adding their own
    // injection entry points.
    PaymentFieldsFactory getPaymentFieldsFactory();

    // for errors case
    ErrorHandlerHelper getErrorHandlerHelper();

    // for fast auth as a biometric or passcode
    UserFingerprintCredentialInteractor provideUserFingerprintCredentialInteractor();
    // The passcode interactor and LocalAuthRepository are resolved from the listed modules,
    // FastAuthModule among them, like the other bindings.
    UserPassCodeCredentialInteractor provideUserPassCodeCredentialInteractor();
    LocalAuthRepository provideLocalAuthRepository();

    // These methods sit outside the commented groups but follow the same rules: one binding per
    // unqualified return type.
    CreditUseCase getCreditUseCase();
    DaoHelper getDaoHelper();
    ExchangeUseCase getExchangeUseCase();
    PrefExchangeUseCase getPrefExchangeUseCase();

    // for push
    PushNotificationsProvider providePushNotificationsProvider();

    // A nested type is keyed by its full name StarbankingApp.Callback and needs a binding like any
    // other type.
    StarbankingApp.Callback getStarbankingAppCallback();

    // for fingerprint
    @Named("FINGERPRINT_SECURITY_KEY")
    SecurityCipher provideSecurityCipher();
}
