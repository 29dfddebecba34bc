/*
 * Configures the card-selection screen for changing the card behind an alias: a fixed title and
 * button label, an info line with the client's name, and alias resolution switched off. It holds
 * no per-instance data, so parcelling only round-trips one int. The context and local repository
 * come from the injector on every construction, including the one done by CREATOR when it is
 * restored from a Parcel.
 */
package kz.landavo.starbanking.ui.screens.visaAlias.selectCard.behavior

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.sp
import kz.landavo.starbanking.coreui.ext.getColorCompat
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.utils.extension.capsAllWords
import kz.landavo.starbanking.utils.localizer.Localizer

class EditAliasSelectCardBehavior : AliasSelectCardBehavior {
    private val context : Context = getInjector().context()
    private val localRepository: LocalRepository = getInjector().provideLocalRepository()

    override fun title() : String{
        return Localizer.getString(R.string.change_card)
    }

    /**
     * Builds small, blue-grey text from the client_name_ads template filled with
     * localRepository.fio after capsAllWords. The pair's second value tells the screen to align
     * the text to the start.
     */
    override fun info() : Pair<CharSequence, Int>{
        return buildSpannedString {
            inSpans(AbsoluteSizeSpan(12.sp)) {
                color(context.getColorCompat(R.color.blue_grey_200)) {
                    append(Localizer.getString(R.string.client_name_ads, localRepository.fio.capsAllWords()))
                }
            }
        } to Gravity.START
    }

    override fun btnText(): String{
        return Localizer.getString(R.string.next_ads)
    }

    /**
     * This flow never asks for the alias to be resolved.
     */
    override fun withAliasResolve() : Boolean{
        return false
    }

    override fun describeContents(): Int = 0
    /**
     * Whatever is written here must be read back in the same order by createFromParcel, which
     * consumes exactly one int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<EditAliasSelectCardBehavior> {
        override fun createFromParcel(parcel: Parcel): EditAliasSelectCardBehavior {
            // Reads the int so the parcel position matches what writeToParcel wrote, then builds a
            // fresh instance.
            parcel.readInt()
            return EditAliasSelectCardBehavior()
        }

        override fun newArray(size: Int): Array<EditAliasSelectCardBehavior?> = arrayOfNulls(size)
    }

}
