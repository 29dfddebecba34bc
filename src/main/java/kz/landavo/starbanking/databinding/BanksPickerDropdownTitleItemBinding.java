/*
 * Gives typed access to the single title text view of the banks_picker_dropdown_title_item layout,
 * whose root is a RelativeLayout. inflate creates the layout and delegates to bind, which looks up
 * the title by id and either returns the binding or throws naming the missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

/**
 * A view binding for the {@code banks_picker_dropdown_title_item}.
 */
public final class BanksPickerDropdownTitleItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A view corresponding to the {@code R.id.bank_picker_item_title} ID.
     */
    @NonNull
    public final AppCompatTextView bankPickerItemTitle;

    /**
     * Reached only from bind after the title view has been found.
     */
    private BanksPickerDropdownTitleItemBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView bankPickerItemTitle) {
        this.rootView = rootView;
        this.bankPickerItemTitle = bankPickerItemTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BanksPickerDropdownTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BanksPickerDropdownTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent shape the root's layout
        // parameters; the view is added afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.banks_picker_dropdown_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BanksPickerDropdownTitleItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // With one required view the labelled block has a single failure exit: the title lookup
        // returns null and id still holds bank_picker_item_title for the message.
        missingId: {
            id = R.id.bank_picker_item_title;
            AppCompatTextView bankPickerItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (bankPickerItemTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type throws ClassCastException
            // here.
            return new BanksPickerDropdownTitleItemBinding((RelativeLayout) rootView,
                    bankPickerItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
