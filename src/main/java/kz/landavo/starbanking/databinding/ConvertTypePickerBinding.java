/*
 * Binds convert_type_picker, a LinearLayout with buy and sell text views, to typed fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds both text views by id
 * and throws, naming the first one missing. Otherwise it builds a binding whose two references
 * stay fixed.
 */
package kz.landavo.starbanking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.landavo.starbanking.R;

public final class ConvertTypePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView convertTypePickerBuy;

  @NonNull
  public final AppCompatTextView convertTypePickerSell;

  private ConvertTypePickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView convertTypePickerBuy,
      @NonNull AppCompatTextView convertTypePickerSell) {
    this.rootView = rootView;
    this.convertTypePickerBuy = convertTypePickerBuy;
    this.convertTypePickerSell = convertTypePickerSell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConvertTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConvertTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the picker root for bind; addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.convert_type_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConvertTypePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Buy is checked before sell, so with both missing only convert_type_picker_buy appears in
      // the exception message.
      id = R.id.convert_type_picker_buy;
      AppCompatTextView convertTypePickerBuy = ViewBindings.findChildViewById(rootView, id);
      if (convertTypePickerBuy == null) {
        break missingId;
      }

      id = R.id.convert_type_picker_sell;
      AppCompatTextView convertTypePickerSell = ViewBindings.findChildViewById(rootView, id);
      if (convertTypePickerSell == null) {
        break missingId;
      }

      // Throws ClassCastException when the root of the given view is not a LinearLayout.
      return new ConvertTypePickerBinding((LinearLayout) rootView, convertTypePickerBuy,
          convertTypePickerSell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
