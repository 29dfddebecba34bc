/*
 * Binds view_product_details: a CoordinatorLayout root with an app bar, a back icon, a header, an
 * actions row and a content frame. inflate creates the root detached, attaches it to a parent on
 * request, and passes it to bind. bind resolves the five children in order and throws
 * NullPointerException naming the first missing one. The root cast runs last, so a wrong root type
 * shows up only when all children exist.
 */
package kz.landavo.starbanking.ui.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.landavo.starbanking.ui.widgets.IconView;
import kz.landavo.starbanking.ui.widgets.R;

/**
 * A view binding for view_product_details
 */
public final class ViewProductDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout viewProductDetailsActions;

    @NonNull
    public final AppBarLayout viewProductDetailsAppBar;

    /**
     * A project IconView, resolved by id like the other children.
     */
    @NonNull
    public final IconView viewProductDetailsBack;

    /**
     * A FrameLayout found by id anywhere under the root; bind does not check its place in the
     * hierarchy.
     */
    @NonNull
    public final FrameLayout viewProductDetailsContent;

    @NonNull
    public final LinearLayout viewProductDetailsHeader;

    private ViewProductDetailsBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull LinearLayout viewProductDetailsActions,
        @NonNull AppBarLayout viewProductDetailsAppBar,
        @NonNull IconView viewProductDetailsBack,
        @NonNull FrameLayout viewProductDetailsContent,
        @NonNull LinearLayout viewProductDetailsHeader
    ) {
        this.rootView = rootView;
        this.viewProductDetailsActions = viewProductDetailsActions;
        this.viewProductDetailsAppBar = viewProductDetailsAppBar;
        this.viewProductDetailsBack = viewProductDetailsBack;
        this.viewProductDetailsContent = viewProductDetailsContent;
        this.viewProductDetailsHeader = viewProductDetailsHeader;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the CoordinatorLayout itself, which bind then casts; true would return
        // parent instead.
        View root = inflater.inflate(R.layout.view_product_details, parent, false);
        // A null parent with a true flag throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProductDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is assigned before its lookup, so a break leaves the failing id for the
            // error message. If several views are missing, the first in this order is the one
            // reported.
            id = R.id.view_product_details_actions;
            LinearLayout viewProductDetailsActions = ViewBindings.findChildViewById(rootView, id);
            if (viewProductDetailsActions == null) {
                break missingId;
            }

            id = R.id.view_product_details_app_bar;
            AppBarLayout viewProductDetailsAppBar = ViewBindings.findChildViewById(rootView, id);
            if (viewProductDetailsAppBar == null) {
                break missingId;
            }

            id = R.id.view_product_details_back;
            IconView viewProductDetailsBack = ViewBindings.findChildViewById(rootView, id);
            if (viewProductDetailsBack == null) {
                break missingId;
            }

            id = R.id.view_product_details_content;
            FrameLayout viewProductDetailsContent = ViewBindings.findChildViewById(rootView, id);
            if (viewProductDetailsContent == null) {
                break missingId;
            }

            id = R.id.view_product_details_header;
            LinearLayout viewProductDetailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewProductDetailsHeader == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CoordinatorLayout.
            return new ViewProductDetailsBinding((CoordinatorLayout) rootView,
                viewProductDetailsActions, viewProductDetailsAppBar, viewProductDetailsBack,
                viewProductDetailsContent, viewProductDetailsHeader);
        }
        // getResourceName maps the int id back to its package-qualified name, so the exception
        // names the view instead of giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
