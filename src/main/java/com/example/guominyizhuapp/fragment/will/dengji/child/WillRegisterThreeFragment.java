/*
 * Shows one page at a time of the signed-in user's type "3" will registrations in a
 * pull-to-refresh list, and routes taps on each row to delete, send, change, logistics, edit or
 * result screens. Every load goes through getThreeList, which posts the page request and handles
 * the reply in its callback. A page-1 reply rebuilds the adapter, and later pages are appended to
 * it. The paging fields pageNo and totalCount are shared by the load-more listener, the refresh
 * listener, the EventBus handler and the failure path, which steps pageNo back. Registration with
 * EventBus in initView is paired with unregistration in onDestroy.
 */
package com.example.guominyizhuapp.fragment.will.dengji.child;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.will.register.AllWillResultActivity;
import com.example.guominyizhuapp.activity.will.register.LogisticsActivity;
import com.example.guominyizhuapp.activity.will.register.SendMsgActivity;
import com.example.guominyizhuapp.activity.will.register.WillRegisterActivity;
import com.example.guominyizhuapp.activity.will.register.WillRegisterEditActivity;
import com.example.guominyizhuapp.activity.will.register.bean.WillThreeBean;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.BaseFragment;
import com.example.guominyizhuapp.bean.CommenBean;
import com.example.guominyizhuapp.common.MessageEvent;
import com.example.guominyizhuapp.dialog.NormalDialog;
import com.example.guominyizhuapp.fragment.will.dengji.adapter.WillRegisterOneListAdapter;
import com.example.guominyizhuapp.fragment.will.dengji.bean.WillOneListFragmentBean;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WillRegisterThreeFragment extends BaseFragment {
    @BindView(R.id.rv_one)
    RecyclerView rvOne;
    /**
     * Replaced by a new instance on every successful page-1 reply, which drops any earlier rows;
     * later pages append to it.
     */
    WillRegisterOneListAdapter adapter;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * One request helper is shared by the list, delete and change-info calls.
     */
    GetReturnMsg msg=new GetReturnMsg();
    /**
     * The page most recently requested. Every path that reloads the list resets it to 1.
     */
    int pageNo=1;
    int pageSize=10;
    /**
     * Overwritten from the server on each successful reply; load-more compares the adapter's row
     * count against it.
     */
    int totalCount=0;//总条目
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    @Override
    protected int getLayoutId() {
        // Its rv_one, smart and llNoData views are bound into the fields by
        // WillRegisterThreeFragment_ViewBinding.
        return R.layout.will_register_one_fragment;
    }
    @Override
    protected void initData() {

    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // initView call on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter stays null until this first request succeeds with result "0". A new view
        // starts again from page 1.
        pageNo = 1;
        getThreeList(pageNo,pageSize);
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Another page is requested only while fewer rows are shown than the server total.
                // For example, 10 shown of 23 requests page 2, and 20 of 23 requests page 3. Before a
                // first page there is nothing to add to.
                if (adapter!=null && adapter.getItemCount()<totalCount){
                    smart.finishRefresh(2000, true);
                    pageNo++;
                    getThreeList(pageNo,pageSize);
                }else {
                    smart.finishLoadMore();
                    smart.finishRefresh(2000, true);
                }
            }
        });
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smart.finishRefresh();
                smart.finishRefresh(2000, true);
                // Refresh always asks for page 1 with size 10, so the list is rebuilt from the
                // first page, also after a failed first page.
                pageNo=1;
                getThreeList(1,10);
            }
        });
    }
    /**
     * The pageNo and pageSize parameters shadow the fields. Inside the callback, pageNo means the
     * page this call requested, not the field's current value.
     */
    private void getThreeList(int pageNo, int pageSize) {
        Map<String,String> map=new HashMap<>();
        map.put("uid",SpUtils.getInstance().getString(SpKeyBean.uid,""));
        // The "3" sent here is the same value passed as will_type to every screen opened from a
        // row.
        map.put("type","3");
        map.put("pageNo",String.valueOf(pageNo));
        map.put("pageSize",String.valueOf(pageSize));
        msg.getYizhudengjiPage(map, new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                // Gson maps the JSON reply onto the bean; the result code, total, and row list are
                // read from it.
                WillOneListFragmentBean bean=new Gson().fromJson(jsonObject.toString(),WillOneListFragmentBean.class);
                // Only result "0" updates the list. Any other result leaves the current rows and
                // empty-state view as they are, ends the load-more animation and steps pageNo back,
                // so the failed page is asked for again.
                if (bean.getResult().equals("0")){
                    totalCount=bean.getTotalCount();
                    List<WillOneListFragmentBean.DataListBean> list=bean.getDataList();
                    totalCount=bean.getTotalCount();
                    // Page 1 also sets the layout manager, so a refresh or an event reload
                    // rebuilds the list from scratch.
                    if (pageNo==1){
                        adapter=new WillRegisterOneListAdapter(R.layout.will_register_list_item_fragment,list);
                        rvOne.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvOne.setAdapter(adapter);
                    }else {
                        // For a later page, the load-more animation ends before the rows are
                        // appended.
                        smart.finishLoadMore();
                        adapter.addData(list);
                    }
                    // The check uses all rows held by the adapter after the replace or append. For
                    // example, an empty page 1 shows llNoData, while an empty page 3 under 20
                    // existing rows keeps it hidden.
                    if (adapter.getData().size()==0){
                        llNoData.setVisibility(View.VISIBLE);
                    }else {
                        llNoData.setVisibility(View.GONE);
                    }
                    // Set again after every successful reply, so the adapter that is current
                    // always has the row handlers.
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // A fresh bundle is built for each click, so no extras carry over
                            // between taps.
                            Bundle bundle=new Bundle();
                            // Here adapter is the callback's parameter, and the row is looked up
                            // by the clicked position.
                            WillOneListFragmentBean.DataListBean dataListBean= (WillOneListFragmentBean.DataListBean) adapter.getItem(position);
                            switch (view.getId()){
                                case R.id.ll_delete:
                                    // Only the right button sends the delete request; the left
                                    // button closes the dialog without action.
                                    new NormalDialog(getContext(),"温馨提示","是否确认删除？","确定","取消",true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                        @Override
                                        public void OnLeftClick() {
                                        }
                                        @Override
                                        public void OnRightClick() {
                                            // If the server answers "0", the row at the position
                                            // captured when it was clicked is removed. Otherwise
                                            // the server's resultNote is shown and the list stays
                                            // unchanged.
                                            msg.deleteYizhu(dataListBean.getId(), new ReturnMessage() {
                                                @Override
                                                public void returnJson(JsonObject jsonObject) {
                                                    CommenBean deleted=new Gson().fromJson(jsonObject.toString(),CommenBean.class);
                                                    if (deleted.getResult().equals("0")){
                                                        ToastUtils.showTextToas(mActivity,"删除成功");
                                                        adapter.remove(position);
                                                    }else {
                                                        ToastUtils.showTextToas(mActivity,deleted.getResultNote());
                                                    }
                                                }
                                            });
                                        }
                                    }).show();
                                    break;
                                case R.id.btn:
                                    // findViewById on the clicked view returns the view itself
                                    // when its id is btn, so the label read is the clicked
                                    // button's current text.
                                    Button button= view.findViewById(R.id.btn);
                                    // The action depends on the label text, not on the row's
                                    // state. A label other than the three compared here does
                                    // nothing.
                                    if (button.getText().toString().equals("寄送资料")){
                                        // Send screen extras: type "1", the row id as
                                        // will_type_yid and will_type "3".
                                        bundle.putString("type","1");
                                        bundle.putString("will_type_yid",dataListBean.getId());
                                        bundle.putString("will_type","3");
                                        startActivity(SendMsgActivity.class,bundle);
                                    }else if (button.getText().toString().equals("变更信息")){
                                        new NormalDialog(mActivity,"提示","是否确认变更遗嘱资料？","确认","取消",true).setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                            @Override
                                            public void OnLeftClick() {

                                            }
                                            @Override
                                            public void OnRightClick() {
                                                // On result "0", the returned yizhuId is stored as
                                                // the current id and will_type "3" is saved in
                                                // preferences before WillRegisterActivity opens. The
                                                // resultNote toast is shown in both outcomes.
                                                msg.changeYizhuInfo(dataListBean.getId(), new ReturnMessage() {
                                                    @Override
                                                    public void returnJson(JsonObject jsonObject) {
                                                        WillThreeBean bean=new Gson().fromJson(jsonObject.toString(),WillThreeBean.class);
                                                        if (bean.getResult().equals("0")){
                                                            SpUtils.getInstance().putString(SpKeyBean.id,bean.getYizhuId());
                                                            SpUtils.getInstance().putString(SpKeyBean.will_type,"3");
                                                            startActivity(WillRegisterActivity.class);
                                                            ToastUtils.showTextToas(getActivity(),bean.getResultNote());
                                                        }else {
                                                            ToastUtils.showTextToas(getActivity(),bean.getResultNote());
                                                        }
                                                    }
                                                });
                                            }
                                        }).show();
                                    }else if (button.getText().toString().equals("查看物流")){
                                        // The logistics screen receives the row's bianma and
                                        // danhao values as extras of the same names.
                                        bundle.putString("bianma",dataListBean.getBianma());
                                        bundle.putString("danhao",dataListBean.getDanhao());
                                        startActivity(LogisticsActivity.class,bundle);
                                    }
                                    break;
                                case R.id.rl_item:
                                    // The row's state picks the screen. States "0" and "7" store
                                    // the id in preferences and open the edit screen with "yid".
                                    // States "1", "2", "3", "5" and "6" open AllWillResultActivity
                                    // and pass the same state string as will_type_state. State "4"
                                    // and any unlisted state do nothing.
                                    switch (dataListBean.getState()){
                                        case "0":
                                            SpUtils.getInstance().putString(SpKeyBean.id,dataListBean.getId());
                                            bundle.putString("yid",dataListBean.getId());
                                            bundle.putString("will_type","3");
                                            startActivity(WillRegisterEditActivity.class,bundle);
                                            break;
                                        case "1":
                                            bundle.putString("will_type_state","1");
                                            bundle.putString("all_yid",dataListBean.getId());
                                            bundle.putString("will_type","3");
                                            startActivity(AllWillResultActivity.class,bundle);
                                            break;
                                        case "2":
                                            bundle.putString("will_type_state","2");
                                            bundle.putString("all_yid",dataListBean.getId());
                                            bundle.putString("will_type","3");
                                            startActivity(AllWillResultActivity.class,bundle);
                                            break;
                                        case "3":
                                            bundle.putString("will_type_state","3");
                                            bundle.putString("all_yid",dataListBean.getId());
                                            bundle.putString("will_type","3");
                                            startActivity(AllWillResultActivity.class,bundle);
                                            break;
                                        case "4":
                                            break;
                                        case "5":
                                            bundle.putString("will_type_state","5");
                                            bundle.putString("all_yid",dataListBean.getId());
                                            bundle.putString("will_type","3");
                                            startActivity(AllWillResultActivity.class,bundle);
                                            break;
                                        case "6":
                                            bundle.putString("will_type_state","6");
                                            bundle.putString("all_yid",dataListBean.getId());
                                            bundle.putString("will_type","3");
                                            startActivity(AllWillResultActivity.class,bundle);
                                            break;
                                        case "7":
                                            SpUtils.getInstance().putString(SpKeyBean.id,dataListBean.getId());
                                            bundle.putString("yid",dataListBean.getId());
                                            bundle.putString("will_type","3");
                                            startActivity(WillRegisterEditActivity.class,bundle);
                                            break;
                                    }
                                    break;
                            }
                        }
                    });
                }else {
                    smart.finishLoadMore();
                    // The field is set to the requested page minus one, never below 1. A failed
                    // page 3 leaves the field at 2, so the next load-more asks for page 3 again. A
                    // failed page 1 keeps it at 1.
                    WillRegisterThreeFragment.this.pageNo=Math.max(1,pageNo-1);
                }
            }
        });
    }
    /**
     * POSTING runs the handler on the thread that posted the event. Only message type 999 triggers
     * a reload from page 1 with size 10; other types are ignored.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.POSTING)
    public void getEventmessage(MessageEvent messageEvent) {
        if (messageEvent.getMessageType()==999){
            pageNo=1;
            getThreeList(1,10);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters what initView registered, so no events reach a destroyed fragment, and
        // resets paging for a later view.
        EventBus.getDefault().unregister(this);
        pageNo = 1;
    }
}
