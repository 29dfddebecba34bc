/*
 * Supplies a MoneyboxUseCase from UseCaseModule.provideMoneyboxUseCase using a RemoteRepository
 * and an ErrorHandlerHelper. The factory captures the module and both providers. get pulls the
 * dependencies at call time and hands them to the static provideMoneyboxUseCase, where the module
 * call and null check live.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.products.MoneyboxUseCase;

public final class UseCaseModule_ProvideMoneyboxUseCaseFactory implements Factory<MoneyboxUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> repositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideMoneyboxUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> repositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public MoneyboxUseCase get() {
    // No memoization: each repeat call repeats the provider lookups and the module call.
    return provideMoneyboxUseCase(module, repositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideMoneyboxUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> repositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvideMoneyboxUseCaseFactory(module, repositoryProvider, errorHandlerHelperProvider);
  }

  public static MoneyboxUseCase provideMoneyboxUseCase(UseCaseModule instance, RemoteRepository repository, ErrorHandlerHelper errorHandlerHelper) {
    // Throws NullPointerException if the module returns null, so no null use case is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMoneyboxUseCase(repository, errorHandlerHelper));
  }
}
