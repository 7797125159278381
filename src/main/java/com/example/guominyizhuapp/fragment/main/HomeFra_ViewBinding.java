/*
 * Wires HomeFra to its inflated layout with ButterKnife: the constructor looks up each bound view
 * by id, stores it in the matching HomeFra field, and for the nine clickable containers installs a
 * listener that forwards to HomeFra.onViewClicked. unbind reverses this, nulling every field and
 * removing each listener, and it may run only once per instance.
 */
package com.example.guominyizhuapp.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.guominyizhuapp.R;

/**
 * Keeps its own reference to each clickable view so unbind can still detach listeners after the
 * HomeFra fields are set to null.
 */
public class HomeFra_ViewBinding implements Unbinder {
  private HomeFra target;

  /**
   * Holds the llTop view; each view field below keeps one clickable container, in the order the
   * constructor binds them.
   */
  private View view7f090205;

  private View view7f09020a;

  private View view7f090209;

  private View view7f09020d;

  private View view7f090200;

  private View view7f09020b;

  private View view7f09020c;

  private View view7f090204;

  private View view7f090201;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent from source or the view
   * has the wrong type, so the layout must contain every listed id with a compatible class; the
   * quoted string names the field in that error.
   */
  public HomeFra_ViewBinding(final HomeFra target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tvHintTop = Utils.findRequiredViewAsType(source, R.id.tvHintTop, "field 'tvHintTop'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tvHint2, "field 'tvHint2'", TextView.class);
    target.tvHint3 = Utils.findRequiredViewAsType(source, R.id.tvHint3, "field 'tvHint3'", TextView.class);
    // Looked up once as a plain View so the same object can be cast into the field and also kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.llTop, "field 'llTop' and method 'onViewClicked'");
    target.llTop = Utils.castView(view, R.id.llTop, "field 'llTop'", LinearLayout.class);
    view7f090205 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one from any view
    // using it is still pending, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.bannerCv = Utils.findRequiredViewAsType(source, R.id.bannerCv, "field 'bannerCv'", CardView.class);
    // Same pattern for each remaining tile; the View passed on is the tapped container, whose id
    // selects the case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.llYzdj, "field 'llYzdj' and method 'onViewClicked'");
    target.llYzdj = Utils.castView(view, R.id.llYzdj, "field 'llYzdj'", LinearLayout.class);
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYzcx, "field 'llYzcx' and method 'onViewClicked'");
    target.llYzcx = Utils.castView(view, R.id.llYzcx, "field 'llYzcx'", LinearLayout.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llZsyz, "field 'llZsyz' and method 'onViewClicked'");
    target.llZsyz = Utils.castView(view, R.id.llZsyz, "field 'llZsyz'", LinearLayout.class);
    view7f09020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDsyz, "field 'llDsyz' and method 'onViewClicked'");
    target.llDsyz = Utils.castView(view, R.id.llDsyz, "field 'llDsyz'", LinearLayout.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYzxt, "field 'llYzxt' and method 'onViewClicked'");
    target.llYzxt = Utils.castView(view, R.id.llYzxt, "field 'llYzxt'", LinearLayout.class);
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYzzx, "field 'llYzzx' and method 'onViewClicked'");
    target.llYzzx = Utils.castView(view, R.id.llYzzx, "field 'llYzzx'", LinearLayout.class);
    view7f09020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSstj, "field 'llSstj' and method 'onViewClicked'");
    target.llSstj = Utils.castView(view, R.id.llSstj, "field 'llSstj'", LinearLayout.class);
    view7f090204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGyyzk, "field 'llGyyzk' and method 'onViewClicked'");
    target.llGyyzk = Utils.castView(view, R.id.llGyyzk, "field 'llGyyzk'", LinearLayout.class);
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFra target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops HomeFra's references to the old views.
    target.banner = null;
    target.tvHintTop = null;
    target.tvHint2 = null;
    target.tvHint3 = null;
    target.llTop = null;
    target.tvTittle = null;
    target.bannerCv = null;
    target.llYzdj = null;
    target.llYzcx = null;
    target.llZsyz = null;
    target.llDsyz = null;
    target.llYzxt = null;
    target.llYzzx = null;
    target.llSstj = null;
    target.llGyyzk = null;

    // Removing each listener cuts the link from the view back to HomeFra, so a view kept elsewhere
    // can no longer call onViewClicked.
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f09020d.setOnClickListener(null);
    view7f09020d = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
  }
}
