/*
 * Hands Dagger an IdentifyUseCase built by UseCaseModule.provideIdentifyUseCase from a
 * RemoteRepository and an ErrorHandlerHelper. A factory instance, made through the constructor or
 * create, stores the module and both providers and resolves them only when get runs. The static
 * provideIdentifyUseCase serves callers that already hold the two dependencies, and both routes
 * end in the same non-null check.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.auth.IdentifyUseCase;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;

public final class UseCaseModule_ProvideIdentifyUseCaseFactory implements Factory<IdentifyUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideIdentifyUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public IdentifyUseCase get() {
    // Nothing is cached: every call asks both providers again and runs the module method again, so
    // sharing one use case relies on scoping applied outside this factory.
    return provideIdentifyUseCase(module, remoteRepositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideIdentifyUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvideIdentifyUseCaseFactory(module, remoteRepositoryProvider, errorHandlerHelperProvider);
  }

  public static IdentifyUseCase provideIdentifyUseCase(UseCaseModule instance, RemoteRepository remoteRepository, ErrorHandlerHelper errorHandlerHelper) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // failure shows up here and not at the later use site.
    return Preconditions.checkNotNullFromProvides(instance.provideIdentifyUseCase(remoteRepository, errorHandlerHelper));
  }
}
