/*
 * Holds the views of an inflated scan_fingerprint_fragment layout: a FrameLayout root, a CardView,
 * two text views, a FullProgressView and an image icon. inflate always hands the new view to bind.
 * bind looks up the five children in a fixed order and either returns a fully populated instance
 * or throws NullPointerException with the resource name of the first missing ID. Once built, an
 * instance only exposes its stored references, and getRoot returns the root for the caller to
 * attach or return.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;

public final class ScanFingerprintFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is FrameLayout, so callers
   * need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView content;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView popupDefaultMessage;

  @NonNull
  public final FullProgressView progress;

  @NonNull
  public final AppCompatImageView scanFingerprintFragmentIcon;

  /**
   * Reachable only from bind, which passes non-null references, in the same order as the fields.
   */
  private ScanFingerprintFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CardView content, @NonNull TextView negative,
      @NonNull TextView popupDefaultMessage, @NonNull FullProgressView progress,
      @NonNull AppCompatImageView scanFingerprintFragmentIcon) {
    this.rootView = rootView;
    this.content = content;
    this.negative = negative;
    this.popupDefaultMessage = popupDefaultMessage;
    this.progress = progress;
    this.scanFingerprintFragmentIcon = scanFingerprintFragmentIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanFingerprintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned layout is detached and must be added to a hierarchy by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanFingerprintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false and the view is added afterwards, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.scan_fingerprint_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanFingerprintFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break jumps past the constructor call straight to the throw; only five successful
    // lookups in a row reach the return.
    missingId: {
      id = R.id.content;
      // findChildViewById is generic, so the found view is cast to CardView on assignment, and a
      // view of another type under this ID throws ClassCastException here.
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.popup_default_message;
      TextView popupDefaultMessage = ViewBindings.findChildViewById(rootView, id);
      if (popupDefaultMessage == null) {
        break missingId;
      }

      id = R.id.progress;
      FullProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scan_fingerprint_fragment_icon;
      AppCompatImageView scanFingerprintFragmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanFingerprintFragmentIcon == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException when bind is called on a view whose
      // root has another type.
      return new ScanFingerprintFragmentBinding((FrameLayout) rootView, content, negative,
          popupDefaultMessage, progress, scanFingerprintFragmentIcon);
    }
    // Example: if content is found but negative is not, id equals R.id.negative, so the message
    // names that resource and the last three IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
