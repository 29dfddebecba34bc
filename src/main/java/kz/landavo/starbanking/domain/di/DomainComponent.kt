/*
 * Dagger component for the domain layer, scoped with DomainScope. It reads data-layer provisions
 * from DataComponent and adds the bindings from GeneralModule and BrokersModule. Each property is
 * a provision method: Dagger generates code that builds that use case from these sources. So every
 * listed use case must be constructible from them, or Dagger fails at compile time.
 */
package kz.landavo.starbanking.domain.di

import dagger.Component
import kz.landavo.starbanking.data.di.DataComponent
import kz.landavo.starbanking.domain.di.modules.BrokersModule
import kz.landavo.starbanking.domain.di.modules.GeneralModule
import kz.landavo.starbanking.domain.useCase.BccInvestUseCase
import kz.landavo.starbanking.domain.useCase.CardRequisitesUseCase
import kz.landavo.starbanking.domain.useCase.CurrencyRateUseCase
import kz.landavo.starbanking.domain.useCase.FeatureToggleUseCase
import kz.landavo.starbanking.domain.useCase.IncreaseCreditLimitUseCase
import kz.landavo.starbanking.domain.useCase.MulticardUseCase
import kz.landavo.starbanking.domain.useCase.NotifyUseCase
import kz.landavo.starbanking.domain.useCase.SpecialAccountUseCase
import kz.landavo.starbanking.domain.useCase.VisaAliasUseCase
import kz.landavo.startbanking.core.di.DomainScope

@DomainScope
@Component(
    dependencies = [DataComponent::class],
    modules = [GeneralModule::class, BrokersModule::class]
)
interface DomainComponent {

    /**
     * Hands back the DataComponent given to the builder, so holders of this component can also
     * reach data-layer provisions.
     */
    val dataComponent: DataComponent
    val increaseCreditLimitUseCase: IncreaseCreditLimitUseCase
    val cardRequisitesUseCase: CardRequisitesUseCase
    val notifyUseCase: NotifyUseCase
    val featureToggleUseCase: FeatureToggleUseCase
    val specialAccountUseCase: SpecialAccountUseCase
    val currencyRateUseCase: CurrencyRateUseCase
    val visaAliasUseCase: VisaAliasUseCase
    val multicardUseCase: MulticardUseCase
    val bccInvestUseCase: BccInvestUseCase
    
    @Component.Builder
    interface Builder {
        /**
         * This is required. Dagger's generated build() throws if no DataComponent was set.
         */
        fun dataComponent(dataComponent: DataComponent): Builder
        fun build(): DomainComponent
    }
}
