/*
 * Holds typed references into the item_main_list layout: a CircleImageViewWithTitle, plus a menu
 * image and its text label. Instances are built only through bind, reached directly or through the
 * inflate overloads. As a result every instance has all three children non-null. The fields are
 * public and final, so code that fills the row reads them directly.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;
import com.selrivel.app.widget.CircleImageViewWithTitle;

public final class ItemMainListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageViewWithTitle civItemMain;

  @NonNull
  public final ImageView imgItemMenu;

  @NonNull
  public final TextView imgItemMenuTxt;

  /**
   * Private so that an instance exists only after bind has found every child.
   */
  private ItemMainListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageViewWithTitle civItemMain, @NonNull ImageView imgItemMenu,
      @NonNull TextView imgItemMenuTxt) {
    this.rootView = rootView;
    this.civItemMain = civItemMain;
    this.imgItemMenu = imgItemMenu;
    this.imgItemMenuTxt = imgItemMenuTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters without the inflater attaching the view.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainListBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in a fixed order and stop at the first miss. For example, if
    // civ_item_main and img_item_menu are present but img_item_menu_txt is absent, id holds
    // img_item_menu_txt at the break, and that name goes into the message.
    missingId: {
      id = R.id.civ_item_main;
      // findViewById is generic, so assigning its result to a CircleImageViewWithTitle inserts a
      // cast. A view with this id but of another class throws ClassCastException rather than
      // yielding null.
      CircleImageViewWithTitle civItemMain = rootView.findViewById(id);
      if (civItemMain == null) {
        break missingId;
      }

      id = R.id.img_item_menu;
      ImageView imgItemMenu = rootView.findViewById(id);
      if (imgItemMenu == null) {
        break missingId;
      }

      id = R.id.img_item_menu_txt;
      TextView imgItemMenuTxt = rootView.findViewById(id);
      if (imgItemMenuTxt == null) {
        break missingId;
      }

      return new ItemMainListBinding((ConstraintLayout) rootView, civItemMain, imgItemMenu,
          imgItemMenuTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
