/*
 * Binds the six view fields of a PreNewSelfListAdapter.ChildViewHolder to views found by id in a
 * child row and clears them again on unbind. The constructor fills the holder, and unbind empties
 * it once.
 */
package com.example.guominyizhuapp.activity.will.selfbook.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;

public class PreNewSelfListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private PreNewSelfListAdapter.ChildViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested class,
   * so the holder is complete or construction fails.
   */
  public PreNewSelfListAdapter$ChildViewHolder_ViewBinding(PreNewSelfListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PreNewSelfListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.img_delete = null;
    target.tvName = null;
    target.tvContent = null;
    target.ed_name = null;
    target.ll = null;
  }
}
