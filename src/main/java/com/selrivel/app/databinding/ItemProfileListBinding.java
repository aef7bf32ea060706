/*
 * Binds the item_profile_list layout to two ImageViews and a TextView. The inflate overloads
 * create the view tree, and bind resolves the three children by id. Both ways give an instance
 * only when every child is present. Otherwise bind throws NullPointerException naming the first
 * child it could not find.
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

public final class ItemProfileListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView civItemProfileOption;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final TextView titleProfileItemTv;

  /**
   * Private, so every instance comes from bind with all three children found.
   */
  private ItemProfileListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView civItemProfileOption, @NonNull ImageView imageView20,
      @NonNull TextView titleProfileItemTv) {
    this.rootView = rootView;
    this.civItemProfileOption = civItemProfileOption;
    this.imageView20 = imageView20;
    this.titleProfileItemTv = titleProfileItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters without the inflater attaching the view. Attaching happens
    // below and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order civ_item_profile_option, imageView20, title_profile_item_tv, and
    // stop at the first miss. For example, if only imageView20 is absent, id holds imageView20 at
    // the break, and the message names it.
    missingId: {
      id = R.id.civ_item_profile_option;
      // Assigned to ImageView, so a view under this id must be an ImageView or the cast throws
      // ClassCastException.
      ImageView civItemProfileOption = rootView.findViewById(id);
      if (civItemProfileOption == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.title_profile_item_tv;
      TextView titleProfileItemTv = rootView.findViewById(id);
      if (titleProfileItemTv == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. It runs only after all three children were found.
      return new ItemProfileListBinding((ConstraintLayout) rootView, civItemProfileOption, imageView20,
          titleProfileItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
