/*
 * Shows one page-by-page list fetched from the server for the stored uid with type "1", and lets
 * the user act on each row. initView registers for EventBus, requests page 1 and wires
 * pull-to-refresh and load-more, which both go through getListone. Each successful response either
 * rebuilds the adapter (page 1) or appends to it, updates totalCount, and reattaches the row click
 * handler. That handler opens other screens, or confirms and then calls the server to change or
 * delete an entry. The fields pageNo and totalCount are shared by the listeners, the response
 * callback and the event handler, and they decide when more pages are requested.
 */
package com.example.guominyizhuapp.fragment.will.dengji.child;

import android.os.Bundle;
import android.util.Log;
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

public class WillRegisterOneFragment extends BaseFragment {


    /**
     * One request helper serves the list, change and delete calls.
     */
    GetReturnMsg msg=new GetReturnMsg();

    @BindView(R.id.rv_one)
    RecyclerView rvOne;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    WillRegisterOneListAdapter adapter;
    /**
     * The page most recently asked for. Load-more raises it before the request, and a failed
     * response lowers it again.
     */
    int pageNo=1;
    int pageSize=10;
    /**
     * The row count the server last reported. It is compared with the adapter's item count to
     * decide whether load-more fetches another page.
     */
    int totalCount=0;
    @Override
    protected int getLayoutId() {
        return R.layout.will_register_one_fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The guard keeps a view that is created again from registering the same subscriber twice.
        // onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } //注册eventbus
        // A new view starts again from the first page.
        pageNo=1;
        getListone(pageNo,pageSize);
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages remain while the list holds fewer rows than the server's totalCount.
                // With totalCount 25 and a page size of 10, pages 1, 2 and 3 load 10, 10 and 5
                // rows; at 25 rows, or before a first page has arrived, the load-more gesture only
                // closes.
                if (adapter != null && adapter.getItemCount() < totalCount) {
                    smart.finishRefresh(2000,true);
                    // pageNo is raised before the request. The callback's failure branch undoes
                    // the step, so a failed page is asked for again.
                    pageNo++;
                    getListone(pageNo, pageSize);
                } else {
                    smart.finishLoadMore();
                    smart.finishRefresh(2000,true);
                }
            }
        });
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header closes twice: first at once, then with a 2000 ms delay marked
                // as successful. The reload does not wait for either.
                smart.finishRefresh();
                smart.finishRefresh(2000,true);
                // Pull-to-refresh resets paging and reloads the first page of 10, also after a
                // failed first page.
                pageNo=1;
                // The literals match the page size field's default of 10.
                getListone(1,10);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * @Description 第一个列表页
     */
    private void getListone(int pageNo,int pageSize){
        Map<String,String> map=new HashMap<>();
        // If no uid is stored, the request is still sent, with the default from getString.
        map.put("uid", SpUtils.getInstance().getString(SpKeyBean.uid,""));
        map.put("type","1");
        map.put("pageNo",String.valueOf(pageNo));
        map.put("pageSize",String.valueOf(pageSize));
        msg.getYizhudengjiPage(map, new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                WillOneListFragmentBean bean=new Gson().fromJson(jsonObject.toString(),WillOneListFragmentBean.class);
                // Only result "0" updates the list. Any other result leaves the rows and the empty
                // view as they were, closes the load-more gesture and steps pageNo back, so the
                // failed page is asked for again.
                if (bean.getResult().equals("0")){
                    totalCount=bean.getTotalCount();
                    List<WillOneListFragmentBean.DataListBean>data=bean.getDataList();
                    // Inside this callback, pageNo is the method parameter, which hides the field.
                    // It is the page this request asked for, not the field's current value.
                    if (pageNo==1){
                        // Page 1 always builds a new adapter, so a refresh or an event-driven
                        // reload drops every page loaded before.
                        adapter=new WillRegisterOneListAdapter(R.layout.will_register_list_item_fragment,data);
                        rvOne.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvOne.setAdapter(adapter);
                    }else {
                        // Later pages close the load-more gesture and append their rows after the
                        // existing ones.
                        smart.finishLoadMore();
                        adapter.addData(data);
                        Log.e("adapter.getItemCount()",""+adapter.getItemCount());
                    }
                    //设置是否显示空布局
                    if(adapter.getData().size()==0){
                        llNoData.setVisibility(View.VISIBLE);
                    }else{
                        llNoData.setVisibility(View.GONE);
                    }
                    // The click handler is attached again after every successful page. Position is
                    // the clicked row's index in the adapter at click time.
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle =new Bundle();
                            WillOneListFragmentBean.DataListBean listBean= (WillOneListFragmentBean.DataListBean) adapter.getItem(position);
                            switch (view.getId()){
                                case R.id.btn:
                                    Button button = view.findViewById(R.id.btn);
                                    // The action is picked by the button's label text. Only three
                                    // labels do anything, and any other label falls through to
                                    // break.
                                    if (button.getText().toString().equals("寄送资料")){
                                        bundle.putString("type","1");
                                        bundle.putString("will_type_yid", listBean.getId());
                                        bundle.putString("will_type","1");
                                        startActivity(SendMsgActivity.class,bundle);
                                    } else if (button.getText().toString().equals("变更信息")){
                                        // Only the right-hand button acts. The left-hand one just
                                        // closes the dialog.
                                        NormalDialog dialogs = new NormalDialog(mActivity, "提示", "是否确认变更遗嘱资料？", "确认", "取消", true);
                                        dialogs.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                            @Override
                                            public void OnLeftClick() {

                                            }

                                            @Override
                                            public void OnRightClick() {
                                                msg.changeYizhuInfo(listBean.getId(), new ReturnMessage() {
                                                    @Override
                                                    public void returnJson(JsonObject jsonObject) {
                                                       WillThreeBean bean= new Gson().fromJson(jsonObject.toString(),WillThreeBean.class);
                                                       if (bean.getResult().equals("0")){
                                                           // The id returned by the server and will_type "1"
                                                           // are stored before the activity starts. The same
                                                           // toast with resultNote is shown on success and on
                                                           // failure.
                                                           SpUtils.getInstance().putString(SpKeyBean.id,bean.getYizhuId());
                                                           SpUtils.getInstance().putString(SpKeyBean.will_type,"1");
                                                           startActivity(WillRegisterActivity.class);

                                                           ToastUtils.showTextToas(getActivity(),bean.getResultNote());
                                                       }else {
                                                           ToastUtils.showTextToas(getActivity(),bean.getResultNote());
                                                       }

                                                    }
                                                });

                                            }
                                        }).show();
                                    } else if(button.getText().toString().equals("查看物流")){
                                        // Both values come straight from the clicked row and are
                                        // passed on unchanged.
                                        bundle.putString("bianma",listBean.getBianma());
                                        bundle.putString("danhao",listBean.getDanhao());
                                        startActivity(LogisticsActivity.class,bundle);
                                    }
                                    break;
                                case R.id.rl_item:
                                    // 按登记状态跳转到编辑页或结果页
                                    switch (listBean.getState()) {
                                        // States "0" and "7" both store the row id under
                                        // SpKeyBean.id and open the edit screen with yid and
                                        // will_type "1".
                                        case "0":
                                            SpUtils.getInstance().putString(SpKeyBean.id, listBean.getId());
                                            bundle.putString("yid", listBean.getId());
                                            bundle.putString("will_type","1");
                                            startActivity(WillRegisterEditActivity.class, bundle);
                                            break;
                                        // States "1", "2", "3", "5" and "6" all open the same
                                        // result screen. Each passes its own state string as
                                        // will_type_state, plus the row id. A state not listed
                                        // here, such as "4", opens nothing.
                                        case "1":
                                            bundle.putString("will_type_state","1");
                                            bundle.putString("all_yid",listBean.getId());
                                            bundle.putString("will_type","1");
                                            startActivity(AllWillResultActivity.class,bundle);
                                            break;
                                        case "2":
                                            bundle.putString("will_type_state","2");
                                            bundle.putString("all_yid",listBean.getId());
                                            bundle.putString("will_type","1");
                                            startActivity(AllWillResultActivity.class,bundle);
                                            break;
                                        case "3":
                                            bundle.putString("will_type_state","3");
                                            bundle.putString("all_yid",listBean.getId());
                                            bundle.putString("will_type","1");
                                            startActivity(AllWillResultActivity.class,bundle);
                                            break;
                                        case "5":
                                            bundle.putString("will_type_state","5");
                                            bundle.putString("all_yid",listBean.getId());
                                            bundle.putString("will_type","1");
                                            startActivity(AllWillResultActivity.class,bundle);
                                            break;
                                        case "6":
                                            bundle.putString("will_type_state","6");
                                            bundle.putString("all_yid",listBean.getId());
                                            bundle.putString("will_type","1");
                                            startActivity(AllWillResultActivity.class,bundle);
                                            break;
                                        case "7":
                                            SpUtils.getInstance().putString(SpKeyBean.id, listBean.getId());//跳到登记编辑页
                                            bundle.putString("yid", listBean.getId());
                                            bundle.putString("will_type","1");
                                            startActivity(WillRegisterEditActivity.class, bundle);
                                            break;
                                    }
                                    break;

                                case R.id.ll_delete:
                                    //删除意嘱登记
                                    NormalDialog dialog = new NormalDialog(getContext(), "温馨提示", "是否确认删除？", "确定", "取消", true);
                                    dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                        @Override
                                        public void OnLeftClick() {

                                        }

                                        @Override
                                        public void OnRightClick() {
                                            msg.deleteYizhu(listBean.getId(), new ReturnMessage() {
                                                @Override
                                                public void returnJson(JsonObject jsonObject) {
                                                    CommenBean deleted = new Gson().fromJson(jsonObject.toString(), CommenBean.class);
                                                    if (deleted.getResult().equals("0")) {
                                                        ToastUtils.showTextToas(mActivity, "删除成功");
                                                        // The row removed is the position captured when the
                                                        // row was clicked. The empty view keeps its
                                                        // visibility until the next successful load.
                                                        adapter.remove(position);
                                                    } else {
                                                        ToastUtils.showTextToas(mActivity, deleted.getResultNote());
                                                    }
                                                }
                                            });
                                        }

                                    }).show();
                                    break;
                            }
                        }
                    });
                } else {
                    // Rows and empty view stay as they were. Examples: a failed page 3 sets the
                    // field to 2, and a failed page 1 leaves it at 1 through Math.max.
                    smart.finishLoadMore();
                    WillRegisterOneFragment.this.pageNo = Math.max(1, pageNo - 1);
                }
            }
        });

    }

    /**
     * POSTING delivers the event on whatever thread posts it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = false)
    public void getEventmessage(MessageEvent event) {
        // Only message type 999 reloads, and it always reloads page 1 with 10 rows. Other types
        // are ignored.
        if (event.getMessageType() == 999) {
            pageNo=1;
            getListone(1,10);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the guarded registration in initView.
        EventBus.getDefault().unregister(this);
        pageNo=1;

    }
}
