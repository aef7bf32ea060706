/*
 * Binds the single RecyclerView of the fragment_provinces layout, whose root is a LinearLayout,
 * through the same inflate-then-bind path; bind looks the list up by id and throws if it is
 * absent.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class FragmentProvincesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProvincesList;

  private FragmentProvincesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProvincesList) {
    this.rootView = rootView;
    this.rvProvincesList = rvProvincesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvincesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvincesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_provinces, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvincesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_provinces_list;
      RecyclerView rvProvincesList = rootView.findViewById(id);
      if (rvProvincesList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, so this binding fits
      // only layouts whose top view is one.
      return new FragmentProvincesBinding((LinearLayout) rootView, rvProvincesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
