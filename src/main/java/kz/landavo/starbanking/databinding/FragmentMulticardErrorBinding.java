/*
 * Inflates the multicard error layout and keeps its next button and text view as typed fields.
 * Both inflate paths end in bind, which either returns a holder with both views set or throws with
 * the name of the view it could not find.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.uikit.view.BccTextView;

public final class FragmentMulticardErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button next;

  @NonNull
  public final BccTextView text;

  /**
   * Only bind calls this, after it has confirmed that both views exist, so neither field is null.
   */
  private FragmentMulticardErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Button next,
      @NonNull BccTextView text) {
    this.rootView = rootView;
    this.next = next;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMulticardErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMulticardErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the layout params. The view is attached separately, so this call
    // returns the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_multicard_error, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMulticardErrorBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.text;
      BccTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new FragmentMulticardErrorBinding((ConstraintLayout) rootView, next, text);
    }
    // If next is present but text is missing, id equals R.id.text at the break, and that resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
