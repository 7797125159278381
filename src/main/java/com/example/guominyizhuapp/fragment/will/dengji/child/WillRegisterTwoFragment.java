/*
 * Shows a paged list of will registration records fetched with type "2". The user can pull down to
 * refresh, pull up to load more, and tap items to open other screens. initView registers with
 * EventBus, loads page 1 and attaches the pull listeners. getTwoList posts uid, type, page and
 * size; on result "0" it either builds a new adapter for page 1 or appends to the existing one,
 * then toggles the empty-state view and sets the item-click handler again. The fields pageNo,
 * totalCount and adapter are shared by the pull listeners, the response callback and the EventBus
 * handler, and onDestroy unregisters from EventBus.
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

public class WillRegisterTwoFragment extends BaseFragment {
    @BindView(R.id.rv_one)
    RecyclerView rvOne;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    /**
     * One request helper instance serves the list, delete and change-info calls.
     */
    GetReturnMsg msg = new GetReturnMsg();
    WillRegisterOneListAdapter adapter;
    /**
     * Index of the last requested page, starting at 1. Load-more increments it before each
     * request, a failed page steps it back, and a new view, a refresh and onDestroy set it back
     * to 1.
     */
    int pageNo = 1;
    /**
     * Page size used by load-more; refresh and the 999 event pass 10 directly, which equals this
     * value.
     */
    int pageSize = 10;
    /**
     * Record total from the last successful response. Load-more compares the adapter's item count
     * against it, so while it is 0 no further page is requested.
     */
    int totalCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.will_register_two_fragment;
    }

    /**
     * Left empty; all loading starts from initView.
     */
    @Override
    protected void initData() {


    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // The isRegistered check stops a second registration when initView runs again for a new
        // view on the same fragment instance, because EventBus throws on a duplicate register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each new view starts from page 1, so a recreated view builds a fresh adapter instead of
        // appending to one.
        pageNo = 1;
        getTwoList(pageNo,pageSize);
        smart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Another page is requested only while fewer items are shown than the server
                // total. With totalCount 25 and pageSize 10, pages 2 and 3 load, and then the
                // count reaches 25 and requests stop. Before a first page there is nothing to add to.
                if (adapter != null && adapter.getItemCount() < totalCount) {
                    // The refresh indicator is closed after a 2000 ms delay, while the load-more
                    // indicator stays open until the response callback closes it.
                    smart.finishRefresh(2000, true);
                    pageNo++;
                    getTwoList(pageNo,pageSize);
                } else {
                    // Nothing is left to load, so the load-more indicator is closed at once.
                    smart.finishLoadMore();
                    smart.finishRefresh(2000, true);
                }
            }


        });
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is closed without waiting for the response; the list is
                // replaced later, when page 1 arrives.
                smart.finishRefresh();
                smart.finishRefresh(2000, true);
                // A refresh reloads page 1, also after a failed first page.
                pageNo=1;
                getTwoList(1,10);
            }
        });
    }

    /**
     * The pageNo parameter is the requested page and shadows the field. The callback uses it to
     * choose between replacing and appending, and writes the field only on failure.
     */
    private void getTwoList(int pageNo,int size) {
        Map<String, String> map = new HashMap<>();
        // The user id comes from SpUtils storage and falls back to an empty string when none is
        // stored.
        map.put("uid", SpUtils.getInstance().getString(SpKeyBean.uid,""));
        map.put("type","2");
        map.put("pageNo",String.valueOf(pageNo));
        map.put("pageSize",String.valueOf(size));
        msg.getYizhudengjiPage(map, new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                WillOneListFragmentBean bean = new Gson().fromJson(jsonObject.toString(), WillOneListFragmentBean.class);
                // Only result "0" updates the list. Any other result leaves the list and the
                // empty-state view as they were, closes the load-more indicator and steps pageNo
                // back, so the failed page is asked for again.
                if (bean.getResult().equals("0")){
                    // totalCount is taken from every successful page, so a changed server total
                    // counts from the next load-more check onward.
                    totalCount = bean.getTotalCount();
                    List<WillOneListFragmentBean.DataListBean> data = bean.getDataList();
                    // Page 1 drops whatever was shown and installs a new adapter with its own
                    // layout manager, which is how a refresh or the 999 event discards earlier
                    // pages.
                    if (pageNo == 1) {
                        adapter = new WillRegisterOneListAdapter(R.layout.will_register_list_item_fragment, data);
                        rvOne.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvOne.setAdapter(adapter);
                    } else {
                        // The load-more indicator is closed here after a successful page above 1.
                        smart.finishLoadMore();
                        adapter.addData(data);
                    }
                    // The check runs on the adapter's combined data after the page is applied, so
                    // an empty later page keeps the empty-state view hidden while earlier rows
                    // remain.
                    if (adapter.getData().size() == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                    }
                    // The listener is set on the current adapter after every successful page and
                    // replaces the previous one; on page 1 this is what gives the new adapter its
                    // handler.
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            // The row is looked up by its position at click time, in the adapter
                            // passed to this callback.
                            WillOneListFragmentBean.DataListBean listBean = (WillOneListFragmentBean.DataListBean) adapter.getItem(position);
                            switch (view.getId()) {
                                case R.id.ll_delete: {
                                    // OnLeftClick does nothing here, so only OnRightClick sends
                                    // the delete request for the row's id.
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
                                                        // Here adapter is the callback's parameter. On
                                                        // result "0" the row at the position captured at
                                                        // click time is removed locally, and the list is not
                                                        // reloaded from the server.
                                                        adapter.remove(position);
                                                    } else {
                                                        ToastUtils.showTextToas(mActivity, deleted.getResultNote());
                                                    }
                                                }
                                            });
                                        }
                                    }).show();
                                }
                                break;
                                case R.id.btn: {
                                    // view is the clicked child with id btn, and findViewById on a
                                    // view returns the view itself when its id matches, so button
                                    // is that same view. Its label picks the action: 寄送资料 opens
                                    // SendMsgActivity, 变更信息 asks for confirmation and calls
                                    // changeYizhuInfo, 查看物流 opens LogisticsActivity, and any other
                                    // label does nothing.
                                    Button button = (Button) view.findViewById(R.id.btn);
                                    if (button.getText().toString().equals("寄送资料")) {
                                        bundle.putString("type", "1");
                                        bundle.putString("will_type_yid", listBean.getId());
                                        bundle.putString("will_type", "2");
                                        startActivity(SendMsgActivity.class, bundle);
                                    } else if (button.getText().toString().equals("变更信息")) {
                                        NormalDialog dialog = new NormalDialog(mActivity, "提示", "是否确认变更遗嘱资料？", "确认", "取消", true);
                                        dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                            @Override
                                            public void OnLeftClick() {

                                            }

                                            @Override
                                            public void OnRightClick() {
                                                msg.changeYizhuInfo(listBean.getId(), new ReturnMessage() {
                                                    @Override
                                                    public void returnJson(JsonObject jsonObject) {
                                                        WillThreeBean bean = new Gson().fromJson(jsonObject.toString(), WillThreeBean.class);
                                                        if (bean.getResult().equals("0")) {
                                                            // On success the id returned by the server, not the
                                                            // tapped row's id, is stored under SpKeyBean.id
                                                            // together with will_type "2". WillRegisterActivity
                                                            // is then started with no bundle.
                                                            SpUtils.getInstance().putString(SpKeyBean.id, bean.getYizhuId());
                                                            SpUtils.getInstance().putString(SpKeyBean.will_type, "2");
                                                            startActivity(WillRegisterActivity.class);
                                                            ToastUtils.showTextToas(getActivity(), bean.getResultNote());
                                                        } else {
                                                            ToastUtils.showTextToas(getActivity(), bean.getResultNote());
                                                        }
                                                    }
                                                });
                                            }
                                        }).show();
                                    } else if (button.getText().toString().equals("查看物流")) {
                                        // The row's bianma and danhao go to LogisticsActivity
                                        // under those same keys.
                                        bundle.putString("bianma", listBean.getBianma());
                                        bundle.putString("danhao", listBean.getDanhao());
                                        startActivity(LogisticsActivity.class, bundle);
                                    }
                                }
                                break;
                                case R.id.rl_item: {
                                    // The record state picks the screen. "0" and "7" store the id
                                    // in SpUtils and open the edit screen, while "1", "2", "3",
                                    // "5" and "6" open AllWillResultActivity with that same state
                                    // under will_type_state. "4" or any unlisted value opens
                                    // nothing; for example, a row in state "5" sends
                                    // will_type_state "5" with all_yid set to its id.
                                    switch (listBean.getState()) {
                                        case "0":
                                            SpUtils.getInstance().putString(SpKeyBean.id, listBean.getId());

                                            bundle.putString("yid", listBean.getId());
                                            bundle.putString("will_type", "2");
                                            startActivity(WillRegisterEditActivity.class, bundle);
                                            break;
                                        case "4":
                                            break;
                                        case "1":
                                            bundle.putString("will_type_state", "1");
                                            bundle.putString("all_yid", listBean.getId());
                                            bundle.putString("will_type", "2");
                                            startActivity(AllWillResultActivity.class, bundle);
                                            break;
                                        case "2":
                                            bundle.putString("will_type_state", "2");
                                            bundle.putString("all_yid", listBean.getId());
                                            bundle.putString("will_type", "2");
                                            startActivity(AllWillResultActivity.class, bundle);
                                            break;
                                        case "3":
                                            bundle.putString("will_type_state", "3");
                                            bundle.putString("all_yid", listBean.getId());
                                            bundle.putString("will_type", "2");
                                            startActivity(AllWillResultActivity.class, bundle);
                                            break;
                                        case "5":
                                            bundle.putString("will_type_state", "5");
                                            bundle.putString("all_yid", listBean.getId());
                                            bundle.putString("will_type", "2");
                                            startActivity(AllWillResultActivity.class, bundle);
                                            break;
                                        case "6":
                                            bundle.putString("will_type_state", "6");
                                            bundle.putString("all_yid", listBean.getId());
                                            bundle.putString("will_type", "2");
                                            startActivity(AllWillResultActivity.class, bundle);
                                            break;
                                        case "7":
                                            SpUtils.getInstance().putString(SpKeyBean.id, listBean.getId());

                                            bundle.putString("yid", listBean.getId());
                                            bundle.putString("will_type", "2");
                                            startActivity(WillRegisterEditActivity.class, bundle);
                                            break;
                                    }
                                }
                                break;
                            }
                        }
                    });
                } else {
                    // The field becomes one less than the requested page, with a floor of 1. If
                    // page 3 fails it becomes 2, so the next load-more asks for page 3 again; a
                    // failed page 1 leaves it at 1.
                    smart.finishLoadMore();
                    WillRegisterTwoFragment.this.pageNo = Math.max(1, pageNo - 1);
                }
            }
        });
    }

    /**
     * POSTING runs this handler on whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = false)
    public void getEventmessage(MessageEvent event) {
        // Only message type 999 triggers a reload. It restarts from page 1, which replaces the
        // adapter and drops any pages loaded so far.
        if (event.getMessageType() == 999) {
            pageNo=1;
            getTwoList(1,10);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the guarded register in initView, so after destruction no 999 event
        // reaches getEventmessage.
        EventBus.getDefault().unregister(this);
        pageNo = 1;
    }

}
