/*
 * Inflates the card_detail_toolbar layout, whose Toolbar root is also exposed as the toolbar
 * field, and binds the single InkPageIndicator inside it. bind checks just that one id, so it
 * throws directly instead of breaking out of a labelled block.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.InkPageIndicator;

public final class CardDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final InkPageIndicator vpIndicator;

  private CardDetailToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull InkPageIndicator vpIndicator) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vpIndicator = vpIndicator;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailToolbarBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root that is not a Toolbar fails with ClassCastException before
    // the indicator is searched for.
    Toolbar toolbar = (Toolbar) rootView;

    int id = R.id.vp_indicator;
    InkPageIndicator vpIndicator = ViewBindings.findChildViewById(rootView, id);
    if (vpIndicator == null) {
      // The message reads, for example, Missing required view with ID:
      // kz.landavo.starbanking:id/vp_indicator.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and toolbar are the same object, passed twice.
    return new CardDetailToolbarBinding((Toolbar) rootView, toolbar, vpIndicator);
  }
}
