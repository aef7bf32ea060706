/*
 * Wraps the content_chapters layout, whose binding keeps only its ConstraintLayout root and no
 * child views. Both inflate overloads end in bind, which null-checks the view and casts it; the
 * one-argument form inflates with no parent.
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

public final class ContentChaptersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentChaptersBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params from that
    // parent but return the new root itself rather than the parent, so bind gets the layout's own
    // root. Attaching is left to addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_chapters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChaptersBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException, since nothing checks its
    // type first.
    return new ContentChaptersBinding((ConstraintLayout) rootView);
  }
}
