/*
 * Binds the icon_btn layout, whose LinearLayout root is exposed twice, as the root and as
 * contactsCall, next to an icon child and a text child. Both inflate overloads end in bind. bind
 * casts the root, looks up the two children, and throws a NullPointerException naming the first
 * missing id.
 */
package kz.landavo.starbanking.ui.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.ui.widgets.R;

/**
 * A view binding for icon_btn
 */
public final class IconBtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, not a separate child, because bind casts the root itself for
     * this field.
     */
    @NonNull
    public final LinearLayout contactsCall;

    @NonNull
    public final AppCompatImageView iconBtnIcon;

    @NonNull
    public final AppCompatTextView iconBtnText;

    private IconBtnBinding(
        @NonNull LinearLayout rootView,
        @NonNull LinearLayout contactsCall,
        @NonNull AppCompatImageView iconBtnIcon,
        @NonNull AppCompatTextView iconBtnText
    ) {
        this.rootView = rootView;
        this.contactsCall = contactsCall;
        this.iconBtnIcon = iconBtnIcon;
        this.iconBtnText = iconBtnText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens below, so the inflated view,
        // not the parent, is returned and bound.
        View root = inflater.inflate(R.layout.icon_btn, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconBtnBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // There is no id lookup here: the root is cast directly, so a root that is not a
            // LinearLayout throws ClassCastException before either child is checked.
            LinearLayout contactsCall = (LinearLayout) rootView;

            id = R.id.icon_btn_icon;
            AppCompatImageView iconBtnIcon = ViewBindings.findChildViewById(rootView, id);
            if (iconBtnIcon == null) {
                break missingId;
            }

            id = R.id.icon_btn_text;
            AppCompatTextView iconBtnText = ViewBindings.findChildViewById(rootView, id);
            if (iconBtnText == null) {
                break missingId;
            }

            // The same root reference is passed twice, once as the root and once as contactsCall.
            return new IconBtnBinding((LinearLayout) rootView, contactsCall, iconBtnIcon,
                iconBtnText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
