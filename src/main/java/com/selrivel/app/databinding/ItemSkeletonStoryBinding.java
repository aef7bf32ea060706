/*
 * Binds the item_skeleton_story layout to four children held as plain View: description, extra,
 * image and title. The inflate overloads inflate the layout and hand the root to bind. bind finds
 * the four children in a fixed order and builds the holder only if all are present. getRoot
 * exposes the ConstraintLayout root for placing the row.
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

public final class ItemSkeletonStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four fields are typed as View, so their lookups can fail only when a child is absent,
   * never on its class.
   */
  @NonNull
  public final View vSkeletonDescription;

  @NonNull
  public final View vSkeletonExtra;

  @NonNull
  public final View vSkeletonImage;

  @NonNull
  public final View vSkeletonTitle;

  /**
   * Private. bind is the only path to an instance, so the four fields are never null.
   */
  private ItemSkeletonStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View vSkeletonDescription, @NonNull View vSkeletonExtra,
      @NonNull View vSkeletonImage, @NonNull View vSkeletonTitle) {
    this.rootView = rootView;
    this.vSkeletonDescription = vSkeletonDescription;
    this.vSkeletonExtra = vSkeletonExtra;
    this.vSkeletonImage = vSkeletonImage;
    this.vSkeletonTitle = vSkeletonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout parameters without attaching. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_skeleton_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonStoryBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is description, extra, image, title, and it stops at the first miss. For
    // example, if description and extra exist but v_skeleton_image does not, id holds
    // v_skeleton_image at the break, the message names it, and v_skeleton_title is never searched.
    missingId: {
      id = R.id.v_skeleton_description;
      View vSkeletonDescription = rootView.findViewById(id);
      if (vSkeletonDescription == null) {
        break missingId;
      }

      id = R.id.v_skeleton_extra;
      View vSkeletonExtra = rootView.findViewById(id);
      if (vSkeletonExtra == null) {
        break missingId;
      }

      id = R.id.v_skeleton_image;
      View vSkeletonImage = rootView.findViewById(id);
      if (vSkeletonImage == null) {
        break missingId;
      }

      id = R.id.v_skeleton_title;
      View vSkeletonTitle = rootView.findViewById(id);
      if (vSkeletonTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children were found.
      return new ItemSkeletonStoryBinding((ConstraintLayout) rootView, vSkeletonDescription,
          vSkeletonExtra, vSkeletonImage, vSkeletonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
