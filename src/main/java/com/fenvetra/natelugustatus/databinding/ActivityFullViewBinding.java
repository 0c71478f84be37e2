/*
 * Binds the activity_full_view layout. It exposes the six views that have ids as public final
 * fields, plus static bind and inflate factories that go through ViewDataBinding. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take one. The concrete ActivityFullViewBindingImpl finds the views in the inflated tree and
 * hands them to this constructor already cast.
 */
package com.fenvetra.natelugustatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenvetra.natelugustatus.R;

public abstract class ActivityFullViewBinding extends ViewDataBinding {

  /**
   * Each view field is set once in the constructor and never reassigned, so it stays tied to the
   * tree this binding was made from.
   */
  public final ImageView imClose;

  public final FloatingActionButton imDelete;

  public final FloatingActionButton imShare;

  public final FloatingActionButton imWhatsappShare;

  public final LinearLayout lnrFooter;

  public final ViewPager vpView;

  /**
   * _localFieldCount goes through to ViewDataBinding; the implementing subclass passes 0 because
   * it observes no fields.
   */
  protected ActivityFullViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imClose, FloatingActionButton imDelete, FloatingActionButton imShare,
      FloatingActionButton imWhatsappShare, LinearLayout lnrFooter, ViewPager vpView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imClose = imClose;
    this.imDelete = imDelete;
    this.imShare = imShare;
    this.imWhatsappShare = imWhatsappShare;
    this.lnrFooter = lnrFooter;
    this.vpView = vpView;
  }

  /**
   * Delegates to the two-argument bind with DataBindingUtil.getDefaultComponent() as the component.
   */
  public static ActivityFullViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new tree is added to root. When it is false, root only supplies
   * layout parameters.
   */
  public static ActivityFullViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullViewBinding bind(View view, Object component) {
    // ViewDataBinding.bind resolves the binding class from the layout id. The cast holds only for
    // a view inflated from activity_full_view.
    return (ActivityFullViewBinding)ViewDataBinding.bind(component, view, R.layout.activity_full_view);
  }

  @Deprecated
  public static ActivityFullViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityFullViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not applied until the
   * view is added somewhere.
   */
  public static ActivityFullViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityFullViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_view, null, false, component);
  }
}
