/*
 * Binds R.layout.view_image_adapter_list_main_banner_item, exposing its MainBannerView through the
 * field bannerViewImageAdapter. bind resolves bannerView_image_adapter, the same id the plain
 * list-item binding uses, but against this layout and with MainBannerView as the expected type.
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
import com.selrivel.app.widget.MainBannerView;

public final class ViewImageAdapterListMainBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainBannerView bannerViewImageAdapter;

  private ViewImageAdapterListMainBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainBannerView bannerViewImageAdapter) {
    this.rootView = rootView;
    this.bannerViewImageAdapter = bannerViewImageAdapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageAdapterListMainBannerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageAdapterListMainBannerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the returned view is always the layout root, which
    // bind casts. addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_image_adapter_list_main_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageAdapterListMainBannerItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bannerView_image_adapter;
      MainBannerView bannerViewImageAdapter = rootView.findViewById(id);
      if (bannerViewImageAdapter == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException instead of the
      // missing-view exception.
      return new ViewImageAdapterListMainBannerItemBinding((ConstraintLayout) rootView,
          bannerViewImageAdapter);
    }
    // Example: "Missing required view with ID: com.selrivel.app:id/bannerView_image_adapter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
