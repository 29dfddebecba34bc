/*
 * Supplies ReferralUseCase instances by combining a remote repository, an error handler and a
 * LocalRepository, each pulled from its provider, through UseCaseModule.provideReferralUseCase.
 * Each get() resolves all three dependencies again in parameter order. The module's result then
 * passes through a non-null check before it is returned.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.local.LocalRepository;
import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.referral.ReferralUseCase;

public final class UseCaseModule_ProvideReferralUseCaseFactory implements Factory<ReferralUseCase> {
  private final UseCaseModule module;

  /**
   * Resolved first on each get().
   */
  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  /**
   * Queried last in get(); if this provider throws, the remote repository and error handler have
   * already been resolved but no use case is built.
   */
  private final Provider<LocalRepository> localRepositoryProvider;

  public UseCaseModule_ProvideReferralUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider, Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ReferralUseCase get() {
    return provideReferralUseCase(module, remoteRepositoryProvider.get(), errorHandlerHelperProvider.get(), localRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideReferralUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider, Provider<LocalRepository> localRepositoryProvider) {
    return new UseCaseModule_ProvideReferralUseCaseFactory(module, remoteRepositoryProvider, errorHandlerHelperProvider, localRepositoryProvider);
  }

  /**
   * The module receives arguments in the order remote repository, error handler, local repository;
   * the constructor and create() follow the same order.
   */
  public static ReferralUseCase provideReferralUseCase(UseCaseModule instance, RemoteRepository remoteRepository, ErrorHandlerHelper errorHandlerHelper, LocalRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideReferralUseCase(remoteRepository, errorHandlerHelper, localRepository));
  }
}
