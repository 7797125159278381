/*
 * Binds a MineFragment to the views of its layout. The constructor finds twenty-eight views by
 * resource id under source, checks their types and assigns them to fragment fields. It then gives
 * thirteen views a click listener that routes to the fragment's one onViewClicked handler. Ten of
 * the clickable views are also fragment fields. ll_our, ll_shenqing and rl_msg only receive a
 * listener. unbind, called once after construction, nulls the fragment fields and then strips the
 * thirteen listeners using references kept here.
 */
package com.example.guominyizhuapp.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null by unbind so that a second unbind can
   * be rejected.
   */
  private MineFragment target;

  /**
   * These are the thirteen views given listeners, held here so unbind can still reach them after
   * the fragment fields are nulled. For ll_our, ll_shenqing and rl_msg they are the only
   * references this code keeps.
   */
  private View imgSetView;
  private View llUserinfoView;
  private View tvPayView;
  private View tvCompleteView;
  private View llCardView;
  private View llServerView;
  private View llOrderView;
  private View llMoneyView;
  private View llCooperativeView;
  private View llPartnersView;
  private View llOurView;
  private View llShenqingView;
  private View rlMsgView;

  /**
   * Every id below must be present under source with a matching type, or Utils throws an
   * IllegalStateException whose message uses the description string. A throw partway through
   * leaves listeners already set in place.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // ReTittle and tv1 are found and type-checked in one call because they need no listener.
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // imgSet is the first clickable view. It is found raw, cast for the fragment field and
    // remembered in imgSetView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.img_set, "field 'imgSet' and method 'onViewClicked'");
    target.imgSet = Utils.castView(view, R.id.img_set, "field 'imgSet'", ImageView.class);
    imgSetView = view;
    // The listener captures target, and every clickable view calls the same onViewClicked with the
    // tapped view. Taps that arrive before the previous tap's debounce reset has run are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", RoundedImageView.class);
    target.imgXia = Utils.findRequiredViewAsType(source, R.id.img_xia, "field 'imgXia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_userinfo, "field 'llUserinfo' and method 'onViewClicked'");
    target.llUserinfo = Utils.castView(view, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
    llUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgZu = Utils.findRequiredViewAsType(source, R.id.img_zu, "field 'imgZu'", ImageView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.imgZu2 = Utils.findRequiredViewAsType(source, R.id.img_zu2, "field 'imgZu2'", ImageView.class);
    target.tvMember2 = Utils.findRequiredViewAsType(source, R.id.tv_member2, "field 'tvMember2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onViewClicked'");
    target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_server, "field 'llServer' and method 'onViewClicked'");
    target.llServer = Utils.castView(view, R.id.ll_server, "field 'llServer'", LinearLayout.class);
    llServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cooperative, "field 'llCooperative' and method 'onViewClicked'");
    target.llCooperative = Utils.castView(view, R.id.ll_cooperative, "field 'llCooperative'", LinearLayout.class);
    llCooperativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_partners, "field 'llPartners' and method 'onViewClicked'");
    target.llPartners = Utils.castView(view, R.id.ll_partners, "field 'llPartners'", LinearLayout.class);
    llPartnersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are plain typed lookups with no listener. They are grouped after the
    // clickable rows, and lookup order only matters in that all must succeed.
    target.tvCompleteContent = Utils.findRequiredViewAsType(source, R.id.tv_complete_content, "field 'tvCompleteContent'", TextView.class);
    target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    target.tvGeren = Utils.findRequiredViewAsType(source, R.id.tv_geren, "field 'tvGeren'", TextView.class);
    target.tvYizhuku = Utils.findRequiredViewAsType(source, R.id.tv_yizhuku, "field 'tvYizhuku'", TextView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    // ll_our gets a listener but no fragment field, which is why the description string names only
    // the method. The same pattern is repeated for ll_shenqing and rl_msg below.
    view = Utils.findRequiredView(source, R.id.ll_our, "method 'onViewClicked'");
    llOurView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shenqing, "method 'onViewClicked'");
    llShenqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor: clears fragment fields, then detaches listeners. It must be called at
   * most once.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Rejects a repeated call. Clearing this.target before anything else means even a failed
    // earlier unbind counts as done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the twenty-eight fragment fields assigned in the constructor. ll_our, ll_shenqing and
    // rl_msg have no fields, so there is nothing of theirs to clear here.
    target.ReTittle = null;
    target.tv1 = null;
    target.imgSet = null;
    target.imgNo = null;
    target.tvTittle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.imgUser = null;
    target.imgXia = null;
    target.llUserinfo = null;
    target.imgZu = null;
    target.tvMember = null;
    target.imgZu2 = null;
    target.tvMember2 = null;
    target.tvTime = null;
    target.tvPay = null;
    target.tvComplete = null;
    target.llCard = null;
    target.llServer = null;
    target.llOrder = null;
    target.llMoney = null;
    target.llCooperative = null;
    target.llPartners = null;
    target.tvCompleteContent = null;
    target.tvDanwei = null;
    target.tvGeren = null;
    target.tvYizhuku = null;
    target.smart = null;

    // Removes all thirteen listeners, because each one holds the fragment through its captured
    // target. The kept View fields are used because the fragment fields are already null, and for
    // three of the views no fragment field ever existed.
    imgSetView.setOnClickListener(null);
    imgSetView = null;
    llUserinfoView.setOnClickListener(null);
    llUserinfoView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    llServerView.setOnClickListener(null);
    llServerView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    llCooperativeView.setOnClickListener(null);
    llCooperativeView = null;
    llPartnersView.setOnClickListener(null);
    llPartnersView = null;
    llOurView.setOnClickListener(null);
    llOurView = null;
    llShenqingView.setOnClickListener(null);
    llShenqingView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
  }
}
