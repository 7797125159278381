/*
 * Binds the views of HzgrInfoAct's layout to its @BindView fields and sends clicks on the back row
 * and the button to HzgrInfoAct.onViewClicked. Each lookup starts from a root view, checks that
 * the id exists and has the declared widget type, and then stores the result in the activity. The
 * back row and the button are also held in private references. unbind can then clear their
 * listeners after it has nulled every field and the target. The order is construct, then unbind
 * once.
 */
package com.example.guominyizhuapp.fragment.mine.partners;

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

public class HzgrInfoAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private HzgrInfoAct target;

  /**
   * Raw views that have click listeners, kept so unbind can remove those listeners once the
   * activity fields are null.
   */
  private View llBackViewRef;
  private View btnViewRef;

  /**
   * Uses the decor view as the lookup root, so it only works after the activity's layout has been
   * set.
   */
  public HzgrInfoAct_ViewBinding(HzgrInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public HzgrInfoAct_ViewBinding(final HzgrInfoAct target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming 'imgNo' if the id is absent or the view is not an ImageView.
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    // For a clickable view the plain lookup comes first, and its error text also names
    // onViewClicked; the typed cast follows for the field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackViewRef = view;
    // Debouncing drops repeat taps until the current click is handled, which keeps a double tap on
    // the back row from calling finish twice.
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
    target.tvTitleCard = Utils.findRequiredViewAsType(source, R.id.tv_title_card, "field 'tvTitleCard'", TextView.class);
    target.imgZheng = Utils.findRequiredViewAsType(source, R.id.img_zheng, "field 'imgZheng'", ImageView.class);
    target.imgFan = Utils.findRequiredViewAsType(source, R.id.img_fan, "field 'imgFan'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShenfenCard = Utils.findRequiredViewAsType(source, R.id.tv_shenfen_card, "field 'tvShenfenCard'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvZhuzhi = Utils.findRequiredViewAsType(source, R.id.tvZhuzhi, "field 'tvZhuzhi'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tvPhone1, "field 'tvPhone1'", TextView.class);
    target.imgZhiyezheng = Utils.findRequiredViewAsType(source, R.id.img_zhiyezheng, "field 'imgZhiyezheng'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.tvZhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tvZhiye'", TextView.class);
    target.llZhiye = Utils.findRequiredViewAsType(source, R.id.ll_zhiye, "field 'llZhiye'", RelativeLayout.class);
    target.tvGangwei = Utils.findRequiredViewAsType(source, R.id.tvGangwei, "field 'tvGangwei'", TextView.class);
    target.tvZhiBianhao = Utils.findRequiredViewAsType(source, R.id.tv_zhi_bianhao, "field 'tvZhiBianhao'", TextView.class);
    target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'tvUserContent'", TextView.class);
    target.r1 = Utils.findRequiredViewAsType(source, R.id.r1, "field 'r1'", LinearLayout.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
    // Wired to the same handler as the back row; HzgrInfoAct.onViewClicked opens the request form
    // when the id is the button's.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.tvJujueReason = Utils.findRequiredViewAsType(source, R.id.tvJujueReason, "field 'tvJujueReason'", TextView.class);
  }

  @Override
  public void unbind() {
    HzgrInfoAct target = this.target;
    // Calling unbind twice fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure in the steps below still leaves this binding
    // marked as cleared.
    this.target = null;

    target.imgNo = null;
    target.llBack = null;
    target.tvTittle = null;
    target.imgXia = null;
    target.imgSet = null;
    target.ReTittle = null;
    target.tvTitleCard = null;
    target.imgZheng = null;
    target.imgFan = null;
    target.tvName = null;
    target.tvShenfenCard = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvCountry = null;
    target.tvZhuzhi = null;
    target.tvDetailAddress = null;
    target.tvPhone1 = null;
    target.imgZhiyezheng = null;
    target.imgTwo = null;
    target.tvZhiye = null;
    target.llZhiye = null;
    target.tvGangwei = null;
    target.tvZhiBianhao = null;
    target.tvUserContent = null;
    target.r1 = null;
    target.tvHobby = null;
    target.btn = null;
    target.llBtn = null;
    target.tvJujueReason = null;

    // Listeners are cleared through the kept references, since target.llBack and target.btn are
    // already null at this point.
    llBackViewRef.setOnClickListener(null);
    llBackViewRef = null;
    btnViewRef.setOnClickListener(null);
    btnViewRef = null;
  }
}
