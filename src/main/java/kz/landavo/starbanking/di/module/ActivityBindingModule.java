/*
 * Empty Dagger module: including it in a component adds no bindings.
 */
package kz.landavo.starbanking.di.module;

import dagger.Module;

@Module
public abstract class ActivityBindingModule {
}
