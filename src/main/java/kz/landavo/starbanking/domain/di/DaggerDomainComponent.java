/*
 * Builds domain use cases from the data-layer helpers exposed by one DataComponent. A caller gets
 * the Builder through builder(), must pass a DataComponent, then calls build(). Each getter then
 * reads ApiHelper, SaveEntityHelper or DaoHelper from that DataComponent and constructs a fresh
 * use case with a new BaseErrorHandler. Nothing is cached, so two calls to the same getter return
 * two distinct objects. A null helper from the DataComponent surfaces as a NullPointerException
 * when the getter is called, not at build time.
 */
package kz.landavo.starbanking.domain.di;

import dagger.internal.Preconditions;

import kz.landavo.starbanking.data.di.DataComponent;
import kz.landavo.starbanking.domain.exceptions.BaseErrorHandler;
import kz.landavo.starbanking.domain.useCase.BccInvestUseCase;
import kz.landavo.starbanking.domain.useCase.CardRequisitesUseCase;
import kz.landavo.starbanking.domain.useCase.CurrencyRateUseCase;
import kz.landavo.starbanking.domain.useCase.FeatureToggleUseCase;
import kz.landavo.starbanking.domain.useCase.IncreaseCreditLimitUseCase;
import kz.landavo.starbanking.domain.useCase.MulticardUseCase;
import kz.landavo.starbanking.domain.useCase.NotifyUseCase;
import kz.landavo.starbanking.domain.useCase.SpecialAccountUseCase;
import kz.landavo.starbanking.domain.useCase.VisaAliasUseCase;

public final class DaggerDomainComponent implements DomainComponent {
  /**
   * The only source of helpers; set once by the constructor and shared by every getter, so all use
   * cases built here draw on the same data layer.
   */
  private final DataComponent dataComponent;

  private final DaggerDomainComponent domainComponent;

  private DaggerDomainComponent(DataComponent dataComponentParam) {
    this.domainComponent = this;
    this.dataComponent = dataComponentParam;
  }

  public static DomainComponent.Builder builder() {
    return new DaggerDomainComponent.Builder();
  }

  @Override
  public DataComponent getDataComponent() {
    return dataComponent;
  }

  @Override
  public SpecialAccountUseCase getSpecialAccountUseCase() {
    // checkNotNullFromComponent throws a NullPointerException if the DataComponent returns null,
    // so the use case never receives a missing ApiHelper.
    return new SpecialAccountUseCase(Preconditions.checkNotNullFromComponent(dataComponent.getApiHelper()), new BaseErrorHandler());
  }

  @Override
  public BccInvestUseCase getBccInvestUseCase() {
    // Arguments follow the BccInvestUseCase constructor order (api, save, dao, error); other
    // getters order them differently, e.g. CurrencyRateUseCase takes the save helper first, so any
    // reordering must match each constructor.
    return new BccInvestUseCase(Preconditions.checkNotNullFromComponent(dataComponent.getApiHelper()), Preconditions.checkNotNullFromComponent(dataComponent.getSaveEntityHelper()), Preconditions.checkNotNullFromComponent(dataComponent.getDaoHelper()), new BaseErrorHandler());
  }

  @Override
  public CurrencyRateUseCase getCurrencyRateUseCase() {
    return new CurrencyRateUseCase(Preconditions.checkNotNullFromComponent(dataComponent.getSaveEntityHelper()), new BaseErrorHandler(), Preconditions.checkNotNullFromComponent(dataComponent.getApiHelper()), Preconditions.checkNotNullFromComponent(dataComponent.getDaoHelper()));
  }

  @Override
  public CardRequisitesUseCase getCardRequisitesUseCase() {
    return new CardRequisitesUseCase(Preconditions.checkNotNullFromComponent(dataComponent.getApiHelper()), Preconditions.checkNotNullFromComponent(dataComponent.getDaoHelper()), Preconditions.checkNotNullFromComponent(dataComponent.getSaveEntityHelper()), new BaseErrorHandler());
  }

  @Override
  public IncreaseCreditLimitUseCase getIncreaseCreditLimitUseCase() {
    return new IncreaseCreditLimitUseCase(Preconditions.checkNotNullFromComponent(dataComponent.getApiHelper()), new BaseErrorHandler());
  }

  @Override
  public NotifyUseCase getNotifyUseCase() {
    return new NotifyUseCase(Preconditions.checkNotNullFromComponent(dataComponent.getSaveEntityHelper()), Preconditions.checkNotNullFromComponent(dataComponent.getDaoHelper()), new BaseErrorHandler(), Preconditions.checkNotNullFromComponent(dataComponent.getApiHelper()));
  }

  @Override
  public FeatureToggleUseCase getFeatureToggleUseCase() {
    return new FeatureToggleUseCase(Preconditions.checkNotNullFromComponent(dataComponent.getApiHelper()), new BaseErrorHandler());
  }

  @Override
  public MulticardUseCase getMulticardUseCase() {
    return new MulticardUseCase(Preconditions.checkNotNullFromComponent(dataComponent.getApiHelper()), new BaseErrorHandler());
  }

  @Override
  public VisaAliasUseCase getVisaAliasUseCase() {
    return new VisaAliasUseCase(Preconditions.checkNotNullFromComponent(dataComponent.getApiHelper()), new BaseErrorHandler());
  }

  private static final class Builder implements DomainComponent.Builder {
    private DataComponent dataComponent;

    @Override
    public DaggerDomainComponent.Builder dataComponent(DataComponent component) {
      // Rejects null immediately, so a bad argument fails here rather than later inside build().
      this.dataComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public DomainComponent build() {
      // Throws IllegalStateException when dataComponent() was never called, because every getter
      // depends on it.
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      return new DaggerDomainComponent(dataComponent);
    }
  }
}
