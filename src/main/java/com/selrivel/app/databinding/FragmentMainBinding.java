/*
 * Binds the fragment_main layout: a ConstraintLayout root together with a CardView, two
 * Guidelines, an ImageView, a ProgressBar and a RecyclerView found beneath it. inflate keeps
 * inflating and attaching apart and then calls bind, which resolves the six children in order and
 * throws a NullPointerException naming the first missing id. ConstraintLayoutMainFragment is the
 * root itself rather than a looked-up child, so it and getRoot return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, assigned in bind without any lookup.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayoutMainFragment;

  /**
   * Filled from R.id.cv_selrivel_toolbar_right, not from an id spelled like this field, so
   * renaming that id in the layout means updating bind, not this name.
   */
  @NonNull
  public final CardView cvIghe3ToolbarRight;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView ivIghe3ToolbarRight;

  @NonNull
  public final ProgressBar progressBarMainFragment;

  @NonNull
  public final RecyclerView rvMain;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayoutMainFragment,
      @NonNull CardView cvIghe3ToolbarRight, @NonNull Guideline guideline,
      @NonNull Guideline guidelineEnd, @NonNull ImageView ivIghe3ToolbarRight,
      @NonNull ProgressBar progressBarMainFragment, @NonNull RecyclerView rvMain) {
    this.rootView = rootView;
    this.ConstraintLayoutMainFragment = ConstraintLayoutMainFragment;
    this.cvIghe3ToolbarRight = cvIghe3ToolbarRight;
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
    this.ivIghe3ToolbarRight = ivIghe3ToolbarRight;
    this.progressBarMainFragment = progressBarMainFragment;
    this.rvMain = rvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // at once, before any child is checked.
      ConstraintLayout ConstraintLayoutMainFragment = (ConstraintLayout) rootView;

      id = R.id.cv_selrivel_toolbar_right;
      CardView cvIghe3ToolbarRight = (CardView) rootView.findViewById(id);
      if (cvIghe3ToolbarRight == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a view, so it is found like any other child; removing either guideline from
      // the layout makes bind throw.
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      // Like the CardView above, this field's name differs from the selrivel-based id it is looked
      // up by.
      id = R.id.iv_selrivel_toolbar_right;
      ImageView ivIghe3ToolbarRight = (ImageView) rootView.findViewById(id);
      if (ivIghe3ToolbarRight == null) {
        break missingId;
      }

      id = R.id.progress_bar_main_fragment;
      ProgressBar progressBarMainFragment = (ProgressBar) rootView.findViewById(id);
      if (progressBarMainFragment == null) {
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = (RecyclerView) rootView.findViewById(id);
      if (rvMain == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, ConstraintLayoutMainFragment,
          cvIghe3ToolbarRight, guideline, guidelineEnd, ivIghe3ToolbarRight,
          progressBarMainFragment, rvMain);
    }
    // Example: if all views but rv_main exist, the last check breaks out with id equal to
    // R.id.rv_main, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
