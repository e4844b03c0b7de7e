/*
 * Data-binding holder for enter_date_layout, exposing a date EditText and a TextView. The
 * overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and pass it
 * to the deprecated overloads that take one. That way the two inflate paths with a parent share
 * one call, the two without a parent share another, and both bind paths share a third. Inflation
 * and lookup are left to ViewDataBinding's static helpers.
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

public abstract class EnterDateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextView wrongDateText;

  /**
   * The first three arguments go unchanged to the ViewDataBinding constructor. The two views are
   * then stored in final fields that are never reassigned.
   */
  protected EnterDateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText dateEditText, TextView wrongDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateEditText = dateEditText;
    this.wrongDateText = wrongDateText;
  }

  @NonNull
  public static EnterDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.enter_date_layout into root, attaching it only when
    // attachToRoot is true. It returns the result typed by the explicit type argument.
    return ViewDataBinding.<EnterDateLayoutBinding>inflateInternal(inflater, R.layout.enter_date_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EnterDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent: it passes null and false, so the new tree is never attached and
    // carries no parent layout params.
    return ViewDataBinding.<EnterDateLayoutBinding>inflateInternal(inflater, R.layout.enter_date_layout, null, false, component);
  }

  @NonNull
  public static EnterDateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnterDateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls the static ViewDataBinding.bind with the layout ID. The cast to this type holds
    // for views built from enter_date_layout.
    return (EnterDateLayoutBinding)bind(component, view, R.layout.enter_date_layout);
  }
}
