/*
 * Binds R.layout.view_error, exposing an ImageView and a TextView with search-placeholder ids
 * under a ConstraintLayout root. The single-argument inflate delegates with no parent, and the
 * three-argument one inflates and optionally attaches. Both return bind's result, and bind can
 * also be used on a tree that is already inflated.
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

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchPlaceholder;

  @NonNull
  public final TextView tvSearchPlaceholder;

  private ViewErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearchPlaceholder, @NonNull TextView tvSearchPlaceholder) {
    this.rootView = rootView;
    this.ivSearchPlaceholder = ivSearchPlaceholder;
    this.tvSearchPlaceholder = tvSearchPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // expects; passing true would make it return the parent instead.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The image is checked first, so if both views are missing the message names
      // iv_search_placeholder.
      id = R.id.iv_search_placeholder;
      ImageView ivSearchPlaceholder = rootView.findViewById(id);
      if (ivSearchPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_search_placeholder;
      TextView tvSearchPlaceholder = rootView.findViewById(id);
      if (tvSearchPlaceholder == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the
      // NullPointerException used for missing views.
      return new ViewErrorBinding((ConstraintLayout) rootView, ivSearchPlaceholder,
          tvSearchPlaceholder);
    }
    // The message carries the full resource name, e.g. "com.selrivel.app:id/tv_search_placeholder".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
