/*
 * Connects the layout's views to PartnersRequestActivity's fields and routes taps on the photo,
 * the submit button and the back area to onViewClicked. unbind reverses all of this: it clears the
 * fields, removes the listeners and rejects a second call.
 */
package com.example.guominyizhuapp.fragment.mine.partners;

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

public class PartnersRequestActivity_ViewBinding implements Unbinder {
  private PartnersRequestActivity target;

  private View imgZhiyezhengView;

  private View btnView;

  private View llBackView;

  public PartnersRequestActivity_ViewBinding(PartnersRequestActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PartnersRequestActivity_ViewBinding(final PartnersRequestActivity target, View source) {
    this.target = target;

    View view;
    // A view with this id that is missing or of the wrong class raises an error; the quoted text
    // names the field in that message.
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.edOccupation = Utils.findRequiredViewAsType(source, R.id.ed_occupation, "field 'edOccupation'", EditText.class);
    target.edZhiyeNumber = Utils.findRequiredViewAsType(source, R.id.ed_zhiye_number, "field 'edZhiyeNumber'", EditText.class);
    target.edGangwei = Utils.findRequiredViewAsType(source, R.id.ed_gangwei, "field 'edGangwei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_zhiyezheng, "field 'imgZhiyezheng' and method 'onViewClicked'");
    target.imgZhiyezheng = Utils.castView(view, R.id.img_zhiyezheng, "field 'imgZhiyezheng'", ImageView.class);
    imgZhiyezhengView = view;
    // The debouncing listener lets repeated quick taps through as one, so a double tap neither
    // opens the picker twice nor submits twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.edJianjie = Utils.findRequiredViewAsType(source, R.id.ed_jianjie, "field 'edJianjie'", EditText.class);
    target.edHobby = Utils.findRequiredViewAsType(source, R.id.ed_hobby, "field 'edHobby'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_back has no field, only a click handler; its view is kept just so unbind can remove the
    // listener.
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
    PartnersRequestActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ReTittle = null;
    target.tvTittle = null;
    target.edOccupation = null;
    target.edZhiyeNumber = null;
    target.edGangwei = null;
    target.imgZhiyezheng = null;
    target.imgTwo = null;
    target.edJianjie = null;
    target.edHobby = null;
    target.btn = null;

    // Removing the listeners stops the views from holding on to the activity after unbinding.
    imgZhiyezhengView.setOnClickListener(null);
    imgZhiyezhengView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
