/*
 * Gives typed access to the item_album_list_main_fragment layout, the same way
 * ItemAlbumListBinding does for item_album_list. inflate creates the view and passes it to bind,
 * which requires the same four ids: cv_item_album_background, iv_item_album_image,
 * tv_item_album_description and tv_item_album_title. It builds the binding only when all four
 * exist. Because the two layouts share these ids, either layout's root passes the lookups, but
 * each class inflates only its own layout.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class ItemAlbumListMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This CardView comes from the child with id cv_item_album_background. Its id matches the one in
   * item_album_list, but here it belongs to this layout's tree.
   */
  @NonNull
  public final CardView cvItemAlbumBackground;

  @NonNull
  public final ImageView ivItemAlbumImage;

  @NonNull
  public final TextView tvItemAlbumDescription;

  @NonNull
  public final TextView tvItemAlbumTitle;

  private ItemAlbumListMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvItemAlbumBackground, @NonNull ImageView ivItemAlbumImage,
      @NonNull TextView tvItemAlbumDescription, @NonNull TextView tvItemAlbumTitle) {
    this.rootView = rootView;
    this.cvItemAlbumBackground = cvItemAlbumBackground;
    this.ivItemAlbumImage = ivItemAlbumImage;
    this.tvItemAlbumDescription = tvItemAlbumDescription;
    this.tvItemAlbumTitle = tvItemAlbumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumListMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumListMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the item itself. The branch below attaches it,
    // and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_album_list_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumListMainFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups each set id before searching. The first null breaks out, and the exception then
    // reports that exact id.
    missingId: {
      id = R.id.cv_item_album_background;
      CardView cvItemAlbumBackground = rootView.findViewById(id);
      if (cvItemAlbumBackground == null) {
        break missingId;
      }

      id = R.id.iv_item_album_image;
      ImageView ivItemAlbumImage = rootView.findViewById(id);
      if (ivItemAlbumImage == null) {
        break missingId;
      }

      id = R.id.tv_item_album_description;
      TextView tvItemAlbumDescription = rootView.findViewById(id);
      if (tvItemAlbumDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_album_title;
      TextView tvItemAlbumTitle = rootView.findViewById(id);
      if (tvItemAlbumTitle == null) {
        break missingId;
      }

      // All four required children were found. The root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ItemAlbumListMainFragmentBinding((ConstraintLayout) rootView, cvItemAlbumBackground,
          ivItemAlbumImage, tvItemAlbumDescription, tvItemAlbumTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name of the last id assigned, which is the one that
    // was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
