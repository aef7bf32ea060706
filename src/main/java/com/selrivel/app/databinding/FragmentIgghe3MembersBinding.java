/*
 * Binds R.layout.fragment_igghe3_members, a ConstraintLayout holding a TabLayout, an IGghe3Toolbar
 * and a ViewPager2, to three public final fields. inflate inflates the layout detached, attaches
 * it only when asked, and calls bind. bind looks up the three views in order and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selrivel.app.R;
import com.selrivel.app.widget.IGghe3Toolbar;

public final class FragmentIgghe3MembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field names begin with ighe3Members while their ids in bind begin with selrivel_members,
   * so searching the layout for a field's name finds nothing. The ids used in bind are the ones
   * that must exist.
   */
  @NonNull
  public final TabLayout ighe3MembersTabLayout;

  @NonNull
  public final IGghe3Toolbar ighe3MembersToolbar;

  @NonNull
  public final ViewPager2 ighe3MembersViewPagerFragments;

  private FragmentIgghe3MembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout ighe3MembersTabLayout, @NonNull IGghe3Toolbar ighe3MembersToolbar,
      @NonNull ViewPager2 ighe3MembersViewPagerFragments) {
    this.rootView = rootView;
    this.ighe3MembersTabLayout = ighe3MembersTabLayout;
    this.ighe3MembersToolbar = ighe3MembersToolbar;
    this.ighe3MembersViewPagerFragments = ighe3MembersViewPagerFragments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIgghe3MembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIgghe3MembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView on the next lines.
    View root = inflater.inflate(R.layout.fragment_igghe3_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIgghe3MembersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If this tab layout is absent, the break keeps id at R.id.selrivel_members_tabLayout, so
      // neither later view is looked up.
      id = R.id.selrivel_members_tabLayout;
      TabLayout ighe3MembersTabLayout = rootView.findViewById(id);
      if (ighe3MembersTabLayout == null) {
        break missingId;
      }

      id = R.id.selrivel_members_toolbar;
      IGghe3Toolbar ighe3MembersToolbar = rootView.findViewById(id);
      if (ighe3MembersToolbar == null) {
        break missingId;
      }

      id = R.id.selrivel_members_viewPager_fragments;
      ViewPager2 ighe3MembersViewPagerFragments = rootView.findViewById(id);
      if (ighe3MembersViewPagerFragments == null) {
        break missingId;
      }

      // Reached only after all three lookups return views, and rootView must be a ConstraintLayout
      // for the cast to pass.
      return new FragmentIgghe3MembersBinding((ConstraintLayout) rootView, ighe3MembersTabLayout,
          ighe3MembersToolbar, ighe3MembersViewPagerFragments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
