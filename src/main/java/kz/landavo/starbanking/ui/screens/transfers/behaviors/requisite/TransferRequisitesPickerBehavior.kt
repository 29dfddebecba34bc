/*
 * Feeds the requisites picker a list made of a title row, then either the selected requisite or an
 * add entry, then the saved account-transfer templates. requestUpdates follows the template stream
 * and pushes each rebuilt list into a BehaviorSubject, which observeRequisites exposes. The
 * returned Completable emits no items, so the list only refreshes while something is subscribed to
 * it. The selected requisite and the clickable flag are written to and read back from a Parcel in
 * a fixed order.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.requisite

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior
import kz.landavo.starbanking.ui.widgets.pickers.requisite.AddRequisiteItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisiteItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisitesPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisitesPickerBehavior
import kz.landavo.starbanking.usecases.templates.TemplateUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional

class TransferRequisitesPickerBehavior(
    var currentRequisite: RequisiteItemDvo? = null,
    private val canClickable: Boolean = true
) : RequisitesPickerBehavior, AccountsCrBehavior {

    /**
     * Resolves the use case through the injector on every access instead of holding a reference.
     */
    private val templateUseCase: TemplateUseCase
        get() = Any().injector.templateUseCase

    /**
     * Builds a new mapper on each access, which is harmless because the mapper has no state.
     */
    private val requisiteMapper: RequisitesMapper
        get() = RequisitesMapper()

    /**
     * Starts with an empty list, so a new observer gets a value at once, before the first template
     * load.
     */
    private var requisitesSubject: BehaviorSubject<List<RequisitesPickerAdapterItem>> = BehaviorSubject.createDefault(
        emptyList()
    )

    override fun observeClickable(): Observable<Boolean> = Observable.just(canClickable)

    /**
     * Replaces any earlier selection and marks the new one selected, so the rebuilt list shows it
     * in place of the add entry.
     */
    override fun onRequisiteAdded(requisite: RequisiteItemDvo): Completable {
        currentRequisite = requisite
        currentRequisite!!.isSelected = true
        return requestUpdates()
    }

    override fun observeRequisites(): Observable<List<RequisitesPickerAdapterItem>> {
        return requisitesSubject
    }

    /**
     * Ignores the given items and offers only the requisite this behavior already holds, or an
     * empty Optional.
     */
    override fun detectDefaultRequisite(items: List<RequisitesPickerAdapterItem>): Optional<RequisiteItemDvo> {
        return currentRequisite?.let { optional(it) } ?: Optional.empty()
    }

    override fun requestUpdates(): Completable {
        return templateUseCase.observeTemplates()
            .map { it.filter { template -> template.transferType == TRANSFER_TYPE } }
            .map {
                // Rebuilds the whole list on every template emission. For example, a selected
                // requisite plus three account-transfer templates gives five rows: the title, the
                // selection and the three templates.
                requisitesSubject.onNext(
                    mutableListOf<RequisitesPickerAdapterItem>().apply {

                        // title
                        add(TitleDvo(""))

                        // add or edit item
                        currentRequisite?.let {
                            // add returns true, so the elvis branch runs only when
                            // currentRequisite is null.
                            add(it)
                        } ?: add(AddRequisiteItemDvo())

                        // requisites
                        addAll(requisiteMapper.mapRequisites(it))
                    }
                )
            }
            .ignoreElements()
    }

    override fun describeContents(): Int = 0

    /**
     * Writes a 0/1 presence flag before the requisite so the reader knows whether a requisite
     * follows, then writes the clickable flag. createFromParcel must read in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        currentRequisite?.let {
            writeInt(1)
            it.writeToParcel(out, flags)
        } ?: writeInt(0)

        writeInt(if (canClickable) 1 else 0)
    }

    companion object {
        /**
         * Only templates whose transferType equals this value appear in the picker.
         */
        private const val TRANSFER_TYPE = "ACCOUNT_TRANSFER"

        @JvmField
        val CREATOR: Parcelable.Creator<TransferRequisitesPickerBehavior> =
            object : Parcelable.Creator<TransferRequisitesPickerBehavior> {
                override fun createFromParcel(source: Parcel): TransferRequisitesPickerBehavior {
                    return TransferRequisitesPickerBehavior(
                        currentRequisite = source.run {
                            // Reads the presence flag and the optional requisite first, then the
                            // clickable flag, which matches the order in writeToParcel.
                            if (readInt() == 0) null else RequisiteItemDvo.CREATOR.createFromParcel(source)
                        },
                        canClickable = source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<TransferRequisitesPickerBehavior?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
