/*
 * Wraps the item_bcc_invest_paper_details layout and exposes only its LinearLayout root, since the
 * binding has no child view fields. inflate inflates the layout and optionally attaches the root,
 * then bind wraps it.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.landavo.starbanking.R;

public final class ItemBccInvestPaperDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemBccInvestPaperDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBccInvestPaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBccInvestPaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bcc_invest_paper_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBccInvestPaperDetailsBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, the only check is on rootView itself, so a null argument fails
    // with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the view to be a LinearLayout; its children are not checked.
    return new ItemBccInvestPaperDetailsBinding((LinearLayout) rootView);
  }
}
