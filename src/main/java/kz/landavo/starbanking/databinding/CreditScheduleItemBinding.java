/*
 * Binds the status image and the amount, pay date and pay status texts of the credit schedule row
 * layout under a RelativeLayout root. The inflate methods inflate the row and pass its root to
 * bind. bind resolves each child by id and returns a filled binding, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

/**
 * 
 * {@link ViewBinding} class to reference the views in {@link R.layout#credit_schedule_item}.
 * The following views are included:
 * <tt>
 * <ul>
 * <li>{@link #imageStatus}</li>
 * <li>{@link #textAmount}</li>
 * <li>{@link #textPayDate}</li>
 * <li>{@link #textPayStatus}</li>
 * </ul>
 * </tt>
 * 
 * @see ViewBinding
 */
@SuppressWarnings("unused")
public final class CreditScheduleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageView, so the layout element with this id must be of that type.
   */
  @NonNull
  public final AppCompatImageView imageStatus;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textPayDate;

  @NonNull
  public final TextView textPayStatus;

  private CreditScheduleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageStatus, @NonNull TextView textAmount,
      @NonNull TextView textPayDate, @NonNull TextView textPayStatus) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.textAmount = textAmount;
    this.textPayDate = textPayDate;
    this.textPayStatus = textPayStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditScheduleItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so that after a failed lookup the error path knows which view
    // is missing.
    int id;
    // Order of checks: image_status, text_amount, text_pay_date, text_pay_status. For example, a
    // row missing only text_pay_date passes two lookups and then breaks with that id.
    missingId: {
      id = R.id.image_status;
      AppCompatImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_pay_date;
      TextView textPayDate = ViewBindings.findChildViewById(rootView, id);
      if (textPayDate == null) {
        break missingId;
      }

      id = R.id.text_pay_status;
      TextView textPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (textPayStatus == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast requires the root view to be a
      // RelativeLayout.
      return new CreditScheduleItemBinding((RelativeLayout) rootView, imageStatus, textAmount,
          textPayDate, textPayStatus);
    }
    // Converts the numeric id to its resource name so the exception names the missing element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
