/*
 * Data-binding holder for enter_otp_code_layout, exposing a code EditText and two TextViews,
 * resendOtpText and wrongTextCode. Every inflate and bind entry point ends in a ViewDataBinding
 * static helper called with R.layout.enter_otp_code_layout. The component-free overloads supply
 * DataBindingUtil.getDefaultComponent() before delegating to the deprecated overloads that take a
 * component.
 */
package com.weltavan.parfum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavan.parfum.R;

public abstract class EnterOtpCodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final TextView resendOtpText;

  @NonNull
  public final TextView wrongTextCode;

  /**
   * The constructor hands the first three arguments to ViewDataBinding. It stores the three views
   * in the same order as the fields are declared: the EditText first, then the two TextViews.
   */
  protected EnterOtpCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeEditText, TextView resendOtpText, TextView wrongTextCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEditText = codeEditText;
    this.resendOtpText = resendOtpText;
    this.wrongTextCode = wrongTextCode;
  }

  @NonNull
  public static EnterOtpCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterOtpCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is attached to root only when attachToRoot is true. The explicit type
    // argument makes inflateInternal return this holder type without a cast.
    return ViewDataBinding.<EnterOtpCodeLayoutBinding>inflateInternal(inflater, R.layout.enter_otp_code_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EnterOtpCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterOtpCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false the tree stays detached, so it takes no layout params from a parent.
    return ViewDataBinding.<EnterOtpCodeLayoutBinding>inflateInternal(inflater, R.layout.enter_otp_code_layout, null, false, component);
  }

  @NonNull
  public static EnterOtpCodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnterOtpCodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this path needs an explicit cast because the static base bind is not given a
    // type argument.
    return (EnterOtpCodeLayoutBinding)bind(component, view, R.layout.enter_otp_code_layout);
  }
}
