/*
 * Binds the fragment_history layout. It exposes a RecyclerView, a SwipeRefreshLayout and a
 * TextView as public final fields, with static bind and inflate factories that go through
 * ViewDataBinding using R.layout.fragment_history. Overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). A concrete subclass has to supply the three views already
 * cast.
 */
package com.fenvetra.natelugustatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvetra.natelugustatus.R;

public abstract class FragmentHistoryBinding extends ViewDataBinding {

  /**
   * rvFileList, swiperefresh and tvNoResult are each set once in the constructor.
   */
  public final RecyclerView rvFileList;

  public final SwipeRefreshLayout swiperefresh;

  public final TextView tvNoResult;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding for observable-field tracking.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFileList, SwipeRefreshLayout swiperefresh, TextView tvNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFileList = rvFileList;
    this.swiperefresh = swiperefresh;
    this.tvNoResult = tvNoResult;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent() as the component.
   */
  public static FragmentHistoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a fragment, attachToRoot is normally false, so root only supplies layout parameters.
   */
  public static FragmentHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from fragment_history.
    return (FragmentHistoryBinding)ViewDataBinding.bind(component, view, R.layout.fragment_history);
  }

  @Deprecated
  public static FragmentHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  /**
   * Forwards to the component overload with no parent, so the root element's layout parameters are
   * not applied.
   */
  public static FragmentHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null root and false, so the tree is created detached.
    return (FragmentHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }
}
