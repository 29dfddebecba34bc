/*
 * Dagger factory for InstalmentsHelpHintImageLoader, which UiModule builds from an ImageLoader,
 * the same input type the URL image loader factory takes. get resolves that ImageLoader each time
 * and hands it to the static helper, which calls provideInstalmentsHelpHintImageLoader and rejects
 * a null result.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.ui.base.images.ImageLoader;
import kz.landavo.starbanking.ui.base.images.InstalmentsHelpHintImageLoader;

public final class UiModule_ProvideInstalmentsHelpHintImageLoaderFactory implements Factory<InstalmentsHelpHintImageLoader> {
  private final UiModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  public UiModule_ProvideInstalmentsHelpHintImageLoaderFactory(UiModule module, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public InstalmentsHelpHintImageLoader get() {
    // Whether this loader and the URL loader share one ImageLoader depends on the provider's
    // scope; this call asks the provider again.
    return provideInstalmentsHelpHintImageLoader(module, imageLoaderProvider.get());
  }

  public static UiModule_ProvideInstalmentsHelpHintImageLoaderFactory create(UiModule module, Provider<ImageLoader> imageLoaderProvider) {
    return new UiModule_ProvideInstalmentsHelpHintImageLoaderFactory(module, imageLoaderProvider);
  }

  public static InstalmentsHelpHintImageLoader provideInstalmentsHelpHintImageLoader(UiModule instance, ImageLoader imageLoader) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstalmentsHelpHintImageLoader(imageLoader));
  }
}
