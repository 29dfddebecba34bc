/*
 * Wraps an inflated safe_prolongation_view layout in typed references to its checkbox, filter row
 * and filter date text, with a RelativeLayout as the root. Both inflate overloads end in bind,
 * which looks up the three views by resource ID in a fixed order and either builds the object or
 * throws, naming the first ID it could not find. Callers then read the public final fields and use
 * getRoot to place or return the whole layout.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class SafeProlongationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox safeProlongateCheckbox;

  @NonNull
  public final LinearLayout safeProlongateFilter;

  @NonNull
  public final AppCompatTextView safeProlongateFilterDate;

  /**
   * Private, so instances come only from bind, after each of the three lookups has returned a
   * non-null view.
   */
  private SafeProlongationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox safeProlongateCheckbox,
      @NonNull LinearLayout safeProlongateFilter,
      @NonNull AppCompatTextView safeProlongateFilterDate) {
    this.rootView = rootView;
    this.safeProlongateCheckbox = safeProlongateCheckbox;
    this.safeProlongateFilter = safeProlongateFilter;
    this.safeProlongateFilterDate = safeProlongateFilterDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafeProlongationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns a detached layout; the caller has to add getRoot to
    // a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeProlongationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach false, and the root is added to it separately
    // below, so passing attachToParent as true also needs a non-null parent.
    View root = inflater.inflate(R.layout.safe_prolongation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeProlongationViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this block early and skips the constructor, so only a run in which all
    // three lookups succeed reaches the return.
    missingId: {
      // id is set before each lookup, so on a miss it still holds the ID that failed and the
      // message below can name it.
      id = R.id.safe_prolongate_checkbox;
      AppCompatCheckBox safeProlongateCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (safeProlongateCheckbox == null) {
        break missingId;
      }

      id = R.id.safe_prolongate_filter;
      LinearLayout safeProlongateFilter = ViewBindings.findChildViewById(rootView, id);
      if (safeProlongateFilter == null) {
        break missingId;
      }

      id = R.id.safe_prolongate_filter_date;
      AppCompatTextView safeProlongateFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (safeProlongateFilterDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all
      // three children were found.
      return new SafeProlongationViewBinding((RelativeLayout) rootView, safeProlongateCheckbox,
          safeProlongateFilter, safeProlongateFilterDate);
    }
    // For example, if the checkbox and filter are found but the date text is not, id is
    // R.id.safe_prolongate_filter_date and the message ends with a name of the form
    // package:id/safe_prolongate_filter_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
