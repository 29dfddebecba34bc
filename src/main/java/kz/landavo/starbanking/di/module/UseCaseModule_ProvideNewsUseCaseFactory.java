/*
 * Supplies a NewsUseCase built by UseCaseModule.provideNewsUseCase from a DataRepository. get
 * resolves the repository provider and defers to the static provideNewsUseCase, which runs the
 * module method and checks its result.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.news.NewsUseCase;

public final class UseCaseModule_ProvideNewsUseCaseFactory implements Factory<NewsUseCase> {
  private final UseCaseModule module;

  private final Provider<DataRepository> repositoryProvider;

  public UseCaseModule_ProvideNewsUseCaseFactory(UseCaseModule module, Provider<DataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsUseCase get() {
    // Each call asks the provider and the module again; no instance is kept.
    return provideNewsUseCase(module, repositoryProvider.get());
  }

  public static UseCaseModule_ProvideNewsUseCaseFactory create(UseCaseModule module, Provider<DataRepository> repositoryProvider) {
    return new UseCaseModule_ProvideNewsUseCaseFactory(module, repositoryProvider);
  }

  public static NewsUseCase provideNewsUseCase(UseCaseModule instance, DataRepository repository) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsUseCase(repository));
  }
}
