/*
 * Binds the item_skeleton_simple layout to one required child, a plain View under the id
 * iv_banner_view. The inflate overloads inflate this layout and delegate to bind, which finds the
 * child and wraps it with the ConstraintLayout root.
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

public final class ItemSkeletonSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivBannerView;

  private ItemSkeletonSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivBannerView) {
    this.rootView = rootView;
    this.ivBannerView = ivBannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_skeleton_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonSimpleBinding bind(@NonNull View rootView) {
    // bind searches only the tree under rootView. The same id in other layouts does not affect
    // this lookup.
    int id = R.id.iv_banner_view;
    View ivBannerView = rootView.findViewById(id);
    // A missing child throws NullPointerException at once, naming iv_banner_view from its resource
    // name.
    if (ivBannerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout for this cast to succeed.
    return new ItemSkeletonSimpleBinding((ConstraintLayout) rootView, ivBannerView);
  }
}
