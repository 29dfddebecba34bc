/*
 * Supplies a MakePaymentUseCase built by UseCaseModule.provideMakePaymentUseCase from six inputs:
 * a RemoteRepository, a SaveEntityHelper, an ErrorHandlerHelper, a DaoHelper, an Android Context
 * and an OnlineCheckFactory. Among these factories it has the widest dependency list, and it is
 * the only one that passes an Android Context and a check factory from the payments UI package
 * into a use case. The factory keeps the module and six providers and resolves them only in get.
 * It then passes them through the static provideMakePaymentUseCase, which performs the module call
 * and the null check.
 */
package kz.landavo.starbanking.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.landavo.starbanking.repository.helpers.DaoHelper;
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper;
import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheckFactory;
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper;
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase;

public final class UseCaseModule_ProvideMakePaymentUseCaseFactory implements Factory<MakePaymentUseCase> {
  private final UseCaseModule module;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  private final Provider<SaveEntityHelper> saveEntityHelperProvider;

  private final Provider<ErrorHandlerHelper> errorHandlerHelperProvider;

  private final Provider<DaoHelper> daoHelperProvider;

  /**
   * The binding behind this provider decides which Context it yields; the use case receives
   * whatever that binding returns on each get.
   */
  private final Provider<Context> contextProvider;

  /**
   * Provider of the check factory from the payments UI package, resolved on demand like the other
   * inputs.
   */
  private final Provider<OnlineCheckFactory> onlineCheckFactoryProvider;

  public UseCaseModule_ProvideMakePaymentUseCaseFactory(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider, Provider<DaoHelper> daoHelperProvider, Provider<Context> contextProvider, Provider<OnlineCheckFactory> onlineCheckFactoryProvider) {
    this.module = module;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.saveEntityHelperProvider = saveEntityHelperProvider;
    this.errorHandlerHelperProvider = errorHandlerHelperProvider;
    this.daoHelperProvider = daoHelperProvider;
    this.contextProvider = contextProvider;
    this.onlineCheckFactoryProvider = onlineCheckFactoryProvider;
  }

  @Override
  public MakePaymentUseCase get() {
    // Arguments are evaluated left to right in the module method's parameter order, so the six
    // providers are asked in that sequence on every call. The module is invoked again each time.
    return provideMakePaymentUseCase(module, remoteRepositoryProvider.get(), saveEntityHelperProvider.get(), errorHandlerHelperProvider.get(), daoHelperProvider.get(), contextProvider.get(), onlineCheckFactoryProvider.get());
  }

  public static UseCaseModule_ProvideMakePaymentUseCaseFactory create(UseCaseModule module, Provider<RemoteRepository> remoteRepositoryProvider, Provider<SaveEntityHelper> saveEntityHelperProvider, Provider<ErrorHandlerHelper> errorHandlerHelperProvider, Provider<DaoHelper> daoHelperProvider, Provider<Context> contextProvider, Provider<OnlineCheckFactory> onlineCheckFactoryProvider) {
    return new UseCaseModule_ProvideMakePaymentUseCaseFactory(module, remoteRepositoryProvider, saveEntityHelperProvider, errorHandlerHelperProvider, daoHelperProvider, contextProvider, onlineCheckFactoryProvider);
  }

  public static MakePaymentUseCase provideMakePaymentUseCase(UseCaseModule instance, RemoteRepository remoteRepository, SaveEntityHelper saveEntityHelper, ErrorHandlerHelper errorHandlerHelper, DaoHelper daoHelper, Context context, OnlineCheckFactory onlineCheckFactory) {
    // Throws NullPointerException if the module returns null, which surfaces a broken binding when
    // the use case is built.
    return Preconditions.checkNotNullFromProvides(instance.provideMakePaymentUseCase(remoteRepository, saveEntityHelper, errorHandlerHelper, daoHelper, context, onlineCheckFactory));
  }
}
