/*
 * Describes a parcelable builder for a view placed at the top or bottom of a transfer screen;
 * createView gets a context and the transfer behavior and returns a ViewFactoryItem.
 */
package kz.landavo.starbanking.ui.screens.transfers.request

import android.content.Context
import android.os.Parcelable

import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferBehavior

interface ViewFactory : Parcelable {
    fun createView(
        context: Context,
        transferBehavior: TransferBehavior
    ): ViewFactoryItem

    val position: Position

    enum class Position {
        Top,
        Bottom
    }
}
