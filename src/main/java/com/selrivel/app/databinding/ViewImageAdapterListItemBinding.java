/*
 * Binds R.layout.view_image_adapter_list_item, whose single required child is a BannerView under a
 * ConstraintLayout root. inflate and bind follow a fixed path: inflate without attaching,
 * optionally call addView, then look up bannerView_image_adapter and either construct the binding
 * or throw.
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
import com.selrivel.app.widget.BannerView;

public final class ViewImageAdapterListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView bannerViewImageAdapter;

  private ViewImageAdapterListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bannerViewImageAdapter) {
    this.rootView = rootView;
    this.bannerViewImageAdapter = bannerViewImageAdapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageAdapterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params from a container; pass the
    // eventual parent to the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageAdapterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image_adapter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageAdapterListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bannerView_image_adapter;
      // The main-banner binding looks up the same id but expects MainBannerView. Here, a view
      // under that id that is not a BannerView fails with ClassCastException.
      BannerView bannerViewImageAdapter = rootView.findViewById(id);
      if (bannerViewImageAdapter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewImageAdapterListItemBinding((ConstraintLayout) rootView,
          bannerViewImageAdapter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
