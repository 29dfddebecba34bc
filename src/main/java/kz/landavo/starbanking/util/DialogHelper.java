/*
 * Shows a non-cancelable single-choice list dialog that hands the confirm button's callback to the
 * caller.
 */
package kz.landavo.starbanking.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class DialogHelper {

    public static void showSingleChoiceListDialog(Context context, String[] items, int selected, String title, String positiveButtonText, String negativeButtonText, MaterialDialog.SingleButtonCallback onPositiveCallback) {
        // A null context or an empty item array shows nothing. A null items array would throw on
        // the length read.
        if (context != null && items.length > 0) {
            new MaterialDialog.Builder(context)
                    .title(title)
                    .itemsColor(context.getResources().getColor(android.R.color.black))
                    .items(items)
                    .itemsCallbackSingleChoice(selected < 0 ? 0 : selected, (dialog, itemView, which, text) -> true)
                    .positiveText(positiveButtonText)
                    .negativeText(negativeButtonText)
                    .onPositive(onPositiveCallback)
                    .cancelable(false)
                    .show();
        }
    }
}
