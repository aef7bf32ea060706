/*
 * Binds the fragment_paypal_info layout: sixteen views under a ConstraintLayout root, namely a
 * Button, two CardViews, an ImageView, a nested ConstraintLayout, three EditTexts, a ProgressBar
 * and seven TextViews. Both inflate overloads end in bind, which resolves the sixteen children one
 * by one in declaration order; the first one not found ends the lookup, and its id's resource name
 * goes into a NullPointerException. An instance therefore always carries sixteen non-null child
 * references plus the root.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class FragmentPaypalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buySubBtnPaypal;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final ImageView goToInfoActivityBtn;

  /**
   * Found by id through findViewById, unlike rootView, which is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout paypalPayCl;

  @NonNull
  public final EditText paypalsubEmailEt;

  @NonNull
  public final EditText paypalsubNameEt;

  @NonNull
  public final EditText paypalsubTransactionEt;

  /**
   * Looked up by R.id.progress_bar_papal_info; the field name follows that id's spelling.
   */
  @NonNull
  public final ProgressBar progressBarPapalInfo;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView32;

  private FragmentPaypalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buySubBtnPaypal, @NonNull CardView cardView4, @NonNull CardView cardView5,
      @NonNull TextView completeTv, @NonNull ImageView goToInfoActivityBtn,
      @NonNull ConstraintLayout paypalPayCl, @NonNull EditText paypalsubEmailEt,
      @NonNull EditText paypalsubNameEt, @NonNull EditText paypalsubTransactionEt,
      @NonNull ProgressBar progressBarPapalInfo, @NonNull TextView textView25,
      @NonNull TextView textView26, @NonNull TextView textView27, @NonNull TextView textView28,
      @NonNull TextView textView29, @NonNull TextView textView32) {
    this.rootView = rootView;
    this.buySubBtnPaypal = buySubBtnPaypal;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.completeTv = completeTv;
    this.goToInfoActivityBtn = goToInfoActivityBtn;
    this.paypalPayCl = paypalPayCl;
    this.paypalsubEmailEt = paypalsubEmailEt;
    this.paypalsubNameEt = paypalsubNameEt;
    this.paypalsubTransactionEt = paypalsubTransactionEt;
    this.progressBarPapalInfo = progressBarPapalInfo;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView32 = textView32;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaypalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not generated from any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaypalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; if it were true there, inflate would return
    // the parent and bind would cast the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_paypal_info, parent, false);
    // With parent null, this branch throws NullPointerException at addView, before any binding is
    // made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaypalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buySubBtnPaypal;
      // Each cast assumes the view type in the layout; a view with this id but another type throws
      // ClassCastException here, which the missing-id message never reports.
      Button buySubBtnPaypal = (Button) rootView.findViewById(id);
      if (buySubBtnPaypal == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = (CardView) rootView.findViewById(id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = (CardView) rootView.findViewById(id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.completeTv;
      TextView completeTv = (TextView) rootView.findViewById(id);
      if (completeTv == null) {
        break missingId;
      }

      // The id is goToInfoActivity_btn while the field is goToInfoActivityBtn, so searching for
      // one spelling won't find the other.
      id = R.id.goToInfoActivity_btn;
      ImageView goToInfoActivityBtn = (ImageView) rootView.findViewById(id);
      if (goToInfoActivityBtn == null) {
        break missingId;
      }

      id = R.id.paypal_pay_cl;
      ConstraintLayout paypalPayCl = (ConstraintLayout) rootView.findViewById(id);
      if (paypalPayCl == null) {
        break missingId;
      }

      // The three EditTexts are checked in the order email, name, transaction; if several are
      // missing, only the first in that order is named.
      id = R.id.paypalsub_email_et;
      EditText paypalsubEmailEt = (EditText) rootView.findViewById(id);
      if (paypalsubEmailEt == null) {
        break missingId;
      }

      id = R.id.paypalsub_name_et;
      EditText paypalsubNameEt = (EditText) rootView.findViewById(id);
      if (paypalsubNameEt == null) {
        break missingId;
      }

      id = R.id.paypalsub_transaction_et;
      EditText paypalsubTransactionEt = (EditText) rootView.findViewById(id);
      if (paypalsubTransactionEt == null) {
        break missingId;
      }

      id = R.id.progress_bar_papal_info;
      ProgressBar progressBarPapalInfo = (ProgressBar) rootView.findViewById(id);
      if (progressBarPapalInfo == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = (TextView) rootView.findViewById(id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = (TextView) rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = (TextView) rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = (TextView) rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = (TextView) rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = (TextView) rootView.findViewById(id);
      if (textView32 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the argument order must match the
      // constructor's parameter order, since several adjacent parameters share a type and a swap
      // would still compile.
      return new FragmentPaypalInfoBinding((ConstraintLayout) rootView, buySubBtnPaypal, cardView4,
          cardView5, completeTv, goToInfoActivityBtn, paypalPayCl, paypalsubEmailEt,
          paypalsubNameEt, paypalsubTransactionEt, progressBarPapalInfo, textView25, textView26,
          textView27, textView28, textView29, textView32);
    }
    // Example: with cardView5 and textView32 both absent, the lookups stop at cardView5, so only
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
