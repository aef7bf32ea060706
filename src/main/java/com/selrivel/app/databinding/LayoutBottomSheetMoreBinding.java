/*
 * Wraps the layout_bottom_sheet_more layout, which exposes no child views, so the binding holds
 * only its ConstraintLayout root.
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

public final class LayoutBottomSheetMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutBottomSheetMoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation returns the root itself because attachment is handled separately by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetMoreBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation. A null root throws
    // NullPointerException with the message rootView, and a root of another type fails the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBottomSheetMoreBinding((ConstraintLayout) rootView);
  }
}
