/*
 * Gives typed access to the three views of the info_bottom_sheet layout under a LinearLayout root:
 * a close button and the content and title text views. inflate builds the tree and hands its root
 * to bind, which resolves the ids in order and throws on the first one that is absent.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

/**
 * Has no behaviour of its own: setting the texts and a click action on the close button is left to
 * whoever holds the binding.
 */
public final class InfoBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton infoBottomSheetClose;

  @NonNull
  public final AppCompatTextView infoBottomSheetContent;

  @NonNull
  public final AppCompatTextView infoBottomSheetTitle;

  private InfoBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton infoBottomSheetClose,
      @NonNull AppCompatTextView infoBottomSheetContent,
      @NonNull AppCompatTextView infoBottomSheetTitle) {
    this.rootView = rootView;
    this.infoBottomSheetClose = infoBottomSheetClose;
    this.infoBottomSheetContent = infoBottomSheetContent;
    this.infoBottomSheetTitle = infoBottomSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The close view is looked up first, so if it and the title are both absent, the error names
      // info_bottom_sheet_close.
      id = R.id.info_bottom_sheet_close;
      AppCompatButton infoBottomSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomSheetClose == null) {
        break missingId;
      }

      id = R.id.info_bottom_sheet_content;
      AppCompatTextView infoBottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomSheetContent == null) {
        break missingId;
      }

      id = R.id.info_bottom_sheet_title;
      AppCompatTextView infoBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomSheetTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // have succeeded.
      return new InfoBottomSheetBinding((LinearLayout) rootView, infoBottomSheetClose,
          infoBottomSheetContent, infoBottomSheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
