/*
 * Connects the fragment's three view fields to their views. The constructor looks each one up by
 * id in the given root view and casts it to the field's type, failing if any is absent, and unbind
 * clears the same fields.
 */
package com.example.guominyizhuapp.fragment.will.dengji.child;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WillRegisterTwoFragment_ViewBinding implements Unbinder {
  private WillRegisterTwoFragment target;

  public WillRegisterTwoFragment_ViewBinding(WillRegisterTwoFragment target, View source) {
    this.target = target;

    target.rvOne = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rvOne'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WillRegisterTwoFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOne = null;
    target.smart = null;
    target.llNoData = null;
  }
}
