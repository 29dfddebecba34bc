/*
 * Wraps the inflated selfie_fragment layout and exposes its camera holder, camera switcher,
 * capture image and toolbar as typed fields. Callers either go through inflate, which builds the
 * view tree and hands its root to bind, or pass an already inflated root straight to bind. bind
 * resolves each child by id in a fixed order, so a returned binding has every field non-null;
 * otherwise it throws.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class SelfieFragmentBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Not looked up by id: bind casts the root itself, so rlParent and getRoot() return the same
     * RelativeLayout object.
     */
    public final RelativeLayout rlParent;

    public final FrameLayout selfieCameraHolder;

    public final AppCompatImageView selfieCameraSwitcher;

    public final AppCompatImageView selfieTakePicture;

    public final Toolbar selfieToolbar;

    private SelfieFragmentBinding(RelativeLayout rootView, RelativeLayout rlParent,
                                  FrameLayout selfieCameraHolder, AppCompatImageView selfieCameraSwitcher,
                                  AppCompatImageView selfieTakePicture, Toolbar selfieToolbar) {
        this.rootView = rootView;
        this.rlParent = rlParent;
        this.selfieCameraHolder = selfieCameraHolder;
        this.selfieCameraSwitcher = selfieCameraSwitcher;
        this.selfieTakePicture = selfieTakePicture;
        this.selfieToolbar = selfieToolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SelfieFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelfieFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // is what bind needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.selfie_fragment, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelfieFragmentBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // was not found, skipping the return and reaching the exception below.
        missingId: {
            // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException instead of the missing-view message.
            RelativeLayout rlParent = (RelativeLayout) rootView;

            id = R.id.selfie_camera_holder;
            FrameLayout selfieCameraHolder = ViewBindings.findChildViewById(rootView, id);
            if (selfieCameraHolder == null) {
                break missingId;
            }

            id = R.id.selfie_camera_switcher;
            AppCompatImageView selfieCameraSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (selfieCameraSwitcher == null) {
                break missingId;
            }

            id = R.id.selfie_take_picture;
            AppCompatImageView selfieTakePicture = ViewBindings.findChildViewById(rootView, id);
            if (selfieTakePicture == null) {
                break missingId;
            }

            id = R.id.selfie_toolbar;
            Toolbar selfieToolbar = ViewBindings.findChildViewById(rootView, id);
            if (selfieToolbar == null) {
                break missingId;
            }

            return new SelfieFragmentBinding((RelativeLayout) rootView, rlParent, selfieCameraHolder,
                    selfieCameraSwitcher, selfieTakePicture, selfieToolbar);
        }
        // Converts the numeric id into its full package:type/entry resource name so the message
        // names the missing view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
