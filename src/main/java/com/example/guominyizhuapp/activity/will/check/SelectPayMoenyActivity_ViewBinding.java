/*
 * Connects SelectPayMoenyActivity's four display fields and its pay button to the layout, and
 * sends taps on the button and the back row to onViewClicked. The button is both a field and a
 * click target, so it is looked up once and then cast. unbind nulls the fields, detaches both
 * listeners, and may run only once.
 */
package com.example.guominyizhuapp.activity.will.check;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;

public class SelectPayMoenyActivity_ViewBinding implements Unbinder {
  private SelectPayMoenyActivity target;

  /**
   * Keeps the clicked views so unbind can remove their listeners after the activity's fields are
   * nulled.
   */
  private View btnView;

  private View llBackView;

  public SelectPayMoenyActivity_ViewBinding(SelectPayMoenyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPayMoenyActivity_ViewBinding(final SelectPayMoenyActivity target, View source) {
    this.target = target;

    View view;
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    // The description names both uses, so an error for a missing view reports the field and the
    // method together.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    // castView throws if the view found under btn is not a Button, using the given description.
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPayMoenyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws above rather than touching the fields
    // again.
    this.target = null;

    target.ReTittle = null;
    target.tvTittle = null;
    target.tvMoney = null;
    target.tvOrderId = null;
    target.btn = null;

    // btnView still holds the button after target.btn is nulled, which lets its listener be
    // removed here.
    btnView.setOnClickListener(null);
    btnView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
