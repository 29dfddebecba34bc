/*
 * Binds the parts of phone_input_view (an error text, a hint, an icon view, a phone field and a
 * container) after inflating them straight into a required parent. Because the layout is attached
 * on inflation, the parent itself is passed to bind as the root and returned by getRoot. bind
 * looks up the five children in turn and throws, naming the first missing id, so a binding exists
 * only when every view was found.
 */
package kz.landavo.starbanking.ui.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import kz.landavo.starbanking.ui.widgets.ErrorTextView;
import kz.landavo.starbanking.ui.widgets.IconView;
import kz.landavo.starbanking.ui.widgets.PhoneTextInputEditText;
import kz.landavo.starbanking.ui.widgets.R;

/**
 * A view binding for phone_input_view
 */
public final class PhoneInputViewBinding implements ViewBinding {
    /**
     * Typed as View because it is the caller's parent, not a root created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ErrorTextView phoneViewError;

    @NonNull
    public final TextView phoneViewHint;

    @NonNull
    public final IconView phoneViewOpenContact;

    @NonNull
    public final PhoneTextInputEditText phoneViewPhoneEdit;

    /**
     * Found by id under the root, so it is a descendant view distinct from rootView.
     */
    @NonNull
    public final RelativeLayout phoneViewPhoneEditContainer;

    private PhoneInputViewBinding(
        @NonNull View rootView,
        @NonNull ErrorTextView phoneViewError,
        @NonNull TextView phoneViewHint,
        @NonNull IconView phoneViewOpenContact,
        @NonNull PhoneTextInputEditText phoneViewPhoneEdit,
        @NonNull RelativeLayout phoneViewPhoneEditContainer
    ) {
        this.rootView = rootView;
        this.phoneViewError = phoneViewError;
        this.phoneViewHint = phoneViewHint;
        this.phoneViewOpenContact = phoneViewOpenContact;
        this.phoneViewPhoneEdit = phoneViewPhoneEdit;
        this.phoneViewPhoneEditContainer = phoneViewPhoneEditContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws NullPointerException with message "parent" before inflating, so nothing is added
        // when the parent is null.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to a non-null root and returns that root, so the
        // children land in parent.
        inflater.inflate(R.layout.phone_input_view, parent);
        // Binding parent instead of the ignored return value works because both are the same
        // object here.
        return bind(parent);
    }

    @NonNull
    public static PhoneInputViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order error, hint, icon, edit, container. The first null ends the
            // block with id still set to that view.
            id = R.id.phone_view_error;
            ErrorTextView phoneViewError = ViewBindings.findChildViewById(rootView, id);
            if (phoneViewError == null) {
                break missingId;
            }

            id = R.id.phone_view_hint;
            TextView phoneViewHint = ViewBindings.findChildViewById(rootView, id);
            if (phoneViewHint == null) {
                break missingId;
            }

            id = R.id.phone_view_open_contact;
            IconView phoneViewOpenContact = ViewBindings.findChildViewById(rootView, id);
            if (phoneViewOpenContact == null) {
                break missingId;
            }

            id = R.id.phone_view_phone_edit;
            PhoneTextInputEditText phoneViewPhoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneViewPhoneEdit == null) {
                break missingId;
            }

            id = R.id.phone_view_phone_edit_container;
            RelativeLayout phoneViewPhoneEditContainer = ViewBindings.findChildViewById(rootView, id);
            if (phoneViewPhoneEditContainer == null) {
                break missingId;
            }

            // No cast is needed because the root stays a plain View.
            return new PhoneInputViewBinding(rootView, phoneViewError, phoneViewHint,
                phoneViewOpenContact, phoneViewPhoneEdit, phoneViewPhoneEditContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
