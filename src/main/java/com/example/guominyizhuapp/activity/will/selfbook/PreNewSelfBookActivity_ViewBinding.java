/*
 * Butter Knife binding for PreNewSelfBookActivity. The constructor looks up ten views and stores
 * nine in the activity's fields, and it sends clicks on the save button and the back row to the
 * same onViewClicked(View), which tells them apart by the clicked view. unbind nulls the fields
 * and detaches both listeners, and a second call throws.
 */
package com.example.guominyizhuapp.activity.will.selfbook;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.utlis.AddressListView;

public class PreNewSelfBookActivity_ViewBinding implements Unbinder {
  private PreNewSelfBookActivity target;

  private View btnSaveView;

  private View llBackView;

  /**
   * The one-argument form binds against the activity's decor view, so every id must be found
   * somewhere in its window.
   */
  public PreNewSelfBookActivity_ViewBinding(PreNewSelfBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreNewSelfBookActivity_ViewBinding(final PreNewSelfBookActivity target, View source) {
    this.target = target;

    View view;
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", ImageView.class);
    target.imgXia = Utils.findRequiredViewAsType(source, R.id.img_xia, "field 'imgXia'", ImageView.class);
    target.linBtn = Utils.findRequiredViewAsType(source, R.id.lin_btn, "field 'linBtn'", LinearLayout.class);
    // ex has the app's own AddressListView type, so the check passes only if the layout's view
    // with id ex is that class or a subclass.
    target.ex = Utils.findRequiredViewAsType(source, R.id.ex, "field 'ex'", AddressListView.class);
    // btn_save is found once as a View, cast into btnSave, and kept in btnSaveView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which is what onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    // ll_back has no field and is bound only for its click, so the error text names just the
    // method; llBackView keeps it for unbind.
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
    PreNewSelfBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNo = null;
    target.imgSet = null;
    target.imgXia = null;
    target.linBtn = null;
    target.ex = null;
    target.btnSave = null;
    target.llFoot = null;
    target.ReTittle = null;
    target.tvTittle = null;

    // The anonymous listeners hold target, so detaching them stops the views from keeping the
    // activity reachable.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
