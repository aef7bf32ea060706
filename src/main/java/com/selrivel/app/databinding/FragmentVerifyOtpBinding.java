/*
 * Binds the fragment_verify_otp layout to typed fields: a Button, an EditText, four TextViews, a
 * toolbar, two ConstraintLayouts and a ScrollView. Callers get an instance from inflate, which
 * inflates without attaching, adds the root to the parent only when asked and delegates to bind,
 * or from bind directly on an existing tree. bind checks the children in declaration order and
 * reuses the root as verifyClRoot, so getRoot and that field refer to one view.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;
import com.selrivel.app.widget.IGghe3Toolbar;

public final class FragmentVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVeriftyOtp;

  @NonNull
  public final EditText etOtpCode;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final IGghe3Toolbar toolbar;

  @NonNull
  public final TextView tvVerifyOtp;

  @NonNull
  public final TextView tvVerifyTimer;

  @NonNull
  public final ConstraintLayout verifyClInput;

  /**
   * This view is not looked up; bind fills it with the root itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout verifyClRoot;

  @NonNull
  public final ScrollView verifySvRoot;

  private FragmentVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVeriftyOtp, @NonNull EditText etOtpCode, @NonNull TextView textView31,
      @NonNull TextView textView33, @NonNull IGghe3Toolbar toolbar, @NonNull TextView tvVerifyOtp,
      @NonNull TextView tvVerifyTimer, @NonNull ConstraintLayout verifyClInput,
      @NonNull ConstraintLayout verifyClRoot, @NonNull ScrollView verifySvRoot) {
    this.rootView = rootView;
    this.btnVeriftyOtp = btnVeriftyOtp;
    this.etOtpCode = etOtpCode;
    this.textView31 = textView31;
    this.textView33 = textView33;
    this.toolbar = toolbar;
    this.tvVerifyOtp = tvVerifyOtp;
    this.tvVerifyTimer = tvVerifyTimer;
    this.verifyClInput = verifyClInput;
    this.verifyClRoot = verifyClRoot;
    this.verifySvRoot = verifySvRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout parameters in the root's XML are not built until the
    // view is placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verify_otp, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyOtpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Every lookup either succeeds or breaks to the throw after this block; a tree in which every
    // view is found returns from inside it.
    missingId: {
      id = R.id.btn_verifty_otp;
      Button btnVeriftyOtp = rootView.findViewById(id);
      if (btnVeriftyOtp == null) {
        break missingId;
      }

      id = R.id.et_otp_code;
      EditText etOtpCode = rootView.findViewById(id);
      if (etOtpCode == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = rootView.findViewById(id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IGghe3Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_verify_otp;
      TextView tvVerifyOtp = rootView.findViewById(id);
      if (tvVerifyOtp == null) {
        break missingId;
      }

      id = R.id.tv_verify_timer;
      TextView tvVerifyTimer = rootView.findViewById(id);
      if (tvVerifyTimer == null) {
        break missingId;
      }

      id = R.id.verify_cl_input;
      ConstraintLayout verifyClInput = rootView.findViewById(id);
      if (verifyClInput == null) {
        break missingId;
      }

      // The root is cast here with no lookup and no update of id. If the root is not a
      // ConstraintLayout, this throws ClassCastException instead of the missing-view exception.
      ConstraintLayout verifyClRoot = (ConstraintLayout) rootView;

      id = R.id.verify_sv_root;
      ScrollView verifySvRoot = rootView.findViewById(id);
      if (verifySvRoot == null) {
        break missingId;
      }

      return new FragmentVerifyOtpBinding((ConstraintLayout) rootView, btnVeriftyOtp, etOtpCode,
          textView31, textView33, toolbar, tvVerifyOtp, tvVerifyTimer, verifyClInput, verifyClRoot,
          verifySvRoot);
    }
    // For example, if btn_verifty_otp and et_otp_code are present but textView31 is not, id here
    // is R.id.textView31, and the message ends with its resource name in the form
    // package:id/textView31.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
