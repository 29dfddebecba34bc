/*
 * Binds an icon and a title that image_button_view adds straight into a caller-supplied parent, so
 * the parent itself serves as the root. No inflate overload works without a parent: the layout is
 * always attached on inflation. It is then bound by looking up both children, and bind throws with
 * the first missing id.
 */
package kz.landavo.starbanking.ui.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import kz.landavo.starbanking.ui.widgets.R;

/**
 * A view binding for image_button_view
 */
public final class ImageButtonViewBinding implements ViewBinding {
    /**
     * Typed as a plain View because it is whatever parent was passed in, not a type fixed by the
     * layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView imageIcon;

    @NonNull
    public final TextView textTitle;

    private ImageButtonViewBinding(
        @NonNull View rootView,
        @NonNull AppCompatImageView imageIcon,
        @NonNull TextView textTitle
    ) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageButtonViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent", before anything is
        // inflated.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, this inflate overload attaches the inflated views to parent and
        // returns parent, so bind searches parent.
        inflater.inflate(R.layout.image_button_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ImageButtonViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_icon;
            AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // No cast is made here, so any View that contains both children can be bound.
            return new ImageButtonViewBinding(rootView, imageIcon, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
