/*
 * Binds the item_setting_list layout, whose only required child is an IgheseButton. The inflate
 * overloads turn the layout into views and then call bind, which finds the button by id and keeps
 * it with the ConstraintLayout root. Callers reach the button through btnSettingItem.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;
import com.selrivel.app.widget.IgheseButton;

public final class ItemSettingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IgheseButton btnSettingItem;

  private ItemSettingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IgheseButton btnSettingItem) {
    this.rootView = rootView;
    this.btnSettingItem = btnSettingItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingListBinding bind(@NonNull View rootView) {
    int id;
    // A missing button breaks out with id still set to btn_setting_item, so the exception message
    // names that id.
    missingId: {
      id = R.id.btn_setting_item;
      // The assignment casts the generic result to IgheseButton. Another view class under this id
      // throws ClassCastException.
      IgheseButton btnSettingItem = rootView.findViewById(id);
      if (btnSettingItem == null) {
        break missingId;
      }

      return new ItemSettingListBinding((ConstraintLayout) rootView, btnSettingItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
