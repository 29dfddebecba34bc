/*
 * Builds LanguageUseCaseImpl objects for Dagger. get pulls a repository from the stored provider
 * on every call and passes it to newInstance, so each call creates a separate use case with no
 * caching here.
 */
package kz.landavo.starbanking.usecase.language_settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;

public final class LanguageUseCaseImpl_Factory implements Factory<LanguageUseCaseImpl> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public LanguageUseCaseImpl_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public LanguageUseCaseImpl get() {
    // A new LanguageUseCaseImpl is built per call, and the provider is also queried afresh each
    // time.
    return newInstance(dataRepositoryProvider.get());
  }

  public static LanguageUseCaseImpl_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new LanguageUseCaseImpl_Factory(dataRepositoryProvider);
  }

  public static LanguageUseCaseImpl newInstance(DataRepository dataRepository) {
    return new LanguageUseCaseImpl(dataRepository);
  }
}
