/*
 * Wraps the base_toolbar_white layout, whose only bound view is its root Toolbar. bind does no
 * child lookup: it casts the root and stores it twice, so rootView and toolbar refer to the same
 * Toolbar.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;

/**
 * A view binding for the {@code base_toolbar_white}.
 */
public final class BaseToolbarWhiteBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    /**
     * A view corresponding to the {@code R.id.toolbar} ID.
     */
    @NonNull
    public final Toolbar toolbar;

    private BaseToolbarWhiteBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_toolbar_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseToolbarWhiteBinding bind(@NonNull View rootView) {
        // With no child lookup, this explicit check is what rejects a null root before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The toolbar id sits on the root, so the root is the toolbar; a root that is not a
        // Toolbar throws ClassCastException.
        Toolbar toolbar = (Toolbar) rootView;

        return new BaseToolbarWhiteBinding((Toolbar) rootView, toolbar);
    }
}
