/*
 * Binds R.layout.view_loading, exposing a LottieAnimationView and the root ConstraintLayout, which
 * appears both as getRoot and as loadingView. bind looks up only animationView by id, then takes
 * loadingView from the root itself. A missing animation is therefore the one failure that is
 * reported by id.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrivel.app.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout loadingView;

  private ViewLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout loadingView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater returning the layout root rather than the parent;
    // attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // loadingView is the same object as rootView. The cast runs after the animation lookup, so a
      // non-ConstraintLayout root that contains animationView throws ClassCastException here.
      ConstraintLayout loadingView = (ConstraintLayout) rootView;

      return new ViewLoadingBinding((ConstraintLayout) rootView, animationView, loadingView);
    }
    // Reached only when animationView is absent, giving "Missing required view with ID:
    // com.selrivel.app:id/animationView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
