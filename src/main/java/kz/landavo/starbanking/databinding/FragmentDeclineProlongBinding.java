/*
 * Binds the fragment_decline_prolong layout: a title, a message and a yes and a no button under a
 * LinearLayoutCompat root. The inflate overloads load the layout, and bind resolves the four
 * children by id. Construction succeeds only if every child is present; otherwise a
 * NullPointerException names the first missing id.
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

public final class FragmentDeclineProlongBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so no cast is needed there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView fragmentDeclineProlongMsg;

  @NonNull
  public final TextView fragmentDeclineProlongTitle;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  /**
   * Only bind calls this, after confirming that each of the four views was found.
   */
  private FragmentDeclineProlongBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fragmentDeclineProlongMsg, @NonNull TextView fragmentDeclineProlongTitle,
      @NonNull Button noButton, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.fragmentDeclineProlongMsg = fragmentDeclineProlongMsg;
    this.fragmentDeclineProlongTitle = fragmentDeclineProlongTitle;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeclineProlongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeclineProlongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView instead of by the inflater. The parent is still passed
    // so that its layout params reach the root, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_decline_prolong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeclineProlongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. A break from any step skips the rest, and id is left holding the
    // id that failed.
    missingId: {
      id = R.id.fragment_decline_prolong_msg;
      TextView fragmentDeclineProlongMsg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeclineProlongMsg == null) {
        break missingId;
      }

      id = R.id.fragment_decline_prolong_title;
      TextView fragmentDeclineProlongTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeclineProlongTitle == null) {
        break missingId;
      }

      id = R.id.no_button;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yes_button;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a LinearLayoutCompat.
      return new FragmentDeclineProlongBinding((LinearLayoutCompat) rootView,
          fragmentDeclineProlongMsg, fragmentDeclineProlongTitle, noButton, yesButton);
    }
    // If only yesButton is missing, id equals R.id.yes_button, because each earlier lookup
    // succeeded and the last assignment before the break was this one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
