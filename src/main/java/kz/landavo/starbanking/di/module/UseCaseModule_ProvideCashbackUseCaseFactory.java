/*
 * Supplies a CashbackUseCase by combining a RemoteRepository with an ErrorHandlerHelper through
 * UseCaseModule.provideCashbackUseCase. Both collaborators are requested from their providers only
 * inside get(), so creating the factory costs nothing beyond storing references. The returned use
 * case is null-checked before Dagger receives it.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.products.CashbackUseCase;

public final class UseCaseModule_ProvideCashbackUseCaseFactory implements Factory<CashbackUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideCashbackUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public CashbackUseCase get() {
    // Resolution order is repository first, then error helper, matching the module method's
    // parameters. Each call repeats both lookups.
    return provideCashbackUseCase(module, remoteRepositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideCashbackUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    // Keeps both providers lazy, exactly as the constructor does.
    return new UseCaseModule_ProvideCashbackUseCaseFactory(module, remoteRepositoryProvider, errorHandlerHelperProvider);
  }

  public static CashbackUseCase provideCashbackUseCase(UseCaseModule instance, RemoteRepository remoteRepository, ErrorHandlerHelper errorHandlerHelper) {
    // Throws NullPointerException when provideCashbackUseCase returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCashbackUseCase(remoteRepository, errorHandlerHelper));
  }
}
