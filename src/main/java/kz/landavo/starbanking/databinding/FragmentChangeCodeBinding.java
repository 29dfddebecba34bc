/*
 * Holds typed references to the fragment_change_code layout: an app bar, a button and two
 * StarEditText fields for a new and a repeated code word. inflate builds the layout and then calls
 * bind. bind finds each child by ID in turn and throws NullPointerException, naming the first
 * missing ID. The root must be a CoordinatorLayout.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.ui.widgets.StarEditText;

public final class FragmentChangeCodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button changeCodeWord;

  @NonNull
  public final StarEditText etNewCodeWord;

  @NonNull
  public final StarEditText etRepeatCodeWord;

  /**
   * Reached only from bind, once all four children are known to be non-null.
   */
  private FragmentChangeCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button changeCodeWord,
      @NonNull StarEditText etNewCodeWord, @NonNull StarEditText etRepeatCodeWord) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.changeCodeWord = changeCodeWord;
    this.etNewCodeWord = etNewCodeWord;
    this.etRepeatCodeWord = etRepeatCodeWord;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params without attaching; if attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_change_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run app bar, button, new field, repeat field; a null result breaks out with id still
    // set to the ID that failed.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.change_code_word;
      Button changeCodeWord = ViewBindings.findChildViewById(rootView, id);
      if (changeCodeWord == null) {
        break missingId;
      }

      id = R.id.et_new_code_word;
      StarEditText etNewCodeWord = ViewBindings.findChildViewById(rootView, id);
      if (etNewCodeWord == null) {
        break missingId;
      }

      id = R.id.et_repeat_code_word;
      StarEditText etRepeatCodeWord = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatCodeWord == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout fails with ClassCastException for any other root type.
      return new FragmentChangeCodeBinding((CoordinatorLayout) rootView, appBarLayout,
          changeCodeWord, etNewCodeWord, etRepeatCodeWord);
    }
    // getResourceName turns the failing int ID into its readable package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
