/*
 * Builds a JuniorUseCase for Dagger by calling UseCaseModule.provideJuniorUseCase with a
 * RemoteRepository and an ErrorHandlerHelper. The factory stores the module and two providers. get
 * resolves both and defers to the static provideJuniorUseCase, which callers holding the
 * dependencies can also call directly.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.products.JuniorUseCase;

public final class UseCaseModule_ProvideJuniorUseCaseFactory implements Factory<JuniorUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideJuniorUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public JuniorUseCase get() {
    // Each call resolves both providers anew and invokes the module again; no instance is
    // remembered here.
    return provideJuniorUseCase(module, remoteRepositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideJuniorUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvideJuniorUseCaseFactory(module, remoteRepositoryProvider, errorHandlerHelperProvider);
  }

  public static JuniorUseCase provideJuniorUseCase(UseCaseModule instance, RemoteRepository remoteRepository, ErrorHandlerHelper errorHandlerHelper) {
    // A null from the module becomes a NullPointerException here, not a later failure where the
    // use case is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideJuniorUseCase(remoteRepository, errorHandlerHelper));
  }
}
