/*
 * Binds the fragment_authors layout, exposing its RecyclerView and toolbar. inflate builds the
 * tree and calls bind, which finds both views by ID and throws with the name of the first one
 * missing.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;
import com.selrivel.app.widget.IGghe3Toolbar;

public final class FragmentAuthorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAuthorsListItems;

  @NonNull
  public final IGghe3Toolbar toolbarAuthors;

  private FragmentAuthorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAuthorsListItems, @NonNull IGghe3Toolbar toolbarAuthors) {
    this.rootView = rootView;
    this.rvAuthorsListItems = rvAuthorsListItems;
    this.toolbarAuthors = toolbarAuthors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the layout root itself comes back for bind. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_authors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The list is looked up first, so if both views are absent, only rv_authors_list_items is
      // reported.
      id = R.id.rv_authors_list_items;
      RecyclerView rvAuthorsListItems = rootView.findViewById(R.id.rv_authors_list_items);
      if (rvAuthorsListItems == null) {
        break missingId;
      }

      id = R.id.toolbar_authors;
      IGghe3Toolbar toolbarAuthors = rootView.findViewById(R.id.toolbar_authors);
      if (toolbarAuthors == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // both lookups succeeded.
      return new FragmentAuthorsBinding((ConstraintLayout) rootView, rvAuthorsListItems,
          toolbarAuthors);
    }
    // Example: if only toolbar_authors is absent, id holds R.id.toolbar_authors and the message
    // ends with id/toolbar_authors.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
