/*
 * Wraps the content_paypal_info_view_model layout in a binding that holds nothing but its
 * ConstraintLayout root. Callers either inflate a new tree, optionally attaching it to a parent,
 * or pass an existing view to bind; both paths build the binding in bind.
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

public final class ContentPaypalInfoViewModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentPaypalInfoViewModelBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPaypalInfoViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPaypalInfoViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the call returns the layout root and not the
    // parent; attaching follows separately through addView.
    View root = inflater.inflate(R.layout.content_paypal_info_view_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPaypalInfoViewModelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The view is checked explicitly despite the annotation, so a null fails with the message
      // "rootView" rather than at the cast.
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
    return new ContentPaypalInfoViewModelBinding((ConstraintLayout) rootView);
  }
}
