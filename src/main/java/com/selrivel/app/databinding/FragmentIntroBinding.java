/*
 * Gives typed access to the fragment_intro layout: a Button named buySubBtnPaypal, a CardView and
 * five TextViews under a ConstraintLayout root. Both inflate overloads route the inflated tree
 * into bind, which resolves the seven views in declaration order and builds the binding only if
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first absent id.
 * All fields are final, so a binding stays tied to the one tree it was built from, and a fresh
 * tree needs a fresh bind call.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buySubBtnPaypal;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView9;

  private FragmentIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button buySubBtnPaypal,
      @NonNull CardView cardView4, @NonNull TextView textView11, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView30, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.buySubBtnPaypal = buySubBtnPaypal;
    this.cardView4 = cardView4;
    this.textView11 = textView11;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView30 = textView30;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; adding to the parent afterwards gives the same result
    // while letting bind receive the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buySubBtnPaypal;
      // findViewById searches the root and its descendants; if the id belongs to a view of another
      // type, this cast throws ClassCastException rather than reaching the null check.
      Button buySubBtnPaypal = (Button) rootView.findViewById(id);
      if (buySubBtnPaypal == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = (CardView) rootView.findViewById(id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = (TextView) rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = (TextView) rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = (TextView) rootView.findViewById(id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      return new FragmentIntroBinding((ConstraintLayout) rootView, buySubBtnPaypal, cardView4,
          textView11, textView14, textView15, textView30, textView9);
    }
    // For example, if textView14 is absent, id still holds R.id.textView14 here, and the exception
    // message ends with that id's full resource name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
