/*
 * Declares how the data layer is assembled for Dagger. Gson, configured with per-type response
 * deserializers, feeds a ServiceGenerator that is also built from the LocalRepository and a
 * P2pInterceptor. A RemoteRepository sits on that generator, and a DataRepository combines the
 * remote and local sides. Thread executors, a DAO bridge, statement date grouping and the push
 * notifications provider come from the same graph. The only state the module holds is the
 * PushTokenProvider given to its constructor, which reaches DataRepository without passing through
 * the graph. Every binding except CompositeDisposable is @Singleton, so within one component each
 * is built once and shared.
 */
package kz.landavo.starbanking.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import javax.inject.Singleton;

import kz.landavo.starbanking.StarbankingApp;
import kz.landavo.starbanking.data.dao.AppDaoBridge;
import kz.landavo.starbanking.data.model.api.MsgHistoryResponse;
import kz.landavo.starbanking.data.model.api.account.AccountInfoResponse;
import kz.landavo.starbanking.data.model.api.account.info.GetAccountResponse;
import kz.landavo.starbanking.data.model.api.auth.GetRequestStatusResponse;
import kz.landavo.starbanking.data.model.api.auth.GetVerifyStatusResponse;
import kz.landavo.starbanking.data.model.api.auth.RegCardResponse;
import kz.landavo.starbanking.data.model.api.card.AccountsAdditionalInfoResponse;
import kz.landavo.starbanking.data.model.api.card.JuniorCheckResponse;
import kz.landavo.starbanking.data.model.api.card.StatementsResponse;
import kz.landavo.starbanking.data.model.api.card.TransactListResponse;
import kz.landavo.starbanking.data.model.api.card.instalments.InstalmentsHelpResponse;
import kz.landavo.starbanking.data.model.api.cashback.CategoryResponse;
import kz.landavo.starbanking.data.model.api.info.GetNewsDetailResponse;
import kz.landavo.starbanking.data.model.api.info.GetNewsResponse;
import kz.landavo.starbanking.data.model.api.instalments.PartnerResponse;
import kz.landavo.starbanking.data.model.api.payment_counters.CheckOnlineCountersResponse;
import kz.landavo.starbanking.data.model.api.payments.BaseCheckOnlineResponse;
import kz.landavo.starbanking.data.model.api.payments.GetTransactionStatusResponse;
import kz.landavo.starbanking.data.model.api.payments.KnoResponse;
import kz.landavo.starbanking.data.model.api.payments.pay_service.GetPayServiceResponse;
import kz.landavo.starbanking.data.model.api.rates.ConvInfoResponse;
import kz.landavo.starbanking.data.model.api.rates.FixRateResponse;
import kz.landavo.starbanking.data.model.api.rates.PrefRequestNotifyResponse;
import kz.landavo.starbanking.data.model.api.rates.RateFilterCurrencyResponse;
import kz.landavo.starbanking.data.model.api.rates.RateResponse;
import kz.landavo.starbanking.data.model.api.referral.CheckReferralResponse;
import kz.landavo.starbanking.data.model.api.transfers.CountriesResponse;
import kz.landavo.starbanking.data.model.api.transfers.GetCurrenciesResponse;
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCardResponse;
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateResponse;
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pValidateResponse;
import kz.landavo.starbanking.push.BccPushNotificationsProvider;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.database.daos.AppDaoBridgeImpl;
import kz.landavo.starbanking.repository.local.LocalRepository;
import kz.landavo.starbanking.repository.local.LocalSourceImpl;
import kz.landavo.starbanking.repository.remote.P2pInterceptor;
import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.repository.remote.ServiceGenerator;
import kz.landavo.starbanking.repository.remote.ServiceGeneratorExtKt;
import kz.landavo.starbanking.repository.remote.SessionManager;
import kz.landavo.starbanking.repository.remote.service.PushService;
import kz.landavo.starbanking.util.gson.AccountsInfoDeserializer;
import kz.landavo.starbanking.util.gson.CategoriesDeserializer;
import kz.landavo.starbanking.util.gson.CheckReferralDeserializer;
import kz.landavo.starbanking.util.gson.ConvInfoDeserializer;
import kz.landavo.starbanking.util.gson.CountriesDeserializer;
import kz.landavo.starbanking.util.gson.CurrencyDeserializer;
import kz.landavo.starbanking.util.gson.DateTypeDeserializer;
import kz.landavo.starbanking.util.gson.FixRateDeserializer;
import kz.landavo.starbanking.util.gson.GetAccountDeserializer;
import kz.landavo.starbanking.util.gson.GetRequestStatusDeserializer;
import kz.landavo.starbanking.util.gson.GetVerifyStatusDeserializer;
import kz.landavo.starbanking.util.gson.InstallmentsHelpDeserializer;
import kz.landavo.starbanking.util.gson.JuniorCheckDeserializer;
import kz.landavo.starbanking.util.gson.KnosDeserializer;
import kz.landavo.starbanking.util.gson.MsgHistoriesDeserializer;
import kz.landavo.starbanking.util.gson.NewsDetailsResponseTypeDeserializer;
import kz.landavo.starbanking.util.gson.NewsResponseTypeDeserializer;
import kz.landavo.starbanking.util.gson.OnlineCheckDeserializer;
import kz.landavo.starbanking.util.gson.P2pCardDeserializer;
import kz.landavo.starbanking.util.gson.P2pCreateDeserializer;
import kz.landavo.starbanking.util.gson.P2pValidateDeserializer;
import kz.landavo.starbanking.util.gson.PartnerDeserializer;
import kz.landavo.starbanking.util.gson.PayServiceResponseTypeDeserializer;
import kz.landavo.starbanking.util.gson.PaymentCountersResponseDeserializer;
import kz.landavo.starbanking.util.gson.PrefRateNotifyDeserializer;
import kz.landavo.starbanking.util.gson.ProductsDeserializer;
import kz.landavo.starbanking.util.gson.RateDeserializer;
import kz.landavo.starbanking.util.gson.RateFilterCurrencyDeserializer;
import kz.landavo.starbanking.util.gson.RegCardDeserializer;
import kz.landavo.starbanking.util.gson.StatementsDeserializer;
import kz.landavo.starbanking.util.gson.TransactListResponseTypeDeserializer;
import kz.landavo.starbanking.util.gson.TransactStatusTypeDeserializer;
import kz.landavo.starbanking.utils.AppExecutor;
import kz.landavo.starbanking.utils.DateGrouping;
import kz.landavo.starbanking.utils.ThreadExecutors;
import kz.landavo.startbanking.core.CrashLoggerProvider;
import kz.landavo.startbanking.core.PushNotificationsProvider;
import kz.landavo.startbanking.core.PushTokenProvider;

