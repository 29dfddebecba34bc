/*
 * Wraps the map bottom sheet layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * finds each required child by ID, wraps the included progress layout in its own binding, and
 * builds the instance, or throws a NullPointerException naming the first child it could not find.
 * Fields are final and set once in the private constructor, so a binding keeps pointing at the
 * view tree it was bound to.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class MapBottomSheetBinding implements ViewBinding {
  /**
   * Same object as bottomSheet: bind casts the root it was given and passes it for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bankNearList;

  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final TextView bottomSheetHeader;

  @NonNull
  public final AppCompatImageView dragHandle;

  /**
   * A nested binding rather than a plain view: bind finds the child under R.id.progress and wraps
   * it with ViewProgressBinding.bind.
   */
  @NonNull
  public final ViewProgressBinding progress;

  @NonNull
  public final TextView tvPlaceholder;

  private MapBottomSheetBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView bankNearList,
      @NonNull FrameLayout bottomSheet, @NonNull TextView bottomSheetHeader,
      @NonNull AppCompatImageView dragHandle, @NonNull ViewProgressBinding progress,
      @NonNull TextView tvPlaceholder) {
    this.rootView = rootView;
    this.bankNearList = bankNearList;
    this.bottomSheet = bottomSheet;
    this.bottomSheetHeader = bottomSheetHeader;
    this.dragHandle = dragHandle;
    this.progress = progress;
    this.tvPlaceholder = tvPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no parent layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params; the root
    // is then added by hand below. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.map_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID being searched, so the
    // code after the block reports exactly that one; success returns from inside the block.
    missingId: {
      id = R.id.bank_near_list;
      RecyclerView bankNearList = ViewBindings.findChildViewById(rootView, id);
      if (bankNearList == null) {
        break missingId;
      }

      // The root itself is the sheet. A root that is not a FrameLayout fails here with
      // ClassCastException, but only after bank_near_list was found.
      FrameLayout bottomSheet = (FrameLayout) rootView;

      id = R.id.bottom_sheet_header;
      TextView bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.dragHandle;
      AppCompatImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ViewProgressBinding binding_progress = ViewProgressBinding.bind(progress);

      id = R.id.tv_placeholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      return new MapBottomSheetBinding((FrameLayout) rootView, bankNearList, bottomSheet,
          bottomSheetHeader, dragHandle, binding_progress, tvPlaceholder);
    }
    // Turns the numeric ID into its resource name, so a missing tv_placeholder yields a message
    // ending in its package-qualified name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
