/*
 * Builds the StatementsImageLoader for Dagger from one ImageLoader via
 * UiModule.provideStatementsImageLoader. create() and the constructor are interchangeable, and the
 * dependency stays unresolved until get() runs.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.ui.base.images.ImageLoader;
import kz.landavo.starbanking.ui.base.images.StatementsImageLoader;

public final class UiModule_ProvideStatementsImageLoaderFactory implements Factory<StatementsImageLoader> {
  private final UiModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  public UiModule_ProvideStatementsImageLoaderFactory(UiModule module, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public StatementsImageLoader get() {
    // A failure inside imageLoaderProvider.get() propagates out of this call before the module
    // method is reached.
    return provideStatementsImageLoader(module, imageLoaderProvider.get());
  }

  public static UiModule_ProvideStatementsImageLoaderFactory create(UiModule module, Provider<ImageLoader> imageLoaderProvider) {
    return new UiModule_ProvideStatementsImageLoaderFactory(module, imageLoaderProvider);
  }

  public static StatementsImageLoader provideStatementsImageLoader(UiModule instance, ImageLoader imageLoader) {
    // The null check turns a null module result into a NullPointerException here, not at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideStatementsImageLoader(imageLoader));
  }
}
