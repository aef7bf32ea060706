/*
 * Wraps the fragment_login layout, whose top view is a ScrollView, in fields for a Button, an
 * EditText, three ImageViews and five TextViews. inflate produces the tree and hands it to bind;
 * bind checks ten children by id in order, stopping at the first gap with a NullPointerException
 * that names it. The root is stored twice, as rootView for getRoot and as svLogin, so both refer
 * to one object.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonLoginLogin;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView loginWithEmailTv;

  /**
   * Not a child view: bind fills it with the root itself, so it is the same instance getRoot
   * returns and changes made through either reference affect the same view.
   */
  @NonNull
  public final ScrollView svLogin;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvLoginBestPlaceForListenToStories;

  @NonNull
  public final TextView tvLoginCountryCode;

  @NonNull
  public final TextView tvLoginTerms;

  private FragmentLoginBinding(@NonNull ScrollView rootView, @NonNull Button buttonLoginLogin,
      @NonNull EditText etMobileNumber, @NonNull ImageView imageView,
      @NonNull ImageView imageView15, @NonNull ImageView imageView2,
      @NonNull TextView loginWithEmailTv, @NonNull ScrollView svLogin, @NonNull TextView textView,
      @NonNull TextView tvLoginBestPlaceForListenToStories, @NonNull TextView tvLoginCountryCode,
      @NonNull TextView tvLoginTerms) {
    this.rootView = rootView;
    this.buttonLoginLogin = buttonLoginLogin;
    this.etMobileNumber = etMobileNumber;
    this.imageView = imageView;
    this.imageView15 = imageView15;
    this.imageView2 = imageView2;
    this.loginWithEmailTv = loginWithEmailTv;
    this.svLogin = svLogin;
    this.textView = textView;
    this.tvLoginBestPlaceForListenToStories = tvLoginBestPlaceForListenToStories;
    this.tvLoginCountryCode = tvLoginCountryCode;
    this.tvLoginTerms = tvLoginTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater apply the parent's layout parameters
    // to the ScrollView without adding it, so the returned view is the ScrollView itself, which
    // bind requires.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonLoginLogin;
      Button buttonLoginLogin = (Button) rootView.findViewById(id);
      if (buttonLoginLogin == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      // The cast fixes the type: replacing this view in the layout with a non-EditText would make
      // bind throw ClassCastException here instead of reporting a missing id.
      EditText etMobileNumber = (EditText) rootView.findViewById(id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = (ImageView) rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.login_with_email_tv;
      TextView loginWithEmailTv = (TextView) rootView.findViewById(id);
      if (loginWithEmailTv == null) {
        break missingId;
      }

      // No lookup happens, so this step can neither fail nor change id, which still refers to
      // login_with_email_tv; a root that is not a ScrollView throws ClassCastException here before
      // the remaining lookups.
      ScrollView svLogin = (ScrollView) rootView;

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_login_best_place_for_listen_to_stories;
      TextView tvLoginBestPlaceForListenToStories = (TextView) rootView.findViewById(id);
      if (tvLoginBestPlaceForListenToStories == null) {
        break missingId;
      }

      id = R.id.tv_login_country_code;
      TextView tvLoginCountryCode = (TextView) rootView.findViewById(id);
      if (tvLoginCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_login_terms;
      TextView tvLoginTerms = (TextView) rootView.findViewById(id);
      if (tvLoginTerms == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ScrollView) rootView, buttonLoginLogin, etMobileNumber,
          imageView, imageView15, imageView2, loginWithEmailTv, svLogin, textView,
          tvLoginBestPlaceForListenToStories, tvLoginCountryCode, tvLoginTerms);
    }
    // Reached only through a break, so id always names a view that findViewById returned null for,
    // never one found successfully.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
