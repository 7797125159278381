/*
 * Binds the views of HzdgInfoAct's layout to its fields and routes clicks on its back row and its
 * button to its onViewClicked method. The constructor looks each view up by id in a source view.
 * It casts the view to the field's widget type and writes it straight into the activity's field.
 * The two clickable views are also kept in private references, so unbind can detach their
 * listeners after clearing every field. One binding instance can be cleared only once.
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

public class HzdgInfoAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private HzdgInfoAct target;

  /**
   * Raw views that carry click listeners, kept apart from the activity's fields so unbind can
   * still reach them after those fields are nulled.
   */
  private View llBackViewRef;
  private View btnViewRef;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups below fail.
   */
  public HzdgInfoAct_ViewBinding(HzdgInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public HzdgInfoAct_ViewBinding(final HzdgInfoAct target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not an ImageView; the quoted text
    // names the field in that error.
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    // Clickable views take two steps: a plain lookup whose error text also names the click method,
    // then a cast for the typed field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackViewRef = view;
    // The debouncing listener ignores repeat taps until the current click has been handled, so a
    // fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.imgXia = Utils.findRequiredViewAsType(source, R.id.img_xia, "field 'imgXia'", ImageView.class);
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", ImageView.class);
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    target.imgYingyezheng = Utils.findRequiredViewAsType(source, R.id.img_yingyezheng, "field 'imgYingyezheng'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
    target.tvTitleCard = Utils.findRequiredViewAsType(source, R.id.tv_title_card, "field 'tvTitleCard'", TextView.class);
    target.imgZheng = Utils.findRequiredViewAsType(source, R.id.img_zheng, "field 'imgZheng'", ImageView.class);
    target.imgFan = Utils.findRequiredViewAsType(source, R.id.img_fan, "field 'imgFan'", ImageView.class);
    target.tvDaibiao = Utils.findRequiredViewAsType(source, R.id.tv_daibiao, "field 'tvDaibiao'", TextView.class);
    target.tvDaibiaoPhone = Utils.findRequiredViewAsType(source, R.id.tv_daibiao_phone, "field 'tvDaibiaoPhone'", TextView.class);
    target.tvChengban = Utils.findRequiredViewAsType(source, R.id.tv_chengban, "field 'tvChengban'", TextView.class);
    target.tvChengbanPhone = Utils.findRequiredViewAsType(source, R.id.tv_chengban_phone, "field 'tvChengbanPhone'", TextView.class);
    target.tvCompanyContent = Utils.findRequiredViewAsType(source, R.id.tv_company_content, "field 'tvCompanyContent'", TextView.class);
    target.r1 = Utils.findRequiredViewAsType(source, R.id.r1, "field 'r1'", LinearLayout.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", EditText.class);
    // The button shares the same handler as the back row; onViewClicked tells them apart by the
    // view's id.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJujueReason = Utils.findRequiredViewAsType(source, R.id.tvJujueReason, "field 'tvJujueReason'", TextView.class);
    target.tvLianxidianhua = Utils.findRequiredViewAsType(source, R.id.tv_lianxidianhua, "field 'tvLianxidianhua'", TextView.class);
  }

  @Override
  public void unbind() {
    HzdgInfoAct target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNo = null;
    target.llBack = null;
    target.tvTittle = null;
    target.imgXia = null;
    target.imgSet = null;
    target.ReTittle = null;
    target.imgYingyezheng = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvDetailAddress = null;
    target.tvBankCode = null;
    target.tvTitleCard = null;
    target.imgZheng = null;
    target.imgFan = null;
    target.tvDaibiao = null;
    target.tvDaibiaoPhone = null;
    target.tvChengban = null;
    target.tvChengbanPhone = null;
    target.tvCompanyContent = null;
    target.r1 = null;
    target.tvBusiness = null;
    target.btn = null;
    target.tvJujueReason = null;
    target.tvLianxidianhua = null;

    // The listeners are detached through the saved references, because the matching activity
    // fields were nulled just above.
    llBackViewRef.setOnClickListener(null);
    llBackViewRef = null;
    btnViewRef.setOnClickListener(null);
    btnViewRef = null;
  }
}
