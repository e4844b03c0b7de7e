/*
 * Data-binding holder for enter_name_layout that exposes two EditText fields, one for the first
 * name and one for the last. The short inflate and bind overloads look up
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants that accept a
 * component. Those variants call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.enter_name_layout.
 */
package com.weltavan.parfum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltavan.parfum.R;

public abstract class EnterNameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstNameText;

  @NonNull
  public final EditText lastNameText;

  /**
   * The base-class arguments are passed through as received. Both EditText references are final,
   * so a holder always points at the views it was built with.
   */
  protected EnterNameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstNameText, EditText lastNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameText = firstNameText;
    this.lastNameText = lastNameText;
  }

  @NonNull
  public static EnterNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. With root null, nothing is
    // attached whatever the flag is.
    return ViewDataBinding.<EnterNameLayoutBinding>inflateInternal(inflater, R.layout.enter_name_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EnterNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EnterNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached tree, which the caller is expected to add to a
    // hierarchy itself.
    return ViewDataBinding.<EnterNameLayoutBinding>inflateInternal(inflater, R.layout.enter_name_layout, null, false, component);
  }

  @NonNull
  public static EnterNameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnterNameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this holder type, which matches views created from
    // enter_name_layout.
    return (EnterNameLayoutBinding)bind(component, view, R.layout.enter_name_layout);
  }
}
