/*
 * Connects NewSelfBookActivity's view fields to views found by id under a source view. Clicks on
 * btn_save, btn_type and ll_back all go to the single onViewClicked method, which has to tell them
 * apart by view id. Each click passes through a debouncing listener. The one-argument constructor
 * uses the window's decor view; unbind may run once, clearing the nine fields and detaching the
 * three listeners, and throws IllegalStateException if called again.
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

public class NewSelfBookActivity_ViewBinding implements Unbinder {
  private NewSelfBookActivity target;

  /**
   * The three clickable views are stored separately so that unbind can remove their listeners.
   */
  private View btnSaveView;

  private View btnTypeView;

  private View llBackView;

  public NewSelfBookActivity_ViewBinding(NewSelfBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewSelfBookActivity_ViewBinding(final NewSelfBookActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, fails the lookup with an exception that names the
    // field and method.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_type, "field 'btnType' and method 'onViewClicked'");
    target.btnType = Utils.castView(view, R.id.btn_type, "field 'btnType'", Button.class);
    btnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", ImageView.class);
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    // The field ev is filled from the view whose id is ExpandableListView, and that view must be
    // an AddressListView.
    target.ev = Utils.findRequiredViewAsType(source, R.id.ExpandableListView, "field 'ev'", AddressListView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    // ll_back is wired for clicks only; the activity has no field for it here.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewSelfBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.btnSave = null;
    target.btnType = null;
    target.imgNo = null;
    target.tvTittle = null;
    target.imgSet = null;
    target.ReTittle = null;
    target.ev = null;
    target.ll = null;
    target.llFoot = null;

    // Removing the listeners stops clicks from reaching the old activity after unbinding.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnTypeView.setOnClickListener(null);
    btnTypeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
