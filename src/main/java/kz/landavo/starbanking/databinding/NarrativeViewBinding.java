/*
 * Binds a narrative input block made of an error text, a hint and an editable value. Unlike the
 * other bindings, the layout is inflated straight into a required parent, and that parent becomes
 * the binding's root. bind therefore searches the parent for the three views, and a missing one
 * raises a NullPointerException that names its resource.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.ErrorTextView;

public final class NarrativeViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind directly; there is no
   * cast, so any View type works.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ErrorTextView narrativeError;

  @NonNull
  public final AppCompatTextView narrativeHint;

  @NonNull
  public final AppCompatEditText narrativeValue;

  private NarrativeViewBinding(@NonNull View rootView, @NonNull ErrorTextView narrativeError,
      @NonNull AppCompatTextView narrativeHint, @NonNull AppCompatEditText narrativeValue) {
    this.rootView = rootView;
    this.narrativeError = narrativeError;
    this.narrativeHint = narrativeHint;
    this.narrativeValue = narrativeValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NarrativeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message parent, before the inflater or bind touch a null container.
    Objects.requireNonNull(parent, "parent");
    // This two-argument form attaches the layout's views to parent, so the result is not needed;
    // bind then works on parent as the root.
    inflater.inflate(R.layout.narrative_view, parent);
    return bind(parent);
  }

  @NonNull
  public static NarrativeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The error view is checked first; if it and the hint are both absent, the message names
      // narrative_error.
      id = R.id.narrative_error;
      ErrorTextView narrativeError = ViewBindings.findChildViewById(rootView, id);
      if (narrativeError == null) {
        break missingId;
      }

      id = R.id.narrative_hint;
      AppCompatTextView narrativeHint = ViewBindings.findChildViewById(rootView, id);
      if (narrativeHint == null) {
        break missingId;
      }

      id = R.id.narrative_value;
      AppCompatEditText narrativeValue = ViewBindings.findChildViewById(rootView, id);
      if (narrativeValue == null) {
        break missingId;
      }

      // rootView is passed through uncast, so getRoot returns the container the views were
      // inflated into.
      return new NarrativeViewBinding(rootView, narrativeError, narrativeHint, narrativeValue);
    }
    // id still holds the ID of the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
