/*
 * Binds the attachment block of a payment confirmation, whose only child reference is a title
 * text. Because there is just one required view, bind checks it directly instead of through a
 * labeled block. bind returns the binding or throws a NullPointerException with the id's resource
 * name.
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
 * A view binding for {@code R.layout.payment_confirmation_attachment}.
 */
public final class PaymentConfirmationAttachmentBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind casts the view to RelativeLayout, so another root
   * type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The attachment title. It is the single child this binding requires.
   */
  @NonNull
  public final AppCompatTextView paymentConfirmationAttachmentTitle;

  private PaymentConfirmationAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView paymentConfirmationAttachmentTitle) {
    this.rootView = rootView;
    this.paymentConfirmationAttachmentTitle = paymentConfirmationAttachmentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentConfirmationAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentConfirmationAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but attached only below, and only when
    // asked; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_confirmation_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentConfirmationAttachmentBinding bind(@NonNull View rootView) {
    int id = R.id.payment_confirmation_attachment_title;
    AppCompatTextView paymentConfirmationAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
    // With one lookup, the id is known here directly, and the message ends in
    // ":id/payment_confirmation_attachment_title".
    if (paymentConfirmationAttachmentTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new PaymentConfirmationAttachmentBinding((RelativeLayout) rootView,
        paymentConfirmationAttachmentTitle);
  }
}
