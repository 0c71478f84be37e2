/*
 * Typed base for the items_file_view layout, with two ImageViews, ivImage and ivPlay. bind
 * attaches to a view that is already inflated, while inflate creates one. The short overloads add
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads, which alone pass
 * R.layout.items_file_view to ViewDataBinding and cast the result.
 */
package com.fenvetra.natelugustatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetra.natelugustatus.R;

public abstract class ItemsFileViewBinding extends ViewDataBinding {

  public final ImageView ivImage;

  public final ImageView ivPlay;

  /**
   * Both parameters are ImageViews, so a subclass that swapped the arguments would still compile
   * and bind the two views the wrong way round.
   */
  protected ItemsFileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ImageView ivPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
  }

  public static ItemsFileViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemsFileViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemsFileViewBinding bind(View view, Object component) {
    return (ItemsFileViewBinding)ViewDataBinding.bind(component, view, R.layout.items_file_view);
  }

  @Deprecated
  public static ItemsFileViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemsFileViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.items_file_view, root, attachToRoot, component);
  }

  /**
   * Same as inflate(inflater, null, false): the view is created without a parent and left
   * unattached.
   */
  public static ItemsFileViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemsFileViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemsFileViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.items_file_view, null, false, component);
  }
}
