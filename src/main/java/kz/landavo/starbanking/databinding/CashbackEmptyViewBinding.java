/*
 * Binds the seven required child views of the cashback_empty_view layout to typed fields on a
 * binding whose root is a CashbackEmptyView. Callers obtain it from inflate, which inflates the
 * layout and forwards the root to bind, or by calling bind on an existing view. bind resolves the
 * children one by one in a fixed order and creates the binding only when all are present. At the
 * first missing one it throws with that view's resource name, so a layout edit that drops or
 * renames an ID fails at bind time rather than later.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.FullProgressView;
import kz.landavo.starbanking.ui.screens.add_product.card_block.CardsBlockView;
import kz.landavo.starbanking.ui.screens.product.empty.CashbackEmptyView;
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView;

public final class CashbackEmptyViewBinding implements ViewBinding {
  /**
   * The root is a CashbackEmptyView, so getRoot returns that custom view directly and callers need
   * no cast.
   */
  @NonNull
  private final CashbackEmptyView rootView;

  @NonNull
  public final CardsBlockView cardsContainer;

  @NonNull
  public final AppCompatButton cashbackEmptyCallBackButton;

  @NonNull
  public final LinearLayout cashbackEmptyCallBottomContainer;

  @NonNull
  public final RoundedImageView cashbackEmptyIcon;

  @NonNull
  public final AppCompatButton cashbackEmptyMapBranchButton;

  @NonNull
  public final FullProgressView progress;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private, so every instance goes through bind's null checks, and all public fields are
   * guaranteed non-null.
   */
  private CashbackEmptyViewBinding(@NonNull CashbackEmptyView rootView,
      @NonNull CardsBlockView cardsContainer,
      @NonNull AppCompatButton cashbackEmptyCallBackButton,
      @NonNull LinearLayout cashbackEmptyCallBottomContainer,
      @NonNull RoundedImageView cashbackEmptyIcon,
      @NonNull AppCompatButton cashbackEmptyMapBranchButton, @NonNull FullProgressView progress,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.cardsContainer = cardsContainer;
    this.cashbackEmptyCallBackButton = cashbackEmptyCallBackButton;
    this.cashbackEmptyCallBottomContainer = cashbackEmptyCallBottomContainer;
    this.cashbackEmptyIcon = cashbackEmptyIcon;
    this.cashbackEmptyMapBranchButton = cashbackEmptyMapBranchButton;
    this.progress = progress;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public CashbackEmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashbackEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not resolved against any container, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashbackEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot false keeps the returned view as the
    // layout root. addView then attaches it, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.cashback_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashbackEmptyViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.cards_container;
      // Lookup covers the descendants of rootView but not rootView itself, and returns the first
      // match in child order.
      CardsBlockView cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.cashback_empty_call_back_button;
      AppCompatButton cashbackEmptyCallBackButton = ViewBindings.findChildViewById(rootView, id);
      if (cashbackEmptyCallBackButton == null) {
        break missingId;
      }

      id = R.id.cashback_empty_call_bottom_container;
      LinearLayout cashbackEmptyCallBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (cashbackEmptyCallBottomContainer == null) {
        break missingId;
      }

      id = R.id.cashback_empty_icon;
      RoundedImageView cashbackEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (cashbackEmptyIcon == null) {
        break missingId;
      }

      id = R.id.cashback_empty_map_branch_button;
      AppCompatButton cashbackEmptyMapBranchButton = ViewBindings.findChildViewById(rootView, id);
      if (cashbackEmptyMapBranchButton == null) {
        break missingId;
      }

      // The generic progress ID is matched against the first descendant carrying it, so another
      // view nested earlier with the same ID would be picked instead.
      id = R.id.progress;
      FullProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Runs only when all seven views were found. The cast fails with ClassCastException if
      // rootView is not a CashbackEmptyView.
      return new CashbackEmptyViewBinding((CashbackEmptyView) rootView, cardsContainer,
          cashbackEmptyCallBackButton, cashbackEmptyCallBottomContainer, cashbackEmptyIcon,
          cashbackEmptyMapBranchButton, progress, titleContainer);
    }
    // id was last set by the failed lookup. If cashback_empty_icon is missing, for example, the
    // exception names that resource, and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
