/*
 * Parcelable set of texts and a flag that configure a card-selection screen.
 */
package kz.landavo.starbanking.ui.screens.visaAlias.selectCard.behavior

import android.os.Parcelable

interface AliasSelectCardBehavior : Parcelable{
    fun info(): Pair<CharSequence, Int>
    fun title(): String
    fun btnText(): String
    fun withAliasResolve(): Boolean
}
