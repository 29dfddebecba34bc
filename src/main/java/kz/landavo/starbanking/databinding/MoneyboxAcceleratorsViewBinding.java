/*
 * Binds a layout whose root is a ProductDetailsView and exposes eleven required children. Three of
 * these are not plain views but ProductDetailsButtonBinding objects, each built from the view
 * found under its id. bind walks the ids in a fixed order and wraps each of the three action views
 * as soon as it is found. It builds the object only when the last lookup succeeds. Both inflate
 * overloads feed the new root into bind, so both paths get the same checks.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.details.header.moneybox.MoneyboxHeaderView;
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.AcceleratorsView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.productView.ProductDetailsView;

public final class MoneyboxAcceleratorsViewBinding implements ViewBinding {
  @NonNull
  private final ProductDetailsView rootView;

  @NonNull
  public final LinearLayout acceleratorsEmpty;

  @NonNull
  public final RecyclerView acceleratorsList;

  @NonNull
  public final FrameLayout addAccelerator;

  @NonNull
  public final AppCompatImageView addMoreAccelerator;

  /**
   * Holds a binding object rather than a view, so callers reach the button's inner views through
   * this object's own fields. It wraps the view found under moneybox_accelerators_action_history.
   */
  @NonNull
  public final ProductDetailsButtonBinding moneyboxAcceleratorsActionHistory;

  @NonNull
  public final ProductDetailsButtonBinding moneyboxAcceleratorsActionInfo;

  @NonNull
  public final ProductDetailsButtonBinding moneyboxAcceleratorsActionSettings;

  @NonNull
  public final LinearLayout moneyboxAcceleratorsActions;

  @NonNull
  public final AcceleratorsView moneyboxAcceleratorsContent;

  @NonNull
  public final MoneyboxHeaderView moneyboxAcceleratorsHeader;

  @NonNull
  public final ProgressView progress;

  private MoneyboxAcceleratorsViewBinding(@NonNull ProductDetailsView rootView,
      @NonNull LinearLayout acceleratorsEmpty, @NonNull RecyclerView acceleratorsList,
      @NonNull FrameLayout addAccelerator, @NonNull AppCompatImageView addMoreAccelerator,
      @NonNull ProductDetailsButtonBinding moneyboxAcceleratorsActionHistory,
      @NonNull ProductDetailsButtonBinding moneyboxAcceleratorsActionInfo,
      @NonNull ProductDetailsButtonBinding moneyboxAcceleratorsActionSettings,
      @NonNull LinearLayout moneyboxAcceleratorsActions,
      @NonNull AcceleratorsView moneyboxAcceleratorsContent,
      @NonNull MoneyboxHeaderView moneyboxAcceleratorsHeader, @NonNull ProgressView progress) {
    this.rootView = rootView;
    this.acceleratorsEmpty = acceleratorsEmpty;
    this.acceleratorsList = acceleratorsList;
    this.addAccelerator = addAccelerator;
    this.addMoreAccelerator = addMoreAccelerator;
    this.moneyboxAcceleratorsActionHistory = moneyboxAcceleratorsActionHistory;
    this.moneyboxAcceleratorsActionInfo = moneyboxAcceleratorsActionInfo;
    this.moneyboxAcceleratorsActionSettings = moneyboxAcceleratorsActionSettings;
    this.moneyboxAcceleratorsActions = moneyboxAcceleratorsActions;
    this.moneyboxAcceleratorsContent = moneyboxAcceleratorsContent;
    this.moneyboxAcceleratorsHeader = moneyboxAcceleratorsHeader;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ProductDetailsView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyboxAcceleratorsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyboxAcceleratorsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching happens below so that bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.moneybox_accelerators_view, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyboxAcceleratorsViewBinding bind(@NonNull View rootView) {
    int id;
    // Same labelled-break scheme: id is set before each search, so after a break it holds the
    // first missing id. Example: if accelerators_empty, accelerators_list and add_accelerator
    // exist but add_more_accelerator does not, the fourth break fires and the message names
    // add_more_accelerator.
    missingId: {
      id = R.id.accelerators_empty;
      LinearLayout acceleratorsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorsEmpty == null) {
        break missingId;
      }

      id = R.id.accelerators_list;
      RecyclerView acceleratorsList = ViewBindings.findChildViewById(rootView, id);
      if (acceleratorsList == null) {
        break missingId;
      }

      id = R.id.add_accelerator;
      FrameLayout addAccelerator = ViewBindings.findChildViewById(rootView, id);
      if (addAccelerator == null) {
        break missingId;
      }

      id = R.id.add_more_accelerator;
      AppCompatImageView addMoreAccelerator = ViewBindings.findChildViewById(rootView, id);
      if (addMoreAccelerator == null) {
        break missingId;
      }

      id = R.id.moneybox_accelerators_action_history;
      // Looked up as a plain View because the field holds a binding; the found view is then passed
      // to ProductDetailsButtonBinding.bind.
      View moneyboxAcceleratorsActionHistory = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxAcceleratorsActionHistory == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if a later id is missing, this nested binding is
      // built and then dropped when the break reaches the throw.
      ProductDetailsButtonBinding historyBinding =
          ProductDetailsButtonBinding.bind(moneyboxAcceleratorsActionHistory);

      id = R.id.moneybox_accelerators_action_info;
      View moneyboxAcceleratorsActionInfo = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxAcceleratorsActionInfo == null) {
        break missingId;
      }
      ProductDetailsButtonBinding infoBinding =
          ProductDetailsButtonBinding.bind(moneyboxAcceleratorsActionInfo);

      id = R.id.moneybox_accelerators_action_settings;
      View moneyboxAcceleratorsActionSettings = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxAcceleratorsActionSettings == null) {
        break missingId;
      }
      // The three nested binds run in history, info, settings order, each right after its own
      // lookup. Anything ProductDetailsButtonBinding.bind throws therefore propagates before the
      // later ids are checked.
      ProductDetailsButtonBinding settingsBinding =
          ProductDetailsButtonBinding.bind(moneyboxAcceleratorsActionSettings);

      id = R.id.moneybox_accelerators_actions;
      LinearLayout moneyboxAcceleratorsActions = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxAcceleratorsActions == null) {
        break missingId;
      }

      id = R.id.moneybox_accelerators_content;
      AcceleratorsView moneyboxAcceleratorsContent = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxAcceleratorsContent == null) {
        break missingId;
      }

      id = R.id.moneybox_accelerators_header;
      MoneyboxHeaderView moneyboxAcceleratorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxAcceleratorsHeader == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The three nested bindings go into the constructor, not the raw views found for them. The
      // cast to ProductDetailsView runs only here, after all eleven children were found.
      return new MoneyboxAcceleratorsViewBinding((ProductDetailsView) rootView, acceleratorsEmpty,
          acceleratorsList, addAccelerator, addMoreAccelerator, historyBinding,
          infoBinding, settingsBinding, moneyboxAcceleratorsActions,
          moneyboxAcceleratorsContent, moneyboxAcceleratorsHeader, progress);
    }
    // The id left by the last break is turned into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
