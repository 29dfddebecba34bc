/*
 * Produces a PassRecoveryUseCase from UseCaseModule.providePassRecoveryUseCase, passing a
 * RemoteRepository and an ErrorHandlerHelper. create or the constructor stores the module and both
 * providers. get pulls the dependencies on demand and routes through the static
 * providePassRecoveryUseCase, which callers that already hold them can use directly.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.auth.PassRecoveryUseCase;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;

public final class UseCaseModule_ProvidePassRecoveryUseCaseFactory implements Factory<PassRecoveryUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvidePassRecoveryUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public PassRecoveryUseCase get() {
    // The repository is resolved before the error handler, matching the module method's parameter
    // order; no result is cached between calls.
    return providePassRecoveryUseCase(module, remoteRepositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvidePassRecoveryUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvidePassRecoveryUseCaseFactory(module, remoteRepositoryProvider, errorHandlerHelperProvider);
  }

  public static PassRecoveryUseCase providePassRecoveryUseCase(UseCaseModule instance, RemoteRepository remoteRepository, ErrorHandlerHelper errorHandlerHelper) {
    // Throws NullPointerException if the module returns null, so the failure shows here rather
    // than at the later use site.
    return Preconditions.checkNotNullFromProvides(instance.providePassRecoveryUseCase(remoteRepository, errorHandlerHelper));
  }
}
