/*
 * Wraps the item_main_list1 layout, whose only required child is imageView12, in a typed holder.
 * Both inflate overloads reach bind, which does the lookup. getRoot returns the ConstraintLayout
 * root so the caller can place it in a list or a parent.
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

import com.selrivel.app.R;

public final class ItemMainList1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView12;

  private ItemMainList1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView12) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still using parent for layout
    // parameters. The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainList1Binding bind(@NonNull View rootView) {
    int id;
    // With one required child the labeled block has a single exit. Breaking out leaves id set to
    // imageView12, and the exception names it.
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      // The unchecked cast means bind also needs the root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemMainList1Binding((ConstraintLayout) rootView, imageView12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
