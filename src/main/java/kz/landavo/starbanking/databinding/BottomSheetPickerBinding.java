/*
 * Wraps the bottom_sheet_picker layout, a CoordinatorLayout root containing a
 * DynamicRowsLinerLayout of rows. inflate creates the tree and passes it to bind. bind finds the
 * rows container by id and exposes the root twice, once through getRoot and once as the root
 * field. A missing rows view ends in a NullPointerException naming its resource id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout;

/**
 * A view binding for the {@code bottom_sheet_picker}.
 */
public final class BottomSheetPickerBinding implements ViewBinding {
    /**
     * Same object as the public root field; bind casts rootView once for each.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A view corresponding to the {@code R.id.bottom_sheet_picker_rows} ID.
     */
    @NonNull
    public final DynamicRowsLinerLayout bottomSheetPickerRows;

    /**
     * A view corresponding to the {@code R.id.root} ID.
     */
    @NonNull
    public final CoordinatorLayout root;

    /**
     * Only bind constructs instances, and only after the rows container was found.
     */
    private BottomSheetPickerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull DynamicRowsLinerLayout bottomSheetPickerRows,
            @NonNull CoordinatorLayout root) {
        this.rootView = rootView;
        this.bottomSheetPickerRows = bottomSheetPickerRows;
        this.root = root;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout parameters during inflation; adding to it
        // happens below, separately, when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetPickerBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Only the rows container is looked up, so it is the only id this block can report.
        missingId: {
            id = R.id.bottom_sheet_picker_rows;
            DynamicRowsLinerLayout bottomSheetPickerRows = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetPickerRows == null) {
                break missingId;
            }

            // The root field is the root view cast to CoordinatorLayout rather than a child search
            // result; a different root type throws ClassCastException.
            CoordinatorLayout root = (CoordinatorLayout) rootView;

            return new BottomSheetPickerBinding((CoordinatorLayout) rootView, bottomSheetPickerRows,
                    root);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
