/*
 * Builds a LoginPasswordUseCase by feeding UseCaseModule.provideLoginPasswordUseCase a
 * DataRepository, a DaoHelper and two credential interactors, one for pass codes and one for
 * fingerprints. Unlike the RemoteRepository-based factories beside it, it takes no
 * ErrorHandlerHelper. The factory holds the module and four providers, and get resolves all four
 * at call time. It then routes through the static provideLoginPasswordUseCase, which performs the
 * module call and the null check.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.auth_fast.domain.interactors.UserFingerprintCredentialInteractor;
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.helpers.DaoHelper;
import kz.landavo.starbanking.usecase.login_password.LoginPasswordUseCase;

public final class UseCaseModule_ProvideLoginPasswordUseCaseFactory implements Factory<LoginPasswordUseCase> {
  private final UseCaseModule module;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<DaoHelper> daoHelperProvider;

  /**
   * Pass-code interactor provider; resolved only inside get, so constructing this factory does not
   * build the interactor.
   */
  private final Provider<UserPassCodeCredentialInteractor> userPassCodeCredentialInteractorProvider;

  /**
   * Fingerprint interactor provider, likewise resolved on each get rather than at construction.
   */
  private final Provider<UserFingerprintCredentialInteractor> userFingerprintCredentialInteractorProvider;

  public UseCaseModule_ProvideLoginPasswordUseCaseFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider, Provider<DaoHelper> daoHelperProvider, Provider<UserPassCodeCredentialInteractor> userPassCodeCredentialInteractorProvider, Provider<UserFingerprintCredentialInteractor> userFingerprintCredentialInteractorProvider) {
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.daoHelperProvider = daoHelperProvider;
    this.userPassCodeCredentialInteractorProvider = userPassCodeCredentialInteractorProvider;
    this.userFingerprintCredentialInteractorProvider = userFingerprintCredentialInteractorProvider;
  }

  @Override
  public LoginPasswordUseCase get() {
    // Providers are asked left to right in the module method's parameter order. Every call repeats
    // all four lookups and the module call, so any sharing of the result comes from scoping
    // outside this class.
    return provideLoginPasswordUseCase(module, dataRepositoryProvider.get(), daoHelperProvider.get(), userPassCodeCredentialInteractorProvider.get(), userFingerprintCredentialInteractorProvider.get());
  }

  public static UseCaseModule_ProvideLoginPasswordUseCaseFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider, Provider<DaoHelper> daoHelperProvider, Provider<UserPassCodeCredentialInteractor> userPassCodeCredentialInteractorProvider, Provider<UserFingerprintCredentialInteractor> userFingerprintCredentialInteractorProvider) {
    return new UseCaseModule_ProvideLoginPasswordUseCaseFactory(module, dataRepositoryProvider, daoHelperProvider, userPassCodeCredentialInteractorProvider, userFingerprintCredentialInteractorProvider);
  }

  public static LoginPasswordUseCase provideLoginPasswordUseCase(UseCaseModule instance, DataRepository dataRepository, DaoHelper daoHelper, UserPassCodeCredentialInteractor userPassCodeCredentialInteractor, UserFingerprintCredentialInteractor userFingerprintCredentialInteractor) {
    // Throws NullPointerException when the module returns null, so a missing use case fails here
    // and not at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginPasswordUseCase(dataRepository, daoHelper, userPassCodeCredentialInteractor, userFingerprintCredentialInteractor));
  }
}
