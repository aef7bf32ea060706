/*
 * Binds R.layout.view_selrivel_toast, giving typed access to two ImageViews, a ProgressBar and a
 * MaterialTextView. inflate builds the tree and passes it to bind, which resolves the four ids in
 * order. bind either constructs the binding through the private constructor or throws for the
 * first id it cannot find. The fields are final and set once, so a binding stays tied to the tree
 * it was built from.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.selrivel.app.R;

/**
 * Holds the views of R.layout.view_selrivel_toast. Unlike most bindings here, the root is a CardView,
 * so getRoot() returns CardView.
 */
public final class ViewIghe3ToastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView zbnToastImgIcon;

  @NonNull
  public final ImageView zbnToastImgLeft;

  @NonNull
  public final ProgressBar zbnToastPbTimer;

  @NonNull
  public final MaterialTextView zbnToastTvMessage;

  private ViewIghe3ToastBinding(@NonNull CardView rootView, @NonNull ImageView zbnToastImgIcon,
      @NonNull ImageView zbnToastImgLeft, @NonNull ProgressBar zbnToastPbTimer,
      @NonNull MaterialTextView zbnToastTvMessage) {
    this.rootView = rootView;
    this.zbnToastImgIcon = zbnToastImgIcon;
    this.zbnToastImgLeft = zbnToastImgLeft;
    this.zbnToastPbTimer = zbnToastPbTimer;
    this.zbnToastTvMessage = zbnToastTvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIghe3ToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIghe3ToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller owns adding the root; with true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_selrivel_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIghe3ToastBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Each id is written to id before its lookup. If zbn_toast_img_left is missing, the failure
      // path reports R.id.zbn_toast_img_left even though zbn_toast_img_icon was found.
      id = R.id.zbn_toast_img_icon;
      ImageView zbnToastImgIcon = rootView.findViewById(id);
      if (zbnToastImgIcon == null) {
        break missingId;
      }

      id = R.id.zbn_toast_img_left;
      ImageView zbnToastImgLeft = rootView.findViewById(id);
      if (zbnToastImgLeft == null) {
        break missingId;
      }

      id = R.id.zbn_toast_pb_timer;
      ProgressBar zbnToastPbTimer = rootView.findViewById(id);
      if (zbnToastPbTimer == null) {
        break missingId;
      }

      id = R.id.zbn_toast_tv_message;
      MaterialTextView zbnToastTvMessage = rootView.findViewById(id);
      if (zbnToastTvMessage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView; a different root type fails with
      // ClassCastException here.
      return new ViewIghe3ToastBinding((CardView) rootView, zbnToastImgIcon, zbnToastImgLeft,
          zbnToastPbTimer, zbnToastTvMessage);
    }
    // Example: a missing timer gives "Missing required view with ID:
    // com.selrivel.app:id/zbn_toast_pb_timer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
