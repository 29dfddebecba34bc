/*
 * Binds the fragment_alias_select_card layout, rooted in a LinearLayoutCompat, to typed fields for
 * two text labels, a confirm Button, an info TextView, a CardsBlockView list, a StarEditText phone
 * field, an HtmlCheckBox and a BaseToolbar. Callers obtain an instance from inflate or bind only,
 * since the constructor is private. Both inflate overloads end in bind, which validates that all
 * eight children exist before building the instance. The custom widget classes come from other
 * packages of the app and are stored here as found, without further setup.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.coreui.ui.BaseToolbar;
import kz.landavo.starbanking.ui.screens.add_product.card_block.CardsBlockView;
import kz.landavo.starbanking.ui.widgets.StarEditText;
import kz.landavo.starbanking.uikit.view.HtmlCheckBox;

public final class FragmentAliasSelectCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardPan;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView info;

  @NonNull
  public final CardsBlockView list;

  @NonNull
  public final StarEditText phone;

  @NonNull
  public final HtmlCheckBox terms;

  @NonNull
  public final BaseToolbar toolbar;

  private FragmentAliasSelectCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView cardName, @NonNull TextView cardPan, @NonNull Button confirm,
      @NonNull TextView info, @NonNull CardsBlockView list, @NonNull StarEditText phone,
      @NonNull HtmlCheckBox terms, @NonNull BaseToolbar toolbar) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.cardPan = cardPan;
    this.confirm = confirm;
    this.info = info;
    this.list = list;
    this.phone = phone;
    this.terms = terms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAliasSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAliasSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects, while a non-null parent still supplies layout params. Attaching happens separately
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alias_select_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAliasSelectCardBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in declaration order, from card_name to toolbar. Each null jumps out of
    // the block with id naming the view that failed. For example, if phone is missing, terms and
    // toolbar are not searched and the exception names phone.
    missingId: {
      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_pan;
      TextView cardPan = ViewBindings.findChildViewById(rootView, id);
      if (cardPan == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.list;
      // The declared type on the left decides the type that findChildViewById returns. A view with
      // this id but another class would fail with a ClassCastException here, not with the
      // missing-view error.
      CardsBlockView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.phone;
      StarEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.terms;
      HtmlCheckBox terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached with all eight views non-null. The cast needs the root to be a
      // LinearLayoutCompat.
      return new FragmentAliasSelectCardBinding((LinearLayoutCompat) rootView, cardName, cardPan,
          confirm, info, list, phone, terms, toolbar);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
