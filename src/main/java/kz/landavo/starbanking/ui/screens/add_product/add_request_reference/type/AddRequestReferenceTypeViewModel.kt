/*
 * Loads the reference settings for the launcher's type when created and drops debt-related codes
 * whose feature toggle is off. It maps the rest to row data and publishes them in typeData, and
 * progress is true while the request runs. Picking a row opens the reference details screen with
 * that row and the launcher's iban and type. Factory builds the view model with the injected use
 * case and a new mapper.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference.type

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.data.mapper.ReferenceMapper
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.AddRequestReferenceDvo
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.AddRequestReferenceFragment
import kz.landavo.starbanking.ui.screens.add_product.add_request_reference.type.AddRequestReferenceTypeLauncher.SprCode
import kz.landavo.starbanking.usecases.products.ReferenceUseCase
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment

class AddRequestReferenceTypeViewModel(
    private val launcher: AddRequestReferenceTypeLauncher,private val useCase: ReferenceUseCase,private val mapper: ReferenceMapper) : StrongViewModel() {

    val typeData = MutableLiveData<List<AddRequestReferenceDvo>>()
    val progress = MutableLiveData<Boolean>()

    /**
     * This block runs after typeData and progress are set because they are declared above it;
     * moving it higher would leave them unset when the callbacks fire.
     */
    init {
        init()
    }

    private fun init() {
        useCase.getReferenceSettings(launcher.type.name)
            .map { list -> list.filter {
                // debt references are shown only when their feature toggle is on
                val accountSpr = listOf(SprCode.SPR1.name, SprCode.SPR2.name)
                val creditSpr = listOf(SprCode.SPR3.name, SprCode.SPR4.name)
                // Codes outside both lists always pass. SPR1 or SPR2 pass only with the account
                // toggle, and SPR3 or SPR4 only with the loan toggle.
                when {
                    accountSpr.contains(it.code) -> FeatureToggle.debtAccountReference.isEnable
                    creditSpr.contains(it.code) -> FeatureToggle.debtLoanReference.isEnable
                    else -> true
                }
            }.map { mapper.mapReferenceSettings(it) }.let {
                mapper.toAddRequestReferenceDvo(
                    it
                )
            }
            }.scheduleOnApi().doOnSuccess { typeData.safeValue = it
            }
        .doOnSubscribe { progress.safeValue = true
            }.doFinally { progress.safeValue = false
            }.bindSubscribe(tag = "getReferenceSettings")
    }


    fun openDetails(item: AddRequestReferenceDvo) {
        withActivity {
            // A null iban is passed on as an empty string.
            it.nextFragment(AddRequestReferenceFragment.newInstance(item, launcher.iban?: "", launcher.type.name)) { fadeAnimations() }
        }
    }

    class Factory(private val launcher: AddRequestReferenceTypeLauncher) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return run {
                val referenceUseCase = getInjector().provideReferenceUseCase()
                 AddRequestReferenceTypeViewModel(
                    launcher,referenceUseCase, ReferenceMapper()
                 ) as T
            }
        }
    }
}
