/*
 * Binds the partners_view layout, whose root is the custom PartnersView, to its list, progress and
 * retry child views. inflate creates the tree and bind looks up the three children by ID. A caller
 * therefore gets the RecyclerView and both state views at once, or an exception naming the first
 * one missing.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnersView;
import kz.landavo.starbanking.ui.widgets.ProgressView;
import kz.landavo.starbanking.ui.widgets.RetryView;

@SuppressWarnings("all")
public final class PartnersViewBinding implements ViewBinding {
  /**
   * Typed as PartnersView, so getRoot hands back the custom view without a further cast.
   */
  @NonNull
  private final PartnersView rootView;

  @NonNull
  public final RecyclerView partnersList;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RetryView retry;

  private PartnersViewBinding(@NonNull PartnersView rootView,
      @NonNull RecyclerView partnersList, @NonNull ProgressView progress,
      @NonNull RetryView retry) {
    this.rootView = rootView;
    this.partnersList = partnersList;
    this.progress = progress;
    this.retry = retry;
  }

  @Override
  @NonNull
  public PartnersView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The explicit addView below does so only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.partners_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnersViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order list, progress, retry. id is set before each one, so a break
    // reports the right ID.
    missingId: {
      id = R.id.partners_list;
      RecyclerView partnersList = ViewBindings.findChildViewById(rootView, id);
      if (partnersList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      RetryView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a PartnersView.
      return new PartnersViewBinding((PartnersView) rootView, partnersList, progress, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
