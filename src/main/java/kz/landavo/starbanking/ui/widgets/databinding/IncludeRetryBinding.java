/*
 * Binds include_retry: a retry Button and a message TextView under a LinearLayout root. Both
 * inflate overloads end in bind. bind finds each child by id and throws NullPointerException
 * naming the first one that is absent.
 */
package kz.landavo.starbanking.ui.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.ui.widgets.R;

/**
 * A view binding for include_retry
 */
public final class IncludeRetryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button retryAction;

    @NonNull
    public final TextView retryText;

    private IncludeRetryBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button retryAction,
        @NonNull TextView retryText
    ) {
        this.rootView = rootView;
        this.retryAction = retryAction;
        this.retryText = retryText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeRetryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeRetryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so it returns the layout root with layout
        // params suited to parent.
        View root = inflater.inflate(R.layout.include_retry, parent, false);
        // A true flag needs a non-null parent; otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeRetryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // retry_action is checked first, so if both views are missing the message names it.
            id = R.id.retry_action;
            Button retryAction = ViewBindings.findChildViewById(rootView, id);
            if (retryAction == null) {
                break missingId;
            }

            id = R.id.retry_text;
            TextView retryText = ViewBindings.findChildViewById(rootView, id);
            if (retryText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, but only
            // after both lookups have succeeded.
            return new IncludeRetryBinding((LinearLayout) rootView, retryAction, retryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
