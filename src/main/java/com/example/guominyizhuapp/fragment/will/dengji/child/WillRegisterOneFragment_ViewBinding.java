/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and clears
 * them again. The constructor assigns them, and unbind sets them back to null. A binding can be
 * cleared only once.
 */
package com.example.guominyizhuapp.fragment.will.dengji.child;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WillRegisterOneFragment_ViewBinding implements Unbinder {
  private WillRegisterOneFragment target;

  public WillRegisterOneFragment_ViewBinding(WillRegisterOneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so the layout must contain all three.
    target.rvOne = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rvOne'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WillRegisterOneFragment target = this.target;
    // A second unbind call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOne = null;
    target.smart = null;
    target.llNoData = null;
  }
}
