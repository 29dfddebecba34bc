/*
 * Provides a NotificationsUseCase through UseCaseModule.provideNotificationsUseCase, with a
 * DataRepository as its only input. The factory stores the module and the repository provider. get
 * resolves the repository at call time and routes through the static provideNotificationsUseCase.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.usecase.settings.notifications.NotificationsUseCase;

public final class UseCaseModule_ProvideNotificationsUseCaseFactory implements Factory<NotificationsUseCase> {
  private final UseCaseModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  public UseCaseModule_ProvideNotificationsUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public NotificationsUseCase get() {
    // A new module call happens on every get; any sharing of the result depends on scoping outside
    // this class.
    return provideNotificationsUseCase(module, dataRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideNotificationsUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider) {
    return new UseCaseModule_ProvideNotificationsUseCaseFactory(module, dataRepositoryProvider);
  }

  public static NotificationsUseCase provideNotificationsUseCase(UseCaseModule instance, DataRepository dataRepository) {
    // Throws NullPointerException if the module returns null, so injection never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsUseCase(dataRepository));
  }
}
