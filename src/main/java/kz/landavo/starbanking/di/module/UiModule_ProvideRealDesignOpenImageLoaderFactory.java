/*
 * Wires a RealDesignOpenImageLoader into the object graph by asking the ImageLoader provider for
 * an instance and delegating construction to UiModule.provideRealDesignOpenImageLoader. The module
 * object is fixed at construction and reused for every call.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.ui.base.images.ImageLoader;
import kz.landavo.starbanking.ui.base.images.RealDesignOpenImageLoader;

public final class UiModule_ProvideRealDesignOpenImageLoaderFactory implements Factory<RealDesignOpenImageLoader> {
  private final UiModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  public UiModule_ProvideRealDesignOpenImageLoaderFactory(UiModule module, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public RealDesignOpenImageLoader get() {
    // Each get() asks imageLoaderProvider for an instance and does not cache either the dependency
    // or the result.
    return provideRealDesignOpenImageLoader(module, imageLoaderProvider.get());
  }

  public static UiModule_ProvideRealDesignOpenImageLoaderFactory create(UiModule module, Provider<ImageLoader> imageLoaderProvider) {
    return new UiModule_ProvideRealDesignOpenImageLoaderFactory(module, imageLoaderProvider);
  }

  public static RealDesignOpenImageLoader provideRealDesignOpenImageLoader(UiModule instance, ImageLoader imageLoader) {
    // Can be called directly with an ImageLoader already in hand. It throws NullPointerException
    // if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRealDesignOpenImageLoader(imageLoader));
  }
}
