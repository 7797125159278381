/*
 * Binds rg_will into WillFragment.rgWill and clears it again on unbind.
 */
package com.example.guominyizhuapp.fragment.will;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;

public class WillFragment_ViewBinding implements Unbinder {
  private WillFragment target;

  public WillFragment_ViewBinding(WillFragment target, View source) {
    this.target = target;

    target.rgWill = Utils.findRequiredViewAsType(source, R.id.rg_will, "field 'rgWill'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    WillFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgWill = null;
  }
}
