/*
 * Dagger factory that builds an AccountItemDvoMapper from an image loader and a context. create
 * only stores the two providers. Each get call pulls fresh values from both and passes them to
 * newInstance, so every call returns a new mapper.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.ui.base.images.ImageLoader;

public final class AccountItemDvoMapper_Factory implements Factory<AccountItemDvoMapper> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Context> contextProvider;

  public AccountItemDvoMapper_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<Context> contextProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountItemDvoMapper get() {
    // Providers are read when get is called, not when the factory is built, so values may differ
    // between calls.
    return newInstance(imageLoaderProvider.get(), contextProvider.get());
  }

  public static AccountItemDvoMapper_Factory create(
      Provider<ImageLoader> imageLoaderProvider, Provider<Context> contextProvider) {
    return new AccountItemDvoMapper_Factory(imageLoaderProvider, contextProvider);
  }

  public static AccountItemDvoMapper newInstance(ImageLoader imageLoader, Context context) {
    return new AccountItemDvoMapper(imageLoader, context);
  }
}
