/*
 * Binds the photo confirmation screen: cancel and save buttons, an image preview, a toolbar and a
 * FullProgressView under a CoordinatorLayout root. Callers can inflate the layout through either
 * inflate overload or pass an already inflated root to bind. Both routes end in bind, which
 * resolves the five views in declaration order. The first view it cannot find is reported by
 * resource name in a NullPointerException, and no partial binding is ever returned.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;

public final class MoneyboxPhotoConfirmFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton moneyboxImageCancel;

  @NonNull
  public final AppCompatButton moneyboxImageSave;

  @NonNull
  public final AppCompatImageView moneyboxImageView;

  @NonNull
  public final Toolbar moneyboxPhotoConfirmToolbar;

  /**
   * Required like every other field; bind fails if the layout holds no view with the progress ID.
   */
  @NonNull
  public final FullProgressView progress;

  /**
   * Only bind calls this, and only once all five views are in hand.
   */
  private MoneyboxPhotoConfirmFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton moneyboxImageCancel, @NonNull AppCompatButton moneyboxImageSave,
      @NonNull AppCompatImageView moneyboxImageView,
      @NonNull Toolbar moneyboxPhotoConfirmToolbar, @NonNull FullProgressView progress) {
    this.rootView = rootView;
    this.moneyboxImageCancel = moneyboxImageCancel;
    this.moneyboxImageSave = moneyboxImageSave;
    this.moneyboxImageView = moneyboxImageView;
    this.moneyboxPhotoConfirmToolbar = moneyboxPhotoConfirmToolbar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyboxPhotoConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyboxPhotoConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the manual addView below is the only point
    // where the root joins parent.
    View root = inflater.inflate(R.layout.moneybox_photo_confirm_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyboxPhotoConfirmFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.moneybox_image_cancel;
      AppCompatButton moneyboxImageCancel = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxImageCancel == null) {
        break missingId;
      }

      // If the cancel and save buttons are both absent, the block was already left at the cancel
      // check, so id still holds moneybox_image_cancel and only that name appears in the error.
      id = R.id.moneybox_image_save;
      AppCompatButton moneyboxImageSave = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxImageSave == null) {
        break missingId;
      }

      id = R.id.moneybox_image_view;
      AppCompatImageView moneyboxImageView = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxImageView == null) {
        break missingId;
      }

      id = R.id.moneybox_photo_confirm_toolbar;
      Toolbar moneyboxPhotoConfirmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (moneyboxPhotoConfirmToolbar == null) {
        break missingId;
      }

      // Last check; a present but differently typed view with this ID throws ClassCastException at
      // this assignment instead of reaching the null check.
      id = R.id.progress;
      FullProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Casting the root happens only here, after every child lookup has passed.
      return new MoneyboxPhotoConfirmFragmentBinding((CoordinatorLayout) rootView,
          moneyboxImageCancel, moneyboxImageSave, moneyboxImageView, moneyboxPhotoConfirmToolbar,
          progress);
    }
    // Builds the error text from the resource name of the ID the failed lookup left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
