/*
 * Binds the fragment_add_card_details layout: a CoordinatorLayout root with eight child views,
 * namely two AppCompatButtons, an AddCardDetailCardView block, a close IconView, three
 * LinearLayout containers and the openCardBtn Button. Creation always runs through bind, whether
 * it is reached from an inflate overload or called on a view that is already inflated. bind hands
 * the private constructor only views it has found. The first ID not found under the root stops the
 * lookups and throws a NullPointerException naming that ID.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.add_product.add_card.details.AddCardDetailCardView;
import kz.landavo.starbanking.ui.widgets.IconView;

public final class FragmentAddCardDetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose return type narrows View to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as AppCompatButton rather than Button, so the view under this ID must be that class
   * or a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final AppCompatButton addCardCallBackButton;

  @NonNull
  public final AddCardDetailCardView addCardDetailsCardBlock;

  @NonNull
  public final IconView addCardDetailsCloseBtn;

  @NonNull
  public final LinearLayout addCardInfoContainer;

  @NonNull
  public final AppCompatButton addCardMapBranchButton;

  @NonNull
  public final LinearLayout addCardOpenButtonContainer;

  @NonNull
  public final LinearLayout addCardRows;

  @NonNull
  public final Button openCardBtn;

  private FragmentAddCardDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton addCardCallBackButton,
      @NonNull AddCardDetailCardView addCardDetailsCardBlock,
      @NonNull IconView addCardDetailsCloseBtn, @NonNull LinearLayout addCardInfoContainer,
      @NonNull AppCompatButton addCardMapBranchButton,
      @NonNull LinearLayout addCardOpenButtonContainer, @NonNull LinearLayout addCardRows,
      @NonNull Button openCardBtn) {
    this.rootView = rootView;
    this.addCardCallBackButton = addCardCallBackButton;
    this.addCardDetailsCardBlock = addCardDetailsCardBlock;
    this.addCardDetailsCloseBtn = addCardDetailsCloseBtn;
    this.addCardInfoContainer = addCardInfoContainer;
    this.addCardMapBranchButton = addCardMapBranchButton;
    this.addCardOpenButtonContainer = addCardOpenButtonContainer;
    this.addCardRows = addCardRows;
    this.openCardBtn = openCardBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block, skipping the return and reaching the throw with
    // id holding the last ID tried.
    missingId: {
      id = R.id.add_card_call_back_button;
      AppCompatButton addCardCallBackButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardCallBackButton == null) {
        break missingId;
      }

      id = R.id.add_card_details_card_block;
      // The generic lookup casts to AddCardDetailCardView on this assignment and throws
      // ClassCastException for a view of any other class.
      AddCardDetailCardView addCardDetailsCardBlock = ViewBindings.findChildViewById(rootView, id);
      if (addCardDetailsCardBlock == null) {
        break missingId;
      }

      id = R.id.add_card_details_close_btn;
      IconView addCardDetailsCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCardDetailsCloseBtn == null) {
        break missingId;
      }

      id = R.id.add_card_info_container;
      LinearLayout addCardInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCardInfoContainer == null) {
        break missingId;
      }

      id = R.id.add_card_map_branch_button;
      AppCompatButton addCardMapBranchButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardMapBranchButton == null) {
        break missingId;
      }

      id = R.id.add_card_open_button_container;
      LinearLayout addCardOpenButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCardOpenButtonContainer == null) {
        break missingId;
      }

      id = R.id.add_card_rows;
      LinearLayout addCardRows = ViewBindings.findChildViewById(rootView, id);
      if (addCardRows == null) {
        break missingId;
      }

      id = R.id.open_card_btn;
      Button openCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (openCardBtn == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new FragmentAddCardDetailsBinding((CoordinatorLayout) rootView, addCardCallBackButton,
          addCardDetailsCardBlock, addCardDetailsCloseBtn, addCardInfoContainer,
          addCardMapBranchButton, addCardOpenButtonContainer, addCardRows, openCardBtn);
    }
    // Example: a layout lacking add_card_rows but holding every other view passes six checks and
    // then reports :id/add_card_rows; open_card_btn, which is checked after it, is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
