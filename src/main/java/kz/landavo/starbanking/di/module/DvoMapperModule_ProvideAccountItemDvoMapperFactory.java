/*
 * Supplies AccountItemDvoMapper instances to a Dagger component by delegating to DvoMapperModule.
 * The one dependency, an ImageLoader, is held as a Provider and resolved only when get runs, not
 * when the factory is built.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.ui.base.images.ImageLoader;
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper;

public final class DvoMapperModule_ProvideAccountItemDvoMapperFactory implements Factory<AccountItemDvoMapper> {
  private final DvoMapperModule module;

  /**
   * Stored as a Provider, so the ImageLoader binding is looked up on each get call.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  public DvoMapperModule_ProvideAccountItemDvoMapperFactory(
      DvoMapperModule module, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public AccountItemDvoMapper get() {
    // Resolves the ImageLoader first, then calls the static helper, which applies the non-null
    // check to the module's result.
    return provideAccountItemDvoMapper(module, imageLoaderProvider.get());
  }

  public static DvoMapperModule_ProvideAccountItemDvoMapperFactory create(
      DvoMapperModule module, Provider<ImageLoader> imageLoaderProvider) {
    return new DvoMapperModule_ProvideAccountItemDvoMapperFactory(module, imageLoaderProvider);
  }

  public static AccountItemDvoMapper provideAccountItemDvoMapper(
      DvoMapperModule instance, ImageLoader imageLoader) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountItemDvoMapper(imageLoader));
  }
}
