/*
 * Binds include_progress: a SpinKitView spinner, a text view, and the RelativeLayout root, which
 * is exposed a second time as progressContent. inflate creates the root without attaching it, adds
 * it to the parent if asked, and then calls bind. bind fails on the first missing child id.
 */
package kz.landavo.starbanking.ui.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import kz.landavo.starbanking.ui.widgets.R;

/**
 * A view binding for include_progress
 */
public final class IncludeProgressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SpinKitView avi;

    /**
     * The same object as rootView; bind takes it from the root by a cast, not by an id lookup.
     */
    @NonNull
    public final RelativeLayout progressContent;

    @NonNull
    public final TextView tvProgress;

    private IncludeProgressBinding(
        @NonNull RelativeLayout rootView,
        @NonNull SpinKitView avi,
        @NonNull RelativeLayout progressContent,
        @NonNull TextView tvProgress
    ) {
        this.rootView = rootView;
        this.avi = avi;
        this.progressContent = progressContent;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done below, so the returned view is
        // the layout root.
        View root = inflater.inflate(R.layout.include_progress, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avi;
            SpinKitView avi = ViewBindings.findChildViewById(rootView, id);
            if (avi == null) {
                break missingId;
            }

            // The cast comes after the spinner lookup, so a missing avi is reported before a wrong
            // root type. A root that is not a RelativeLayout throws ClassCastException.
            RelativeLayout progressContent = (RelativeLayout) rootView;

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            return new IncludeProgressBinding((RelativeLayout) rootView, avi, progressContent,
                tvProgress);
        }
        // id holds whichever of avi or tv_progress was assigned last, which is the lookup that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
