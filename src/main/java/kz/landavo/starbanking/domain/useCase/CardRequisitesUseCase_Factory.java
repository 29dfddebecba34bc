/*
 * Dagger factory for CardRequisitesUseCase: it stores four providers and, on each get(), pulls one
 * value from each and builds a new use case through newInstance without caching it.
 */
package kz.landavo.starbanking.domain.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.data.ApiHelper;
import kz.landavo.starbanking.data.DaoHelper;
import kz.landavo.starbanking.data.SaveEntityHelper;
import kz.landavo.startbanking.core.ErrorHandler;

public final class CardRequisitesUseCase_Factory implements Factory<CardRequisitesUseCase> {
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<DaoHelper> daoHelperProvider;

  /**
   * This provider supplies the SaveEntityHelper, which the constructor takes third, after the
   * DaoHelper.
   */
  private final Provider<SaveEntityHelper> saveExceptionProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public CardRequisitesUseCase_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<DaoHelper> daoHelperProvider, Provider<SaveEntityHelper> saveExceptionProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.daoHelperProvider = daoHelperProvider;
    this.saveExceptionProvider = saveExceptionProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CardRequisitesUseCase get() {
    // Provider order here (api, dao, save, error) must match the constructor; swapping dao and
    // save would not compile since their types differ.
    return newInstance(apiHelperProvider.get(), daoHelperProvider.get(), saveExceptionProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Only captures the providers; none of them is called until get() runs.
   */
  public static CardRequisitesUseCase_Factory create(Provider<ApiHelper> apiHelperProvider,
      Provider<DaoHelper> daoHelperProvider, Provider<SaveEntityHelper> saveExceptionProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new CardRequisitesUseCase_Factory(apiHelperProvider, daoHelperProvider, saveExceptionProvider, errorHandlerProvider);
  }

  /**
   * Builds directly from ready dependencies, bypassing the providers.
   */
  public static CardRequisitesUseCase newInstance(ApiHelper apiHelper, DaoHelper daoHelper,
      SaveEntityHelper saveException, ErrorHandler errorHandler) {
    return new CardRequisitesUseCase(apiHelper, daoHelper, saveException, errorHandler);
  }
}
