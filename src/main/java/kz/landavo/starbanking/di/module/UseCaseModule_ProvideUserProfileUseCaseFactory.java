/*
 * Dagger factory for UserProfileUseCase: get() takes a DataRepository from its provider and hands
 * it to UseCaseModule.provideUserProfileUseCase through the static helper. It builds a new result
 * on every call.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase;

public final class UseCaseModule_ProvideUserProfileUseCaseFactory implements Factory<UserProfileUseCase> {
  private final UseCaseModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public UseCaseModule_ProvideUserProfileUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public UserProfileUseCase get() {
    // No caching here: each call reads the provider and calls the module method again.
    return provideUserProfileUseCase(module, dataRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideUserProfileUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new UseCaseModule_ProvideUserProfileUseCaseFactory(module, dataRepositoryProvider);
  }

  public static UserProfileUseCase provideUserProfileUseCase(UseCaseModule instance, DataRepository dataRepository) {
    // A null result from the module method raises NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileUseCase(dataRepository));
  }
}
