/*
 * Produces PushUseCase instances from a remote repository, an error handler and a
 * ServiceGenerator, resolved through providers and passed to UseCaseModule.providePushUseCase. The
 * factory holds only the module and the providers, so building and wiring happen inside each get()
 * call. A null from the module raises a NullPointerException there.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.repository.remote.ServiceGenerator;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.message.PushUseCase;

public final class UseCaseModule_ProvidePushUseCaseFactory implements Factory<PushUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  /**
   * Resolved last in get(), after the repository and error handler, because argument evaluation
   * follows the parameter list.
   */
  private final Provider<ServiceGenerator> serviceGeneratorProvider;

  /**
   * Stores references only; the providers are not invoked until get().
   */
  public UseCaseModule_ProvidePushUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider, Provider<ServiceGenerator> serviceGeneratorProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
  }

  @Override
  public PushUseCase get() {
    return providePushUseCase(module, remoteRepositoryProvider.get(), errorHandlerHelperProvider.get(), serviceGeneratorProvider.get());
  }

  public static UseCaseModule_ProvidePushUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider, Provider<ServiceGenerator> serviceGeneratorProvider) {
    return new UseCaseModule_ProvidePushUseCaseFactory(module, remoteRepositoryProvider, errorHandlerHelperProvider, serviceGeneratorProvider);
  }

  /**
   * Argument order must match the module method's signature: repository, error handler, service
   * generator.
   */
  public static PushUseCase providePushUseCase(UseCaseModule instance, RemoteRepository remoteRepository, ErrorHandlerHelper errorHandlerHelper, ServiceGenerator serviceGenerator) {
    return Preconditions.checkNotNullFromProvides(instance.providePushUseCase(remoteRepository, errorHandlerHelper, serviceGenerator));
  }
}
