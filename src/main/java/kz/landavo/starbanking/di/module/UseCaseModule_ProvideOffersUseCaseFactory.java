/*
 * Supplies an OffersUseCase from UseCaseModule.provideOffersUseCase given a DataRepository. get
 * resolves that repository on each call and delegates to the static provideOffersUseCase, which
 * performs the module call and the null check.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.offers.OffersUseCase;

public final class UseCaseModule_ProvideOffersUseCaseFactory implements Factory<OffersUseCase> {
  private final UseCaseModule module;

  private final Provider<DataRepository> repositoryProvider;

  public UseCaseModule_ProvideOffersUseCaseFactory(UseCaseModule module, Provider<DataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OffersUseCase get() {
    // Nothing is cached; repeated calls repeat the lookup and the module call.
    return provideOffersUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideOffersUseCaseFactory create(UseCaseModule module, Provider<DataRepository> repositoryProvider) {
    return new UseCaseModule_ProvideOffersUseCaseFactory(module, repositoryProvider);
  }

  public static OffersUseCase provideOffersUseCase(UseCaseModule instance, DataRepository repository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOffersUseCase(repository));
  }
}
