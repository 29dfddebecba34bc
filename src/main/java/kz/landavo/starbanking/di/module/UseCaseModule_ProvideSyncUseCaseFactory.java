/*
 * Builds SyncUseCase instances from a SplashUseCase, obtained through its provider and passed to
 * UseCaseModule.provideSyncUseCase, with the result checked for null.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.usecase.splash.SplashUseCase;
import kz.landavo.starbanking.usecases.SyncUseCase;

public final class UseCaseModule_ProvideSyncUseCaseFactory implements Factory<SyncUseCase> {
  private final UseCaseModule module;

  /**
   * The only dependency here is another use case rather than a repository, so each SyncUseCase is
   * built on top of whatever SplashUseCase this provider returns.
   */
  private final Provider<SplashUseCase> splashUseCaseProvider;

  public UseCaseModule_ProvideSyncUseCaseFactory(UseCaseModule module, Provider<SplashUseCase> splashUseCaseProvider) {
    this.module = module;
    this.splashUseCaseProvider = splashUseCaseProvider;
  }

  @Override
  public SyncUseCase get() {
    return provideSyncUseCase(module, splashUseCaseProvider.get());
  }

  public static UseCaseModule_ProvideSyncUseCaseFactory create(UseCaseModule module, Provider<SplashUseCase> splashUseCaseProvider) {
    return new UseCaseModule_ProvideSyncUseCaseFactory(module, splashUseCaseProvider);
  }

  /**
   * Forwards the splash use case to the module and returns its result unchanged unless it is null.
   */
  public static SyncUseCase provideSyncUseCase(UseCaseModule instance, SplashUseCase splashUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncUseCase(splashUseCase));
  }
}
