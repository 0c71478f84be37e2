/*
 * Typed base for the items_whatsapp_view layout, with four ImageViews: ivThumb, ivPlay, ivSave and
 * ivShare. The short bind and inflate overloads add DataBindingUtil.getDefaultComponent() and call
 * the deprecated ones. Those pass R.layout.items_whatsapp_view to ViewDataBinding and cast the
 * result to this type.
 */
package com.fenvetra.natelugustatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetra.natelugustatus.R;

public abstract class ItemsWhatsappViewBinding extends ViewDataBinding {

  public final ImageView ivPlay;

  public final ImageView ivSave;

  public final ImageView ivShare;

  public final ImageView ivThumb;

  /**
   * All four parameters are ImageViews in alphabetical order (play, save, share, thumb), not in
   * layout order; a subclass must follow this order, or the buttons are swapped without any
   * compile error.
   */
  protected ItemsWhatsappViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, ImageView ivSave, ImageView ivShare, ImageView ivThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.ivThumb = ivThumb;
  }

  public static ItemsWhatsappViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemsWhatsappViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemsWhatsappViewBinding bind(View view, Object component) {
    return (ItemsWhatsappViewBinding)ViewDataBinding.bind(component, view, R.layout.items_whatsapp_view);
  }

  @Deprecated
  public static ItemsWhatsappViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemsWhatsappViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.items_whatsapp_view, root, attachToRoot, component);
  }

  public static ItemsWhatsappViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used by inflate(inflater): the view gets no parent and is not attached, like the
   * three-argument form with null and false.
   */
  @Deprecated
  public static ItemsWhatsappViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemsWhatsappViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.items_whatsapp_view, null, false, component);
  }
}
