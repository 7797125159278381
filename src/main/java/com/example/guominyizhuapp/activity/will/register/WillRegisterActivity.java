/*
 * Drives a multi-step registration screen: a horizontal strip of step tabs sits above one
 * container, and each tab maps to one of ten step fragments that are created once and then hidden
 * or shown rather than rebuilt. The registration kind stored under SpKeyBean.will_type picks the
 * title and the wording of the second and third tabs, and the fragment_flag intent extra picks the
 * step opened at start. A step can be reached by tapping a tab, which works only once SpKeyBean.id
 * holds a saved record, or by a MessageEvent posted over EventBus. Both paths go through
 * switchContent and setIconTure, so the shown fragment and the highlighted tabs stay in step. When
 * the screen is destroyed, the stored record keys are cleared and an event of type 999 is posted.
 */
package com.example.guominyizhuapp.activity.will.register;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.will.register.adapter.WillRegisterListAdapter;
import com.example.guominyizhuapp.activity.will.register.bean.WillSelectBean;
import com.example.guominyizhuapp.activity.will.register.fragment.WillNoRegisterEightFragment;
import com.example.guominyizhuapp.activity.will.register.fragment.WillNoRegisterFiveFragment;
import com.example.guominyizhuapp.activity.will.register.fragment.WillNoRegisterFourFragment;
import com.example.guominyizhuapp.activity.will.register.fragment.WillNoRegisterNineFragment;
import com.example.guominyizhuapp.activity.will.register.fragment.WillNoRegisterOneFragment;
import com.example.guominyizhuapp.activity.will.register.fragment.WillNoRegisterSevenFragment;
import com.example.guominyizhuapp.activity.will.register.fragment.WillNoRegisterSixFragment;
import com.example.guominyizhuapp.activity.will.register.fragment.WillNoRegisterTenFragment;
import com.example.guominyizhuapp.activity.will.register.fragment.WillNoRegisterThreeFragment;
import com.example.guominyizhuapp.activity.will.register.fragment.WillNoRegisterTwoFragment;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.common.MessageEvent;
import com.example.guominyizhuapp.dialog.HintDialog;
import com.example.guominyizhuapp.utlis.CenterLayoutManager;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WillRegisterActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.Re_tittle)
    RelativeLayout ReTittle;
    @BindView(R.id.img_no)
    ImageView imgNo;
    /**
     * Tab models behind the adapter, built in initView from list_name; setIconTure changes their
     * select flags in place and then refreshes the adapter.
     */
    List<WillSelectBean> list;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_liucheng)
    TextView tvLiucheng;
    /**
     * Set in setDefaultFragment; switchContent and switchContent2 read it, so neither may run
     * before that call.
     */
    FragmentManager manager;
    /**
     * The fragment now visible in the container. switchContent hides it before showing the next
     * one, so it must always be the fragment that was last added or shown.
     */
    Fragment mContent;
    List<String> list_name;
    WillRegisterListAdapter adapter;
    private String yid="";
    CenterLayoutManager layoutManager;
    //遗嘱登记各fragment
    WillNoRegisterOneFragment willNoRegisterOneFragment;
    /**
     * Each step has a single instance for the life of the activity, so a step's form keeps its
     * state when the user switches away and comes back.
     */
    WillNoRegisterTwoFragment willNoRegisterTwoFragment;
    WillNoRegisterThreeFragment willNoRegisterThreeFragment;
    WillNoRegisterFourFragment willNoRegisterFourFragment;
    WillNoRegisterFiveFragment willNoRegisterFiveFragment;
    WillNoRegisterSixFragment willNoRegisterSixFragment;
    WillNoRegisterSevenFragment willNoRegisterSevenFragment;
    WillNoRegisterEightFragment willNoRegisterEightFragment;
    WillNoRegisterNineFragment willNoRegisterNineFragment;
    WillNoRegisterTenFragment willNoRegisterTenFragment;
    /**
     * Index of the step to open at start, as text "0" to "9". It stays empty when the intent has
     * no extras, and then no branch in initData matches.
     */
    String fragmentFlag="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_will_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(WillRegisterActivity.this, ReTittle);
        // The isRegistered check stops this instance from registering a second time; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
 // Title and process label come from will_type. The values "1", "2" and "3" each get their own
 // text, and any other value keeps the layout's default text.
 if(SpUtils.getInstance().getString(SpKeyBean.will_type, "").equals("1")){
            tvTittle.setText("遗嘱登记");
            tvLiucheng.setText("遗嘱登记流程");
     tvTittle.setTextSize(18);
        }else if(SpUtils.getInstance().getString(SpKeyBean.will_type, "").equals("2")){
            tvTittle.setText("遗赠登记");
            tvLiucheng.setText("遗赠登记流程");
     tvTittle.setTextSize(18);
        }else  if(SpUtils.getInstance().getString(SpKeyBean.will_type, "").equals("3")){
            tvTittle.setText("遗赠抚养协议登记");
            tvLiucheng.setText("遗赠抚养协议登记流程");
     tvTittle.setTextSize(18);
        }
        Bundle b = getIntent().getExtras();
        if(b!=null)
        {
            fragmentFlag  = b.getString("fragment_flag");
        }
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty SpKeyBean.id means the record has been saved. The user is told it is
                // kept as a draft, and the screen closes only when the dialog's button is pressed;
                // with no saved id it closes at once.
                if(!SpUtils.getInstance().getString(SpKeyBean.id, "").isEmpty()){
                    new HintDialog(mContext, "已保存至草稿，可在业务栏查看", "确定",
                            false)
                            .setOnButtonClickListener(new HintDialog.OnButtonClick() {
                                @Override
                                public void OnRightClick() {
                                    finish();

                                }


                            }).show();
                }else{
                    finish();
                    
                }

            }
        });
        // All ten steps are built up front so that tab clicks, initData and events all switch
        // between the same instances.
        willNoRegisterOneFragment= new WillNoRegisterOneFragment();
        willNoRegisterTwoFragment= new WillNoRegisterTwoFragment();
        willNoRegisterThreeFragment= new WillNoRegisterThreeFragment();
        willNoRegisterFourFragment= new WillNoRegisterFourFragment();
        willNoRegisterFiveFragment= new WillNoRegisterFiveFragment();
        willNoRegisterSixFragment= new WillNoRegisterSixFragment();
        willNoRegisterSevenFragment= new WillNoRegisterSevenFragment();
        willNoRegisterEightFragment= new WillNoRegisterEightFragment();
        willNoRegisterNineFragment= new WillNoRegisterNineFragment();
        willNoRegisterTenFragment= new WillNoRegisterTenFragment();
        // Tab labels are in step order, and the label at index i belongs to the fragment at index
        // i in the click switch. With will_type "1", "2" or "3" both conditional labels are added
        // and there are ten entries, one per fragment; any other value adds neither and leaves
        // eight.
        list_name = new ArrayList<>();
        list_name.add("登记人信息");
      if (SpUtils.getInstance().getString(SpKeyBean.will_type, "").equals("1")) {
          list_name.add("遗嘱人信息");
      }else  if (SpUtils.getInstance().getString(SpKeyBean.will_type, "").equals("2")) {
          list_name.add("遗赠人信息");
      }
      else  if (SpUtils.getInstance().getString(SpKeyBean.will_type, "").equals("3")) {
          list_name.add("遗赠人信息");
      }

     if (SpUtils.getInstance().getString(SpKeyBean.will_type, "").equals("1")) {
         list_name.add("继承人信息");
     }else  if (SpUtils.getInstance().getString(SpKeyBean.will_type, "").equals("2")) {
         list_name.add("受赠人信息");
     }
     else  if (SpUtils.getInstance().getString(SpKeyBean.will_type, "").equals("3")) {
         list_name.add("受遗人信息");
     }
        list_name.add("紧急联系人信息");
        list_name.add("近亲属信息");
        list_name.add("纸质遗嘱上传");
        list_name.add("遗嘱朗读");
        list_name.add("遗嘱人签字录像");
        list_name.add("财产凭证或权益凭证上传");
        list_name.add("设置遗嘱查询人");

        // Only the first tab starts selected. For example, ten labels give beans 0 to 9 with only
        // bean 0 marked.
        list = new ArrayList<>();
        for (int i = 0; i < list_name.size(); i++){
            WillSelectBean bean = new WillSelectBean();
            bean.setName(list_name.get(i));
            if(i==0){
                bean.setSelect(true);
            }else {
                bean.setSelect(false);
            }
            list.add(bean);
        }
        adapter = new WillRegisterListAdapter(R.layout.will_kind_select_item2,list);
        layoutManager=new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvType.setLayoutManager(layoutManager);
        rvType.setAdapter(adapter);
        // Tabs stay locked until a record id is saved. After that, position n shows the n-th step
        // fragment and marks tabs 0 to n. Positions above 9 fall through the switch and change
        // nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(SpUtils.getInstance().getString(SpKeyBean.id, "").isEmpty()){
                    ToastUtils.showTextToas(mContext,"请先保存遗嘱！");
                    return;
                }
                switch(position){
                    case 0:
                        switchContent(willNoRegisterOneFragment);
                        setIconTure(0);
                        adapter.notifyDataSetChanged();
                        break;
                    case 1:
                        switchContent(willNoRegisterTwoFragment);
                        setIconTure(1);
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        switchContent(willNoRegisterThreeFragment);
                        setIconTure(2);
                        adapter.notifyDataSetChanged();
                        break;
                    case 3:
                        switchContent(willNoRegisterFourFragment);
                        setIconTure(3);
                        adapter.notifyDataSetChanged();
                        break;
                    case 4:
                        switchContent(willNoRegisterFiveFragment);
                        setIconTure(4);
                        adapter.notifyDataSetChanged();
                        break;
                    case 5:
                        switchContent(willNoRegisterSixFragment);
                        setIconTure(5);
                        adapter.notifyDataSetChanged();
                        break;
                    case 6:
                        switchContent(willNoRegisterSevenFragment);
                        setIconTure(6);
                        adapter.notifyDataSetChanged();
                        break;
                    case 7:
                        switchContent(willNoRegisterEightFragment);
                        setIconTure(7);
                        adapter.notifyDataSetChanged();
                        break;
                    case 8:
                        switchContent(willNoRegisterNineFragment);
                        setIconTure(8);
                        adapter.notifyDataSetChanged();
                        break;
                    case 9:
                        switchContent(willNoRegisterTenFragment);
                        setIconTure(9);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

    }

    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }


    @Override
    protected void initData() {
        // The default is the step-one instance that the first tab switches back to.
        setDefaultFragment(willNoRegisterOneFragment);
        // Each flag from "0" to "9" opens the matching step and scrolls the strip to it. This
        // relies on the fragments made in initView and on setDefaultFragment having set manager
        // and mContent just above.
        if(fragmentFlag.equals("0")){
            switchContent(willNoRegisterOneFragment);
            setEventRv(0);
        }
         if(fragmentFlag.equals("1")){
            switchContent(willNoRegisterTwoFragment);
            setEventRv(1);
        }
         if(fragmentFlag.equals("2")){
            switchContent(willNoRegisterThreeFragment);
            setEventRv(2);
        }
         if(fragmentFlag.equals("3")){
            switchContent(willNoRegisterFourFragment);
            setEventRv(3);
        }
         if(fragmentFlag.equals("4")){
            switchContent(willNoRegisterFiveFragment);
            setEventRv(4);
        }
         if(fragmentFlag.equals("5")){
            switchContent(willNoRegisterSixFragment);
            setEventRv(5);
        }
         if(fragmentFlag.equals("6")){
            switchContent(willNoRegisterSevenFragment);
            setEventRv(6);
        }
         if(fragmentFlag.equals("7")){
            switchContent(willNoRegisterEightFragment);
            setEventRv(7);
        }
         if(fragmentFlag.equals("8")){
            switchContent(willNoRegisterNineFragment);
             setEventRv(8);
        }
         if(fragmentFlag.equals("9")){
            switchContent(willNoRegisterTenFragment);
             setEventRv(9);
        }

    }
    /**
     * Uses add rather than replace, so the step-one fragment stays in the container and later
     * switches only hide it. It also sets manager and mContent, which every later switchContent
     * call needs.
     */
    private void setDefaultFragment(Fragment fr) {
        manager = getSupportFragmentManager();
        manager.beginTransaction()
                .add(R.id.Fragment_no_register,fr)
                .commit();
        mContent = fr;
    }
    //event接收
    @Subscribe(sticky = false, threadMode = ThreadMode.POSTING )
    public void getEventmessage(MessageEvent event) {
        // An event of type n, from 1 to 9, moves to the step at fragment index n and scrolls the
        // tab strip there; type 0, 999 and any other value are ignored. With ThreadMode.POSTING
        // this handler runs on the thread that posted the event, so the fragment transaction and
        // the adapter refresh happen on that thread.
        switch (event.getMessageType()){
            case 1:
                switchContent(willNoRegisterTwoFragment);
                setEventRv(1);
                break;
            case 2:
                switchContent(willNoRegisterThreeFragment);
                setEventRv(2);
                break;
            case 3:
                switchContent(willNoRegisterFourFragment);
                setEventRv(3);
                break;
            case 4:
                switchContent(willNoRegisterFiveFragment);
                setEventRv(4);
                break;
            case 5:
                switchContent(willNoRegisterSixFragment);
                setEventRv(5);
                break;
            case 6:
                switchContent(willNoRegisterSevenFragment);
                setEventRv(6);
                break;
            case 7:
                switchContent(willNoRegisterEightFragment);
                setEventRv(7);
                break;
            case 8:
                switchContent(willNoRegisterNineFragment);
                setEventRv(8);
                break;
            case 9:
                switchContent(willNoRegisterTenFragment);
                setEventRv(9);
                break;
            default:
                break;
        }
    }
    /**
     * Used for moves that don't start with a tap. It marks tabs up to position and smoothly
     * scrolls the strip so that tab comes into view; the RecyclerView.State passed in is a new,
     * empty one.
     */
    public void setEventRv(int position){
        rvType.setFocusable(true);
        setIconTure(position);
        layoutManager.smoothScrollToPosition(rvType, new RecyclerView.State(), position);
    }

    //tabe图标切换
    public void setIconTure(int position){
        // Tabs act as a progress bar rather than a single selection: all flags are cleared, then
        // indexes 1 to position are set, and index 0 is always set. For position 3, beans 0, 1, 2
        // and 3 end up selected and the rest are cleared. Because index position is read, position
        // must be below list.size().
        for(int i=0;i<list.size();i++){
            list.get(i).setSelect(false);
        }
        for(int i=0;i<position;i++){
            list.get(i+1).setSelect(true);
        }
        list.get(0).setSelect(true);

        adapter.notifyDataSetChanged();
    }

    //fragment切换
    public void switchContent(Fragment fragment){
        // A call with the fragment already shown is skipped, so tapping the current tab commits no
        // transaction.
        if(mContent!=fragment){

            FragmentTransaction transaction = manager.beginTransaction();

            if(!fragment.isAdded()){ // 先判断是否被add过
                transaction.hide(mContent).add(R.id.Fragment_no_register, fragment).commit(); // 隐藏当前的fragment，add下一个到Activity中
            }else{
                transaction.hide(mContent).show(fragment).commit(); // 隐藏当前的fragment，显示下一个
            }
            // mContent is updated once the commit is queued, so the next call hides this fragment.
            mContent = fragment;
        }
    }

    /**
     * Swaps the container's content with replace, which removes the fragments added there. Unlike
     * switchContent, it leaves mContent unchanged.
     */
    public void switchContent2(Fragment fragment){
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.Fragment_no_register, fragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Same draft rule as the back arrow. super.onBackPressed is not called, so the activity
        // finishes only through these branches.
        if(!SpUtils.getInstance().getString(SpKeyBean.id, "").isEmpty()){
            new HintDialog(mContext, "已保存至草稿，可在业务栏查看", "确定",
                    false)
                    .setOnButtonClickListener(new HintDialog.OnButtonClick() {
                        @Override
                        public void OnRightClick() {
                            finish();

                        }


                    }).show();
        }else{
            finish();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because this unregisters first, the 999 event posted below is not delivered back to this
        // activity.
        EventBus.getDefault().unregister(this);
        // Resets the stored record keys so that the next registration starts with no saved id or
        // type: yizhuId_1 is set to an empty string, while id and will_type are removed.
        SpUtils.getInstance().putString(SpKeyBean.yizhuId_1, "" );
        SpUtils.getInstance().deleteKey(SpKeyBean.id);
        SpUtils.getInstance().deleteKey(SpKeyBean.will_type);
        // Other registered subscribers receive a MessageEvent of type 999 once this screen is
        // destroyed; getEventmessage here would ignore that type anyway.
        EventBus.getDefault().post(new MessageEvent(999, null));
    }
}
