/*
 * Creates SignUpUseCase instances from a remote repository and an error handler, each drawn from
 * its provider and handed to UseCaseModule.provideSignUpUseCase, with a null check on the result.
 * The factory holds references only and does the resolution inside every get() call.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.auth.SignUpUseCase;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;

public final class UseCaseModule_ProvideSignUpUseCaseFactory implements Factory<SignUpUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  /**
   * Resolved after the repository because argument evaluation follows the parameter list.
   */
  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideSignUpUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public SignUpUseCase get() {
    // The module method runs anew on each call; any reuse of instances has to come from the
    // providers or from outside this factory.
    return provideSignUpUseCase(module, remoteRepositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideSignUpUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvideSignUpUseCaseFactory(module, remoteRepositoryProvider, errorHandlerHelperProvider);
  }

  public static SignUpUseCase provideSignUpUseCase(UseCaseModule instance, RemoteRepository remoteRepository, ErrorHandlerHelper errorHandlerHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSignUpUseCase(remoteRepository, errorHandlerHelper));
  }
}
