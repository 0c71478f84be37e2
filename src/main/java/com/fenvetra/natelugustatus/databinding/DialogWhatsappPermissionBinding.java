/*
 * Binds the dialog_whatsapp_permission layout and exposes its two TextViews, tvAllow and
 * tvAllowBusiness, as public final fields. Static bind and inflate factories go through
 * ViewDataBinding using this layout id. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). DialogWhatsappPermissionBindingImpl passes in the views
 * it finds.
 */
package com.fenvetra.natelugustatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.fenvetra.natelugustatus.R;

public abstract class DialogWhatsappPermissionBinding extends ViewDataBinding {

  public final TextView tvAllow;

  public final TextView tvAllowBusiness;

  /**
   * Both TextViews are set once here from the subclass's already-cast slots.
   */
  protected DialogWhatsappPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAllow, TextView tvAllowBusiness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAllow = tvAllow;
    this.tvAllowBusiness = tvAllowBusiness;
  }

  public static DialogWhatsappPermissionBinding bind(View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component for the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the dialog tree to root; false uses root only for layout parameters.
   */
  public static DialogWhatsappPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWhatsappPermissionBinding bind(View view,
      Object component) {
    // The cast holds only when the view came from dialog_whatsapp_permission.
    return (DialogWhatsappPermissionBinding)ViewDataBinding.bind(component, view, R.layout.dialog_whatsapp_permission);
  }

  @Deprecated
  public static DialogWhatsappPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (DialogWhatsappPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_whatsapp_permission, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, a common way to get a tree to put into a dialog.
   */
  public static DialogWhatsappPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWhatsappPermissionBinding inflate(LayoutInflater inflater,
      Object component) {
    return (DialogWhatsappPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_whatsapp_permission, null, false, component);
  }
}
