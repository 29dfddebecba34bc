/*
 * Supplies a MoreUseCase by handing a DataRepository to UseCaseModule.provideMoreUserCase. get
 * resolves the repository on each call and routes through the static provideMoreUserCase, which
 * performs the module call and the null check.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.more.MoreUseCase;

public final class UseCaseModule_ProvideMoreUserCaseFactory implements Factory<MoreUseCase> {
  private final UseCaseModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public UseCaseModule_ProvideMoreUserCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public MoreUseCase get() {
    // The module is invoked anew on every call; nothing is cached.
    return provideMoreUserCase(module, dataRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideMoreUserCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new UseCaseModule_ProvideMoreUserCaseFactory(module, dataRepositoryProvider);
  }

  public static MoreUseCase provideMoreUserCase(UseCaseModule instance, DataRepository dataRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMoreUserCase(dataRepository));
  }
}
