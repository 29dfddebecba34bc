/*
 * Supplies the OkHttpClient that the component exposes as getPicturesHttp by calling
 * CoreUiModule.provideOkHttpClient on every get(). The component wraps this factory so that the
 * client is built only once.
 */
package kz.landavo.starbanking.coreui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreUiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final CoreUiModule module;

  public CoreUiModule_ProvideOkHttpClientFactory(CoreUiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static CoreUiModule_ProvideOkHttpClientFactory create(CoreUiModule module) {
    return new CoreUiModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(CoreUiModule instance) {
    // A null from the module method raises an exception here, so it never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
