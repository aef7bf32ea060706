/*
 * Wraps the item_province_list layout, whose one required child is the tvProvinceTitle TextView.
 * The inflate overloads build the view tree and delegate to bind, which finds the title and
 * returns the holder. getRoot gives back the ConstraintLayout to place in a list.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class ItemProvinceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProvinceTitle;

  private ItemProvinceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvProvinceTitle) {
    this.rootView = rootView;
    this.tvProvinceTitle = tvProvinceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProvinceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvinceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater only reads layout parameters from parent. attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_province_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvinceListBinding bind(@NonNull View rootView) {
    int id;
    // One lookup means one way out of the block. A missing title leaves id at tv_province_title,
    // and that name is put into the exception.
    missingId: {
      id = R.id.tv_province_title;
      TextView tvProvinceTitle = rootView.findViewById(id);
      if (tvProvinceTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, or bind throws ClassCastException.
      return new ItemProvinceListBinding((ConstraintLayout) rootView, tvProvinceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
