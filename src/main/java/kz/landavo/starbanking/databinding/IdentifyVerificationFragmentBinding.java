/*
 * Binds the verification screen, whose root is a pull-to-refresh container holding a button, an
 * image, a message and a progress view. The inflate methods build the layout and pass its root to
 * bind. bind finds each child by id, stops at the first one missing, and either returns the
 * binding or throws with that id's resource name. The refresh container is not looked up at all:
 * it is the root itself, exposed under two names.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class IdentifyVerificationFragmentBinding implements ViewBinding {
  /**
   * Typed as SwipeRefreshLayout, so bind requires the layout's top-level view to be one. Any other
   * root fails with ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton verificationButton;

  @NonNull
  public final AppCompatImageView verificationImage;

  @NonNull
  public final AppCompatTextView verificationMessage;

  @NonNull
  public final ProgressView verificationProgress;

  /**
   * The same object as rootView, not a separate child, so calls made through it and through
   * getRoot act on one view.
   */
  @NonNull
  public final SwipeRefreshLayout verificationSwipe;

  private IdentifyVerificationFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton verificationButton,
      @NonNull AppCompatImageView verificationImage,
      @NonNull AppCompatTextView verificationMessage, @NonNull ProgressView verificationProgress,
      @NonNull SwipeRefreshLayout verificationSwipe) {
    this.rootView = rootView;
    this.verificationButton = verificationButton;
    this.verificationImage = verificationImage;
    this.verificationMessage = verificationMessage;
    this.verificationProgress = verificationProgress;
    this.verificationSwipe = verificationSwipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdentifyVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container until some
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentifyVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply the root's layout params without attaching the
    // root yet. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.identify_verification_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentifyVerificationFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.verification_button;
      AppCompatButton verificationButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationButton == null) {
        break missingId;
      }

      id = R.id.verification_image;
      AppCompatImageView verificationImage = ViewBindings.findChildViewById(rootView, id);
      if (verificationImage == null) {
        break missingId;
      }

      id = R.id.verification_message;
      AppCompatTextView verificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (verificationMessage == null) {
        break missingId;
      }

      id = R.id.verification_progress;
      ProgressView verificationProgress = ViewBindings.findChildViewById(rootView, id);
      if (verificationProgress == null) {
        break missingId;
      }

      // Needs no id check because it is the root itself. bind therefore succeeds only when the
      // root is this container type.
      SwipeRefreshLayout verificationSwipe = (SwipeRefreshLayout) rootView;

      return new IdentifyVerificationFragmentBinding((SwipeRefreshLayout) rootView,
          verificationButton, verificationImage, verificationMessage, verificationProgress,
          verificationSwipe);
    }
    // Resolves the numeric id of the first absent child to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
