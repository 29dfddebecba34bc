/*
 * Marks row types such as ActionDvo and DividerDvo that can share one parcelable list.
 */
package kz.landavo.starbanking.ui.screens.product.details.header

import android.os.Parcelable

interface ActionRow : Parcelable
