/*
 * Butter Knife binding for WillNoRegisterFragment. It fills tvStep and btnNext from the fragment's
 * view and routes button clicks to onViewClicked; unbind nulls the fields and removes the
 * listener. A fragment has no window, so only the constructor that takes a source view exists.
 */
package com.example.guominyizhuapp.activity.will.register.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;

public class WillNoRegisterFragment_ViewBinding implements Unbinder {
  private WillNoRegisterFragment target;

  private View btnNextView;

  public WillNoRegisterFragment_ViewBinding(final WillNoRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    // The button is looked up once as a plain View, so the same reference can be cast into btnNext
    // and kept in btnNextView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // Butter Knife's debouncing listener ignores a tap that follows another debounced tap too
    // closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WillNoRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStep = null;
    target.btnNext = null;

    // Removing the listener drops its reference to the fragment, which the anonymous class
    // captured as target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
