/*
 * Produces the RealDesignDetailImageLoader that Dagger injects. It takes one ImageLoader
 * dependency and lets UiModule.provideRealDesignDetailImageLoader build the result, which is then
 * null-checked.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.ui.base.images.ImageLoader;
import kz.landavo.starbanking.ui.base.images.RealDesignDetailImageLoader;

public final class UiModule_ProvideRealDesignDetailImageLoaderFactory implements Factory<RealDesignDetailImageLoader> {
  private final UiModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  public UiModule_ProvideRealDesignDetailImageLoaderFactory(UiModule module, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public RealDesignDetailImageLoader get() {
    // The underlying ImageLoader is resolved only at this point. Creating the factory does not
    // build it, so construction order in the graph is not constrained by it.
    return provideRealDesignDetailImageLoader(module, imageLoaderProvider.get());
  }

  public static UiModule_ProvideRealDesignDetailImageLoaderFactory create(UiModule module, Provider<ImageLoader> imageLoaderProvider) {
    return new UiModule_ProvideRealDesignDetailImageLoaderFactory(module, imageLoaderProvider);
  }

  public static RealDesignDetailImageLoader provideRealDesignDetailImageLoader(UiModule instance, ImageLoader imageLoader) {
    // A null from the module method surfaces as a NullPointerException. Callers never receive a
    // null loader from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideRealDesignDetailImageLoader(imageLoader));
  }
}
