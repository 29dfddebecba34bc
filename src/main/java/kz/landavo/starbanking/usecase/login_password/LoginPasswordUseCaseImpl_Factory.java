/*
 * Supplies LoginPasswordUseCaseImpl objects to Dagger from four providers, one per constructor
 * argument. get pulls a value from each provider on every call and hands them to newInstance,
 * which just runs the constructor. create is the static way to build the factory itself. Nothing
 * is cached, so each get yields a separate use case.
 */
package kz.landavo.starbanking.usecase.login_password;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.auth_fast.domain.interactors.UserFingerprintCredentialInteractor;
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.helpers.DaoHelper;

public final class LoginPasswordUseCaseImpl_Factory implements Factory<LoginPasswordUseCaseImpl> {
  /**
   * The four provider fields mirror the constructor parameters in order. Changing the use case
   * constructor means changing these fields, this factory's constructor, create, get and
   * newInstance together.
   */
  private final Provider<DataRepository> repositoryProvider;

  private final Provider<DaoHelper> daoHelperProvider;

  private final Provider<UserPassCodeCredentialInteractor> userPassCodeCredentialInteractorProvider;

  private final Provider<UserFingerprintCredentialInteractor> userFingerprintCredentialInteractorProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public LoginPasswordUseCaseImpl_Factory(Provider<DataRepository> repositoryProvider,
      Provider<DaoHelper> daoHelperProvider,
      Provider<UserPassCodeCredentialInteractor> userPassCodeCredentialInteractorProvider,
      Provider<UserFingerprintCredentialInteractor> userFingerprintCredentialInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.daoHelperProvider = daoHelperProvider;
    this.userPassCodeCredentialInteractorProvider = userPassCodeCredentialInteractorProvider;
    this.userFingerprintCredentialInteractorProvider = userFingerprintCredentialInteractorProvider;
  }

  @Override
  public LoginPasswordUseCaseImpl get() {
    // Each provider is queried once per get, in constructor order: repository, DaoHelper, passcode
    // interactor, fingerprint interactor.
    return newInstance(repositoryProvider.get(), daoHelperProvider.get(), userPassCodeCredentialInteractorProvider.get(), userFingerprintCredentialInteractorProvider.get());
  }

  /**
   * Wraps the constructor so callers can build the factory from providers without using new.
   */
  public static LoginPasswordUseCaseImpl_Factory create(Provider<DataRepository> repositoryProvider,
      Provider<DaoHelper> daoHelperProvider,
      Provider<UserPassCodeCredentialInteractor> userPassCodeCredentialInteractorProvider,
      Provider<UserFingerprintCredentialInteractor> userFingerprintCredentialInteractorProvider) {
    return new LoginPasswordUseCaseImpl_Factory(repositoryProvider, daoHelperProvider, userPassCodeCredentialInteractorProvider, userFingerprintCredentialInteractorProvider);
  }

  /**
   * Builds the use case from ready objects without going through providers.
   */
  public static LoginPasswordUseCaseImpl newInstance(DataRepository repository, DaoHelper daoHelper,
      UserPassCodeCredentialInteractor userPassCodeCredentialInteractor,
      UserFingerprintCredentialInteractor userFingerprintCredentialInteractor) {
    return new LoginPasswordUseCaseImpl(repository, daoHelper, userPassCodeCredentialInteractor, userFingerprintCredentialInteractor);
  }
}
