/*
 * Binds language_btn_view: a project ImageButton and a title TextView inside a FrameLayout root.
 * inflate builds the root detached, adds it to parent on request, and passes it to bind. bind
 * resolves both children or throws with the resource name of the missing id.
 */
package kz.landavo.starbanking.ui.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.ui.widgets.ImageButton;
import kz.landavo.starbanking.ui.widgets.R;

/**
 * A view binding for language_btn_view
 */
public final class LanguageBtnViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is kz.landavo.starbanking.ui.widgets.ImageButton, not android.widget.ImageButton; the
     * import decides which type the lookup returns.
     */
    @NonNull
    public final ImageButton languageBtnViewBtn;

    @NonNull
    public final TextView languageBtnViewTitle;

    private LanguageBtnViewBinding(
        @NonNull FrameLayout rootView,
        @NonNull ImageButton languageBtnViewBtn,
        @NonNull TextView languageBtnViewTitle
    ) {
        this.rootView = rootView;
        this.languageBtnViewBtn = languageBtnViewBtn;
        this.languageBtnViewTitle = languageBtnViewTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageBtnViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageBtnViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root, and the parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.language_btn_view, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageBtnViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.language_btn_view_btn;
            ImageButton languageBtnViewBtn = ViewBindings.findChildViewById(rootView, id);
            if (languageBtnViewBtn == null) {
                break missingId;
            }

            id = R.id.language_btn_view_title;
            TextView languageBtnViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (languageBtnViewTitle == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException if the layout root is of another
            // type.
            return new LanguageBtnViewBinding((FrameLayout) rootView, languageBtnViewBtn,
                languageBtnViewTitle);
        }
        // Names whichever id failed, either language_btn_view_btn or language_btn_view_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
