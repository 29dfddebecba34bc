/*
 * Supplies the ImageLoader from CoreUiModule.provideImageLoader, and both get() and the static
 * method call the module again on every use, so sharing one instance depends on the caching
 * wrapper the component adds.
 */
package kz.landavo.starbanking.coreui.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kz.landavo.starbanking.coreui.ImageLoader;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreUiModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final CoreUiModule module;

  public CoreUiModule_ProvideImageLoaderFactory(CoreUiModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(module);
  }

  public static CoreUiModule_ProvideImageLoaderFactory create(CoreUiModule module) {
    return new CoreUiModule_ProvideImageLoaderFactory(module);
  }

  public static ImageLoader provideImageLoader(CoreUiModule instance) {
    // Throws at once if the module method returns null, so null is never handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader());
  }
}
