/*
 * Creates RegistrationUseCase objects from one DataRepository, fetched through its provider and
 * handed to UseCaseModule.provideRegistrationUseCase, with the result checked for null.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.registration.RegistrationUseCase;

public final class UseCaseModule_ProvideRegistrationUseCaseFactory implements Factory<RegistrationUseCase> {
  /**
   * Module supplying the construction logic; the same instance serves every get() call on this
   * factory.
   */
  private final UseCaseModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public UseCaseModule_ProvideRegistrationUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public RegistrationUseCase get() {
    // No result is cached, so two calls return objects from two separate module calls.
    return provideRegistrationUseCase(module, dataRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideRegistrationUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new UseCaseModule_ProvideRegistrationUseCaseFactory(module, dataRepositoryProvider);
  }

  /**
   * Static form that skips providers entirely; any null returned by the module becomes a
   * NullPointerException here.
   */
  public static RegistrationUseCase provideRegistrationUseCase(UseCaseModule instance, DataRepository dataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationUseCase(dataRepository));
  }
}
