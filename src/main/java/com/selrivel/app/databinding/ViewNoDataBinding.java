/*
 * Binds R.layout.view_no_data, giving typed access to an ImageView and a MaterialTextView under a
 * ConstraintLayout root. Both inflate overloads pass the new tree to bind, which checks the image
 * id first and the text id second. bind constructs the binding only if both are found; otherwise
 * it throws a NullPointerException naming the first missing id.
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

import com.google.android.material.textview.MaterialTextView;
import com.selrivel.app.R;

public final class ViewNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noDataImgImage;

  @NonNull
  public final MaterialTextView noDataTvNoData;

  private ViewNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noDataImgImage, @NonNull MaterialTextView noDataTvNoData) {
    this.rootView = rootView;
    this.noDataImgImage = noDataImgImage;
    this.noDataTvNoData = noDataTvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container; use the three-argument
    // overload to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoDataBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.no_data_img_image;
      ImageView noDataImgImage = rootView.findViewById(id);
      if (noDataImgImage == null) {
        break missingId;
      }

      id = R.id.no_data_tv_no_data;
      // A no_data_tv_no_data view that is a plain TextView rather than a MaterialTextView throws
      // ClassCastException at this assignment.
      MaterialTextView noDataTvNoData = rootView.findViewById(id);
      if (noDataTvNoData == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; any other root type throws ClassCastException.
      return new ViewNoDataBinding((ConstraintLayout) rootView, noDataImgImage, noDataTvNoData);
    }
    // Example message: "Missing required view with ID: com.selrivel.app:id/no_data_tv_no_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
