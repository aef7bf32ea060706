/*
 * Wraps the inflated R.layout.my_books_items tree in an object whose final fields point at its
 * seven child views, so callers skip repeated findViewById calls. Both inflate overloads end in
 * bind, which is the only caller of the private constructor. bind throws before constructing
 * anything if a child is missing, so a returned instance has every field set.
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

public final class MyBooksItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerMybookIv;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView myBookPublisherTv;

  @NonNull
  public final TextView myBookWitterTv;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView titleMyBooksTv;

  private MyBooksItemsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerMybookIv,
      @NonNull CardView cardView3, @NonNull TextView myBookPublisherTv,
      @NonNull TextView myBookWitterTv, @NonNull TextView textView10, @NonNull TextView textView8,
      @NonNull TextView titleMyBooksTv) {
    this.rootView = rootView;
    this.bannerMybookIv = bannerMybookIv;
    this.cardView3 = cardView3;
    this.myBookPublisherTv = myBookPublisherTv;
    this.myBookWitterTv = myBookWitterTv;
    this.textView10 = textView10;
    this.textView8 = textView8;
    this.titleMyBooksTv = titleMyBooksTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBooksItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBooksItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root that bind expects.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.my_books_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBooksItemsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Setting id before each lookup keeps it naming the view that failed: if banner_mybook_Iv is
      // found but cardView3 is not, id holds R.id.cardView3 after the break.
      id = R.id.banner_mybook_Iv;
      // findViewById searches rootView and its descendants; a match that is not an ImageView
      // throws ClassCastException here instead of breaking out.
      ImageView bannerMybookIv = rootView.findViewById(id);
      if (bannerMybookIv == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.myBook_publisherTv;
      TextView myBookPublisherTv = rootView.findViewById(id);
      if (myBookPublisherTv == null) {
        break missingId;
      }

      id = R.id.myBook_witter_tv;
      TextView myBookWitterTv = rootView.findViewById(id);
      if (myBookWitterTv == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.title_my_books_tv;
      TextView titleMyBooksTv = rootView.findViewById(id);
      if (titleMyBooksTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new MyBooksItemsBinding((ConstraintLayout) rootView, bannerMybookIv, cardView3,
          myBookPublisherTv, myBookWitterTv, textView10, textView8, titleMyBooksTv);
    }
    // The message names the full resource, for example "Missing required view with ID:
    // com.selrivel.app:id/textView8".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
