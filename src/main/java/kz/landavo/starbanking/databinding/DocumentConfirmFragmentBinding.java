/*
 * Binds the document_confirm_fragment layout, a RelativeLayout with an image view, a next button
 * and a retry text, to typed fields. The inflate overloads inflate the layout and forward its root
 * to bind. bind resolves the three children by id and fails with a named id when any is absent, so
 * callers can use each field without null checks.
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

/**
 * Instances can only be made through bind or inflate, because the constructor is private and bind
 * calls it only after every lookup succeeds.
 */
public final class DocumentConfirmFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView documentConfirmImageView;

  @NonNull
  public final AppCompatButton documentConfirmNextButton;

  @NonNull
  public final AppCompatTextView documentConfirmRetry;

  private DocumentConfirmFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView documentConfirmImageView,
      @NonNull AppCompatButton documentConfirmNextButton,
      @NonNull AppCompatTextView documentConfirmRetry) {
    this.rootView = rootView;
    this.documentConfirmImageView = documentConfirmImageView;
    this.documentConfirmNextButton = documentConfirmNextButton;
    this.documentConfirmRetry = documentConfirmRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the RelativeLayout itself. An attaching call would
    // return the parent, which bind would then try to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.document_confirm_fragment, parent, false);
    // The caller must supply a parent whenever this flag is true; a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentConfirmFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each failed lookup breaks out with id set to the view just searched. For example, a layout
      // lacking only the next button reports document_confirm_next_button, even though the image
      // was found.
      id = R.id.document_confirm_image_view;
      AppCompatImageView documentConfirmImageView = ViewBindings.findChildViewById(rootView, id);
      if (documentConfirmImageView == null) {
        break missingId;
      }

      id = R.id.document_confirm_next_button;
      AppCompatButton documentConfirmNextButton = ViewBindings.findChildViewById(rootView, id);
      if (documentConfirmNextButton == null) {
        break missingId;
      }

      id = R.id.document_confirm_retry;
      AppCompatTextView documentConfirmRetry = ViewBindings.findChildViewById(rootView, id);
      if (documentConfirmRetry == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a RelativeLayout.
      return new DocumentConfirmFragmentBinding((RelativeLayout) rootView,
          documentConfirmImageView, documentConfirmNextButton, documentConfirmRetry);
    }
    // The id is turned into its resource name, such as package:id/document_confirm_retry, before
    // being added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
