/*
 * Creates the AuthUseCase that Dagger injects from seven dependencies: data, local and remote
 * repositories, a DaoHelper, an ErrorHandlerHelper, and the pass-code and fingerprint credential
 * interactors. get() resolves every provider and passes the results to
 * UseCaseModule.provideAuthUseCaseImpl, whose return value is null-checked. Resolution happens
 * inside get(), so none of these objects is built when the factory is created. This lets the
 * factory exist before any of them is needed.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.auth_fast.domain.interactors.UserFingerprintCredentialInteractor;
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.helpers.DaoHelper;
import kz.landavo.starbanking.repository.local.LocalRepository;
import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.auth.AuthUseCase;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;

public final class UseCaseModule_ProvideAuthUseCaseImplFactory implements Factory<AuthUseCase> {
  private final UseCaseModule module;

  /**
   * DataRepository, LocalRepository and RemoteRepository are three separate bindings. Each has its
   * own provider, and none is derived from another here.
   */
  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<DaoHelper> daoHelperProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  /**
   * Both credential interactors come from the auth_fast domain package. They are passed last,
   * pass-code before fingerprint.
   */
  private final Provider<UserPassCodeCredentialInteractor> userPassCodeCredentialInteractorProvider;

  private final Provider<UserFingerprintCredentialInteractor> userFingerprintCredentialInteractorProvider;

  public UseCaseModule_ProvideAuthUseCaseImplFactory(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider, Provider<LocalRepository> localRepositoryProvider, Provider<RemoteRepository> remoteRepositoryProvider, Provider<DaoHelper> daoHelperProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider, Provider<UserPassCodeCredentialInteractor> userPassCodeCredentialInteractorProvider, Provider<UserFingerprintCredentialInteractor> userFingerprintCredentialInteractorProvider) {
    // Stores the providers without calling them. A provider that fails reports its error only
    // later, inside get().
    this.module = module;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.daoHelperProvider = daoHelperProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
    this.userPassCodeCredentialInteractorProvider = userPassCodeCredentialInteractorProvider;
    this.userFingerprintCredentialInteractorProvider = userFingerprintCredentialInteractorProvider;
  }

  @Override
  public AuthUseCase get() {
    // Seven provider reads happen on each call, evaluated left to right. If one throws, the later
    // ones are not read and no AuthUseCase is built.
    return provideAuthUseCaseImpl(module, dataRepositoryProvider.get(), localRepositoryProvider.get(), remoteRepositoryProvider.get(), daoHelperProvider.get(), errorHandlerHelperProvider.get(), userPassCodeCredentialInteractorProvider.get(), userFingerprintCredentialInteractorProvider.get());
  }

  public static UseCaseModule_ProvideAuthUseCaseImplFactory create(UseCaseModule module, Provider<DataRepository> dataRepositoryProvider, Provider<LocalRepository> localRepositoryProvider, Provider<RemoteRepository> remoteRepositoryProvider, Provider<DaoHelper> daoHelperProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider, Provider<UserPassCodeCredentialInteractor> userPassCodeCredentialInteractorProvider, Provider<UserFingerprintCredentialInteractor> userFingerprintCredentialInteractorProvider) {
    // Static entry point that forwards the same eight arguments to the constructor unchanged.
    return new UseCaseModule_ProvideAuthUseCaseImplFactory(module, dataRepositoryProvider, localRepositoryProvider, remoteRepositoryProvider, daoHelperProvider, errorHandlerHelperProvider, userPassCodeCredentialInteractorProvider, userFingerprintCredentialInteractorProvider);
  }

  public static AuthUseCase provideAuthUseCaseImpl(UseCaseModule instance, DataRepository dataRepository, LocalRepository localRepository, RemoteRepository remoteRepository, DaoHelper daoHelper, ErrorHandlerHelper errorHandlerHelper, UserPassCodeCredentialInteractor userPassCodeCredentialInteractor, UserFingerprintCredentialInteractor userFingerprintCredentialInteractor) {
    // Usable without a factory instance when the dependencies are already in hand. It still
    // rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthUseCaseImpl(dataRepository, localRepository, remoteRepository, daoHelper, errorHandlerHelper, userPassCodeCredentialInteractor, userFingerprintCredentialInteractor));
  }
}
