/*
 * Builds a PaymentUseCase on demand by resolving four dependencies from their providers and
 * handing them to UseCaseModule.providePaymentUseCase. Callers can construct the factory through
 * create() and call get() each time an instance is needed. They can also call the static
 * providePaymentUseCase directly when they already hold the resolved dependencies. The factory
 * keeps no built instance, so each get() runs the module method again.
 */
package kz.landavo.starbanking.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.helpers.DaoHelper;
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper;
import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.payments.PaymentUseCase;

public final class UseCaseModule_ProvidePaymentUseCaseFactory implements Factory<PaymentUseCase> {
  /**
   * Module instance whose providePaymentUseCase method does the real construction; it is held for
   * the factory's lifetime and shared by every get() call.
   */
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  private final Provider<DaoHelper> daoHelperProvider;

  public UseCaseModule_ProvidePaymentUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider, Provider<DaoHelper> daoHelperProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
    this.daoHelperProvider = daoHelperProvider;
  }

  @Override
  public PaymentUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in the order remote
    // repository, save helper, error handler, DAO helper before the module method runs.
    return providePaymentUseCase(module, remoteRepositoryProvider.get(), saveEntityHelperProvider.get(), errorHandlerHelperProvider.get(), daoHelperProvider.get());
  }

  public static UseCaseModule_ProvidePaymentUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider, Provider<DaoHelper> daoHelperProvider) {
    return new UseCaseModule_ProvidePaymentUseCaseFactory(module, remoteRepositoryProvider, saveEntityHelperProvider, errorHandlerHelperProvider, daoHelperProvider);
  }

  public static PaymentUseCase providePaymentUseCase(UseCaseModule instance, RemoteRepository remoteRepository, SaveEntityHelper saveEntityHelper, ErrorHandlerHelper errorHandlerHelper, DaoHelper daoHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentUseCase(remoteRepository, saveEntityHelper, errorHandlerHelper, daoHelper));
  }
}
