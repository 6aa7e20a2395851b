/*
 * Gives typed access to the views of the fragment_second layout: four EditTexts, two buttons, a
 * spinner, an image, a linear layout and several text views. Either inflate overload inflates the
 * layout and passes the root to bind. bind finds each of 15 required views by id in a fixed order,
 * then either returns an instance built by the private constructor or throws naming the first
 * missing id. Instances hold only final view references, and getRoot returns the ConstraintLayout
 * root.
 */
package com.selmetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selmetix.R;

/**
 * Every public field is non-null, because bind calls the private constructor only after all
 * lookups succeed. The EditText fields give direct access to entered text, and spnLocale to the
 * spinner.
 */
public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linearLayoutTag;

  @NonNull
  public final Spinner spnLocale;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewTag;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final EditText txtDomain;

  @NonNull
  public final EditText txtLoginId;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtTag;

  /**
   * Parameters are positional and several share a type, such as the four EditTexts. bind must pass
   * them in exactly this order, or fields end up bound to the wrong views without any compile
   * error.
   */
  private FragmentSecondBinding(@NonNull ConstraintLayout rootView, @NonNull TextView TextView01,
      @NonNull Button btnClear, @NonNull Button btnLogin, @NonNull ImageView imageView1,
      @NonNull LinearLayout linearLayoutTag, @NonNull Spinner spnLocale, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textViewTag,
      @NonNull TextView tvVersion, @NonNull EditText txtDomain, @NonNull EditText txtLoginId,
      @NonNull EditText txtPassword, @NonNull EditText txtTag) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.btnClear = btnClear;
    this.btnLogin = btnLogin;
    this.imageView1 = imageView1;
    this.linearLayoutTag = linearLayoutTag;
    this.spnLocale = spnLocale;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textViewTag = textViewTag;
    this.tvVersion = tvVersion;
    this.txtDomain = txtDomain;
    this.txtLoginId = txtLoginId;
    this.txtPassword = txtPassword;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, for callers that add it themselves.
   */
  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always the layout root; a non-null
    // parent only supplies layout parameters. attachToParent true requires a non-null parent,
    // which then receives the root through addView.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // A break leaves id at the first id whose lookup returned null, and control skips the return
    // and reaches the exception below. The lookup order here decides which id is reported when
    // several are missing: TextView01 is checked first and txt_tag last.
    missingId: {
      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutTag;
      LinearLayout linearLayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTag == null) {
        break missingId;
      }

      id = R.id.spn_locale;
      Spinner spnLocale = ViewBindings.findChildViewById(rootView, id);
      if (spnLocale == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewTag;
      TextView textViewTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewTag == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.txt_domain;
      EditText txtDomain = ViewBindings.findChildViewById(rootView, id);
      if (txtDomain == null) {
        break missingId;
      }

      id = R.id.txt_loginId;
      EditText txtLoginId = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginId == null) {
        break missingId;
      }

      id = R.id.txt_password;
      EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      EditText txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      // The root is cast only after all 15 children were found, so a root that is not a
      // ConstraintLayout shows up as ClassCastException rather than the missing-view message.
      return new FragmentSecondBinding((ConstraintLayout) rootView, TextView01, btnClear, btnLogin,
          imageView1, linearLayoutTag, spnLocale, textView1, textView2, textView3, textViewTag,
          tvVersion, txtDomain, txtLoginId, txtPassword, txtTag);
    }
    // getResourceName turns the failing numeric id into its resource name for the message; no
    // partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
