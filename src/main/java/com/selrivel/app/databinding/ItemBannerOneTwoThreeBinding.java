/*
 * Gives typed access to the one ImageView in the item_banner_one_two_three layout. inflate creates
 * the layout and passes its root to bind, which finds banner_item_image_iv and builds the binding
 * only if that view is present. getRoot returns the root ConstraintLayout, which the caller places
 * or attaches.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class ItemBannerOneTwoThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerItemImageIv;

  private ItemBannerOneTwoThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerItemImageIv) {
    this.rootView = rootView;
    this.bannerItemImageIv = bannerItemImageIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerOneTwoThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerOneTwoThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the value returned, even when
    // attachToParent then adds it to the parent.
    View root = inflater.inflate(R.layout.item_banner_one_two_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerOneTwoThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This block has a single lookup, so a break here always reports banner_item_image_iv.
    missingId: {
      id = R.id.banner_item_image_iv;
      ImageView bannerItemImageIv = rootView.findViewById(id);
      if (bannerItemImageIv == null) {
        break missingId;
      }

      // This line runs only when the image view was found. The root must be a ConstraintLayout, or
      // the cast throws.
      return new ItemBannerOneTwoThreeBinding((ConstraintLayout) rootView, bannerItemImageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
