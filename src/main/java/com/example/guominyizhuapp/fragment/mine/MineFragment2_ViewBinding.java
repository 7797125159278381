/*
 * Connects a MineFragment2 to its inflated layout. The constructor looks up thirty views by
 * resource id under source, checks each against its widget type and stores it in the fragment's
 * fields. It also attaches a click listener to fourteen of them, and every one of those listeners
 * forwards to the fragment's single onViewClicked method. The fourteen clickable views are also
 * kept in this object's own fields. unbind reverses all of this: it first nulls the fragment's
 * view fields, then removes the listeners through the kept references. It may run only once, after
 * construction; a second call throws.
 */
package com.example.guominyizhuapp.fragment.mine;

import android.view.View;
import android.widget.FrameLayout;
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

public class MineFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MineFragment2 target;

  /**
   * These hold the fourteen views that get click listeners, apart from the fragment's fields.
   * unbind nulls the fragment's fields before it detaches listeners, so it reaches the views
   * through these references.
   */
  private View llUserinfoView;
  private View tvCompleteView;
  private View rlMsgView;
  private View tvRlspView;
  private View ivArrowView;
  private View llCardView;
  private View llServerView;
  private View llOrderView;
  private View llMoneyView;
  private View llCooperativeView;
  private View llPartnersView;
  private View llShenqingView;
  private View llOurView;
  private View ivSetView;

  /**
   * source must be the root that contains every id below. Utils throws as soon as an id is missing
   * or its view is not of the expected type, so the layout and these lookups must change together.
   */
  public MineFragment2_ViewBinding(final MineFragment2 target, View source) {
    this.target = target;

    // Scratch variable that is reused for each clickable view. It holds the view long enough to
    // store it in two places and attach its listener.
    View view;
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Clickable views take two steps, unlike the plain findRequiredViewAsType lookups: find the
    // raw view, then cast it. The same object is then kept both in the fragment field and in
    // llUserinfoView. The description string names the field and the method, and Utils uses it in
    // the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_userinfo, "field 'llUserinfo' and method 'onViewClicked'");
    target.llUserinfo = Utils.castView(view, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
    llUserinfoView = view;
    // The anonymous listener captures the final parameter target, so the view keeps a reference to
    // the fragment until unbind removes the listener. DebouncingOnClickListener drops a click that
    // arrives before the previous click's re-enable has run on the main thread. A quick double tap
    // therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tvMember, "field 'tvMember'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRlsp, "field 'tvRlsp' and method 'onViewClicked'");
    target.tvRlsp = Utils.castView(view, R.id.tvRlsp, "field 'tvRlsp'", TextView.class);
    tvRlspView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // flRlsb is only looked up and gets no listener, while ivArrow, bound next, is clickable.
    target.flRlsb = Utils.findRequiredViewAsType(source, R.id.flRlsb, "field 'flRlsb'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivArrow, "field 'ivArrow' and method 'onViewClicked'");
    target.ivArrow = Utils.castView(view, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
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
    target.imgOrder = Utils.findRequiredViewAsType(source, R.id.img_order, "field 'imgOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgMoney = Utils.findRequiredViewAsType(source, R.id.img_money, "field 'imgMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onViewClicked'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDanwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tvDanwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cooperative, "field 'llCooperative' and method 'onViewClicked'");
    target.llCooperative = Utils.castView(view, R.id.ll_cooperative, "field 'llCooperative'", LinearLayout.class);
    llCooperativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGeren = Utils.findRequiredViewAsType(source, R.id.tv_geren, "field 'tvGeren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_partners, "field 'llPartners' and method 'onViewClicked'");
    target.llPartners = Utils.castView(view, R.id.ll_partners, "field 'llPartners'", LinearLayout.class);
    llPartnersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYizhuku = Utils.findRequiredViewAsType(source, R.id.tv_yizhuku, "field 'tvYizhuku'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shenqing, "field 'llShenqing' and method 'onViewClicked'");
    target.llShenqing = Utils.castView(view, R.id.ll_shenqing, "field 'llShenqing'", LinearLayout.class);
    llShenqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_our, "field 'llOur' and method 'onViewClicked'");
    target.llOur = Utils.castView(view, R.id.ll_our, "field 'llOur'", LinearLayout.class);
    llOurView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // smart is bound with only its type checked. No listener is attached, so refresh handling must
    // be set up in the fragment itself.
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSet, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.ivSet, "field 'ivSet'", ImageView.class);
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookups run in order. If either of these last two throws, the fourteen listeners set above
    // stay attached, and no Unbinder is returned to remove them.
    target.tvCompleteContent = Utils.findRequiredViewAsType(source, R.id.tvCompleteContent, "field 'tvCompleteContent'", TextView.class);
    target.flArrow = Utils.findRequiredViewAsType(source, R.id.flArrow, "field 'flArrow'", FrameLayout.class);
  }

  /**
   * Releases the fragment's view references and detaches every click listener this constructor
   * added. After this call, any fragment code that reads these fields sees null.
   */
  @Override
  public void unbind() {
    MineFragment2 target = this.target;
    // A second call finds target already null and throws. Because this.target is cleared before
    // any other work, that holds even if the rest of this method fails partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty fields set in the constructor so the fragment no longer points at views
    // that may outlive it or be replaced by a later inflation.
    target.imgUser = null;
    target.tvName = null;
    target.ivVip = null;
    target.tvPhone = null;
    target.llUserinfo = null;
    target.tvMember = null;
    target.tvTime = null;
    target.tvComplete = null;
    target.rlMsg = null;
    target.tvRlsp = null;
    target.flRlsb = null;
    target.ivArrow = null;
    target.imgCard = null;
    target.llCard = null;
    target.llServer = null;
    target.imgOrder = null;
    target.llOrder = null;
    target.imgMoney = null;
    target.llMoney = null;
    target.tvDanwei = null;
    target.llCooperative = null;
    target.tvGeren = null;
    target.llPartners = null;
    target.tvYizhuku = null;
    target.llShenqing = null;
    target.llOur = null;
    target.smart = null;
    target.ivSet = null;
    target.tvCompleteContent = null;
    target.flArrow = null;

    // Each listener captured the fragment, so it is removed from its view. The kept View fields
    // are the only handle left, because the matching fragment fields were nulled above. Nulling
    // the kept fields afterwards drops this object's own hold on the views.
    llUserinfoView.setOnClickListener(null);
    llUserinfoView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    tvRlspView.setOnClickListener(null);
    tvRlspView = null;
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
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
    llShenqingView.setOnClickListener(null);
    llShenqingView = null;
    llOurView.setOnClickListener(null);
    llOurView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
  }
}
