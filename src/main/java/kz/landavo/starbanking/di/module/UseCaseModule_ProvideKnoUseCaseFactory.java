/*
 * Produces a KnoUseCase for Dagger through UseCaseModule.provideKnoUseCase, passing a
 * RemoteRepository and an ErrorHandlerHelper. create or the constructor captures the module and
 * both providers. get resolves them on demand and hands off to the static provideKnoUseCase, which
 * holds the module call and its null check.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.payments.KnoUseCase;

public final class UseCaseModule_ProvideKnoUseCaseFactory implements Factory<KnoUseCase> {
  private final UseCaseModule module;

  /**
   * Resolved on every get, not at construction, so creating the factory does not touch the
   * repository.
   */
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideKnoUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public KnoUseCase get() {
    return provideKnoUseCase(module, remoteRepositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideKnoUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvideKnoUseCaseFactory(module, remoteRepositoryProvider, errorHandlerHelperProvider);
  }

  public static KnoUseCase provideKnoUseCase(UseCaseModule instance, RemoteRepository remoteRepository, ErrorHandlerHelper errorHandlerHelper) {
    // Rejects a null result with NullPointerException before it reaches any injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideKnoUseCase(remoteRepository, errorHandlerHelper));
  }
}
