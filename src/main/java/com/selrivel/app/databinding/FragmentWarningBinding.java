/*
 * Gives typed access to the ten views in the fragment_warning layout that carry ids. The inflate
 * overloads create the tree from that layout and pass its root to bind. bind looks up every view
 * by id in a fixed order and creates the instance only when all are found; otherwise it throws,
 * naming the first id it could not find. getRoot returns the root ConstraintLayout, which the
 * fragment displays.
 */
package com.selrivel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivel.app.R;

public final class FragmentWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both button16 and button4 are typed as plain View, so any view class carrying these ids passes
   * the lookup. Code that needs button-specific methods must cast them itself.
   */
  @NonNull
  public final View button16;

  @NonNull
  public final View button4;

  /**
   * These two ConstraintLayouts are children found by id. They are separate from rootView, which
   * is the layout's root.
   */
  @NonNull
  public final ConstraintLayout clContactUs;

  @NonNull
  public final ConstraintLayout clContactUsWhatsapp;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  private FragmentWarningBinding(@NonNull ConstraintLayout rootView, @NonNull View button16,
      @NonNull View button4, @NonNull ConstraintLayout clContactUs,
      @NonNull ConstraintLayout clContactUsWhatsapp, @NonNull ImageView imageView16,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18, @NonNull TextView textView34,
      @NonNull TextView textView36, @NonNull TextView textView37) {
    this.rootView = rootView;
    this.button16 = button16;
    this.button4 = button4;
    this.clContactUs = clContactUs;
    this.clContactUsWhatsapp = clContactUsWhatsapp;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.textView34 = textView34;
    this.textView36 = textView36;
    this.textView37 = textView37;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attachment, so the root gets no layout params from
    // a container; the caller adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but the inflater never attaches
    // it. Attaching happens only in the branch below, and that branch throws NullPointerException
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every find assigns id first, so a break from any step leaves id holding the missing view's
    // resource id. The checks run in field order, from button16 to textView37.
    missingId: {
      id = R.id.button16;
      // findViewById searches rootView and its descendants. The inferred cast to the declared type
      // throws ClassCastException if a view with this id exists but has another class.
      View button16 = rootView.findViewById(id);
      if (button16 == null) {
        break missingId;
      }

      id = R.id.button4;
      View button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.clContactUs;
      ConstraintLayout clContactUs = rootView.findViewById(id);
      if (clContactUs == null) {
        break missingId;
      }

      id = R.id.clContactUsWhatsapp;
      ConstraintLayout clContactUsWhatsapp = rootView.findViewById(id);
      if (clContactUsWhatsapp == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = rootView.findViewById(id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      // The constructor is called only after all ten null checks pass, so every public field is
      // non-null. The cast of rootView throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FragmentWarningBinding((ConstraintLayout) rootView, button16, button4, clContactUs,
          clContactUsWhatsapp, imageView16, imageView17, imageView18, textView34, textView36,
          textView37);
    }
    // This line is reached only by a break out of the block above. The resource name gives a
    // readable id in the exception instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
