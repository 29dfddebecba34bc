/*
 * Wraps the include_bank_picker layout: a CardView root holding two AppCompatImageViews, a hint
 * text, a name text and a ProgressView. inflate creates the view tree and passes its root to bind.
 * bind looks up each child by ID in a fixed order, then either builds the binding or throws a
 * NullPointerException naming the first missing ID. Callers set the texts and show or hide the
 * progress through the public fields.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ProgressView;

public final class IncludeBankPickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView bankBankPickerIcon;

  @NonNull
  public final TextView includeBankPickerHint;

  @NonNull
  public final TextView includeBankPickerName;

  @NonNull
  public final AppCompatImageView includeBankPickerOpenIcon;

  @NonNull
  public final ProgressView includeBankPickerProgress;

  /**
   * This is the same object as rootView. bind assigns it by casting the root rather than by a
   * child lookup, so this field and getRoot() return one view.
   */
  @NonNull
  public final CardView includeRequisitePickerCard;

  private IncludeBankPickerBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView bankBankPickerIcon,
      @NonNull TextView includeBankPickerHint, @NonNull TextView includeBankPickerName,
      @NonNull AppCompatImageView includeBankPickerOpenIcon,
      @NonNull ProgressView includeBankPickerProgress,
      @NonNull CardView includeRequisitePickerCard) {
    this.rootView = rootView;
    this.bankBankPickerIcon = bankBankPickerIcon;
    this.includeBankPickerHint = includeBankPickerHint;
    this.includeBankPickerName = includeBankPickerName;
    this.includeBankPickerOpenIcon = includeBankPickerOpenIcon;
    this.includeBankPickerProgress = includeBankPickerProgress;
    this.includeRequisitePickerCard = includeRequisitePickerCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBankPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBankPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent and still
    // returns the layout's own root. The optional addView then attaches it, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_bank_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBankPickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup's ID,
    // so only the first missing view is reported. For example, if both the hint and the name are
    // absent, the exception names the include_bank_picker_hint entry.
    missingId: {
      id = R.id.bank_bank_picker_icon;
      AppCompatImageView bankBankPickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankBankPickerIcon == null) {
        break missingId;
      }

      id = R.id.include_bank_picker_hint;
      TextView includeBankPickerHint = ViewBindings.findChildViewById(rootView, id);
      if (includeBankPickerHint == null) {
        break missingId;
      }

      id = R.id.include_bank_picker_name;
      TextView includeBankPickerName = ViewBindings.findChildViewById(rootView, id);
      if (includeBankPickerName == null) {
        break missingId;
      }

      id = R.id.include_bank_picker_open_icon;
      AppCompatImageView includeBankPickerOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (includeBankPickerOpenIcon == null) {
        break missingId;
      }

      id = R.id.include_bank_picker_progress;
      ProgressView includeBankPickerProgress = ViewBindings.findChildViewById(rootView, id);
      if (includeBankPickerProgress == null) {
        break missingId;
      }

      // findChildViewById searches only the views below rootView, so the root-level card is taken
      // by casting the root itself. A root that is not a CardView throws ClassCastException here.
      CardView includeRequisitePickerCard = (CardView) rootView;

      return new IncludeBankPickerBinding((CardView) rootView, bankBankPickerIcon,
          includeBankPickerHint, includeBankPickerName, includeBankPickerOpenIcon,
          includeBankPickerProgress, includeRequisitePickerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
