/*
 * Builds ReferenceUseCase instances from a remote repository and an error handler, both obtained
 * through providers and forwarded to UseCaseModule.provideReferenceUseCase. create() only records
 * the providers, while get() resolves them and runs the module method on each call. The static
 * method guards against a null return.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.products.ReferenceUseCase;

public final class UseCaseModule_ProvideReferenceUseCaseFactory implements Factory<ReferenceUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  /**
   * Second argument to the module method; its provider is queried only after the repository
   * provider in get().
   */
  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  public UseCaseModule_ProvideReferenceUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
  }

  @Override
  public ReferenceUseCase get() {
    return provideReferenceUseCase(module, remoteRepositoryProvider.get(), errorHandlerHelperProvider.get());
  }

  public static UseCaseModule_ProvideReferenceUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider) {
    return new UseCaseModule_ProvideReferenceUseCaseFactory(module, remoteRepositoryProvider, errorHandlerHelperProvider);
  }

  /**
   * Returns exactly what the module method built, or throws NullPointerException if that was null.
   */
  public static ReferenceUseCase provideReferenceUseCase(UseCaseModule instance, RemoteRepository remoteRepository, ErrorHandlerHelper errorHandlerHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideReferenceUseCase(remoteRepository, errorHandlerHelper));
  }
}
