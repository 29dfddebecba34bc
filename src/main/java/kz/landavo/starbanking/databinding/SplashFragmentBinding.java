/*
 * Holds the root of the splash_fragment layout and binds no child views, so inflate only builds
 * the tree, optionally attaches it to the parent, and passes the root to bind.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import kz.landavo.starbanking.R;

public final class SplashFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    private SplashFragmentBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SplashFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.splash_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SplashFragmentBinding bind(View rootView) {
        // With no id lookups, this check is the only null guard: a null root throws
        // NullPointerException with the message "rootView", and a root that is not a FrameLayout
        // fails on the cast below.
        Objects.requireNonNull(rootView, "rootView");

        return new SplashFragmentBinding((FrameLayout) rootView);
    }
}
