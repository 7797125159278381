/*
 * Connects WillRegisterDetailActivity's annotated view fields and its click handler to the views
 * in its layout, and undoes those links when unbind is called.
 */
package com.example.guominyizhuapp.activity.will.register;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;

public class WillRegisterDetailActivity_ViewBinding implements Unbinder {
  private WillRegisterDetailActivity target;

  private View btnView;

  private View llBackView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set.
   */
  public WillRegisterDetailActivity_ViewBinding(WillRegisterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has the wrong type. btn is stored in a
   * field and also gets the click listener, while ll_back only gets the listener.
   */
  public WillRegisterDetailActivity_ViewBinding(final WillRegisterDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.linBtn = Utils.findRequiredViewAsType(source, R.id.lin_btn, "field 'linBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly; otherwise it
    // passes the view to onViewClicked, which switches on the view's id.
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

  /**
   * A second call throws because target is already null. Otherwise it nulls every bound field and
   * removes both listeners, so the views no longer refer back to the activity.
   */
  @Override
  public void unbind() {
    WillRegisterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNo = null;
    target.tvTittle = null;
    target.ReTittle = null;
    target.rvDetail = null;
    target.linBtn = null;
    target.btn = null;

    btnView.setOnClickListener(null);
    btnView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
