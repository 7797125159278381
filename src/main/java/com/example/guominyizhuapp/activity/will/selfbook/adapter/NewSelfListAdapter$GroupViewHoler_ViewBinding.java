/*
 * Butter Knife binding for NewSelfListAdapter's group row holder. Given the row's view, it stores
 * the title text, the group layout, the inner LinearLayout and the delete and add texts in the
 * holder's fields, and unbind clears them. It sets no click listeners.
 */
package com.example.guominyizhuapp.activity.will.selfbook.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;

public class NewSelfListAdapter$GroupViewHoler_ViewBinding implements Unbinder {
  private NewSelfListAdapter.GroupViewHoler target;

  /**
   * The source is the row's root, so each id is looked up within one row; findRequiredViewAsType
   * throws if that row lacks the id or the view has another type.
   */
  public NewSelfListAdapter$GroupViewHoler_ViewBinding(NewSelfListAdapter.GroupViewHoler target,
      View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.rl_group = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rl_group'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @Override
  public void unbind() {
    NewSelfListAdapter.GroupViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.tvStoreName = null;
    target.rl_group = null;
    target.ll = null;
    target.tv_delete = null;
    target.tv_add = null;
  }
}
