/*
 * Binds the more_staff_item_layout layout: a ConstraintLayout root with six required children,
 * namely a CircularImageView from the circularimageview library, three ImageViews and two
 * TextViews. inflate builds the views and calls bind, which checks the children in a fixed order
 * and returns a binding only when all six are present. A missing child ends binding with a
 * NullPointerException carrying that child's resource name.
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
import com.mikhaellopez.circularimageview.CircularImageView;

public final class MoreStaffItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView circularImageViewStaff;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView ivStaffTypeIcon;

  @NonNull
  public final TextView staffName;

  @NonNull
  public final TextView tvStaffTypeName;

  /**
   * Private and fed solely by bind, so every field is non-null once an instance exists.
   */
  private MoreStaffItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView circularImageViewStaff, @NonNull ImageView imageView11,
      @NonNull ImageView imageView13, @NonNull ImageView ivStaffTypeIcon,
      @NonNull TextView staffName, @NonNull TextView tvStaffTypeName) {
    this.rootView = rootView;
    this.circularImageViewStaff = circularImageViewStaff;
    this.imageView11 = imageView11;
    this.imageView13 = imageView13;
    this.ivStaffTypeIcon = ivStaffTypeIcon;
    this.staffName = staffName;
    this.tvStaffTypeName = tvStaffTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreStaffItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreStaffItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached. When attachToParent is true it is added to parent below,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.more_staff_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreStaffItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is circularImageView_staff, imageView11, imageView13, iv_staff_type_icon,
    // staff_name, tv_staff_type_name. The first null result breaks out with id left at that ID, so
    // a layout lacking only staff_name reports staff_name.
    missingId: {
      id = R.id.circularImageView_staff;
      CircularImageView circularImageViewStaff = rootView.findViewById(id);
      if (circularImageViewStaff == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.iv_staff_type_icon;
      ImageView ivStaffTypeIcon = rootView.findViewById(id);
      if (ivStaffTypeIcon == null) {
        break missingId;
      }

      id = R.id.staff_name;
      TextView staffName = rootView.findViewById(id);
      if (staffName == null) {
        break missingId;
      }

      id = R.id.tv_staff_type_name;
      TextView tvStaffTypeName = rootView.findViewById(id);
      if (tvStaffTypeName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MoreStaffItemLayoutBinding((ConstraintLayout) rootView, circularImageViewStaff,
          imageView11, imageView13, ivStaffTypeIcon, staffName, tvStaffTypeName);
    }
    // The resource name is looked up only on failure, keeping the success path to plain
    // findViewById calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
