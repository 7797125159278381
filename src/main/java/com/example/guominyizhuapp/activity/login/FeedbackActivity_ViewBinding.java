/*
 * Looks up the feedback screen's views in a root view, stores them in the activity's fields, and
 * sends clicks on the submit button and the back area to the activity's onViewClicked. The
 * constructor does all binding at once. unbind reverses it and may run only once, because it nulls
 * the stored target and throws if it is called again.
 */
package com.example.guominyizhuapp.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so unbind can remove the click listener; the same view is also stored in target.btn.
   */
  private View btnListenerView;

  /**
   * The back area gets a listener but no field on the activity, so this reference is unbind's only
   * way to reach it.
   */
  private View llBackView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.imgXia = Utils.findRequiredViewAsType(source, R.id.img_xia, "field 'imgXia'", ImageView.class);
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", ImageView.class);
    target.edFeedback = Utils.findRequiredViewAsType(source, R.id.ed_feedback, "field 'edFeedback'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.texEditStatus = Utils.findRequiredViewAsType(source, R.id.tex_editStatus, "field 'texEditStatus'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // Found first as a plain View so the same instance can be cast for the field and then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target, which is why unbind has to detach it.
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
    FeedbackActivity target = this.target;
    // this.target is cleared before the fields, so a second unbind call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ReTittle = null;
    target.imgNo = null;
    target.tvTittle = null;
    target.imgXia = null;
    target.imgSet = null;
    target.edFeedback = null;
    target.tvPhone = null;
    target.texEditStatus = null;
    target.edPhone = null;
    target.btn = null;

    // Removing the listeners drops the activity references held by the anonymous classes.
    btnListenerView.setOnClickListener(null);
    btnListenerView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
