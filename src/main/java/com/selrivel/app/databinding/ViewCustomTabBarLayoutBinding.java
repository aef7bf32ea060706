/*
 * Binds R.layout.view_custom_tab_bar_layout, exposing the root ConstraintLayout both through
 * getRoot and as clRoot, plus one TextView title. bind takes clRoot straight from the root rather
 * than by id, so the only lookup that can fail is tv_custom_tab_bar_title.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class ViewCustomTabBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvCustomTabBarTitle;

  private ViewCustomTabBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvCustomTabBarTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvCustomTabBarTitle = tvCustomTabBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTabBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomTabBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_tab_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTabBarLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // clRoot is the root cast directly, so it and rootView are the same object. A root of
      // another type throws ClassCastException before the title lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_custom_tab_bar_title;
      TextView tvCustomTabBarTitle = rootView.findViewById(id);
      if (tvCustomTabBarTitle == null) {
        break missingId;
      }

      return new ViewCustomTabBarLayoutBinding((ConstraintLayout) rootView, clRoot,
          tvCustomTabBarTitle);
    }
    // Only a missing tv_custom_tab_bar_title can reach here, giving "Missing required view with
    // ID: com.selrivel.app:id/tv_custom_tab_bar_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
