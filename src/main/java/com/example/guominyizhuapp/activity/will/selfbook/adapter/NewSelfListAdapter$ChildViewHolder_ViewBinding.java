/*
 * Binds a child-row holder's six view fields to views found by id in the row's layout, and clears
 * them again on unbind. The constructor must run before the holder's fields are read, and unbind
 * may be called only once.
 */
package com.example.guominyizhuapp.activity.will.selfbook.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;

public class NewSelfListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private NewSelfListAdapter.ChildViewHolder target;

  public NewSelfListAdapter$ChildViewHolder_ViewBinding(NewSelfListAdapter.ChildViewHolder target,
      View source) {
    // Kept so that unbind can null the same holder's fields. A null target marks the bindings as
    // already cleared, so a second unbind throws.
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // found is not of the given type.
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ll_child = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'll_child'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewSelfListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_delete = null;
    target.tvName = null;
    target.tvContent = null;
    target.ed_name = null;
    target.ll = null;
    target.ll_child = null;
  }
}
