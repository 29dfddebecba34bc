/*
 * Builds MapperHelper instances from four mapper providers for dependency injection. `create`
 * wraps the providers, and each `get` call pulls one value from every provider and passes them to
 * `newInstance`. Whether the mappers are shared between helpers depends on how each provider is
 * scoped. `newInstance` skips the providers and constructs the helper directly from mappers the
 * caller already has.
 */
package kz.landavo.starbanking.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import kz.landavo.starbanking.data.mapping.cards.CardsRequisitesMapper;
import kz.landavo.starbanking.data.mapping.invests.InvestsMapper;
import kz.landavo.starbanking.data.mapping.notfy.NotifyMapper;
import kz.landavo.starbanking.data.mapping.rates.RatesMapper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapperHelper_Factory implements Factory<MapperHelper> {
  private final Provider<InvestsMapper> investsProvider;

  private final Provider<RatesMapper> ratesMapperProvider;

  private final Provider<CardsRequisitesMapper> cardsRequisitesMapperProvider;

  private final Provider<NotifyMapper> notifyMapperProvider;

  // Stores the providers without calling them, so no mapper is created until `get` is called.
  public MapperHelper_Factory(Provider<InvestsMapper> investsProvider,
      Provider<RatesMapper> ratesMapperProvider,
      Provider<CardsRequisitesMapper> cardsRequisitesMapperProvider,
      Provider<NotifyMapper> notifyMapperProvider) {
    this.investsProvider = investsProvider;
    this.ratesMapperProvider = ratesMapperProvider;
    this.cardsRequisitesMapperProvider = cardsRequisitesMapperProvider;
    this.notifyMapperProvider = notifyMapperProvider;
  }

  @Override
  public MapperHelper get() {
    // Argument order must match the MapperHelper constructor: invests, rates, card requisites,
    // then notify.
    return newInstance(investsProvider.get(), ratesMapperProvider.get(), cardsRequisitesMapperProvider.get(), notifyMapperProvider.get());
  }

  public static MapperHelper_Factory create(Provider<InvestsMapper> investsProvider,
      Provider<RatesMapper> ratesMapperProvider,
      Provider<CardsRequisitesMapper> cardsRequisitesMapperProvider,
      Provider<NotifyMapper> notifyMapperProvider) {
    return new MapperHelper_Factory(investsProvider, ratesMapperProvider, cardsRequisitesMapperProvider, notifyMapperProvider);
  }

  // Used both by `get` and by callers that supply the four mappers themselves.
  public static MapperHelper newInstance(InvestsMapper invests, RatesMapper ratesMapper,
      CardsRequisitesMapper cardsRequisitesMapper, NotifyMapper notifyMapper) {
    return new MapperHelper(invests, ratesMapper, cardsRequisitesMapper, notifyMapper);
  }
}
