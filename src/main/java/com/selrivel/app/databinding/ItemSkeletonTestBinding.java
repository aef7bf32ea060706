/*
 * Holds typed references to the item_skeleton_test layout's root ConstraintLayout and its two
 * required children. bind builds it, either called directly or through inflate, and a missing
 * child ends binding with an exception instead of a partly filled object.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class ItemSkeletonTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView vImage;

  @NonNull
  public final View vText;

  private ItemSkeletonTestBinding(@NonNull ConstraintLayout rootView, @NonNull CardView vImage,
      @NonNull View vText) {
    this.rootView = rootView;
    this.vImage = vImage;
    this.vText = vText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it, while false keeps the returned
    // view as the root itself. Attaching is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_skeleton_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonTestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding the ID that was not found, e.g.
    // v_text when only v_image exists.
    missingId: {
      id = R.id.v_image;
      CardView vImage = rootView.findViewById(id);
      if (vImage == null) {
        break missingId;
      }

      id = R.id.v_text;
      View vText = rootView.findViewById(id);
      if (vText == null) {
        break missingId;
      }

      return new ItemSkeletonTestBinding((ConstraintLayout) rootView, vImage, vText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
