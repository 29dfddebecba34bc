/*
 * Assembles and hands out the data layer's shared objects: preferences storage, DAO, mapper and
 * save helpers, cookie manager, interceptors, OkHttp clients, Gson instances and several Retrofit
 * instances. The Builder collects a Context, a HelpersModule and an ApiModule, and build then
 * constructs the component. During construction, initialize wires one memoizing provider per
 * binding and feeds each one the providers it depends on. Nothing is created until an accessor or
 * a dependent provider first asks for it, and later requests on the same component return that
 * same object.
 */
package kz.landavo.starbanking.data.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import kz.landavo.starbanking.data.ApiHelper;
import kz.landavo.starbanking.data.DaoHelper;
import kz.landavo.starbanking.data.MapperHelper;
import kz.landavo.starbanking.data.SaveEntityHelper;
import kz.landavo.starbanking.data.api.config.EncodingInterceptor;
import kz.landavo.starbanking.data.api.config.P2pInterceptor;
import kz.landavo.starbanking.data.dao.PreferenceDao;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerDataComponent implements DataComponent {
  private final DaggerDataComponent dataComponent = this;

  /**
   * Kept apart from contextProvider so that getContext can return the supplied Context directly,
   * without going through a provider.
   */
  private final Context context;

  private Provider<Context> contextProvider;

  private Provider<PreferenceDao> providePreferenceDaoProvider;

  private Provider<DaoHelper> provideDaoHelperProvider;

  private Provider<MapperHelper> provideMapperHelperProvider;

  private Provider<SaveEntityHelper> provideSaveEntityHelperProvider;

  private Provider<CookieManager> provideCookieManagerProvider;

  private Provider<EncodingInterceptor> provideEncodingInterceptorProvider;

  private Provider<OkHttpClient> provideApiOkHttpClientProvider;

  private Provider<Gson> provideBoldGsonProvider;

  private Provider<Gson> provideApiGsonProvider;

  private Provider<Retrofit> provideApiHttpProvider;

  private Provider<Retrofit> provideApiCard3dsHttpProvider;

  private Provider<P2pInterceptor> provideP2pInterceptorProvider;

  private Provider<Retrofit> provideP2PHttpProvider;

  private Provider<ApiHelper> provideApiHelperProvider;

  private Provider<OkHttpClient> providePictureOkHttpProvider;

  private Provider<Retrofit> provideFIleHttpProvider;

  private Provider<Retrofit> providePaymentsSearchHttpProvider;

  /**
   * Reached only through Builder.build, which has already checked that the context and both
   * supplied modules are non-null.
   */
  private DaggerDataComponent(ApiModule apiModuleParam, GsonModule gsonModuleParam,
      HelpersModule helpersModuleParam, Context contextParam) {
    this.context = contextParam;
    initialize(apiModuleParam, gsonModuleParam, helpersModuleParam, contextParam);

  }

  public static DataComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each create call captures the current value of the provider
   * fields it receives, so a dependency must be assigned above its user. Moving a line above its
   * dependency would hand a null provider to the factory, and that would fail only when the
   * binding is first requested. DoubleCheck.provider wraps every factory so each object is built
   * at most once per component, with locking for concurrent first calls. For example, one
   * DaoHelper is shared by the save helper, the encoding and P2P interceptors and the 3DS
   * Retrofit.
   */
  private void initialize(final ApiModule apiModuleParam, final GsonModule gsonModuleParam,
      final HelpersModule helpersModuleParam, final Context contextParam) {
    // InstanceFactory returns the builder's Context on every call; nothing is built here, so no
    // DoubleCheck wrapper is used.
    this.contextProvider = InstanceFactory.create(contextParam);
    this.providePreferenceDaoProvider = DoubleCheck.provider(HelpersModule_ProvidePreferenceDaoFactory.create(helpersModuleParam, contextProvider));
    this.provideDaoHelperProvider = DoubleCheck.provider(HelpersModule_ProvideDaoHelperFactory.create(helpersModuleParam, contextProvider, providePreferenceDaoProvider));
    this.provideMapperHelperProvider = DoubleCheck.provider(HelpersModule_ProvideMapperHelperFactory.create(helpersModuleParam));
    this.provideSaveEntityHelperProvider = DoubleCheck.provider(HelpersModule_ProvideSaveEntityHelperFactory.create(helpersModuleParam, provideDaoHelperProvider, provideMapperHelperProvider));
    this.provideCookieManagerProvider = DoubleCheck.provider(ApiModule_ProvideCookieManagerFactory.create(apiModuleParam));
    this.provideEncodingInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideEncodingInterceptorFactory.create(apiModuleParam, provideDaoHelperProvider, provideCookieManagerProvider));
    this.provideApiOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideApiOkHttpClientFactory.create(apiModuleParam, contextProvider, provideCookieManagerProvider, provideEncodingInterceptorProvider));
    // The bold Gson is not exposed by any accessor; it serves only as the input from which the API
    // Gson below is derived.
    this.provideBoldGsonProvider = DoubleCheck.provider(GsonModule_ProvideBoldGsonFactory.create(gsonModuleParam));
    this.provideApiGsonProvider = DoubleCheck.provider(GsonModule_ProvideApiGsonFactory.create(gsonModuleParam, provideBoldGsonProvider));
    this.provideApiHttpProvider = DoubleCheck.provider(ApiModule_ProvideApiHttpFactory.create(apiModuleParam, provideApiOkHttpClientProvider, provideApiGsonProvider));
    this.provideApiCard3dsHttpProvider = DoubleCheck.provider(ApiModule_ProvideApiCard3dsHttpFactory.create(apiModuleParam, provideApiOkHttpClientProvider, provideApiGsonProvider, provideDaoHelperProvider));
    this.provideP2pInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideP2pInterceptorFactory.create(apiModuleParam, provideDaoHelperProvider));
    this.provideP2PHttpProvider = DoubleCheck.provider(ApiModule_ProvideP2PHttpFactory.create(apiModuleParam, provideApiOkHttpClientProvider, provideP2pInterceptorProvider, contextProvider, provideApiGsonProvider));
    this.provideApiHelperProvider = DoubleCheck.provider(HelpersModule_ProvideApiHelperFactory.create(helpersModuleParam, provideApiHttpProvider, provideApiCard3dsHttpProvider, provideP2PHttpProvider));
    // The picture client receives only the context and the shared cookie manager, not the encoding
    // interceptor provider that the API client gets. Image requests therefore share the same
    // cookies.
    this.providePictureOkHttpProvider = DoubleCheck.provider(ApiModule_ProvidePictureOkHttpFactory.create(apiModuleParam, contextProvider, provideCookieManagerProvider));
    // This is the binding returned by ApiHttpWithoutEncode.
    this.provideFIleHttpProvider = DoubleCheck.provider(ApiModule_ProvideFIleHttpFactory.create(apiModuleParam, provideApiOkHttpClientProvider, contextProvider, provideApiGsonProvider));
    this.providePaymentsSearchHttpProvider = DoubleCheck.provider(ApiModule_ProvidePaymentsSearchHttpFactory.create(apiModuleParam, provideApiOkHttpClientProvider, provideApiGsonProvider));
  }

  /**
   * Each accessor delegates to its memoized provider, so repeated calls on one component return
   * the same instance.
   */
  @Override
  public SaveEntityHelper getSaveEntityHelper() {
    return provideSaveEntityHelperProvider.get();
  }

  @Override
  public DaoHelper getDaoHelper() {
    return provideDaoHelperProvider.get();
  }

  @Override
  public ApiHelper getApiHelper() {
    return provideApiHelperProvider.get();
  }

  @Override
  public MapperHelper getMapperHelper() {
    return provideMapperHelperProvider.get();
  }

  /**
   * Returns the API Gson, not the bold Gson it was built from.
   */
  @Override
  public Gson getGson() {
    return provideApiGsonProvider.get();
  }

  @Override
  public Context getContext() {
    return context;
  }

  @Override
  public OkHttpClient pictureOkHttp() {
    return providePictureOkHttpProvider.get();
  }

  @Override
  public Retrofit ApiHttp() {
    return provideApiHttpProvider.get();
  }

  @Override
  public Retrofit P2PHttp() {
    return provideP2PHttpProvider.get();
  }

  @Override
  public Retrofit ApiHttpWithoutEncode() {
    return provideFIleHttpProvider.get();
  }

  @Override
  public Retrofit PaymentsSearchHttp() {
    return providePaymentsSearchHttpProvider.get();
  }

  /**
   * The context, helpersModule and apiModule setters are all required. GsonModule has no setter
   * and is always created fresh in build. Each setter rejects null at once with a
   * NullPointerException, while a setter that was never called is caught only in build.
   */
  private static final class Builder implements DataComponent.Builder {
    private ApiModule apiModule;

    private HelpersModule helpersModule;

    private Context context;

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder helpersModule(HelpersModule helpersModule) {
      this.helpersModule = Preconditions.checkNotNull(helpersModule);
      return this;
    }

    @Override
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    @Override
    public DataComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type. The checks
      // run in this order, so if nothing was set the error names Context.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(helpersModule, HelpersModule.class);
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      return new DaggerDataComponent(apiModule, new GsonModule(), helpersModule, context);
    }
  }
}
