/*
 * Supplies the bold Gson by calling GsonModule.provideBoldGson, which takes no inputs; a null
 * result throws NullPointerException. Each get calls the module again, so a single shared instance
 * relies on the caller wrapping this factory, as DaggerDataComponent does with DoubleCheck.
 */
package kz.landavo.starbanking.data.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonModule_ProvideBoldGsonFactory implements Factory<Gson> {
  private final GsonModule module;

  public GsonModule_ProvideBoldGsonFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideBoldGson(module);
  }

  public static GsonModule_ProvideBoldGsonFactory create(GsonModule module) {
    return new GsonModule_ProvideBoldGsonFactory(module);
  }

  public static Gson provideBoldGson(GsonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoldGson());
  }
}
