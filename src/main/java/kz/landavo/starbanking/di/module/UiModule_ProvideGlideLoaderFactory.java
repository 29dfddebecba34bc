/*
 * Dagger factory for the ImageLoader binding: get calls the static provideGlideLoader, which asks
 * UiModule.provideGlideLoader with no inputs and throws on null. No loader is stored, so each get
 * reaches the module again.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.starbanking.ui.base.images.ImageLoader;

public final class UiModule_ProvideGlideLoaderFactory implements Factory<ImageLoader> {
  private final UiModule module;

  public UiModule_ProvideGlideLoaderFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return provideGlideLoader(module);
  }

  public static UiModule_ProvideGlideLoaderFactory create(UiModule module) {
    return new UiModule_ProvideGlideLoaderFactory(module);
  }

  public static ImageLoader provideGlideLoader(UiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGlideLoader());
  }
}
