/*
 * Gives typed access to the single title TextView of the item_genres_layout layout. inflate
 * creates the layout and passes its root to bind, which requires the child with id genres_title_tv
 * and throws if it is missing. getRoot returns the root ConstraintLayout.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class ItemGenresLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView genresTitleTv;

  private ItemGenresLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView genresTitleTv) {
    this.rootView = rootView;
    this.genresTitleTv = genresTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenresLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenresLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens only when
    // attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_genres_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenresLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is one lookup, so a failure always names genres_title_tv.
    missingId: {
      id = R.id.genres_title_tv;
      TextView genresTitleTv = rootView.findViewById(id);
      if (genresTitleTv == null) {
        break missingId;
      }

      // This line runs only when the title view exists. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new ItemGenresLayoutBinding((ConstraintLayout) rootView, genresTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
