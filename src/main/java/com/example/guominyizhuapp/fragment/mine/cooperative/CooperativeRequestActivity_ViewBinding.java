/*
 * Binds the views of CooperativeRequestActivity's layout to that activity's fields, looking each
 * one up by id under a root view. Six of the views (ll_back, img_yingyezheng, rl_address,
 * img_zheng, img_fan, btn) are also wired to the activity's single onViewClicked through
 * debouncing listeners. The binding keeps references to those six views only so that unbind() can
 * detach their listeners. Construct it after the activity's layout is in place. Call unbind()
 * exactly once: it clears every bound field and every listener, and a second call throws.
 */
package com.example.guominyizhuapp.fragment.mine.cooperative;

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

/**
 * Implements Butter Knife's Unbinder, so whoever holds the returned instance owns the release of
 * the bindings.
 */
public class CooperativeRequestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null and treats null as already released.
   */
  private CooperativeRequestActivity target;

  /**
   * Only the six clickable views are kept, because only they have listeners that unbind() must
   * remove.
   */
  private View llBackView;
  private View imgYingyezhengView;
  private View rlAddressView;
  private View imgZhengView;
  private View imgFanView;
  private View btnView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * every required lookup fails.
   */
  public CooperativeRequestActivity_ViewBinding(CooperativeRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired* call throws if the id is absent under source. The quoted description names
   * the field, and the method when one is bound, in that error message.
   */
  public CooperativeRequestActivity_ViewBinding(final CooperativeRequestActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    // Clickable views are found and cast in two steps, so the uncast View can be kept in
    // llBackView for unbind().
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives too soon after another
    // debounced click, which guards against double taps firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onViewClicked(v), so the activity must tell them apart
        // by v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.imgXia = Utils.findRequiredViewAsType(source, R.id.img_xia, "field 'imgXia'", ImageView.class);
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", ImageView.class);
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_yingyezheng, "field 'imgYingyezheng' and method 'onViewClicked'");
    target.imgYingyezheng = Utils.castView(view, R.id.img_yingyezheng, "field 'imgYingyezheng'", ImageView.class);
    imgYingyezhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edDetailAddress = Utils.findRequiredViewAsType(source, R.id.ed_detail_address, "field 'edDetailAddress'", EditText.class);
    target.edBankCode = Utils.findRequiredViewAsType(source, R.id.ed_bank_code, "field 'edBankCode'", EditText.class);
    target.tvTitleCard = Utils.findRequiredViewAsType(source, R.id.tv_title_card, "field 'tvTitleCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_zheng, "field 'imgZheng' and method 'onViewClicked'");
    target.imgZheng = Utils.castView(view, R.id.img_zheng, "field 'imgZheng'", ImageView.class);
    imgZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fan, "field 'imgFan' and method 'onViewClicked'");
    target.imgFan = Utils.castView(view, R.id.img_fan, "field 'imgFan'", ImageView.class);
    imgFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edDaibiao = Utils.findRequiredViewAsType(source, R.id.ed_daibiao, "field 'edDaibiao'", EditText.class);
    target.edDaibiaoPhone = Utils.findRequiredViewAsType(source, R.id.ed_daibiao_phone, "field 'edDaibiaoPhone'", EditText.class);
    target.edChengban = Utils.findRequiredViewAsType(source, R.id.ed_chengban, "field 'edChengban'", EditText.class);
    target.edChengbanPhone = Utils.findRequiredViewAsType(source, R.id.ed_chengban_phone, "field 'edChengbanPhone'", EditText.class);
    target.edCompanyContent = Utils.findRequiredViewAsType(source, R.id.ed_company_content, "field 'edCompanyContent'", EditText.class);
    target.texEditStatus = Utils.findRequiredViewAsType(source, R.id.tex_editStatus, "field 'texEditStatus'", TextView.class);
    // Bound as a LinearLayout; if the layout's r1 becomes another type, castView throws at bind
    // time.
    target.r1 = Utils.findRequiredViewAsType(source, R.id.r1, "field 'r1'", LinearLayout.class);
    target.edBusiness = Utils.findRequiredViewAsType(source, R.id.ed_business, "field 'edBusiness'", EditText.class);
    target.tvBusinessStatus = Utils.findRequiredViewAsType(source, R.id.tv_business_status, "field 'tvBusinessStatus'", TextView.class);
    // btn is bound last among the clickable views. Its listener routes through onViewClicked like
    // the others.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every lookup here is required, so removing ed_lianxidianhua from the layout would make
    // construction throw even though the binding never reads the field.
    target.edLianxidianhua = Utils.findRequiredViewAsType(source, R.id.ed_lianxidianhua, "field 'edLianxidianhua'", EditText.class);
  }

  /**
   * Clears every field first so the activity drops its view references, then detaches the six
   * listeners. Each listener captured the final target, so detaching them keeps the views from
   * holding the activity.
   */
  @Override
  public void unbind() {
    CooperativeRequestActivity target = this.target;
    // A second unbind() sees null here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the binding counts as released even if a later line
    // throws.
    this.target = null;

    target.imgNo = null;
    target.llBack = null;
    target.tvTittle = null;
    target.imgXia = null;
    target.imgSet = null;
    target.ReTittle = null;
    target.imgYingyezheng = null;
    target.imgTwo = null;
    target.edName = null;
    target.edCode = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.edDetailAddress = null;
    target.edBankCode = null;
    target.tvTitleCard = null;
    target.imgZheng = null;
    target.imgFan = null;
    target.edDaibiao = null;
    target.edDaibiaoPhone = null;
    target.edChengban = null;
    target.edChengbanPhone = null;
    target.edCompanyContent = null;
    target.texEditStatus = null;
    target.r1 = null;
    target.edBusiness = null;
    target.tvBusinessStatus = null;
    target.btn = null;
    target.edLianxidianhua = null;

    // The stored views are used without null checks; they are non-null because the constructor
    // assigned all six or threw.
    llBackView.setOnClickListener(null);
    llBackView = null;
    imgYingyezhengView.setOnClickListener(null);
    imgYingyezhengView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    imgZhengView.setOnClickListener(null);
    imgZhengView = null;
    imgFanView.setOnClickListener(null);
    imgFanView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