/**
 * Because the constructor takes an argument, Dagger cannot create this module by itself; an
 * instance has to be supplied when the component is built.
 */
@Module
public class RepositoryModule {

    /**
     * Kept only to be forwarded to DataRepository; it is not exposed as a binding, so other
     * classes cannot inject it through this module.
     */
    final PushTokenProvider pushTokenProvider;

    public RepositoryModule(PushTokenProvider pushTokenProvider) {
        this.pushTokenProvider = pushTokenProvider;
    }

    /**
     * Each response type listed here is parsed by its own deserializer instead of Gson's
     * reflective mapping, and the Date adapter applies to every Date field of every model this
     * Gson reads. registerTypeAdapter matches the exact class, so a subclass of a listed response
     * type falls back to default reflection unless it is registered as well. A new response model
     * that needs custom parsing has to be added to this chain before create().
     */
    @Provides
    @Singleton
    public Gson provideGson(){
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateTypeDeserializer())
                .registerTypeAdapter(AccountInfoResponse.class, new ProductsDeserializer())
                .registerTypeAdapter(GetNewsDetailResponse.class, new NewsDetailsResponseTypeDeserializer())
                .registerTypeAdapter(GetNewsResponse.class, new NewsResponseTypeDeserializer())
                .registerTypeAdapter(TransactListResponse.class, new TransactListResponseTypeDeserializer())
                .registerTypeAdapter(GetPayServiceResponse.class, new PayServiceResponseTypeDeserializer())
                .registerTypeAdapter(CheckOnlineCountersResponse.class, new PaymentCountersResponseDeserializer())
                .registerTypeAdapter(GetTransactionStatusResponse.class, new TransactStatusTypeDeserializer())
                .registerTypeAdapter(BaseCheckOnlineResponse.class, new OnlineCheckDeserializer())
                .registerTypeAdapter(GetAccountResponse.class, new GetAccountDeserializer())
                .registerTypeAdapter(P2pCardResponse.class, new P2pCardDeserializer())
                .registerTypeAdapter(P2pValidateResponse.class, new P2pValidateDeserializer())
                .registerTypeAdapter(P2pCreateResponse.class, new P2pCreateDeserializer())
                .registerTypeAdapter(StatementsResponse.class, new StatementsDeserializer())
                .registerTypeAdapter(KnoResponse.class, new KnosDeserializer())
                .registerTypeAdapter(CategoryResponse.class, new CategoriesDeserializer())
                .registerTypeAdapter(AccountsAdditionalInfoResponse.class, new AccountsInfoDeserializer())
                .registerTypeAdapter(InstalmentsHelpResponse.class, new InstallmentsHelpDeserializer())
                .registerTypeAdapter(PartnerResponse.class, new PartnerDeserializer())
                .registerTypeAdapter(JuniorCheckResponse.class, new JuniorCheckDeserializer())
                .registerTypeAdapter(GetCurrenciesResponse.class, new CurrencyDeserializer())
                .registerTypeAdapter(CountriesResponse.class, new CountriesDeserializer())
                .registerTypeAdapter(JuniorCheckResponse.class, new JuniorCheckDeserializer())
                .registerTypeAdapter(GetCurrenciesResponse.class, new CurrencyDeserializer())
                .registerTypeAdapter(RegCardResponse.class, new RegCardDeserializer())
                .registerTypeAdapter(GetRequestStatusResponse.class, new GetRequestStatusDeserializer())
                .registerTypeAdapter(GetVerifyStatusResponse.class, new GetVerifyStatusDeserializer())
                .registerTypeAdapter(RateResponse.class, new RateDeserializer())
                .registerTypeAdapter(RateFilterCurrencyResponse.class, new RateFilterCurrencyDeserializer())
                .registerTypeAdapter(FixRateResponse.class, new FixRateDeserializer())
                .registerTypeAdapter(PrefRequestNotifyResponse.class, new PrefRateNotifyDeserializer())
                .registerTypeAdapter(ConvInfoResponse.class, new ConvInfoDeserializer())
                .registerTypeAdapter(MsgHistoryResponse.class, new MsgHistoriesDeserializer())
                .registerTypeAdapter(CheckReferralResponse.class, new CheckReferralDeserializer())
                .create();
    }

    /**
     * Gets the singleton Gson, LocalRepository and P2pInterceptor, so the generator works with the
     * same instances that DataRepository and the DAO bridge receive.
     */
    @Provides
    @Singleton
    public ServiceGenerator provideServiceGenerator(Gson gson,LocalRepository localRepository,
                                                    P2pInterceptor p2pInterceptor, Context context){
        return new ServiceGenerator(gson, localRepository, p2pInterceptor, context);
    }

    /**
     * LocalRepository underlies five of the other bindings here (service generator, remote
     * repository, data repository, DAO bridge and push provider), so being a singleton keeps them
     * all on one shared instance.
     */
    @Provides
    @Singleton
    public LocalRepository provideLocalRepository(Context context, LocalSourceImpl localSource){
        return new LocalRepository(context, localSource);
    }

    /**
     * Requires ServiceGenerator, so requesting it forces Gson and LocalRepository to be built
     * first.
     */
    @Provides
    @Singleton
    public RemoteRepository provideRemoteRepository(ServiceGenerator serviceGenerator, Context context,
                                                    SessionManager sessionManager, LocalRepository localRepository){
        return new RemoteRepository(serviceGenerator, context, sessionManager, localRepository);
    }

    @Provides
    public CompositeDisposable provideCompositeSubscription(){
        return new CompositeDisposable();
    }

    /**
     * Depends on RemoteRepository, so resolving it builds the whole remote chain (Gson,
     * ServiceGenerator, RemoteRepository) as well as the local one.
     */
    @Provides
    @Singleton
    public DataRepository provideDataRepository(CrashLoggerProvider crashLoggerProvider,
                                                LocalRepository localRepository, RemoteRepository remoteRepository,
                                                SessionManager sessionManager, P2pInterceptor p2pInterceptor){
        // The parameters arrive in a different order from the one the DataRepository constructor
        // expects and are reordered here. pushTokenProvider is taken from the module field rather
        // than from the graph.
        return new DataRepository(remoteRepository, localRepository, sessionManager, crashLoggerProvider,
                pushTokenProvider, p2pInterceptor);
    }

    /**
     * The three schedulers are passed by position: IO for blocking work, computation for CPU work,
     * and the Android main thread for UI delivery. Swapping positions would compile without error,
     * because all three share one type, but would run work on the wrong thread.
     */
    @Provides
    @Singleton
    public ThreadExecutors provideThreadExecutors(){
        return new ThreadExecutors(new AppExecutor.RxScheduler(Schedulers.io()),
                new AppExecutor.RxScheduler(Schedulers.computation()),
                new AppExecutor.RxScheduler(AndroidSchedulers.mainThread()));
    }

    /**
     * Binds the AppDaoBridge interface to AppDaoBridgeImpl, so consumers depend only on the
     * interface and the implementation can be changed in this one place.
     */
    @Provides
    @Singleton
    public AppDaoBridge provideAppDaoBridge(LocalRepository localRepository, P2pInterceptor p2pInterceptor){
        return new AppDaoBridgeImpl(localRepository, p2pInterceptor);
    }

    @Provides
    @Singleton
    public DateGrouping provideStatementDateGrouping(){
        return new DateGrouping();
    }

    /**
     * Depends on DataRepository and ServiceGenerator, so asking for push notifications brings up
     * the whole data layer first.
     */
    @Provides
    @Singleton
    public PushNotificationsProvider providerPushNotificationsProvider(StarbankingApp.Callback starbankingAppCallback,
                                                                       DataRepository dataRepository,
                                                                       LocalRepository localRepository,
                                                                       ServiceGenerator serviceGenerator){
        // The push API is created through the shared ServiceGenerator instance rather than a
        // separate one.
        PushService service = ServiceGeneratorExtKt.createPushNotification(serviceGenerator);
        BccPushNotificationsProvider provider = new BccPushNotificationsProvider(service, dataRepository,
                localRepository, starbankingAppCallback);
        // The concrete provider is handed to PushNotificationsProvider.Companion.init, and
        // whatever init returns is what gets bound as the PushNotificationsProvider singleton.
        return PushNotificationsProvider.Companion.init(provider);
    }
}
