/*
 * Binds the banks_picker_drowdown_view layout, a LinearLayout row with an icon and a name, to
 * typed fields. Callers go through inflate, which hands the new tree to bind, or call bind on an
 * existing row. bind checks the icon and then the name and throws for the first one missing;
 * otherwise the binding keeps the root and both views in final fields.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

/**
 * A view binding for the {@code banks_picker_drowdown_view}.
 */
public final class BanksPickerDrowdownViewBinding implements ViewBinding {
    /**
     * Returned by getRoot and typed as LinearLayout, so bind casts the root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A view corresponding to the {@code R.id.bank_picker_item_icon} ID.
     */
    @NonNull
    public final AppCompatImageView bankPickerItemIcon;

    /**
     * A view corresponding to the {@code R.id.bank_picker_item_name} ID.
     */
    @NonNull
    public final TextView bankPickerItemName;

    /**
     * Private so that instances only come from bind, which guarantees both views were found.
     */
    private BanksPickerDrowdownViewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView bankPickerItemIcon, @NonNull TextView bankPickerItemName) {
        this.rootView = rootView;
        this.bankPickerItemIcon = bankPickerItemIcon;
        this.bankPickerItemName = bankPickerItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BanksPickerDrowdownViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BanksPickerDrowdownViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attachment is a separate step taken when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.banks_picker_drowdown_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BanksPickerDrowdownViewBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // The icon is checked first, so if both views are missing the exception names
        // bank_picker_item_icon; with only the name missing, id has advanced to
        // bank_picker_item_name.
        missingId: {
            id = R.id.bank_picker_item_icon;
            AppCompatImageView bankPickerItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (bankPickerItemIcon == null) {
                break missingId;
            }

            id = R.id.bank_picker_item_name;
            TextView bankPickerItemName = ViewBindings.findChildViewById(rootView, id);
            if (bankPickerItemName == null) {
                break missingId;
            }

            // A root of a type other than LinearLayout throws ClassCastException at this cast.
            return new BanksPickerDrowdownViewBinding((LinearLayout) rootView, bankPickerItemIcon,
                    bankPickerItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
