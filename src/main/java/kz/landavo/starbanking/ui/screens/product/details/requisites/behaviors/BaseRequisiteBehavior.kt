/*
 * Builds the requisites rows that subclasses inherit: a title row, then holder name, an IIN row
 * for non-junior cards, account number, bank name and BIC. Subclasses supply only getProductInfo
 * and the Parcelable methods. The default constructor arguments come from the injector, so
 * subclasses built with no arguments always get those defaults.
 */
package kz.landavo.starbanking.ui.screens.product.details.requisites.behaviors

import android.content.Context
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueDvo
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueTitleDvo
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

abstract class BaseRequisiteBehavior(
    protected val context: Context = Any().injector.context(),
    protected val localRepository: LocalRepository = Any().injector.provideLocalRepository()
) : RequisiteBehavior {
    override fun getRequisites(product: HomeItemDvo): Single<List<HintValueAdapterItem>> {

        val data = mutableListOf<HintValueAdapterItem>()
        // A missing cardItem counts as not junior, so the holder name and IIN are then read from
        // localRepository.
        val isJunior = product.cardItem?.isJunior ?: false
        // For juniors the name is lastName, a space, then firstName, with each missing part
        // replaced by an empty string; lastName "L" and firstName "F" give "L F", and a missing
        // juniorInfo gives a lone space.
        val fio = if (!isJunior) localRepository.fio else "${product.cardItem?.juniorInfo?.lastName ?: ""} " +
                "${product.cardItem?.juniorInfo?.firstName ?: ""}"

        data.add(HintValueTitleDvo(Localizer.getString(R.string.requisites_title)))
        data.add(HintValueDvo(Localizer.getString(R.string.acc_holder), fio))
        // The IIN row is skipped for junior cards, so an adult list has six rows and a junior list
        // has five.
        if (!isJunior) {
            data.add(HintValueDvo(Localizer.getString(R.string.iin), localRepository.iin))
        }
        data.add(HintValueDvo(Localizer.getString(R.string.shared_account_number), product.account))
        data.add(HintValueDvo(Localizer.getString(R.string.bank), Localizer.getString(R.string.bank_centercredit)))
        data.add(HintValueDvo(Localizer.getString(R.string.shared_bic), "KCJBKZKX"))

        // A new list is built on every call, and localized labels are read at call time.
        return data.toSingle()
    }
}
