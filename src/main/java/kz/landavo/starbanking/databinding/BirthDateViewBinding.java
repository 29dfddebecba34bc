/*
 * Binds the birth_date_view layout, which is inflated directly into a caller-supplied parent
 * instead of producing a standalone root. inflate adds the layout's views to that parent and then
 * binds against the parent, so getRoot returns the parent itself. bind requires the edit field and
 * its error view and throws naming the first one absent.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ErrorTextView;

/**
 * A view binding for the {@code birth_date_view}.
 */
public final class BirthDateViewBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever container the caller passed in, not a view
     * created from this layout.
     */
    @NonNull
    private final View rootView;

    /**
     * A view corresponding to the {@code R.id.bdv_birth_date_edit} ID.
     */
    @NonNull
    public final AppCompatEditText bdvBirthDateEdit;

    /**
     * A view corresponding to the {@code R.id.bdv_birth_date_error} ID.
     */
    @NonNull
    public final ErrorTextView bdvBirthDateError;

    private BirthDateViewBinding(@NonNull View rootView,
            @NonNull AppCompatEditText bdvBirthDateEdit, @NonNull ErrorTextView bdvBirthDateError) {
        this.rootView = rootView;
        this.bdvBirthDateEdit = bdvBirthDateEdit;
        this.bdvBirthDateError = bdvBirthDateError;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no parent-less overload: the layout has to be inflated into an existing ViewGroup.
     */
    @NonNull
    public static BirthDateViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate with a non-null root attaches the inflated content to parent.
        inflater.inflate(R.layout.birth_date_view, parent);
        // Binding against parent works because the new views are now among its descendants.
        return bind(parent);
    }

    @NonNull
    public static BirthDateViewBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // The edit field is checked before the error view; if bdv_birth_date_edit is absent the
        // message names it and the error view is never looked up.
        missingId: {
            id = R.id.bdv_birth_date_edit;
            AppCompatEditText bdvBirthDateEdit = ViewBindings.findChildViewById(rootView, id);
            if (bdvBirthDateEdit == null) {
                break missingId;
            }

            id = R.id.bdv_birth_date_error;
            ErrorTextView bdvBirthDateError = ViewBindings.findChildViewById(rootView, id);
            if (bdvBirthDateError == null) {
                break missingId;
            }

            // rootView is stored uncast, which is why any View, including the parent from inflate,
            // is accepted.
            return new BirthDateViewBinding(rootView, bdvBirthDateEdit, bdvBirthDateError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
