/*
 * Supplies NewApplicationDvoMapper instances through
 * DvoMapperModule.provideNewApplicationDvoMapper. An ImageLoader provider and a Context provider
 * are captured at construction and resolved inside get each time. The module's result is checked
 * for null before being returned.
 */
package kz.landavo.starbanking.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.ui.base.images.ImageLoader;
import kz.landavo.starbanking.ui.screens.add_product.add_card.NewApplicationDvoMapper;

public final class DvoMapperModule_ProvideNewApplicationDvoMapperFactory implements Factory<NewApplicationDvoMapper> {
  private final DvoMapperModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Context> contextProvider;

  public DvoMapperModule_ProvideNewApplicationDvoMapperFactory(
      DvoMapperModule module,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewApplicationDvoMapper get() {
    // Resolves the ImageLoader before the Context, matching the module method's parameter order;
    // swapping the providers in create would not compile because their types differ.
    return provideNewApplicationDvoMapper(module, imageLoaderProvider.get(), contextProvider.get());
  }

  public static DvoMapperModule_ProvideNewApplicationDvoMapperFactory create(
      DvoMapperModule module,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Context> contextProvider) {
    return new DvoMapperModule_ProvideNewApplicationDvoMapperFactory(
        module, imageLoaderProvider, contextProvider);
  }

  public static NewApplicationDvoMapper provideNewApplicationDvoMapper(
      DvoMapperModule instance, ImageLoader imageLoader, Context context) {
    // Any path to a NewApplicationDvoMapper passes through this null check on the module's return
    // value.
    return Preconditions.checkNotNullFromProvides(instance.provideNewApplicationDvoMapper(imageLoader, context));
  }
}
