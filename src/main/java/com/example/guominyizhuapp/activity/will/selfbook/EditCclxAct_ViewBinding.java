/*
 * Binds EditCclxAct's view fields to views found by id under a source view, and routes ll_back
 * clicks to its onViewClicked through a debouncing listener. The one-argument constructor uses the
 * activity window's decor view as the source. unbind may run only once: it nulls the fields,
 * detaches the stored click listener, and throws IllegalStateException on a second call.
 */
package com.example.guominyizhuapp.activity.will.selfbook;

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

public class EditCclxAct_ViewBinding implements Unbinder {
  private EditCclxAct target;

  private View llBackView;

  public EditCclxAct_ViewBinding(EditCclxAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCclxAct_ViewBinding(final EditCclxAct target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Kept so that unbind can remove the listener from this same view.
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.imgXia = Utils.findRequiredViewAsType(source, R.id.img_xia, "field 'imgXia'", ImageView.class);
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", ImageView.class);
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rvItems, "field 'rvItems'", RecyclerView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    EditCclxAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail fast instead of touching stale fields.
    this.target = null;

    target.imgNo = null;
    target.llBack = null;
    target.tvTittle = null;
    target.imgXia = null;
    target.imgSet = null;
    target.ReTittle = null;
    target.rvItems = null;
    target.btn = null;
    target.tvContent = null;

    // Detaching the listener stops later clicks from reaching the unbound activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
