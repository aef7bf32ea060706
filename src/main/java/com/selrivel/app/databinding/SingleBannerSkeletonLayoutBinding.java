/*
 * Binds R.layout.single_banner_skeleton_layout and exposes its CardView v_image. The lookup, id
 * and field mirror the rv_banners1 skeleton binding, so only the inflated layout differs. Callers
 * obtain an instance through inflate, which always ends in bind, or by calling bind on a view they
 * already hold.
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

public final class SingleBannerSkeletonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView vImage;

  private SingleBannerSkeletonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView vImage) {
    this.rootView = rootView;
    this.vImage = vImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBannerSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes go unused until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBannerSkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_banner_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBannerSkeletonLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.v_image;
      // If a descendant carries v_image but is not a CardView, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      CardView vImage = rootView.findViewById(id);
      if (vImage == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new SingleBannerSkeletonLayoutBinding((ConstraintLayout) rootView, vImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
