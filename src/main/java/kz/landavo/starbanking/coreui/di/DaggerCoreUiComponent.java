/*
 * Assembles the core UI object graph from a CoreUiModule, a NavigationModule, a parent
 * CoreComponent and a set of main screens passed in through the nested builder. The builder checks
 * the required inputs, then the constructor stores the parent and the screens and wires one
 * caching provider per module binding. Context and crash logger calls go straight through to the
 * parent. Handler, router, navigator holder, HTTP client and image loader are each created on
 * first request and the same object is returned later. Router and navigator holder draw on one
 * shared Cicerone provider.
 */
package kz.landavo.starbanking.coreui.di;

import android.content.Context;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.coreui.ImageLoader;
import kz.landavo.starbanking.coreui.UIExceptionHandler;
import kz.landavo.startbanking.core.CrashLoggerProvider;
import kz.landavo.startbanking.core.di.CoreComponent;
import kz.landavo.startbanking.core.navigation.IScreens;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "nullness:initialization.field.uninitialized",
    "nullness:argument.type.incompatible",
    "nullness:method.invocation.invalid"
})
public final class DaggerCoreUiComponent implements CoreUiComponent {
  // Parent component that only the context and crash logger getters read. Nothing it returns is
  // cached on this side.
  private final CoreComponent coreComponent;

  private final DaggerCoreUiComponent coreUiComponent = this;

  private Provider<UIExceptionHandler> provideUiExceptionHandlerProvider;

  private Provider<Cicerone<Router>> provideCiceroneProvider;

  private Provider<kz.landavo.startbanking.core.navigation.Router> provideRouterProvider;

  private Provider<NavigatorHolder> provideNavigationHolderProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  // Kept exactly as it was given to the builder and returned by getScreens without any provider.
  private final IScreens mainScreens;

  private DaggerCoreUiComponent(CoreUiModule coreUiModuleParam,
      NavigationModule navigationModuleParam, CoreComponent coreComponentParam,
      IScreens mainScreensParam) {
    this.coreComponent = coreComponentParam;
    this.mainScreens = mainScreensParam;
    // Wires the providers before any getter can run. Every getter except getContext,
    // getCrashLoggerProvider and getScreens dereferences a provider field that would otherwise
    // still be null.
    initialize(coreUiModuleParam, navigationModuleParam, coreComponentParam, mainScreensParam);

  }

  public static CoreUiComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final CoreUiModule coreUiModuleParam,
      final NavigationModule navigationModuleParam, final CoreComponent coreComponentParam,
      final IScreens mainScreensParam) {
    // DoubleCheck.provider keeps the first value produced, so each binding here yields a single
    // instance for the life of this component.
    this.provideUiExceptionHandlerProvider = DoubleCheck.provider(CoreUiModule_ProvideUiExceptionHandlerFactory.create(coreUiModuleParam));
    this.provideCiceroneProvider = DoubleCheck.provider(NavigationModule_ProvideCiceroneFactory.create(navigationModuleParam));
    // The Cicerone provider must be assigned before this line and the next, because both factories
    // keep the reference they receive. Passing the cached wrapper makes router and navigator
    // holder use the same Cicerone object.
    this.provideRouterProvider = DoubleCheck.provider(NavigationModule_ProvideRouterFactory.create(navigationModuleParam, provideCiceroneProvider));
    this.provideNavigationHolderProvider = DoubleCheck.provider(NavigationModule_ProvideNavigationHolderFactory.create(navigationModuleParam, provideCiceroneProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(CoreUiModule_ProvideOkHttpClientFactory.create(coreUiModuleParam));
    this.provideImageLoaderProvider = DoubleCheck.provider(CoreUiModule_ProvideImageLoaderFactory.create(coreUiModuleParam));
  }

  @Override
  public Context getContext() {
    // Not cached here: each call asks the parent again and throws if the parent returns null.
    return Preconditions.checkNotNullFromComponent(coreComponent.getContext());
  }

  @Override
  public CrashLoggerProvider getCrashLoggerProvider() {
    return Preconditions.checkNotNullFromComponent(coreComponent.getCrashLoggerProvider());
  }

  @Override
  public UIExceptionHandler getUiExceptionHandler() {
    return provideUiExceptionHandlerProvider.get();
  }

  @Override
  public kz.landavo.startbanking.core.navigation.Router getRouter() {
    return provideRouterProvider.get();
  }

  @Override
  public NavigatorHolder getNavigationHolder() {
    return provideNavigationHolderProvider.get();
  }

  @Override
  public OkHttpClient getPicturesHttp() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public ImageLoader getImageLoader() {
    return provideImageLoaderProvider.get();
  }

  @Override
  public IScreens getScreens() {
    return mainScreens;
  }

  // Collects the four inputs. Each setter rejects null immediately, so an input that was never set
  // stays null until build checks it.
  private static final class Builder implements CoreUiComponent.Builder {
    private CoreUiModule coreUiModule;

    private CoreComponent coreComponent;

    private NavigationModule navigationModule;

    private IScreens mainScreens;

    @Override
    public Builder coreUiModule(CoreUiModule coreUiModule) {
      this.coreUiModule = Preconditions.checkNotNull(coreUiModule);
      return this;
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    @Override
    public Builder mainScreens(IScreens mainScreens) {
      this.mainScreens = Preconditions.checkNotNull(mainScreens);
      return this;
    }

    @Override
    public CoreUiComponent build() {
      Preconditions.checkBuilderRequirement(coreUiModule, CoreUiModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      // NavigationModule is the only optional input and falls back to a fresh default instance. A
      // missing CoreUiModule, CoreComponent or IScreens makes build throw instead.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      Preconditions.checkBuilderRequirement(mainScreens, IScreens.class);
      // Constructor argument order differs from the setter order: the two modules come first, then
      // the parent component, then the screens.
      return new DaggerCoreUiComponent(coreUiModule, navigationModule, coreComponent, mainScreens);
    }
  }
}
