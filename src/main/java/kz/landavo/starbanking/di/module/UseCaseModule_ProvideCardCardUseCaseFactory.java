/*
 * Builds a CardCardUseCase for the object graph from a RemoteRepository and an ErrorHandlerHelper.
 * get() resolves both providers, passes them to UseCaseModule.provideCardCardUseCase, and returns
 * the result only if it is non-null. create() and the constructor keep the providers unresolved,
 * so building the factory triggers no network-layer or helper setup.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.products.CardCardUseCase;

public final class UseCaseModule_ProvideCardCardUseCaseFactory implements Factory<CardCardUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideCardCardUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public CardCardUseCase get() {
    // The remote repository is read before the error helper. If the first provider throws, the
    // second is never consulted.
    return provideCardCardUseCase(module, remoteRepositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideCardCardUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    // Static factory method equivalent to the constructor.
    return new UseCaseModule_ProvideCardCardUseCaseFactory(module, remoteRepositoryProvider, errorHandlerHelperProvider);
  }

  public static CardCardUseCase provideCardCardUseCase(UseCaseModule instance, RemoteRepository remoteRepository, ErrorHandlerHelper errorHandlerHelper) {
    // NullPointerException is thrown if the module hands back null, so injected CardCardUseCase
    // values are always non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideCardCardUseCase(remoteRepository, errorHandlerHelper));
  }
}
