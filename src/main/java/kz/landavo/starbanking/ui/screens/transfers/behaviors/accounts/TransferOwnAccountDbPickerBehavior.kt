/*
 * Combines the accounts picker contract with Parcelable so a behavior can travel in a Parcel.
 */
package kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts

import android.os.Parcelable

import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior

interface TransferOwnAccountDbPickerBehavior : AccountsPickerBehavior, Parcelable
