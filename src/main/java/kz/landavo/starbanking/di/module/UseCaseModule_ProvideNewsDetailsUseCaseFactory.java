/*
 * Provides a NewsDetailsUseCase by passing a DataRepository to
 * UseCaseModule.provideNewsDetailsUseCase. The factory holds the module and the repository
 * provider. get resolves the repository only when called and delegates to the static
 * provideNewsDetailsUseCase.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.news_details.NewsDetailsUseCase;

public final class UseCaseModule_ProvideNewsDetailsUseCaseFactory implements Factory<NewsDetailsUseCase> {
  private final UseCaseModule module;

  private final Provider<DataRepository> repositoryProvider;

  public UseCaseModule_ProvideNewsDetailsUseCaseFactory(UseCaseModule module, Provider<DataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsDetailsUseCase get() {
    // Resolved per call, so creating the factory does not touch the repository.
    return provideNewsDetailsUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideNewsDetailsUseCaseFactory create(UseCaseModule module, Provider<DataRepository> repositoryProvider) {
    return new UseCaseModule_ProvideNewsDetailsUseCaseFactory(module, repositoryProvider);
  }

  public static NewsDetailsUseCase provideNewsDetailsUseCase(UseCaseModule instance, DataRepository repository) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsDetailsUseCase(repository));
  }
}
