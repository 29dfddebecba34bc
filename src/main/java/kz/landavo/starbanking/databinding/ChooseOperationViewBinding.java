/*
 * Binds choose_operation_view, a LinearLayout with buy and sell text views, to typed fields.
 * inflate creates the view and delegates to bind. bind finds the two text views by id and uses the
 * root view itself as the container field. A missing text view ends in a NullPointerException
 * naming its id; otherwise the three views are kept for the life of the binding.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ChooseOperationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView chooseOperationBuy;

  /**
   * The same object that getRoot returns, exposed a second time under this name.
   */
  @NonNull
  public final LinearLayout chooseOperationContainer;

  @NonNull
  public final AppCompatTextView chooseOperationSell;

  private ChooseOperationViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView chooseOperationBuy,
      @NonNull LinearLayout chooseOperationContainer,
      @NonNull AppCompatTextView chooseOperationSell) {
    this.rootView = rootView;
    this.chooseOperationBuy = chooseOperationBuy;
    this.chooseOperationContainer = chooseOperationContainer;
    this.chooseOperationSell = chooseOperationSell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseOperationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseOperationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false and adding the view afterwards means bind always sees the
    // LinearLayout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_operation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseOperationViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.choose_operation_buy;
      AppCompatTextView chooseOperationBuy = ViewBindings.findChildViewById(rootView, id);
      if (chooseOperationBuy == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by cast rather than searched for by id. A
      // root of another type fails here with ClassCastException, after the buy lookup has
      // succeeded and before the sell lookup runs.
      LinearLayout chooseOperationContainer = (LinearLayout) rootView;

      id = R.id.choose_operation_sell;
      AppCompatTextView chooseOperationSell = ViewBindings.findChildViewById(rootView, id);
      if (chooseOperationSell == null) {
        break missingId;
      }

      // The first argument and chooseOperationContainer are the same LinearLayout, so the binding
      // holds two references to one view.
      return new ChooseOperationViewBinding((LinearLayout) rootView, chooseOperationBuy,
          chooseOperationContainer, chooseOperationSell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
