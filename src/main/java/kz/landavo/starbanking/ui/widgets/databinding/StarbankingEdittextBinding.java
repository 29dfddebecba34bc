/*
 * Binds starbanking_edittext: title and error TextViews, an AppCompatEditText, and a Material
 * TextInputLayout inside a LinearLayout root. Callers either inflate it, optionally attaching to a
 * parent, or bind an existing root; both paths end in bind. bind finds each child by id in a fixed
 * order and throws NullPointerException naming the first absent one. The root type is checked only
 * by the final cast, after all four lookups succeed.
 */
package kz.landavo.starbanking.ui.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import kz.landavo.starbanking.ui.widgets.R;

/**
 * A view binding for starbanking_edittext
 */
public final class StarbankingEdittextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView starbankingEdittextError;

    /**
     * Looked up separately from starbankingTextInputLayout; bind does not check that the edit text
     * sits inside that layout.
     */
    @NonNull
    public final AppCompatEditText starbankingEdittextText;

    @NonNull
    public final TextView starbankingEdittextTitle;

    @NonNull
    public final TextInputLayout starbankingTextInputLayout;

    private StarbankingEdittextBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView starbankingEdittextError,
        @NonNull AppCompatEditText starbankingEdittextText,
        @NonNull TextView starbankingEdittextTitle,
        @NonNull TextInputLayout starbankingTextInputLayout
    ) {
        this.rootView = rootView;
        this.starbankingEdittextError = starbankingEdittextError;
        this.starbankingEdittextText = starbankingEdittextText;
        this.starbankingEdittextTitle = starbankingEdittextTitle;
        this.starbankingTextInputLayout = starbankingTextInputLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarbankingEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-specific layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarbankingEdittextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives layout params for parent but returns the inflated root
        // that bind expects.
        View root = inflater.inflate(R.layout.starbanking_edittext, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarbankingEdittextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before each lookup lets the break carry the failing id out of the block.
            // For example, if only the title is missing, the first two lookups pass and id ends as
            // starbanking_edittext_title.
            id = R.id.starbanking_edittext_error;
            TextView starbankingEdittextError = ViewBindings.findChildViewById(rootView, id);
            if (starbankingEdittextError == null) {
                break missingId;
            }

            id = R.id.starbanking_edittext_text;
            AppCompatEditText starbankingEdittextText = ViewBindings.findChildViewById(rootView, id);
            if (starbankingEdittextText == null) {
                break missingId;
            }

            id = R.id.starbanking_edittext_title;
            TextView starbankingEdittextTitle = ViewBindings.findChildViewById(rootView, id);
            if (starbankingEdittextTitle == null) {
                break missingId;
            }

            id = R.id.starbanking_text_input_layout;
            TextInputLayout starbankingTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (starbankingTextInputLayout == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a LinearLayout.
            return new StarbankingEdittextBinding((LinearLayout) rootView, starbankingEdittextError,
                starbankingEdittextText, starbankingEdittextTitle, starbankingTextInputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so id always holds an id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
