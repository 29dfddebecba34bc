/*
 * Supplies a ProvidersImageLoader to Dagger by fetching an ImageLoader from the injected provider
 * and passing it to UiModule.provideProvidersImageLoader. The instance get() and the static helper
 * both end in the same null check, so either path yields the same kind of result.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.ui.base.images.ImageLoader;
import kz.landavo.starbanking.ui.base.images.ProvidersImageLoader;

public final class UiModule_ProvideProvidersImageLoaderFactory implements Factory<ProvidersImageLoader> {
  private final UiModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  public UiModule_ProvideProvidersImageLoaderFactory(UiModule module, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ProvidersImageLoader get() {
    // The ImageLoader is requested again on every get(), so whether instances are reused depends
    // on how that provider is bound elsewhere.
    return provideProvidersImageLoader(module, imageLoaderProvider.get());
  }

  public static UiModule_ProvideProvidersImageLoaderFactory create(UiModule module, Provider<ImageLoader> imageLoaderProvider) {
    return new UiModule_ProvideProvidersImageLoaderFactory(module, imageLoaderProvider);
  }

  public static ProvidersImageLoader provideProvidersImageLoader(UiModule instance, ImageLoader imageLoader) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProvidersImageLoader(imageLoader));
  }
}
