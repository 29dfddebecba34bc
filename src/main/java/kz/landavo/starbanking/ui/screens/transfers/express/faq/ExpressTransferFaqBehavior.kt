/*
 * Supplies the title and question list for an info screen from the FAQ data returned by the use
 * case's getFaqInfo(), mapping questions to display items with ExchangeInfoMapper. The object
 * carries only injected collaborators, so parcelling writes a placeholder int and unparcelling
 * builds a fresh instance.
 */
package kz.landavo.starbanking.ui.screens.transfers.express.faq

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.screens.exchange.info.ExchangeInfoBehavior
import kz.landavo.starbanking.ui.screens.exchange.info.ExchangeInfoItemDvo
import kz.landavo.starbanking.ui.screens.exchange.info.ExchangeInfoMapper
import kz.landavo.starbanking.utils.extension.isNotNullOrEmpty

class ExpressTransferFaqBehavior : ExchangeInfoBehavior {
    private val westernUnionUseCase = getInjector(this).getWesternUnionUseCase()
    private val mapper = ExchangeInfoMapper()

    /**
     * Each read of this property returns a new Single that calls getFaqInfo() again, and a null
     * title becomes an empty string.
     */
    override val infoTitle: Single<String>
        get() = westernUnionUseCase.getFaqInfo()
            .map { it.title ?: "" }

    /**
     * A null questions list yields an empty list, and null entries are dropped before the filter
     * runs.
     */
    override val list: Single<List<ExchangeInfoItemDvo>>
        get() = westernUnionUseCase.getFaqInfo()
            .map {
                // Skip questions that have neither an answer nor a title
                it.questions?.filterNotNull()?.filter { it.answer.isNotNullOrEmpty() || it.title.isNotNullOrEmpty() }
                    ?.map { mapper.mapDtoToDvo(it) }
                    ?: listOf()
            }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ExpressTransferFaqBehavior> {
        override fun createFromParcel(source: Parcel): ExpressTransferFaqBehavior {
            // The int is read only to consume what writeToParcel wrote; the new instance fetches
            // its dependencies from the injector again.
            source.readInt()
            return ExpressTransferFaqBehavior()
        }

        override fun newArray(size: Int): Array<ExpressTransferFaqBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
