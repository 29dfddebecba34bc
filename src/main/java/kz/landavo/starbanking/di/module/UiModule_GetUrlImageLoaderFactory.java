/*
 * Dagger factory that gets a UrlImageLoader from UiModule.getUrlImageLoader, built from the
 * ImageLoader supplied by its provider. get resolves that ImageLoader on each call, and the static
 * helper passes it to the module and throws if the result is null. The module method starts with
 * get rather than provide, and this factory keeps that name.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.ui.base.images.ImageLoader;
import kz.landavo.starbanking.ui.base.images.UrlImageLoader;

public final class UiModule_GetUrlImageLoaderFactory implements Factory<UrlImageLoader> {
  private final UiModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  public UiModule_GetUrlImageLoaderFactory(UiModule module, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public UrlImageLoader get() {
    return getUrlImageLoader(module, imageLoaderProvider.get());
  }

  public static UiModule_GetUrlImageLoaderFactory create(UiModule module, Provider<ImageLoader> imageLoaderProvider) {
    return new UiModule_GetUrlImageLoaderFactory(module, imageLoaderProvider);
  }

  public static UrlImageLoader getUrlImageLoader(UiModule instance, ImageLoader imageLoader) {
    return Preconditions.checkNotNullFromProvides(instance.getUrlImageLoader(imageLoader));
  }
}
