/*
 * Connects SettingActivity's annotated fields to the views in its layout and routes clicks on ten
 * views to its onViewClicked method. The constructor looks up each id under the given root, casts
 * it to the field's type and stores it in the activity; clickable views are also kept here so
 * unbind can detach their listeners. Construction fails if a required id is missing, and unbind
 * may be called once, after which the activity's fields are null again.
 */
package com.example.guominyizhuapp.fragment.mine;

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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private SettingActivity target;

  /**
   * Views that received click listeners, held only so unbind can remove those listeners later.
   */
  private View tvCacheView;
  private View llUpdatePwdView;
  private View llUpdatePhoneView;
  private View llFeedBackView;
  private View llDeleteUserView;
  private View imgNoView;
  private View llYhxyView;
  private View llYszcView;
  private View btnOutView;
  private View llVersionView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: found once, cast into the activity field, kept in a field
    // here, then given its listener.
    View view;
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    // findRequiredView throws with the quoted description if the id is absent under source, so a
    // layout without tv_cache fails here instead of at first use.
    view = Utils.findRequiredView(source, R.id.tv_cache, "field 'tvCache' and method 'onViewClicked'");
    target.tvCache = Utils.castView(view, R.id.tv_cache, "field 'tvCache'", TextView.class);
    tvCacheView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onViewClicked once; the clicked view is passed on so the switch
    // can match its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_pwd, "field 'llUpdatePwd' and method 'onViewClicked'");
    target.llUpdatePwd = Utils.castView(view, R.id.ll_update_pwd, "field 'llUpdatePwd'", LinearLayout.class);
    llUpdatePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_phone, "field 'llUpdatePhone' and method 'onViewClicked'");
    target.llUpdatePhone = Utils.castView(view, R.id.ll_update_phone, "field 'llUpdatePhone'", LinearLayout.class);
    llUpdatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feed_back, "field 'llFeedBack' and method 'onViewClicked'");
    target.llFeedBack = Utils.castView(view, R.id.ll_feed_back, "field 'llFeedBack'", LinearLayout.class);
    llFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete_user, "field 'llDeleteUser' and method 'onViewClicked'");
    target.llDeleteUser = Utils.castView(view, R.id.ll_delete_user, "field 'llDeleteUser'", LinearLayout.class);
    llDeleteUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_no, "field 'imgNo' and method 'onViewClicked'");
    target.imgNo = Utils.castView(view, R.id.img_no, "field 'imgNo'", ImageView.class);
    imgNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These five views are stored without listeners, so clicks on them never reach onViewClicked.
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.imgXia = Utils.findRequiredViewAsType(source, R.id.img_xia, "field 'imgXia'", ImageView.class);
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llYhxy, "field 'llYhxy' and method 'onViewClicked'");
    target.llYhxy = Utils.castView(view, R.id.llYhxy, "field 'llYhxy'", LinearLayout.class);
    llYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYszc, "field 'llYszc' and method 'onViewClicked'");
    target.llYszc = Utils.castView(view, R.id.llYszc, "field 'llYszc'", LinearLayout.class);
    llYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out, "field 'btnOut' and method 'onViewClicked'");
    target.btnOut = Utils.castView(view, R.id.btn_out, "field 'btnOut'", Button.class);
    btnOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llVersion is found and given a listener but not cast or stored on the activity, which
    // declares no field for it; its click still reaches the llVersion case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.llVersion, "method 'onViewClicked'");
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a repeated unbind instead of silently doing nothing, because target was cleared by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references its views after unbinding.
    target.ReTittle = null;
    target.tvCache = null;
    target.llUpdatePwd = null;
    target.llUpdatePhone = null;
    target.llFeedBack = null;
    target.llDeleteUser = null;
    target.imgNo = null;
    target.tvTittle = null;
    target.imgXia = null;
    target.imgSet = null;
    target.tvVersion = null;
    target.llBack = null;
    target.llYhxy = null;
    target.llYszc = null;
    target.btnOut = null;

    // The listeners capture the activity through target, so they are removed from each held view
    // before the view references here are dropped.
    tvCacheView.setOnClickListener(null);
    tvCacheView = null;
    llUpdatePwdView.setOnClickListener(null);
    llUpdatePwdView = null;
    llUpdatePhoneView.setOnClickListener(null);
    llUpdatePhoneView = null;
    llFeedBackView.setOnClickListener(null);
    llFeedBackView = null;
    llDeleteUserView.setOnClickListener(null);
    llDeleteUserView = null;
    imgNoView.setOnClickListener(null);
    imgNoView = null;
    llYhxyView.setOnClickListener(null);
    llYhxyView = null;
    llYszcView.setOnClickListener(null);
    llYszcView = null;
    btnOutView.setOnClickListener(null);
    btnOutView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
  }
}
