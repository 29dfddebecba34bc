/*
 * Provides a CountryUseCase assembled by UseCaseModule.provideCountryUseCase from a
 * RemoteRepository and an ErrorHandlerHelper. The factory stores only the module and two
 * providers. Each get() resolves both dependencies anew and passes the module's result through a
 * null check.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.transfers.CountryUseCase;

public final class UseCaseModule_ProvideCountryUseCaseFactory implements Factory<CountryUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideCountryUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public CountryUseCase get() {
    // Nothing is cached, so whether repeated calls share a CountryUseCase depends on the module
    // method and on how this factory is scoped elsewhere.
    return provideCountryUseCase(module, remoteRepositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideCountryUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    // Mirrors the constructor one argument to one argument.
    return new UseCaseModule_ProvideCountryUseCaseFactory(module, remoteRepositoryProvider, errorHandlerHelperProvider);
  }

  public static CountryUseCase provideCountryUseCase(UseCaseModule instance, RemoteRepository remoteRepository, ErrorHandlerHelper errorHandlerHelper) {
    // Reports a null module result as NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryUseCase(remoteRepository, errorHandlerHelper));
  }
}
