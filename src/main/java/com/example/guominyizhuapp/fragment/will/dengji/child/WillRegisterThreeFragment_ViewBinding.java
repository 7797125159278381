/*
 * Binds the fragment's three layout views into its fields by id, and clears them again when
 * unbinding.
 */
package com.example.guominyizhuapp.fragment.will.dengji.child;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WillRegisterThreeFragment_ViewBinding implements Unbinder {
  private WillRegisterThreeFragment target;

  @UiThread
  public WillRegisterThreeFragment_ViewBinding(WillRegisterThreeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or has another view type; the
    // quoted field name is used in that error message.
    target.rvOne = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rvOne'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WillRegisterThreeFragment target = this.target;
    // unbind may run only once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOne = null;
    target.smart = null;
    target.llNoData = null;
  }
}
