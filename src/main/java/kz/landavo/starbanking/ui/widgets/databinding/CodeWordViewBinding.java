/*
 * Holds typed references to the views of the code_word_view layout: a text field, an error text,
 * and two icon-and-message pairs. Callers either inflate the layout with one of the inflate
 * methods or pass an existing root to bind, and both paths end in bind. bind looks up each child
 * by id and throws at the first absent one. An instance therefore exists only when all six
 * children were found.
 */
package kz.landavo.starbanking.ui.widgets.databinding;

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

import kz.landavo.starbanking.ui.widgets.ErrorTextView;
import kz.landavo.starbanking.ui.widgets.R;
import kz.landavo.starbanking.ui.widgets.StarEditText;

/**
 * A view binding for code_word_view
 */
public final class CodeWordViewBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the root to LinearLayout, so a root of any other type fails
     * with ClassCastException before the constructor runs.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StarEditText codeWordEdit;

    @NonNull
    public final ErrorTextView codeWordError;

    @NonNull
    public final AppCompatImageView codeWordHasAtLeastFiveSymbolsIcon;

    @NonNull
    public final TextView codeWordHasAtLeastFiveSymbolsMessage;

    @NonNull
    public final AppCompatImageView codeWordHasLetterCheckIcon;

    @NonNull
    public final TextView codeWordHasLetterMessage;

    /**
     * Private, so instances come only from bind, and only after every lookup has succeeded.
     */
    private CodeWordViewBinding(
        @NonNull LinearLayout rootView,
        @NonNull StarEditText codeWordEdit,
        @NonNull ErrorTextView codeWordError,
        @NonNull AppCompatImageView codeWordHasAtLeastFiveSymbolsIcon,
        @NonNull TextView codeWordHasAtLeastFiveSymbolsMessage,
        @NonNull AppCompatImageView codeWordHasLetterCheckIcon,
        @NonNull TextView codeWordHasLetterMessage
    ) {
        this.rootView = rootView;
        this.codeWordEdit = codeWordEdit;
        this.codeWordError = codeWordError;
        this.codeWordHasAtLeastFiveSymbolsIcon = codeWordHasAtLeastFiveSymbolsIcon;
        this.codeWordHasAtLeastFiveSymbolsMessage = codeWordHasAtLeastFiveSymbolsMessage;
        this.codeWordHasLetterCheckIcon = codeWordHasLetterCheckIcon;
        this.codeWordHasLetterMessage = codeWordHasLetterMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CodeWordViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CodeWordViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false builds layout params for that parent but returns
        // the inflated view itself, which bind needs. Attaching here would return parent instead.
        View root = inflater.inflate(R.layout.code_word_view, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, so attaching
        // needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CodeWordViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break out of the labeled block keeps the
        // id of the missing view for the message below. Lookups run in field order, so if two
        // views are missing only the earlier one is reported.
        missingId: {
            id = R.id.code_word_edit;
            StarEditText codeWordEdit = ViewBindings.findChildViewById(rootView, id);
            if (codeWordEdit == null) {
                break missingId;
            }

            id = R.id.code_word_error;
            ErrorTextView codeWordError = ViewBindings.findChildViewById(rootView, id);
            if (codeWordError == null) {
                break missingId;
            }

            id = R.id.code_word_has_at_least_five_symbols_icon;
            AppCompatImageView codeWordHasAtLeastFiveSymbolsIcon = ViewBindings.findChildViewById(rootView, id);
            if (codeWordHasAtLeastFiveSymbolsIcon == null) {
                break missingId;
            }

            id = R.id.code_word_has_at_least_five_symbols_message;
            TextView codeWordHasAtLeastFiveSymbolsMessage = ViewBindings.findChildViewById(rootView, id);
            if (codeWordHasAtLeastFiveSymbolsMessage == null) {
                break missingId;
            }

            id = R.id.code_word_has_letter_check_icon;
            AppCompatImageView codeWordHasLetterCheckIcon = ViewBindings.findChildViewById(rootView, id);
            if (codeWordHasLetterCheckIcon == null) {
                break missingId;
            }

            id = R.id.code_word_has_letter_message;
            TextView codeWordHasLetterMessage = ViewBindings.findChildViewById(rootView, id);
            if (codeWordHasLetterMessage == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout.
            return new CodeWordViewBinding((LinearLayout) rootView, codeWordEdit, codeWordError,
                codeWordHasAtLeastFiveSymbolsIcon, codeWordHasAtLeastFiveSymbolsMessage,
                codeWordHasLetterCheckIcon, codeWordHasLetterMessage);
        }
        // getResourceName turns the int id into its full resource name, so a missing error text is
        // reported by its code_word_error entry rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
