/*
 * Hands Dagger a RealDesignMainImageLoader built by UiModule.provideRealDesignMainImageLoader from
 * a single ImageLoader. The static provide method holds the actual wiring, and get() only supplies
 * it with a freshly resolved dependency.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.ui.base.images.ImageLoader;
import kz.landavo.starbanking.ui.base.images.RealDesignMainImageLoader;

public final class UiModule_ProvideRealDesignMainImageLoaderFactory implements Factory<RealDesignMainImageLoader> {
  private final UiModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  public UiModule_ProvideRealDesignMainImageLoaderFactory(UiModule module, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public RealDesignMainImageLoader get() {
    // The provider is consulted on every call, and this factory does no caching of its own.
    return provideRealDesignMainImageLoader(module, imageLoaderProvider.get());
  }

  public static UiModule_ProvideRealDesignMainImageLoaderFactory create(UiModule module, Provider<ImageLoader> imageLoaderProvider) {
    return new UiModule_ProvideRealDesignMainImageLoaderFactory(module, imageLoaderProvider);
  }

  public static RealDesignMainImageLoader provideRealDesignMainImageLoader(UiModule instance, ImageLoader imageLoader) {
    // Rejects a null result with NullPointerException, so an injected RealDesignMainImageLoader is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideRealDesignMainImageLoader(imageLoader));
  }
}
