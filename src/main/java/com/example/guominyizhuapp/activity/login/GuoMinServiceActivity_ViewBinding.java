/*
 * Binds the agreement page's views from a root view into GuoMinServiceActivity's fields and
 * attaches click handling to the agree button, the back area and the reject button. All three
 * handlers forward to onViewClicked, which tells them apart by view id. unbind undoes both steps
 * once; a second call throws.
 */
package com.example.guominyizhuapp.activity.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;

public class GuoMinServiceActivity_ViewBinding implements Unbinder {
  private GuoMinServiceActivity target;

  /**
   * Each of the three listener views is kept here for cleanup. Only the agree button is also
   * stored on the activity, so back and reject can be reached only through these fields.
   */
  private View btnAgreeListenerView;

  private View llBackView;

  private View btnRejectView;

  public GuoMinServiceActivity_ViewBinding(GuoMinServiceActivity target) {
    // Without an explicit root, the decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public GuoMinServiceActivity_ViewBinding(final GuoMinServiceActivity target, View source) {
    this.target = target;

    View view;
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    // A missing id fails here, at bind time, with an exception naming the field and method, rather
    // than with a later null dereference.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.imgXia = Utils.findRequiredViewAsType(source, R.id.img_xia, "field 'imgXia'", ImageView.class);
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", ImageView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "method 'onViewClicked'");
    btnRejectView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap cannot finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuoMinServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call hit the exception above.
    this.target = null;

    target.imgNo = null;
    target.ReTittle = null;
    target.btnAgree = null;
    target.tvTittle = null;
    target.imgXia = null;
    target.imgSet = null;
    target.web = null;
    target.ll_btn = null;

    btnAgreeListenerView.setOnClickListener(null);
    btnAgreeListenerView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    // Clearing the listeners releases the activity that the anonymous classes captured.
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
  }
}
