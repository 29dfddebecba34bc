/*
 * Binds the include_requisites_item layout to typed public fields: a ScrollView root containing
 * two AppCompatButton widgets, an IconButton and two LinearLayout containers. Either inflate
 * overload builds the tree and passes the root to bind. bind finds the five children by id in a
 * fixed order and builds the binding only when all of them are present; otherwise it throws,
 * naming the first id missing. The root is reachable only through getRoot, since no field points
 * to it.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconButton;

public final class IncludeRequisitesItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnGetRequisites;

  @NonNull
  public final AppCompatButton btnShareJunior;

  /**
   * The one field typed as the app's IconButton widget, unlike the two AppCompatButton fields. The
   * generic lookup in bind casts to this type, so a different widget under btn_share_requisites
   * fails with ClassCastException.
   */
  @NonNull
  public final IconButton btnShareRequisites;

  @NonNull
  public final LinearLayout requisitesBottomContainer;

  @NonNull
  public final LinearLayout requisitesRow;

  private IncludeRequisitesItemBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnGetRequisites, @NonNull AppCompatButton btnShareJunior,
      @NonNull IconButton btnShareRequisites,
      @NonNull LinearLayout requisitesBottomContainer, @NonNull LinearLayout requisitesRow) {
    this.rootView = rootView;
    this.btnGetRequisites = btnGetRequisites;
    this.btnShareJunior = btnShareJunior;
    this.btnShareRequisites = btnShareRequisites;
    this.requisitesBottomContainer = requisitesBottomContainer;
    this.requisitesRow = requisitesRow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRequisitesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing an unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRequisitesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView runs separately when attachToParent is true
    // and needs a non-null parent, and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.include_requisites_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRequisitesItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_get_requisites;
      AppCompatButton btnGetRequisites = ViewBindings.findChildViewById(rootView, id);
      if (btnGetRequisites == null) {
        break missingId;
      }

      id = R.id.btn_share_junior;
      AppCompatButton btnShareJunior = ViewBindings.findChildViewById(rootView, id);
      if (btnShareJunior == null) {
        break missingId;
      }

      id = R.id.btn_share_requisites;
      IconButton btnShareRequisites = ViewBindings.findChildViewById(rootView, id);
      if (btnShareRequisites == null) {
        break missingId;
      }

      id = R.id.requisites_bottom_container;
      LinearLayout requisitesBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (requisitesBottomContainer == null) {
        break missingId;
      }

      id = R.id.requisites_row;
      LinearLayout requisitesRow = ViewBindings.findChildViewById(rootView, id);
      if (requisitesRow == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all five children are found, so a wrong root type
      // surfaces after any missing-view error.
      return new IncludeRequisitesItemBinding((ScrollView) rootView, btnGetRequisites, btnShareJunior,
          btnShareRequisites, requisitesBottomContainer, requisitesRow);
    }
    // For example, when only requisites_row is missing, the first four lookups succeed and the
    // message names requisites_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
