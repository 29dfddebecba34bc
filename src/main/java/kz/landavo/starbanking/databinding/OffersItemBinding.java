/*
 * Wraps the offers_item layout, whose root is an OffersItemView, and exposes its one
 * AppCompatImageView as a final field once bind confirms that the view exists.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.products.offers.OffersItemView;

public final class OffersItemBinding implements ViewBinding {
  @NonNull
  private final OffersItemView rootView;

  @NonNull
  public final AppCompatImageView offersItemImage;

  private OffersItemBinding(@NonNull OffersItemView rootView,
      @NonNull AppCompatImageView offersItemImage) {
    this.rootView = rootView;
    this.offersItemImage = offersItemImage;
  }

  @Override
  @NonNull
  public OffersItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offers_item, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.offers_item_image;
      AppCompatImageView offersItemImage = ViewBindings.findChildViewById(rootView, id);
      if (offersItemImage == null) {
        break missingId;
      }

      // The root must be an OffersItemView; any other type throws ClassCastException here.
      return new OffersItemBinding((OffersItemView) rootView, offersItemImage);
    }
    // Only offers_item_image can be missing, so that is the id the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
