/*
 * Binds the title bar field and the four click targets of WillRegisterSelectActivity, and undoes
 * this on unbind. The constructor finds each view under the given root, failing at once if an id
 * is absent. It routes every click to the single onViewClicked. The clickable views are kept here
 * only so unbind can detach their listeners; a second unbind throws.
 */
package com.example.guominyizhuapp.activity.will;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;

public class WillRegisterSelectActivity_ViewBinding implements Unbinder {
  private WillRegisterSelectActivity target;

  /**
   * These views have no field on the activity. They are kept only so unbind can clear their
   * listeners.
   */
  private View llBackView;

  private View tvYizhuView;

  private View tvYizengView;

  private View tvFuyangView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public WillRegisterSelectActivity_ViewBinding(WillRegisterSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WillRegisterSelectActivity_ViewBinding(final WillRegisterSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if Re_tittle is missing or not a RelativeLayout. The string
    // names the field in that error.
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    // ButterKnife's debouncing listener ignores repeat taps until the current one has been
    // handled, so a quick double tap does not open the notice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yizhu, "method 'onViewClicked'");
    tvYizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yizeng, "method 'onViewClicked'");
    tvYizengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuyang, "method 'onViewClicked'");
    tvFuyangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WillRegisterSelectActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ReTittle = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // released activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvYizhuView.setOnClickListener(null);
    tvYizhuView = null;
    tvYizengView.setOnClickListener(null);
    tvYizengView = null;
    tvFuyangView.setOnClickListener(null);
    tvFuyangView = null;
  }
}
