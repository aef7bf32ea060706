/*
 * Gives typed access to the user image, content, date and user-name views of the item_comment_list
 * layout, whose root is a MaterialCardView. inflate creates the layout and passes its root to
 * bind. bind finds the four children by id in a fixed order and throws naming the first one
 * missing. getRoot returns the card itself, so the whole item is that card.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.selrivel.app.R;

public final class ItemCommentListBinding implements ViewBinding {
  /**
   * The root here is a MaterialCardView, not a ConstraintLayout. getRoot returns that type so
   * callers can use card methods directly.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCommentUser;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentUserName;

  private ItemCommentListBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivCommentUser, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentDate, @NonNull TextView tvCommentUserName) {
    this.rootView = rootView;
    this.ivCommentUser = ivCommentUser;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentUserName = tvCommentUserName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation. Manual attachment follows only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is image, content, date, user name. id keeps the value of the failed step for the
    // message below.
    missingId: {
      id = R.id.iv_comment_user;
      ImageView ivCommentUser = rootView.findViewById(id);
      if (ivCommentUser == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_date;
      TextView tvCommentDate = rootView.findViewById(id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tv_comment_user_name;
      TextView tvCommentUserName = rootView.findViewById(id);
      if (tvCommentUserName == null) {
        break missingId;
      }

      // This line is reached only after all four children were found. Casting the root to
      // MaterialCardView throws ClassCastException if the layout's root is another class.
      return new ItemCommentListBinding((MaterialCardView) rootView, ivCommentUser, tvCommentContent,
          tvCommentDate, tvCommentUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text joins a fixed prefix with the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
