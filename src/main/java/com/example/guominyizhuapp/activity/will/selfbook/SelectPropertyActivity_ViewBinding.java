/*
 * Butter Knife binding for SelectPropertyActivity. It stores the title bar and the check box
 * column, and it wires both the back row and the confirm button to onViewClicked(View), which
 * switches on the view's id. Neither clickable view has a field; llBackView and btnView hold them
 * only so unbind can detach their listeners.
 */
package com.example.guominyizhuapp.activity.will.selfbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;

public class SelectPropertyActivity_ViewBinding implements Unbinder {
  private SelectPropertyActivity target;

  private View llBackView;

  private View btnView;

  /**
   * The one-argument form searches the activity's decor view for each id.
   */
  public SelectPropertyActivity_ViewBinding(SelectPropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPropertyActivity_ViewBinding(final SelectPropertyActivity target, View source) {
    this.target = target;

    View view;
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    target.llTypes = Utils.findRequiredViewAsType(source, R.id.ll_types, "field 'llTypes'", LinearLayout.class);
    // The error text names only the method, since ll_back has no field; findRequiredView throws
    // with it if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPropertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of acting on cleared fields.
    this.target = null;

    target.ReTittle = null;
    target.llTypes = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    // Detaching the listeners removes their captured reference to the activity.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
