/*
 * Binds the doc_number_input layout, a CardView holding an error text, a hint and an editable
 * value, to typed fields. inflate builds the view and delegates to bind. bind resolves the
 * children by id in order, fills docNumberRoot from the root itself, and throws a
 * NullPointerException that names the first missing id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ErrorTextView;

public final class DocNumberInputBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ErrorTextView docNumberError;

  @NonNull
  public final AppCompatTextView docNumberHint;

  /**
   * Refers to the same CardView as rootView and getRoot(); both come from the cast in bind.
   */
  @NonNull
  public final CardView docNumberRoot;

  @NonNull
  public final AppCompatEditText docNumberValue;

  private DocNumberInputBinding(@NonNull CardView rootView, @NonNull ErrorTextView docNumberError,
      @NonNull AppCompatTextView docNumberHint, @NonNull CardView docNumberRoot,
      @NonNull AppCompatEditText docNumberValue) {
    this.rootView = rootView;
    this.docNumberError = docNumberError;
    this.docNumberHint = docNumberHint;
    this.docNumberRoot = docNumberRoot;
    this.docNumberValue = docNumberValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the card itself, which is what bind must search. Attaching here
    // would make inflate return the parent.
    View root = inflater.inflate(R.layout.doc_number_input, parent, false);
    // A null parent with attachToParent set to true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocNumberInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The error is checked first, then the hint, then the value. If all three are absent, only
      // doc_number_error is named.
      id = R.id.doc_number_error;
      ErrorTextView docNumberError = ViewBindings.findChildViewById(rootView, id);
      if (docNumberError == null) {
        break missingId;
      }

      id = R.id.doc_number_hint;
      AppCompatTextView docNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (docNumberHint == null) {
        break missingId;
      }

      // The root cast sits between the hint and value lookups. If the root is not a CardView, this
      // throws ClassCastException before the value is even looked up.
      CardView docNumberRoot = (CardView) rootView;

      id = R.id.doc_number_value;
      AppCompatEditText docNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (docNumberValue == null) {
        break missingId;
      }

      return new DocNumberInputBinding((CardView) rootView, docNumberError, docNumberHint,
          docNumberRoot, docNumberValue);
    }
    // id still holds the id that failed, and getResourceName turns it into a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
