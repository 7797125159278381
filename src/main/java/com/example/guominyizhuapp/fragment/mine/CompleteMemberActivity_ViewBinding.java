/*
 * Connects CompleteMemberActivity's view fields to the views of its layout by id and routes clicks
 * on eleven of them to the activity's single onViewClicked method. The constructor does every
 * lookup and sets every listener at once; unbind reverses it, nulling every field and clearing
 * every listener it set, and may run only once. This class's own View fields exist only so unbind
 * can reach the clickable views again.
 */
package com.example.guominyizhuapp.fragment.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.guominyizhuapp.R;

public class CompleteMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CompleteMemberActivity target;

  /**
   * Each field ending in View holds a clickable view so unbind can remove its listener; ll_back
   * has one too, although the activity has no field for it.
   */
  private View rlBornTimeView;

  private View rlEducationView;

  private View rlNationView;

  private View rlCountryView;

  private View rlAddressView;

  private View imgZhengView;

  private View imgFanView;

  private View imgRenlianView;

  private View imgView;

  private View btnView;

  private View llBackView;

  /**
   * Looks views up under the window's decor view, so it must run after the activity's
   * setContentView or every required lookup fails.
   */
  public CompleteMemberActivity_ViewBinding(CompleteMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root for every lookup, so this constructor can bind against any view that
   * contains these ids.
   */
  public CompleteMemberActivity_ViewBinding(final CompleteMemberActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both a field and a listener and so is found and
    // cast in two steps.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted text,
    // when the id is missing from the layout or the view is of another type.
    target.ReTittle = Utils.findRequiredViewAsType(source, R.id.Re_tittle, "field 'ReTittle'", RelativeLayout.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    // rgSex is bound for reading only; no listener is set on it here.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rgSex, "field 'rgSex'", RadioGroup.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.edCard = Utils.findRequiredViewAsType(source, R.id.ed_card, "field 'edCard'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    // The quoted text names both the field and onViewClicked, so a missing rl_born_time reports
    // that both depend on it.
    view = Utils.findRequiredView(source, R.id.rl_born_time, "field 'rlBornTime' and method 'onViewClicked'");
    target.rlBornTime = Utils.castView(view, R.id.rl_born_time, "field 'rlBornTime'", RelativeLayout.class);
    rlBornTimeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click's
    // re-enable has run, and that guard is shared by all such listeners, so a quick tap on two of
    // these views fires only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked has to tell
        // them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_education, "field 'rlEducation' and method 'onViewClicked'");
    target.rlEducation = Utils.castView(view, R.id.rl_education, "field 'rlEducation'", RelativeLayout.class);
    rlEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nation, "field 'rlNation' and method 'onViewClicked'");
    target.rlNation = Utils.castView(view, R.id.rl_nation, "field 'rlNation'", RelativeLayout.class);
    rlNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_country, "field 'rlCountry' and method 'onViewClicked'");
    target.rlCountry = Utils.castView(view, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    rlCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCountry, tvAddress and tvDetailAddress are plain fields; the rows around them carry the
    // clicks.
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edDetailAddress = Utils.findRequiredViewAsType(source, R.id.ed_detail_address, "field 'edDetailAddress'", EditText.class);
    target.edPhoneOne = Utils.findRequiredViewAsType(source, R.id.ed_phone_one, "field 'edPhoneOne'", EditText.class);
    target.edPhoneTwo = Utils.findRequiredViewAsType(source, R.id.ed_phone_two, "field 'edPhoneTwo'", EditText.class);
    target.edPhoneThree = Utils.findRequiredViewAsType(source, R.id.ed_phone_three, "field 'edPhoneThree'", EditText.class);
    // A wrong view type in the layout fails at castView, not at findRequiredView, which only
    // checks that the id exists.
    view = Utils.findRequiredView(source, R.id.img_zheng, "field 'imgZheng' and method 'onViewClicked'");
    target.imgZheng = Utils.castView(view, R.id.img_zheng, "field 'imgZheng'", ImageView.class);
    imgZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fan, "field 'imgFan' and method 'onViewClicked'");
    target.imgFan = Utils.castView(view, R.id.img_fan, "field 'imgFan'", ImageView.class);
    imgFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgNo gets no listener, unlike the image views around it.
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_renlian, "field 'imgRenlian' and method 'onViewClicked'");
    target.imgRenlian = Utils.castView(view, R.id.img_renlian, "field 'imgRenlian'", ImageView.class);
    imgRenlianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields up to edOccupation are bound without listeners.
    target.imgIcon1 = Utils.findRequiredViewAsType(source, R.id.img_icon1, "field 'imgIcon1'", ImageView.class);
    target.imgIcon2 = Utils.findRequiredViewAsType(source, R.id.img_icon2, "field 'imgIcon2'", ImageView.class);
    target.imgIcon3 = Utils.findRequiredViewAsType(source, R.id.img_icon3, "field 'imgIcon3'", ImageView.class);
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", ImageView.class);
    target.edJg = Utils.findRequiredViewAsType(source, R.id.edJg, "field 'edJg'", EditText.class);
    target.imgXia = Utils.findRequiredViewAsType(source, R.id.img_xia, "field 'imgXia'", ImageView.class);
    target.edOccupation = Utils.findRequiredViewAsType(source, R.id.ed_occupation, "field 'edOccupation'", EditText.class);
    // ll_back is looked up only for its listener; no field receives it, so the activity reaches it
    // only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    CompleteMemberActivity target = this.target;
    // A second call throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views; any use of them after
    // unbind throws NullPointerException.
    target.ReTittle = null;
    target.tvTittle = null;
    target.tvName = null;
    target.edName = null;
    target.tvSex = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.tvCard = null;
    target.edCard = null;
    target.tvTime = null;
    target.tvEducation = null;
    target.tvNation = null;
    target.rlBornTime = null;
    target.rlEducation = null;
    target.rlNation = null;
    target.rlCountry = null;
    target.tvCountry = null;
    target.tvAddress = null;
    target.tvDetailAddress = null;
    target.rlAddress = null;
    target.edDetailAddress = null;
    target.edPhoneOne = null;
    target.edPhoneTwo = null;
    target.edPhoneThree = null;
    target.imgZheng = null;
    target.imgFan = null;
    target.imgNo = null;
    target.imgRenlian = null;
    target.img = null;
    target.tvXieyi = null;
    target.btn = null;
    target.imgIcon1 = null;
    target.imgIcon2 = null;
    target.imgIcon3 = null;
    target.imgSet = null;
    target.edJg = null;
    target.imgXia = null;
    target.edOccupation = null;

    // Listeners are removed because each one holds the activity; a view kept alive elsewhere would
    // otherwise keep the activity too.
    rlBornTimeView.setOnClickListener(null);
    rlBornTimeView = null;
    rlEducationView.setOnClickListener(null);
    rlEducationView = null;
    rlNationView.setOnClickListener(null);
    rlNationView = null;
    rlCountryView.setOnClickListener(null);
    rlCountryView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    imgZhengView.setOnClickListener(null);
    imgZhengView = null;
    imgFanView.setOnClickListener(null);
    imgFanView = null;
    imgRenlianView.setOnClickListener(null);
    imgRenlianView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    llBackView.setOnClickListener(null);
    // After this every field of the binding is null, so it holds nothing from the activity.
    llBackView = null;
  }
}
