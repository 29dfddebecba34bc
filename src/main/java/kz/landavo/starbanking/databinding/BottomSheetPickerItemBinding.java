/*
 * Binds one row of the bottom-sheet picker, the bottom_sheet_picker_item layout, which holds an
 * icon and a title inside a LinearLayout. inflate creates the row, optionally adds it to a parent,
 * and passes it to bind. bind looks up the icon and then the title and returns a binding holding
 * both plus the root. Each inflate call produces a new view tree and a new binding object.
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
 * A view binding for the {@code bottom_sheet_picker_item}.
 */
public final class BottomSheetPickerItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to LinearLayout to fill it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A view corresponding to the {@code R.id.bottom_sheet_picker_item_icon} ID.
     */
    @NonNull
    public final AppCompatImageView bottomSheetPickerItemIcon;

    /**
     * A view corresponding to the {@code R.id.bottom_sheet_picker_item_title} ID.
     */
    @NonNull
    public final TextView bottomSheetPickerItemTitle;

    /**
     * Private, with bind as the only caller, so both views are non-null whenever an instance
     * exists.
     */
    private BottomSheetPickerItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView bottomSheetPickerItemIcon,
            @NonNull TextView bottomSheetPickerItemTitle) {
        this.rootView = rootView;
        this.bottomSheetPickerItemIcon = bottomSheetPickerItemIcon;
        this.bottomSheetPickerItemTitle = bottomSheetPickerItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the row's root receives no layout parameters from a container.
     */
    @NonNull
    public static BottomSheetPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPickerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent generate the root's layout parameters
        // while deferring the actual add to the check below.
        View root = inflater.inflate(R.layout.bottom_sheet_picker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPickerItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // id advances with each lookup; if the icon exists but the title does not, the break
        // leaves id as bottom_sheet_picker_item_title and the message names that view.
        missingId: {
            id = R.id.bottom_sheet_picker_item_icon;
            AppCompatImageView bottomSheetPickerItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetPickerItemIcon == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_picker_item_title;
            TextView bottomSheetPickerItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetPickerItemTitle == null) {
                break missingId;
            }

            return new BottomSheetPickerItemBinding((LinearLayout) rootView,
                    bottomSheetPickerItemIcon, bottomSheetPickerItemTitle);
        }
        // Resolves the failing id to its package:id/name string for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
