/*
 * Gives typed access to the single CircleImageViewWithTitle in the item_author_list layout.
 * inflate creates the layout and passes its root to bind, which requires the child with id
 * civ_item_main and throws if it is absent. getRoot returns the root LinearLayout.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;
import com.selrivel.app.widget.CircleImageViewWithTitle;

public final class ItemAuthorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageViewWithTitle civItemMain;

  private ItemAuthorListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageViewWithTitle civItemMain) {
    this.rootView = rootView;
    this.civItemMain = civItemMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only. Attachment happens only when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_author_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one view is checked, so a failure always names civ_item_main.
    missingId: {
      id = R.id.civ_item_main;
      CircleImageViewWithTitle civItemMain = rootView.findViewById(id);
      if (civItemMain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, not ConstraintLayout as in most other layouts here. A
      // layout whose root is another class throws ClassCastException.
      return new ItemAuthorListBinding((LinearLayout) rootView, civItemMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
