/*
 * Wraps the bank_near_objects layout, whose root is a BaseMapView holding a map, a my-location
 * button, a bottom sheet with a list, header and drag handle, a progress include and a placeholder
 * text. inflate builds the tree and passes it to bind. bind resolves each child by id in
 * declaration order, converts the progress include into its own nested binding, and returns the
 * finished object or throws for the first id it cannot find. All fields are final and set once in
 * the private constructor.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.mapkit.mapview.MapView;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.more.bank_near.item.BaseMapView;

/**
 * A view binding for the {@code bank_near_objects}.
 */
public final class BankNearObjectsBinding implements ViewBinding {
    /**
     * The root of the tree; bind stores the same BaseMapView here and in mapItemView.
     */
    @NonNull
    private final BaseMapView rootView;

    /**
     * A view corresponding to the {@code R.id.bank_near_list} ID.
     */
    @NonNull
    public final RecyclerView bankNearList;

    /**
     * A view corresponding to the {@code R.id.bottom_sheet} ID.
     */
    @NonNull
    public final FrameLayout bottomSheet;

    /**
     * A view corresponding to the {@code R.id.bottom_sheet_header} ID.
     */
    @NonNull
    public final TextView bottomSheetHeader;

    /**
     * A view corresponding to the {@code R.id.dragHandle} ID.
     */
    @NonNull
    public final ImageView dragHandle;

    /**
     * A view corresponding to the {@code R.id.map_item_view} ID.
     */
    @NonNull
    public final BaseMapView mapItemView;

    /**
     * A view corresponding to the {@code R.id.map_view} ID.
     */
    @NonNull
    public final MapView mapView;

    /**
     * A view corresponding to the {@code R.id.map_view_my_location} ID.
     */
    @NonNull
    public final FloatingActionButton mapViewMyLocation;

    /**
     * A view corresponding to the {@code R.id.progress} ID.
     */
    @NonNull
    public final ViewProgressBinding progress;

    /**
     * A view corresponding to the {@code R.id.tv_placeholder} ID.
     */
    @NonNull
    public final TextView tvPlaceholder;

    /**
     * Called only from bind once every lookup has succeeded.
     */
    private BankNearObjectsBinding(@NonNull BaseMapView rootView, @NonNull RecyclerView bankNearList,
            @NonNull FrameLayout bottomSheet, @NonNull TextView bottomSheetHeader,
            @NonNull ImageView dragHandle, @NonNull BaseMapView mapItemView,
            @NonNull MapView mapView, @NonNull FloatingActionButton mapViewMyLocation,
            @NonNull ViewProgressBinding progress, @NonNull TextView tvPlaceholder) {
        this.rootView = rootView;
        this.bankNearList = bankNearList;
        this.bottomSheet = bottomSheet;
        this.bottomSheetHeader = bottomSheetHeader;
        this.dragHandle = dragHandle;
        this.mapItemView = mapItemView;
        this.mapView = mapView;
        this.mapViewMyLocation = mapViewMyLocation;
        this.progress = progress;
        this.tvPlaceholder = tvPlaceholder;
    }

    @Override
    @NonNull
    public BaseMapView getRoot() {
        return rootView;
    }

    @NonNull
    public static BankNearObjectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BankNearObjectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is a separate step taken when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.bank_near_objects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BankNearObjectsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Each step assigns id before its lookup, so on a break id names the missing view; the
        // later steps are skipped, so only one missing id is reported even if several are absent.
        missingId: {
            id = R.id.bank_near_list;
            RecyclerView bankNearList = ViewBindings.findChildViewById(rootView, id);
            if (bankNearList == null) {
                break missingId;
            }

            id = R.id.bottom_sheet;
            FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_header;
            TextView bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHeader == null) {
                break missingId;
            }

            id = R.id.dragHandle;
            ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
            if (dragHandle == null) {
                break missingId;
            }

            // map_item_view is the root itself, so it comes from a cast of rootView rather than a
            // child search; the first and sixth constructor arguments below are therefore the same
            // object.
            BaseMapView mapItemView = (BaseMapView) rootView;

            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.map_view_my_location;
            FloatingActionButton mapViewMyLocation = ViewBindings.findChildViewById(rootView, id);
            if (mapViewMyLocation == null) {
                break missingId;
            }

            id = R.id.progress;
            // The progress include is first found as a plain View so that its absence is reported
            // with R.id.progress before any wrapping.
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // Wraps the included layout in its own binding; an exception thrown by that bind
            // propagates out of this method directly rather than through the missingId path.
            ViewProgressBinding binding_progress = ViewProgressBinding.bind(progress);

            id = R.id.tv_placeholder;
            TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceholder == null) {
                break missingId;
            }

            // The cast repeats the one made for mapItemView; a root of another type would already
            // have failed there.
            return new BankNearObjectsBinding((BaseMapView) rootView, bankNearList, bottomSheet,
                    bottomSheetHeader, dragHandle, mapItemView, mapView, mapViewMyLocation,
                    binding_progress, tvPlaceholder);
        }
        // Builds the message from the resource name of the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
