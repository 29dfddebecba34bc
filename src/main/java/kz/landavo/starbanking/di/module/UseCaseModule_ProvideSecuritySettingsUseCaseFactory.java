/*
 * Builds SecuritySettingsUseCase objects from a DataRepository obtained through its provider,
 * delegating construction to UseCaseModule.provideSecuritySettingsUseCase and checking the result
 * for null.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.settings.security.SecuritySettingsUseCase;

public final class UseCaseModule_ProvideSecuritySettingsUseCaseFactory implements Factory<SecuritySettingsUseCase> {
  private final UseCaseModule module;

  /**
   * Held as a provider rather than a value, so the repository is fetched anew each time get()
   * runs.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  public UseCaseModule_ProvideSecuritySettingsUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public SecuritySettingsUseCase get() {
    return provideSecuritySettingsUseCase(module, dataRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSecuritySettingsUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new UseCaseModule_ProvideSecuritySettingsUseCaseFactory(module, dataRepositoryProvider);
  }

  /**
   * The module method decides how the use case is built; this wrapper only forwards the repository
   * and turns a null result into a NullPointerException.
   */
  public static SecuritySettingsUseCase provideSecuritySettingsUseCase(UseCaseModule instance, DataRepository dataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecuritySettingsUseCase(dataRepository));
  }
}
