/*
 * Connects UserInfoAct's annotated fields to the views of its layout and later disconnects them.
 * Construction looks up all twenty-seven views by id under a source view and stores each one, cast
 * to its field's type, on the target. unbind sets the same fields back to null and drops the
 * target. A binding can be unbound once; a second call throws.
 */
package com.example.guominyizhuapp.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;

public class UserInfoAct_ViewBinding implements Unbinder {
  /**
   * This holds the activity only until unbind; null afterwards marks the binding as cleared.
   */
  private UserInfoAct target;

  public UserInfoAct_ViewBinding(UserInfoAct target) {
    // The window's decor view is the search root, so the activity's layout must already be set on
    // the window, or the first lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoAct_ViewBinding(UserInfoAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException quoting the field text when the id is
    // absent from source or the view has another type. A layout missing any id stops binding at
    // that line, with the earlier fields already assigned.
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.imgXia = Utils.findRequiredViewAsType(source, R.id.img_xia, "field 'imgXia'", ImageView.class);
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", ImageView.class);
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    target.imgZheng = Utils.findRequiredViewAsType(source, R.id.img_zheng, "field 'imgZheng'", ImageView.class);
    target.imgIcon1 = Utils.findRequiredViewAsType(source, R.id.img_icon1, "field 'imgIcon1'", ImageView.class);
    target.imgFan = Utils.findRequiredViewAsType(source, R.id.img_fan, "field 'imgFan'", ImageView.class);
    target.imgIcon2 = Utils.findRequiredViewAsType(source, R.id.img_icon2, "field 'imgIcon2'", ImageView.class);
    target.imgRenlian = Utils.findRequiredViewAsType(source, R.id.img_renlian, "field 'imgRenlian'", ImageView.class);
    target.imgIcon3 = Utils.findRequiredViewAsType(source, R.id.img_icon3, "field 'imgIcon3'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'tvIdCard'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvGuojiName = Utils.findRequiredViewAsType(source, R.id.tvGuojiName, "field 'tvGuojiName'", TextView.class);
    target.tvMinzuName = Utils.findRequiredViewAsType(source, R.id.tvMinzuName, "field 'tvMinzuName'", TextView.class);
    target.tvJiGuan = Utils.findRequiredViewAsType(source, R.id.tvJiGuan, "field 'tvJiGuan'", TextView.class);
    target.tvZhuZhi = Utils.findRequiredViewAsType(source, R.id.tvZhuZhi, "field 'tvZhuZhi'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvWenhuachengduName = Utils.findRequiredViewAsType(source, R.id.tvWenhuachengduName, "field 'tvWenhuachengduName'", TextView.class);
    target.tvZhiye = Utils.findRequiredViewAsType(source, R.id.tvZhiye, "field 'tvZhiye'", TextView.class);
    target.tvPhone1 = Utils.findRequiredViewAsType(source, R.id.tvPhone1, "field 'tvPhone1'", TextView.class);
    target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tvPhone2, "field 'tvPhone2'", TextView.class);
    target.tvPhone3 = Utils.findRequiredViewAsType(source, R.id.tvPhone3, "field 'tvPhone3'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for the resets below after the field is cleared.
    UserInfoAct target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets so this binding no longer references the activity even if a later
    // line fails.
    this.target = null;

    // Every field assigned in the constructor is reset here, so any later use of these fields in
    // UserInfoAct meets null. A new @BindView field needs a line both in the constructor and here.
    target.imgNo = null;
    target.llBack = null;
    target.tvTittle = null;
    target.imgXia = null;
    target.imgSet = null;
    target.ReTittle = null;
    target.imgZheng = null;
    target.imgIcon1 = null;
    target.imgFan = null;
    target.imgIcon2 = null;
    target.imgRenlian = null;
    target.imgIcon3 = null;
    target.tvRealName = null;
    target.tvIdCard = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvGuojiName = null;
    target.tvMinzuName = null;
    target.tvJiGuan = null;
    target.tvZhuZhi = null;
    target.tvAddress = null;
    target.tvWenhuachengduName = null;
    target.tvZhiye = null;
    target.tvPhone1 = null;
    target.tvPhone2 = null;
    target.tvPhone3 = null;
    target.btn = null;
  }
}
