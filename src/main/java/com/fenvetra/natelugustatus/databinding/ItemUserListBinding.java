/*
 * Typed base for the item_user_list layout, exposing its ivProfile ImageView and tvName TextView.
 * The static bind and inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Only the deprecated overloads call
 * ViewDataBinding with R.layout.item_user_list and cast its result to this type.
 */
package com.fenvetra.natelugustatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetra.natelugustatus.R;

public abstract class ItemUserListBinding extends ViewDataBinding {

  public final ImageView ivProfile;

  public final TextView tvName;

  /**
   * Subclass constructors must pass views already cast to these types; the fields are final and
   * are set only here.
   */
  protected ItemUserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProfile, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfile = ivProfile;
    this.tvName = tvName;
  }

  public static ItemUserListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUserListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserListBinding bind(View view, Object component) {
    return (ItemUserListBinding)ViewDataBinding.bind(component, view, R.layout.item_user_list);
  }

  @Deprecated
  public static ItemUserListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemUserListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_user_list, root, attachToRoot, component);
  }

  /**
   * With no parent, the row's root layout params are not resolved against one, and the view is not
   * attached.
   */
  public static ItemUserListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserListBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemUserListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_user_list, null, false, component);
  }
}
