/*
 * Binds the my_books_fragment layout: a ConstraintLayout root holding a RecyclerView, an ImageView
 * and a TextView, all required. inflate builds the view tree and calls bind. bind resolves the
 * three children and returns the binding, or throws naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class MyBooksFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it from the root itself rather than
   * from a lookup.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayoutMyBooksFragment;

  @NonNull
  public final ImageView ivNotFound;

  @NonNull
  public final RecyclerView myBookRec;

  @NonNull
  public final TextView notFoundTv;

  private MyBooksFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayoutMyBooksFragment, @NonNull ImageView ivNotFound,
      @NonNull RecyclerView myBookRec, @NonNull TextView notFoundTv) {
    this.rootView = rootView;
    this.ConstraintLayoutMyBooksFragment = ConstraintLayoutMyBooksFragment;
    this.ivNotFound = ivNotFound;
    this.myBookRec = myBookRec;
    this.notFoundTv = notFoundTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBooksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBooksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached. addView below attaches it when asked, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.my_books_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBooksFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast instead of findViewById, so it needs no null check and cannot
      // trigger the missing-ID path.
      ConstraintLayout ConstraintLayoutMyBooksFragment = (ConstraintLayout) rootView;

      // From here each lookup may break out with id at the missing ID. For example, if myBookRec
      // is absent, the message names it and notFoundTv is not searched.
      id = R.id.iv_not_found;
      ImageView ivNotFound = rootView.findViewById(id);
      if (ivNotFound == null) {
        break missingId;
      }

      id = R.id.myBookRec;
      RecyclerView myBookRec = rootView.findViewById(id);
      if (myBookRec == null) {
        break missingId;
      }

      id = R.id.notFoundTv;
      TextView notFoundTv = rootView.findViewById(id);
      if (notFoundTv == null) {
        break missingId;
      }

      return new MyBooksFragmentBinding((ConstraintLayout) rootView,
          ConstraintLayoutMyBooksFragment, ivNotFound, myBookRec, notFoundTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
