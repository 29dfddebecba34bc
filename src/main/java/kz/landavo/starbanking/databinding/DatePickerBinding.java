/*
 * Binds a date picker field drawn as a card, with a hint, the chosen value and an error text. bind
 * finds the error, hint and value views by id and reuses the root card as datePickerRoot. As a
 * result datePickerRoot and getRoot return the same CardView. A missing child yields a
 * NullPointerException naming its id.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ErrorTextView;

public final class DatePickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ErrorTextView datePickerError;

  @NonNull
  public final AppCompatTextView datePickerHint;

  /**
   * Not looked up by id: this is the root itself, exposed under its own field name.
   */
  @NonNull
  public final CardView datePickerRoot;

  @NonNull
  public final AppCompatTextView datePickerValue;

  private DatePickerBinding(@NonNull CardView rootView, @NonNull ErrorTextView datePickerError,
      @NonNull AppCompatTextView datePickerHint, @NonNull CardView datePickerRoot,
      @NonNull AppCompatTextView datePickerValue) {
    this.rootView = rootView;
    this.datePickerError = datePickerError;
    this.datePickerHint = datePickerHint;
    this.datePickerRoot = datePickerRoot;
    this.datePickerValue = datePickerValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the card as the returned view. The attachToParent flag then decides
    // whether the card is added to the parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.date_picker_error;
      ErrorTextView datePickerError = ViewBindings.findChildViewById(rootView, id);
      if (datePickerError == null) {
        break missingId;
      }

      id = R.id.date_picker_hint;
      AppCompatTextView datePickerHint = ViewBindings.findChildViewById(rootView, id);
      if (datePickerHint == null) {
        break missingId;
      }

      // This cast happens between the hint and value lookups. A root that is not a CardView
      // therefore throws ClassCastException before date_picker_value is checked, even if that view
      // is also missing.
      CardView datePickerRoot = (CardView) rootView;

      id = R.id.date_picker_value;
      AppCompatTextView datePickerValue = ViewBindings.findChildViewById(rootView, id);
      if (datePickerValue == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once as datePickerRoot.
      return new DatePickerBinding((CardView) rootView, datePickerError, datePickerHint,
          datePickerRoot, datePickerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
