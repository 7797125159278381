/*
 * Wires IdentityActivity's annotated fields and click handler. The constructor finds each view by
 * id under the given root, casts it and stores it on the target. For tv_request, btn_delete and
 * ll_back it installs a listener that forwards to onViewClicked. unbind reverses this by nulling
 * the fields and detaching those three listeners, and it throws if called a second time.
 */
package com.example.guominyizhuapp.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;

public class IdentityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value is the only sign that bindings are still live.
   */
  private IdentityActivity target;

  /**
   * Keeps each clicked view so unbind can detach its listener; ll_back's view is held only here,
   * not on the activity.
   */
  private View view2131297568;

  private View view2131296414;

  private View view2131296784;

  public IdentityActivity_ViewBinding(IdentityActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException naming the field if the id
    // is missing from the layout.
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.imgXia = Utils.findRequiredViewAsType(source, R.id.img_xia, "field 'imgXia'", ImageView.class);
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", ImageView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.tvCodeTittle = Utils.findRequiredViewAsType(source, R.id.tv_code_tittle, "field 'tvCodeTittle'", TextView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    // Looked up once and then cast, because the same view both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_request, "field 'tvRequest' and method 'onViewClicked'");
    target.tvRequest = Utils.castView(view, R.id.tv_request, "field 'tvRequest'", TextView.class);
    view2131297568 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before calling doClick, which
    // passes the clicked view on for the switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.LinCode = Utils.findRequiredViewAsType(source, R.id.Lin_code, "field 'LinCode'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Bound for the click only, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityActivity target = this.target;
    // Stops a second unbind from reaching the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ReTittle = null;
    target.imgNo = null;
    target.tvTittle = null;
    target.imgXia = null;
    target.imgSet = null;
    target.edPhone = null;
    target.tvCodeTittle = null;
    target.edCode = null;
    target.tvRequest = null;
    target.LinCode = null;
    target.relativeLayout = null;
    target.btnDelete = null;
    target.tvPhone = null;

    // Removing the listeners drops the views' references to the target activity.
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
  }
}
