/*
 * Binds the map details bottom sheet layout, exposing its address and working-time texts, three
 * cash containers, icons and a button as typed fields. inflate creates the layout and passes its
 * root to bind. bind resolves twelve children by ID in a fixed order and stops at the first absent
 * one with a NullPointerException naming it. The root itself fills both rootView and
 * bottomSheetDetails, and all fields are final, so a binding stays tied to one view tree.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class MapBottomSheetDetailsBinding implements ViewBinding {
  /**
   * Shares its object with bottomSheetDetails; both are the root given to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomSheetAddress;

  /**
   * Not looked up by ID: bind assigns the root cast to FrameLayout. This field is valid only
   * because the layout's root is this sheet.
   */
  @NonNull
  public final FrameLayout bottomSheetDetails;

  @NonNull
  public final TextView bottomSheetDetailsAddress;

  @NonNull
  public final TextView branchWorkingText;

  @NonNull
  public final AppCompatImageView closeBtn;

  /**
   * Uses the same ID name as the drag handle in the list sheet, but the search runs only under
   * this binding's root, so it resolves to this sheet's own child.
   */
  @NonNull
  public final AppCompatImageView dragHandle;

  @NonNull
  public final LinearLayout itemCashInContainer;

  @NonNull
  public final LinearLayout itemCashInOutContainer;

  @NonNull
  public final LinearLayout itemCashOutContainer;

  @NonNull
  public final TextView itemDistance;

  @NonNull
  public final AppCompatImageView itemWorking;

  @NonNull
  public final TextView itemWorkingTime;

  @NonNull
  public final Button wayToBtn;

  private MapBottomSheetDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomSheetAddress, @NonNull FrameLayout bottomSheetDetails,
      @NonNull TextView bottomSheetDetailsAddress, @NonNull TextView branchWorkingText,
      @NonNull AppCompatImageView closeBtn, @NonNull AppCompatImageView dragHandle,
      @NonNull LinearLayout itemCashInContainer, @NonNull LinearLayout itemCashInOutContainer,
      @NonNull LinearLayout itemCashOutContainer, @NonNull TextView itemDistance,
      @NonNull AppCompatImageView itemWorking, @NonNull TextView itemWorkingTime,
      @NonNull Button wayToBtn) {
    this.rootView = rootView;
    this.bottomSheetAddress = bottomSheetAddress;
    this.bottomSheetDetails = bottomSheetDetails;
    this.bottomSheetDetailsAddress = bottomSheetDetailsAddress;
    this.branchWorkingText = branchWorkingText;
    this.closeBtn = closeBtn;
    this.dragHandle = dragHandle;
    this.itemCashInContainer = itemCashInContainer;
    this.itemCashInOutContainer = itemCashInOutContainer;
    this.itemCashOutContainer = itemCashOutContainer;
    this.itemDistance = itemDistance;
    this.itemWorking = itemWorking;
    this.itemWorkingTime = itemWorkingTime;
    this.wayToBtn = wayToBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBottomSheetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBottomSheetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the addView below does the
    // attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.map_bottom_sheet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBottomSheetDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break skips the return and reaches the error path, with id naming the
    // lookup that failed.
    missingId: {
      id = R.id.bottom_sheet_address;
      // The result type is inferred from the variable. A view with this ID but another class
      // therefore fails with ClassCastException, not with the missing-view error.
      TextView bottomSheetAddress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddress == null) {
        break missingId;
      }

      // Casting the root happens after bottom_sheet_address is found. A root that is not a
      // FrameLayout throws ClassCastException here, before any later ID is checked.
      FrameLayout bottomSheetDetails = (FrameLayout) rootView;

      id = R.id.bottom_sheet_details_address;
      TextView bottomSheetDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDetailsAddress == null) {
        break missingId;
      }

      id = R.id.branch_working_text;
      TextView branchWorkingText = ViewBindings.findChildViewById(rootView, id);
      if (branchWorkingText == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both close_btn and way_to_btn are absent, only
      // close_btn appears in the exception.
      id = R.id.close_btn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      AppCompatImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The cash-in, cash-in-out and cash-out containers are separate required children; each must
      // exist even if a caller later hides it.
      id = R.id.item_cash_in_container;
      LinearLayout itemCashInContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCashInContainer == null) {
        break missingId;
      }

      id = R.id.item_cash_in_out_container;
      LinearLayout itemCashInOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCashInOutContainer == null) {
        break missingId;
      }

      id = R.id.item_cash_out_container;
      LinearLayout itemCashOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCashOutContainer == null) {
        break missingId;
      }

      id = R.id.item_distance;
      TextView itemDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemDistance == null) {
        break missingId;
      }

      id = R.id.item_working;
      AppCompatImageView itemWorking = ViewBindings.findChildViewById(rootView, id);
      if (itemWorking == null) {
        break missingId;
      }

      id = R.id.item_working_time;
      TextView itemWorkingTime = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkingTime == null) {
        break missingId;
      }

      id = R.id.way_to_btn;
      Button wayToBtn = ViewBindings.findChildViewById(rootView, id);
      if (wayToBtn == null) {
        break missingId;
      }

      // The root reaches the constructor twice, as rootView and as bottomSheetDetails, so
      // getRoot() and bottomSheetDetails return the same FrameLayout.
      return new MapBottomSheetDetailsBinding((FrameLayout) rootView, bottomSheetAddress,
          bottomSheetDetails, bottomSheetDetailsAddress, branchWorkingText, closeBtn, dragHandle,
          itemCashInContainer, itemCashInOutContainer, itemCashOutContainer, itemDistance,
          itemWorking, itemWorkingTime, wayToBtn);
    }
    // Converts the failed ID into its resource name for the message, so a missing item_distance is
    // reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
