/*
 * Supplies the texts and options for the card selection screen when linking an alias: a localized
 * title and button label, a centered info message, and alias resolution turned on. It holds no
 * state, so parceling writes a single int that the creator reads back and discards before building
 * a fresh instance.
 */
package kz.landavo.starbanking.ui.screens.visaAlias.selectCard.behavior

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.sp
import kz.landavo.starbanking.utils.localizer.Localizer

class LinkAliasSelectCardBehavior() : AliasSelectCardBehavior {

    override fun title() = Localizer.getString(R.string.number_confirmation)

    override fun withAliasResolve(): Boolean {
        return true
    }

    /**
     * Both span starts are taken at offset 0 before appending, so the color and 16 sp size cover
     * the whole message; the builder is then copied into an immutable SpannedString and paired
     * with center gravity.
     */
    override fun info(): Pair<CharSequence, Int> {
        val text = SpannableStringBuilder()
        val prevTextSize = AbsoluteSizeSpan(16.sp)
        val prevTextStart = text.length
        val prevTextColorSpan = ForegroundColorSpan(Color.BLACK)
        var prevTextColorStart = text.length

        text.append(Localizer.getString(R.string.number_confirmation_visa))
        text.setSpan(prevTextColorSpan, prevTextColorStart, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text.setSpan(prevTextSize, prevTextStart, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return SpannedString(text) to Gravity.CENTER
    }

    override fun btnText() = Localizer.getString(R.string.confirm_ads)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkAliasSelectCardBehavior> {
        override fun createFromParcel(parcel: Parcel): LinkAliasSelectCardBehavior {
            // Consumes the int written by writeToParcel so the parcel read position stays aligned.
            parcel.readInt()
            return LinkAliasSelectCardBehavior()
        }

        override fun newArray(size: Int): Array<LinkAliasSelectCardBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
