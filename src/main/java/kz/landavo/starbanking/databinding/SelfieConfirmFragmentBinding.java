/*
 * Wraps a selfie_confirm_fragment layout with a RelativeLayout root, exposing an image view, a
 * FullProgressView, a retry text and a send button as typed public fields. Each inflate call
 * inflates the layout and hands it to bind. bind looks up the four children in a fixed order and
 * stops at the first one missing, throwing NullPointerException with its resource name. Only a
 * complete lookup produces an instance, and getRoot then returns the root so the caller can attach
 * or return it.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;

public final class SelfieConfirmFragmentBinding implements ViewBinding {
  /**
   * Private root reference, handed out only through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView selfieConfirmImageView;

  @NonNull
  public final FullProgressView selfieConfirmProgress;

  @NonNull
  public final AppCompatTextView selfieConfirmRetry;

  @NonNull
  public final AppCompatButton selfieConfirmSendPhotoButton;

  /**
   * Private constructor; all four references come from bind after passing its null checks.
   */
  private SelfieConfirmFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView selfieConfirmImageView,
      @NonNull FullProgressView selfieConfirmProgress,
      @NonNull AppCompatTextView selfieConfirmRetry,
      @NonNull AppCompatButton selfieConfirmSendPhotoButton) {
    this.rootView = rootView;
    this.selfieConfirmImageView = selfieConfirmImageView;
    this.selfieConfirmProgress = selfieConfirmProgress;
    this.selfieConfirmRetry = selfieConfirmRetry;
    this.selfieConfirmSendPhotoButton = selfieConfirmSendPhotoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfieConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives no parent, so the result is detached and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfieConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach false, then the view is added below;
    // attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.selfie_confirm_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfieConfirmFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null check breaks out of this block to the throw, so the constructor runs only when all
    // four views are found.
    missingId: {
      // id is updated before every lookup so that after a break it identifies the failing view for
      // the message.
      id = R.id.selfie_confirm_image_view;
      // The generic lookup result is cast to AppCompatImageView on assignment, so a differently
      // typed view under this ID throws ClassCastException.
      AppCompatImageView selfieConfirmImageView = ViewBindings.findChildViewById(rootView, id);
      if (selfieConfirmImageView == null) {
        break missingId;
      }

      id = R.id.selfie_confirm_progress;
      FullProgressView selfieConfirmProgress = ViewBindings.findChildViewById(rootView, id);
      if (selfieConfirmProgress == null) {
        break missingId;
      }

      id = R.id.selfie_confirm_retry;
      AppCompatTextView selfieConfirmRetry = ViewBindings.findChildViewById(rootView, id);
      if (selfieConfirmRetry == null) {
        break missingId;
      }

      id = R.id.selfie_confirm_send_photo_button;
      AppCompatButton selfieConfirmSendPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (selfieConfirmSendPhotoButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when rootView is not a RelativeLayout.
      return new SelfieConfirmFragmentBinding((RelativeLayout) rootView, selfieConfirmImageView,
          selfieConfirmProgress, selfieConfirmRetry, selfieConfirmSendPhotoButton);
    }
    // Example: if the image, progress and retry views are found but the send button is not, id is
    // R.id.selfie_confirm_send_photo_button and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
