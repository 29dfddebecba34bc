/*
 * Supplies ShymUseCase instances by resolving a remote repository and an error handler through
 * providers and passing them to UseCaseModule.provideShymUseCase. get() repeats that resolution
 * and module call each time. The static method turns a null result into a NullPointerException.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.payments.ShymUseCase;

public final class UseCaseModule_ProvideShymUseCaseFactory implements Factory<ShymUseCase> {
  private final UseCaseModule module;

  /**
   * Resolved first in get(), so it is fetched before the error handler.
   */
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideShymUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public ShymUseCase get() {
    return provideShymUseCase(module, remoteRepositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  /**
   * Stores the providers without calling them.
   */
  public static UseCaseModule_ProvideShymUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvideShymUseCaseFactory(module, remoteRepositoryProvider, errorHandlerHelperProvider);
  }

  /**
   * Static route for callers that already hold both dependencies; argument order matches the
   * module method.
   */
  public static ShymUseCase provideShymUseCase(UseCaseModule instance, RemoteRepository remoteRepository, ErrorHandlerHelper errorHandlerHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideShymUseCase(remoteRepository, errorHandlerHelper));
  }
}
