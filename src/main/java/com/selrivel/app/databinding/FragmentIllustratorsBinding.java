/*
 * Holds typed references to the views of the fragment_illustrators layout: a RecyclerView list, a
 * SearchBar, an IGghe3Toolbar and a title TextView under a ConstraintLayout root. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or call
 * bind on a view tree they already have. bind looks up each child by id in a fixed order and fails
 * on the first one not found, so an instance only exists when all four views were present.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;
import com.selrivel.app.widget.IGghe3Toolbar;
import com.selrivel.app.widget.SearchBar;

public final class FragmentIllustratorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvIllustratorsList;

  @NonNull
  public final SearchBar searchbar;

  @NonNull
  public final IGghe3Toolbar toolbar;

  @NonNull
  public final TextView tvIllustratorsListTitle;

  private FragmentIllustratorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvIllustratorsList, @NonNull SearchBar searchbar,
      @NonNull IGghe3Toolbar toolbar, @NonNull TextView tvIllustratorsListTitle) {
    this.rootView = rootView;
    this.rvIllustratorsList = rvIllustratorsList;
    this.searchbar = searchbar;
    this.toolbar = toolbar;
    this.tvIllustratorsListTitle = tvIllustratorsListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIllustratorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIllustratorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so layout parameters can be taken from it;
    // attaching is always done separately below, so passing attachToParent true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_illustrators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIllustratorsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_illustrators_list;
      RecyclerView rvIllustratorsList = (RecyclerView) rootView.findViewById(id);
      if (rvIllustratorsList == null) {
        break missingId;
      }

      id = R.id.searchbar;
      SearchBar searchbar = (SearchBar) rootView.findViewById(id);
      if (searchbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IGghe3Toolbar toolbar = (IGghe3Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_illustrators_list_title;
      TextView tvIllustratorsListTitle = (TextView) rootView.findViewById(id);
      if (tvIllustratorsListTitle == null) {
        break missingId;
      }

      // The root cast means bind throws ClassCastException unless the given view is a
      // ConstraintLayout, even when all four children exist.
      return new FragmentIllustratorsBinding((ConstraintLayout) rootView, rvIllustratorsList,
          searchbar, toolbar, tvIllustratorsListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
