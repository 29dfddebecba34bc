/*
 * Binds a view group that hosts the KBE, KNP and narrative inputs: two picker widgets with their
 * error TextViews, a narrative EditText, and a requirements checkbox with HTML text. Unlike the
 * item bindings, the layout is inflated straight into a required parent, and that parent becomes
 * the binding root, so the binding describes children added to an existing view. bind finds all
 * seven children by id and throws, naming the first one missing.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.HtmlTextView;
import kz.landavo.starbanking.ui.widgets.pickers.kbe.KbesPickerView;
import kz.landavo.starbanking.ui.widgets.pickers.knp.KnpsPickerView;

public final class KbeKnpNarrativePickerViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent or view was passed in, not a node
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView kbeError;

  @NonNull
  public final KbesPickerView kbePicker;

  @NonNull
  public final TextView knpError;

  @NonNull
  public final KnpsPickerView knpPicker;

  @NonNull
  public final EditText narrativeEdit;

  @NonNull
  public final CheckBox requirementsCheckbox;

  @NonNull
  public final HtmlTextView requirementsText;

  private KbeKnpNarrativePickerViewBinding(@NonNull View rootView, @NonNull TextView kbeError,
      @NonNull KbesPickerView kbePicker, @NonNull TextView knpError,
      @NonNull KnpsPickerView knpPicker, @NonNull EditText narrativeEdit,
      @NonNull CheckBox requirementsCheckbox, @NonNull HtmlTextView requirementsText) {
    this.rootView = rootView;
    this.kbeError = kbeError;
    this.kbePicker = kbePicker;
    this.knpError = knpError;
    this.knpPicker = knpPicker;
    this.narrativeEdit = narrativeEdit;
    this.requirementsCheckbox = requirementsCheckbox;
    this.requirementsText = requirementsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no no-parent overload and no attachToParent flag, because the layout always needs a
   * host to inflate into.
   */
  @NonNull
  public static KbeKnpNarrativePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so after this call the
    // children live in parent.
    inflater.inflate(R.layout.kbe_knp_narrative_picker_view, parent);
    // Binding the parent rather than the inflated result makes parent the root, and the lookups
    // then search parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static KbeKnpNarrativePickerViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the exception, with id holding the id that was
    // not found. Lookups are checked in this order: kbe_error, kbe_picker, knp_error, knp_picker,
    // narrative_edit, requirements_checkbox, requirements_text.
    missingId: {
      id = R.id.kbe_error;
      TextView kbeError = ViewBindings.findChildViewById(rootView, id);
      if (kbeError == null) {
        break missingId;
      }

      id = R.id.kbe_picker;
      KbesPickerView kbePicker = ViewBindings.findChildViewById(rootView, id);
      if (kbePicker == null) {
        break missingId;
      }

      id = R.id.knp_error;
      TextView knpError = ViewBindings.findChildViewById(rootView, id);
      if (knpError == null) {
        break missingId;
      }

      id = R.id.knp_picker;
      KnpsPickerView knpPicker = ViewBindings.findChildViewById(rootView, id);
      if (knpPicker == null) {
        break missingId;
      }

      id = R.id.narrative_edit;
      EditText narrativeEdit = ViewBindings.findChildViewById(rootView, id);
      if (narrativeEdit == null) {
        break missingId;
      }

      id = R.id.requirements_checkbox;
      CheckBox requirementsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (requirementsCheckbox == null) {
        break missingId;
      }

      id = R.id.requirements_text;
      HtmlTextView requirementsText = ViewBindings.findChildViewById(rootView, id);
      if (requirementsText == null) {
        break missingId;
      }

      // No cast is needed here because rootView is stored as View.
      return new KbeKnpNarrativePickerViewBinding(rootView, kbeError, kbePicker, knpError,
          knpPicker, narrativeEdit, requirementsCheckbox, requirementsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
