/*
 * Supplies a LanguageUseCase by passing a DataRepository from its provider to
 * UseCaseModule.provideLanguageUseCase. get resolves the repository and routes through the static
 * provideLanguageUseCase, which runs the module method and rejects a null result.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.language_settings.LanguageUseCase;

public final class UseCaseModule_ProvideLanguageUseCaseFactory implements Factory<LanguageUseCase> {
  private final UseCaseModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public UseCaseModule_ProvideLanguageUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public LanguageUseCase get() {
    // A fresh module call happens on each get; this factory keeps no instance between calls.
    return provideLanguageUseCase(module, dataRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideLanguageUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new UseCaseModule_ProvideLanguageUseCaseFactory(module, dataRepositoryProvider);
  }

  public static LanguageUseCase provideLanguageUseCase(UseCaseModule instance, DataRepository dataRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageUseCase(dataRepository));
  }
}
