/*
 * Gives typed access to the view_payment_confirmation_qr layout: a LinearLayoutCompat root holding
 * an AppCompatImageView named qr and a TextView named title. inflate builds the layout and passes
 * its root to bind. bind looks up qr and then title, and throws with the resource name of the
 * first one it cannot find. If both are found, it casts the root and builds the immutable binding.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ViewPaymentConfirmationQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView qr;

  @NonNull
  public final TextView title;

  private ViewPaymentConfirmationQrBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView qr, @NonNull TextView title) {
    this.rootView = rootView;
    this.qr = qr;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentConfirmationQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentConfirmationQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root get layout params for that parent while
    // inflate still returns the layout root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_payment_confirmation_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentConfirmationQrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id holding that view's id. If qr and title are both missing,
    // only qr is reported, because it is checked first.
    missingId: {
      id = R.id.qr;
      AppCompatImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayoutCompat is detected only after
      // both children are found.
      return new ViewPaymentConfirmationQrBinding((LinearLayoutCompat) rootView, qr, title);
    }
    // Turns the failing id into its resource name, for example a name ending in id/title when only
    // the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
