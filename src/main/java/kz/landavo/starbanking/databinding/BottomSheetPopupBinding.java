/*
 * Inflates the bottom_sheet_popup layout and holds typed references to its views, so callers reach
 * them without their own lookups. Both inflate overloads end in bind. bind looks up twelve
 * descendants by id in a fixed order, takes the FrameLayout root itself for bottomSheetPopupRoot,
 * and builds the instance through the private constructor. Every reference is final and set once,
 * so a binding keeps pointing at the view tree it was bound to. If a descendant is absent, binding
 * stops with a NullPointerException naming that id. A root that is not a FrameLayout fails the
 * cast with a ClassCastException.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.TopCropImageView;

public final class BottomSheetPopupBinding implements ViewBinding {
  /**
   * The inflated or bound root that getRoot returns; it is the same object as
   * bottomSheetPopupRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopCropImageView bottomSheetBlur;

  @NonNull
  public final AppCompatTextView bottomSheetCloseBtn;

  @NonNull
  public final Button bottomSheetNextButton;

  @NonNull
  public final CardView bottomSheetPopupContent;

  @NonNull
  public final FrameLayout bottomSheetPopupContent1;

  /**
   * Not looked up by id: bind casts the root into it, so it refers to the same FrameLayout as
   * rootView.
   */
  @NonNull
  public final FrameLayout bottomSheetPopupRoot;

  @NonNull
  public final LinearLayout bottomSheetPopupRows;

  @NonNull
  public final ScrollView bottomSheetPopupScroll;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final LinearLayout regularContainer;

  @NonNull
  public final AppCompatTextView regularContainerDate;

  @NonNull
  public final AppCompatTextView regularContainerTitle;

  @NonNull
  public final AppCompatTextView regularContainerType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BottomSheetPopupBinding(@NonNull FrameLayout rootView,
      @NonNull TopCropImageView bottomSheetBlur, @NonNull AppCompatTextView bottomSheetCloseBtn,
      @NonNull Button bottomSheetNextButton, @NonNull CardView bottomSheetPopupContent,
      @NonNull FrameLayout bottomSheetPopupContent1, @NonNull FrameLayout bottomSheetPopupRoot,
      @NonNull LinearLayout bottomSheetPopupRows, @NonNull ScrollView bottomSheetPopupScroll,
      @NonNull FrameLayout progress, @NonNull LinearLayout regularContainer,
      @NonNull AppCompatTextView regularContainerDate, @NonNull AppCompatTextView regularContainerTitle,
      @NonNull AppCompatTextView regularContainerType) {
    this.rootView = rootView;
    this.bottomSheetBlur = bottomSheetBlur;
    this.bottomSheetCloseBtn = bottomSheetCloseBtn;
    this.bottomSheetNextButton = bottomSheetNextButton;
    this.bottomSheetPopupContent = bottomSheetPopupContent;
    this.bottomSheetPopupContent1 = bottomSheetPopupContent1;
    this.bottomSheetPopupRoot = bottomSheetPopupRoot;
    this.bottomSheetPopupRows = bottomSheetPopupRows;
    this.bottomSheetPopupScroll = bottomSheetPopupScroll;
    this.progress = progress;
    this.regularContainer = regularContainer;
    this.regularContainerDate = regularContainerDate;
    this.regularContainerTitle = regularContainerTitle;
    this.regularContainerType = regularContainerType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the layout root's layout attributes have no parent
    // to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies LayoutParams; attaching is
    // done by hand below, and the view returned here is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_popup, parent, false);
    // Calling with attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run top to bottom and the first failure ends the block, so when several ids are
    // absent only the earliest in this order is reported; a tree lacking both progress and
    // regular_container_title reports progress.
    missingId: {
      id = R.id.bottom_sheet_blur;
      TopCropImageView bottomSheetBlur = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBlur == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_close_btn;
      AppCompatTextView bottomSheetCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCloseBtn == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_next_button;
      Button bottomSheetNextButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetNextButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_popup_content;
      CardView bottomSheetPopupContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPopupContent == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_popup_content1;
      FrameLayout bottomSheetPopupContent1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPopupContent1 == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view, so the root cannot be found by its
      // own id; it is cast instead, which throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout bottomSheetPopupRoot = (FrameLayout) rootView;

      id = R.id.bottom_sheet_popup_rows;
      LinearLayout bottomSheetPopupRows = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPopupRows == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_popup_scroll;
      ScrollView bottomSheetPopupScroll = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPopupScroll == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.regular_container;
      LinearLayout regularContainer = ViewBindings.findChildViewById(rootView, id);
      if (regularContainer == null) {
        break missingId;
      }

      id = R.id.regular_container_date;
      AppCompatTextView regularContainerDate = ViewBindings.findChildViewById(rootView, id);
      if (regularContainerDate == null) {
        break missingId;
      }

      id = R.id.regular_container_title;
      AppCompatTextView regularContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (regularContainerTitle == null) {
        break missingId;
      }

      id = R.id.regular_container_type;
      AppCompatTextView regularContainerType = ViewBindings.findChildViewById(rootView, id);
      if (regularContainerType == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every constructor argument is non-null.
      return new BottomSheetPopupBinding((FrameLayout) rootView, bottomSheetBlur,
          bottomSheetCloseBtn, bottomSheetNextButton, bottomSheetPopupContent,
          bottomSheetPopupContent1, bottomSheetPopupRoot, bottomSheetPopupRows,
          bottomSheetPopupScroll, progress, regularContainer, regularContainerDate,
          regularContainerTitle, regularContainerType);
    }
    // Runs only after a break, with id holding the failed lookup; getResourceName gives the full
    // name, for example kz.landavo.starbanking:id/progress, which ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
