/*
 * Holds typed references to the eight required views of the document_picker layout, including the
 * custom error, date and number widgets and a TabLayout. Either inflate overload builds the tree,
 * then bind resolves every id beneath the root. It constructs the holder, or throws on the first
 * id it cannot find. Nothing here adds listeners or state; callers wire behaviour onto the public
 * fields.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.transfers.income.dates.DatePicker;
import kz.landavo.starbanking.ui.screens.transfers.income.documents.DocNumberInput;
import kz.landavo.starbanking.ui.widgets.ErrorTextView;

public final class DocumentPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorTextView docPickerError;

  @NonNull
  public final AppCompatTextView documentAttachBtn;

  @NonNull
  public final AppCompatImageView documentClearBtn;

  @NonNull
  public final DatePicker documentDatePicker;

  @NonNull
  public final AppCompatTextView documentFileName;

  /**
   * A nested container found by its own id. It is separate from the root, which is also a
   * LinearLayout but is exposed only through getRoot.
   */
  @NonNull
  public final LinearLayout documentNameContainer;

  @NonNull
  public final DocNumberInput documentNumber;

  @NonNull
  public final TabLayout documentTabs;

  private DocumentPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorTextView docPickerError, @NonNull AppCompatTextView documentAttachBtn,
      @NonNull AppCompatImageView documentClearBtn, @NonNull DatePicker documentDatePicker,
      @NonNull AppCompatTextView documentFileName, @NonNull LinearLayout documentNameContainer,
      @NonNull DocNumberInput documentNumber, @NonNull TabLayout documentTabs) {
    this.rootView = rootView;
    this.docPickerError = docPickerError;
    this.documentAttachBtn = documentAttachBtn;
    this.documentClearBtn = documentClearBtn;
    this.documentDatePicker = documentDatePicker;
    this.documentFileName = documentFileName;
    this.documentNameContainer = documentNameContainer;
    this.documentNumber = documentNumber;
    this.documentTabs = documentTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root gets no layout params until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is passed, which bind needs.
    View root = inflater.inflate(R.layout.document_picker, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in order, from doc_picker_error through document_tabs, and the first null
   * jumps past the constructor. A layout lacking only document_tabs therefore goes through seven
   * successful lookups before the exception.
   */
  @NonNull
  public static DocumentPickerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.doc_picker_error;
      ErrorTextView docPickerError = ViewBindings.findChildViewById(rootView, id);
      if (docPickerError == null) {
        break missingId;
      }

      id = R.id.document_attach_btn;
      AppCompatTextView documentAttachBtn = ViewBindings.findChildViewById(rootView, id);
      if (documentAttachBtn == null) {
        break missingId;
      }

      id = R.id.document_clear_btn;
      AppCompatImageView documentClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (documentClearBtn == null) {
        break missingId;
      }

      id = R.id.document_date_picker;
      DatePicker documentDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (documentDatePicker == null) {
        break missingId;
      }

      id = R.id.document_file_name;
      AppCompatTextView documentFileName = ViewBindings.findChildViewById(rootView, id);
      if (documentFileName == null) {
        break missingId;
      }

      id = R.id.document_name_container;
      LinearLayout documentNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentNameContainer == null) {
        break missingId;
      }

      id = R.id.document_number;
      DocNumberInput documentNumber = ViewBindings.findChildViewById(rootView, id);
      if (documentNumber == null) {
        break missingId;
      }

      id = R.id.document_tabs;
      TabLayout documentTabs = ViewBindings.findChildViewById(rootView, id);
      if (documentTabs == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with a different root type throws
      // ClassCastException.
      return new DocumentPickerBinding((LinearLayout) rootView, docPickerError, documentAttachBtn,
          documentClearBtn, documentDatePicker, documentFileName, documentNameContainer,
          documentNumber, documentTabs);
    }
    // The numeric id is converted to its resource name so the NullPointerException message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
