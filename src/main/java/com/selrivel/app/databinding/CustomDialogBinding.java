/*
 * Binds the custom_dialog layout: a Button and a TextView found by ID under a ConstraintLayout
 * root, with the root also exposed as its own field. inflate builds the view tree and hands it to
 * bind. bind either returns a binding with every reference filled in or throws, so a caller never
 * gets a partly filled binding.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backToAppBtn;

  @NonNull
  public final ConstraintLayout constraintLayoutCustomDialog;

  @NonNull
  public final TextView responsePaypalTv;

  private CustomDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button backToAppBtn,
      @NonNull ConstraintLayout constraintLayoutCustomDialog,
      @NonNull TextView responsePaypalTv) {
    this.rootView = rootView;
    this.backToAppBtn = backToAppBtn;
    this.constraintLayoutCustomDialog = constraintLayoutCustomDialog;
    this.responsePaypalTv = responsePaypalTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // The error after the block therefore names the first missing view in lookup order, and the
    // button is checked before the TextView.
    missingId: {
      id = R.id.backToApp_btn;
      Button backToAppBtn = rootView.findViewById(id);
      if (backToAppBtn == null) {
        break missingId;
      }

      // This field is the root itself, not a found child, so it is the same object getRoot
      // returns. If the root is not a ConstraintLayout, the cast throws ClassCastException before
      // the TextView is looked up.
      ConstraintLayout constraintLayoutCustomDialog = (ConstraintLayout) rootView;

      id = R.id.response_paypal_tv;
      TextView responsePaypalTv = rootView.findViewById(id);
      if (responsePaypalTv == null) {
        break missingId;
      }

      return new CustomDialogBinding((ConstraintLayout) rootView, backToAppBtn,
          constraintLayoutCustomDialog, responsePaypalTv);
    }
    // getResourceName turns the int ID back into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
