/*
 * Butter Knife binding for WillRegisterActivity. The constructor looks up six views by id and
 * stores them in the activity's fields, and unbind clears those fields again. No click listeners
 * are set here, so ll_back is only stored as a field.
 */
package com.example.guominyizhuapp.activity.will.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;

public class WillRegisterActivity_ViewBinding implements Unbinder {
  private WillRegisterActivity target;

  /**
   * The one-argument form searches the activity's whole decor view; the two-argument form searches
   * any root it is given.
   */
  public WillRegisterActivity_ViewBinding(WillRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WillRegisterActivity_ViewBinding(WillRegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvLiucheng = Utils.findRequiredViewAsType(source, R.id.tv_liucheng, "field 'tvLiucheng'", TextView.class);
  }

  @Override
  public void unbind() {
    WillRegisterActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.rvType = null;
    target.ReTittle = null;
    target.imgNo = null;
    target.tvTittle = null;
    target.tvLiucheng = null;
  }
}
