/*
 * Binds the views of one account-picker token row to typed fields. inflate builds the tree from
 * R.layout.account_picker_token_view and passes its root to bind. bind looks up five child views
 * by id and hands them, with the root, to the private constructor. bind can also be called
 * directly on a view already inflated from that layout. The binding holds plain references and
 * keeps no other state.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class AccountPickerTokenViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconView tokenPickerItemDeleteBtn;

  @NonNull
  public final AppCompatImageView tokenPickerItemMccIcon;

  @NonNull
  public final AppCompatTextView tokenPickerItemName;

  @NonNull
  public final AppCompatTextView tokenPickerItemPan;

  @NonNull
  public final IconView tokenPickerItemRenameBtn;

  private AccountPickerTokenViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IconView tokenPickerItemDeleteBtn, @NonNull AppCompatImageView tokenPickerItemMccIcon,
      @NonNull AppCompatTextView tokenPickerItemName, @NonNull AppCompatTextView tokenPickerItemPan,
      @NonNull IconView tokenPickerItemRenameBtn) {
    this.rootView = rootView;
    this.tokenPickerItemDeleteBtn = tokenPickerItemDeleteBtn;
    this.tokenPickerItemMccIcon = tokenPickerItemMccIcon;
    this.tokenPickerItemName = tokenPickerItemName;
    this.tokenPickerItemPan = tokenPickerItemPan;
    this.tokenPickerItemRenameBtn = tokenPickerItemRenameBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root typed as RelativeLayout rather than the plain View that ViewBinding
    // declares, so callers can use its layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static AccountPickerTokenViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // own layout_width and layout_height settings are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPickerTokenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the inflated root rather than the
    // parent. Attaching is done by hand below, which means parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.account_picker_token_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPickerTokenViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If, say, the name view is absent,
      // id holds token_picker_item_name when the block is left, and the pan and rename lookups
      // never run.
      id = R.id.token_picker_item_delete_btn;
      IconView tokenPickerItemDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tokenPickerItemDeleteBtn == null) {
        break missingId;
      }

      id = R.id.token_picker_item_mcc_icon;
      AppCompatImageView tokenPickerItemMccIcon = ViewBindings.findChildViewById(rootView, id);
      if (tokenPickerItemMccIcon == null) {
        break missingId;
      }

      id = R.id.token_picker_item_name;
      AppCompatTextView tokenPickerItemName = ViewBindings.findChildViewById(rootView, id);
      if (tokenPickerItemName == null) {
        break missingId;
      }

      id = R.id.token_picker_item_pan;
      AppCompatTextView tokenPickerItemPan = ViewBindings.findChildViewById(rootView, id);
      if (tokenPickerItemPan == null) {
        break missingId;
      }

      id = R.id.token_picker_item_rename_btn;
      IconView tokenPickerItemRenameBtn = ViewBindings.findChildViewById(rootView, id);
      if (tokenPickerItemRenameBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. A root of another type fails here with
      // a ClassCastException rather than with the missing-view error.
      return new AccountPickerTokenViewBinding((RelativeLayout) rootView, tokenPickerItemDeleteBtn,
          tokenPickerItemMccIcon, tokenPickerItemName, tokenPickerItemPan,
          tokenPickerItemRenameBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as
    // "kz.landavo.starbanking:id/token_picker_item_pan", rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
