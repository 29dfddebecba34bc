/*
 * Wraps an inflated edit-name layout so callers reach its ten child views through typed final
 * fields instead of repeated id lookups. Callers get an instance only through inflate or bind.
 * Both inflate overloads route through the three-argument one, which always ends in bind. bind
 * resolves every child by id before calling the private constructor, so a binding either holds all
 * ten views or is never created, because bind throws when any id is absent.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class FragmentExpressTransferEditNameBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to ConstraintLayout; it is the layout's top view, not
   * one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null on any existing instance, since bind reaches the
   * constructor only after every lookup has succeeded.
   */
  @NonNull
  public final CardView fragmentExpressTransferEditNameContainer;

  @NonNull
  public final AppCompatEditText fragmentExpressTransferEditNameFirstName;

  @NonNull
  public final TextView fragmentExpressTransferEditNameFirstNameTitle;

  @NonNull
  public final AppCompatEditText fragmentExpressTransferEditNameLastName;

  @NonNull
  public final TextView fragmentExpressTransferEditNameLastNameTitle;

  @NonNull
  public final AppCompatEditText fragmentExpressTransferEditNameMiddleName;

  @NonNull
  public final TextView fragmentExpressTransferEditNameMiddleNameTitle;

  @NonNull
  public final Button fragmentExpressTransferEditNameSave;

  /**
   * Declared as SwitchCompat, so in bind the assignment from the generic findChildViewById throws
   * ClassCastException if the layout puts a different widget type under this id.
   */
  @NonNull
  public final SwitchCompat fragmentExpressTransferEditNameSpainFormat;

  @NonNull
  public final Toolbar fragmentExpressTransferEditNameToolbar;

  /**
   * Private, so instances come only from bind, which passes non-null arguments; the constructor
   * stores the references without checks.
   */
  private FragmentExpressTransferEditNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView fragmentExpressTransferEditNameContainer,
      @NonNull AppCompatEditText fragmentExpressTransferEditNameFirstName,
      @NonNull TextView fragmentExpressTransferEditNameFirstNameTitle,
      @NonNull AppCompatEditText fragmentExpressTransferEditNameLastName,
      @NonNull TextView fragmentExpressTransferEditNameLastNameTitle,
      @NonNull AppCompatEditText fragmentExpressTransferEditNameMiddleName,
      @NonNull TextView fragmentExpressTransferEditNameMiddleNameTitle,
      @NonNull Button fragmentExpressTransferEditNameSave,
      @NonNull SwitchCompat fragmentExpressTransferEditNameSpainFormat,
      @NonNull Toolbar fragmentExpressTransferEditNameToolbar) {
    this.rootView = rootView;
    this.fragmentExpressTransferEditNameContainer = fragmentExpressTransferEditNameContainer;
    this.fragmentExpressTransferEditNameFirstName = fragmentExpressTransferEditNameFirstName;
    this.fragmentExpressTransferEditNameFirstNameTitle = fragmentExpressTransferEditNameFirstNameTitle;
    this.fragmentExpressTransferEditNameLastName = fragmentExpressTransferEditNameLastName;
    this.fragmentExpressTransferEditNameLastNameTitle = fragmentExpressTransferEditNameLastNameTitle;
    this.fragmentExpressTransferEditNameMiddleName = fragmentExpressTransferEditNameMiddleName;
    this.fragmentExpressTransferEditNameMiddleNameTitle = fragmentExpressTransferEditNameMiddleNameTitle;
    this.fragmentExpressTransferEditNameSave = fragmentExpressTransferEditNameSave;
    this.fragmentExpressTransferEditNameSpainFormat = fragmentExpressTransferEditNameSpainFormat;
    this.fragmentExpressTransferEditNameToolbar = fragmentExpressTransferEditNameToolbar;
  }

  /**
   * Satisfies ViewBinding by returning the same root instance that bind received, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it somewhere.
   */
  @NonNull
  public static FragmentExpressTransferEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflater.inflate with false lets the root take layout params from parent
   * while this method handles attachment itself; when attachToParent is true, parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentExpressTransferEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_express_transfer_edit_name, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind throws, parent still holds the unbound
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already-inflated tree and looks up the ten children in a fixed order; rootView must
   * be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentExpressTransferEditNameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor and falls through
    // to the throw. For example, if the first-name field is found but its title is missing, the
    // break happens with id set to R.id.fragment_express_transfer_edit_name_first_name_title, and
    // that name is reported.
    missingId: {
      id = R.id.fragment_express_transfer_edit_name_container;
      CardView fragmentExpressTransferEditNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpressTransferEditNameContainer == null) {
        break missingId;
      }

      id = R.id.fragment_express_transfer_edit_name_first_name;
      AppCompatEditText fragmentExpressTransferEditNameFirstName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpressTransferEditNameFirstName == null) {
        break missingId;
      }

      id = R.id.fragment_express_transfer_edit_name_first_name_title;
      TextView fragmentExpressTransferEditNameFirstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpressTransferEditNameFirstNameTitle == null) {
        break missingId;
      }

      id = R.id.fragment_express_transfer_edit_name_last_name;
      AppCompatEditText fragmentExpressTransferEditNameLastName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpressTransferEditNameLastName == null) {
        break missingId;
      }

      id = R.id.fragment_express_transfer_edit_name_last_name_title;
      TextView fragmentExpressTransferEditNameLastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpressTransferEditNameLastNameTitle == null) {
        break missingId;
      }

      id = R.id.fragment_express_transfer_edit_name_middle_name;
      AppCompatEditText fragmentExpressTransferEditNameMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpressTransferEditNameMiddleName == null) {
        break missingId;
      }

      id = R.id.fragment_express_transfer_edit_name_middle_name_title;
      TextView fragmentExpressTransferEditNameMiddleNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpressTransferEditNameMiddleNameTitle == null) {
        break missingId;
      }

      id = R.id.fragment_express_transfer_edit_name_save;
      Button fragmentExpressTransferEditNameSave = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpressTransferEditNameSave == null) {
        break missingId;
      }

      id = R.id.fragment_express_transfer_edit_name_spain_format;
      SwitchCompat fragmentExpressTransferEditNameSpainFormat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpressTransferEditNameSpainFormat == null) {
        break missingId;
      }

      id = R.id.fragment_express_transfer_edit_name_toolbar;
      Toolbar fragmentExpressTransferEditNameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpressTransferEditNameToolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups have returned non-null.
      return new FragmentExpressTransferEditNameBinding((ConstraintLayout) rootView,
          fragmentExpressTransferEditNameContainer, fragmentExpressTransferEditNameFirstName,
          fragmentExpressTransferEditNameFirstNameTitle, fragmentExpressTransferEditNameLastName,
          fragmentExpressTransferEditNameLastNameTitle, fragmentExpressTransferEditNameMiddleName,
          fragmentExpressTransferEditNameMiddleNameTitle, fragmentExpressTransferEditNameSave,
          fragmentExpressTransferEditNameSpainFormat, fragmentExpressTransferEditNameToolbar);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partially bound
    // screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
