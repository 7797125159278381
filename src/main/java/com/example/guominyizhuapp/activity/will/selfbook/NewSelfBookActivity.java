/*
 * Runs the self-written will editor: it fetches the user's saved asset entries from the server,
 * sorts them into ten property-category groups, and shows them in an expandable list where every
 * group stays open. The list of groups in datas is the shared state. Child deletes and group
 * deletes rebuild it. Adds append to it in place. Categories picked on SelectPropertyActivity come
 * back through onActivityResult and are appended as new groups. Edited entry text arrives over
 * EventBus and is written into the matching child. A static helper renders one or two views into a
 * PDF file.
 */
package com.example.guominyizhuapp.activity.will.selfbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.will.selfbook.adapter.NewSelfListAdapter;
import com.example.guominyizhuapp.activity.will.selfbook.bean.NewSelfDataBean;
import com.example.guominyizhuapp.activity.will.selfbook.bean.NewSelftGetinfoBean;
import com.example.guominyizhuapp.activity.will.selfbook.bean.ReturnZishuBean;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.event.DoCclxEvent;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.utlis.AddressListView;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSelfBookActivity extends BaseActivity {
    /**
     * Client whose getZishu call in initData supplies the saved entries that seed the whole
     * screen.
     */
    GetReturnMsg msg = new GetReturnMsg();

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_type)
    Button btnType;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.Re_tittle)
    RelativeLayout ReTittle;
    @BindView(R.id.ExpandableListView)
    AddressListView ev;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;

    /**
     * Replaced by a new list on each delete and each category result, so code must always read
     * this field rather than keep an old reference; stays null until the server reply arrives.
     */
    private List<NewSelfDataBean.DatasBean> datas;// 回显所有自书数据
    /**
     * Created inside the initData callback on either branch, so it is null until the first server
     * reply; getEventmessage dereferences it.
     */
    private NewSelfListAdapter adapter;

    private Context context;
    /**
     * Request code for SelectPropertyActivity; onActivityResult only processes results carrying
     * this code.
     */
    private static final int CODE=1;

    @Override
    public void initView(Bundle savedInstanceState) {
        context=this;
        SetBarHeightScreenUtils.set(this,ReTittle);
        tvTittle.setText("自书遗嘱");
        // Registration must happen before any DoCclxEvent is posted, or getEventmessage never
        // runs; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }
    @Override
    protected void initData() {
        // The request is keyed by the uid stored in SpUtils, falling back to "" when none is
        // saved. Everything below runs in the callback, so the list, the adapter and its listeners
        // exist only once the reply is parsed.
        msg.getZishu(SpUtils.getInstance().getString(SpKeyBean.uid,""), new ReturnMessage() {
            @Override
            public void returnJson(JsonObject object) {
                NewSelftGetinfoBean model = new Gson().fromJson(object.toString(), NewSelftGetinfoBean.class);
                // A result of "0" fills a template from the server lists. Any other result uses a
                // second template with blank ids and sorts instead.
                if (model.getResult().equals("0")){
                    List<NewSelftGetinfoBean.BudongchanBean> budongchan = model.getBudongchan();
                    List<NewSelftGetinfoBean.CunkuanBean> cunkuan = model.getCunkuan();
                    List<NewSelftGetinfoBean.CheliangBean> cheliang = model.getCheliang();
                    List<NewSelftGetinfoBean.ZhaiquanBean> zhaiquan = model.getZhaiquan();
                    List<NewSelftGetinfoBean.ShangshigongsiBean> shangshigongsi = model.getShangshigongsi();
                    List<NewSelftGetinfoBean.FeishangshigongsiBean> feishangshigongsi = model.getFeishangshigongsi();
                    List<NewSelftGetinfoBean.GuizhongwupinBean> guizhongwupin = model.getGuizhongwupin();
                    List<NewSelftGetinfoBean.LicaiBean> licai = model.getLicai();
                    List<NewSelftGetinfoBean.ZhishiBean> zhishi = model.getZhishi();
                    List<NewSelftGetinfoBean.QitaBean> qita = model.getQita();

                    // The template supplies the group shells, and the ten categories are written
                    // to fixed indexes 0 to 9, so it must hold at least ten groups or datas.get
                    // throws IndexOutOfBoundsException.
                    NewSelfDataBean modl = new Gson().fromJson(ReturnZishuBean.shoppingCarData, NewSelfDataBean.class);
                    datas = modl.getDatas();
                    // Each category follows the same rule. A non-empty server list is copied item
                    // by item into GoodsBeans, with sort turned into a String by String.valueOf.
                    // The group then gets its label and a type equal to its index. An empty list
                    // leaves the group in place with name "" and no goods. Example: two
                    // real-estate items give group 0 the label, type 0 and two children.
                    if (budongchan.size()!=0){
                        //不动产
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans=new ArrayList<>();
                        for (int i = 0; i < budongchan.size(); i++) {
                            NewSelfDataBean.DatasBean.GoodsBean bean=new NewSelfDataBean.DatasBean.GoodsBean();
                            bean.setId(budongchan.get(i).getId());
                            bean.setSort(String.valueOf(budongchan.get(i).getSort()));
                            bean.setName(budongchan.get(i).getName());
                            bean.setContent(budongchan.get(i).getContent());
                            bean.setContentArray(budongchan.get(i).getContentArray());
                            goodsBeans.add(bean);
                        }
                        // These labels must match the case strings in getType and in
                        // onActivityResult exactly, and getDiffrent compares them by equals
                        // against the names returned from SelectPropertyActivity.
                        datas.get(0).setStore_name("财产类型:不动产");
                        datas.get(0).type=0;
                        datas.get(0).setGoods(goodsBeans);
                    }else {
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans = new ArrayList<>();
                        datas.get(0).setStore_name("");
                        datas.get(0).setGoods(goodsBeans);
                    }
                    if (cunkuan.size()!=0){
                        //存款
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans=new ArrayList<>();
                        for (int i = 0; i < cunkuan.size(); i++) {
                            NewSelfDataBean.DatasBean.GoodsBean bean=new NewSelfDataBean.DatasBean.GoodsBean();
                            bean.setId(cunkuan.get(i).getId());
                            bean.setSort(String.valueOf(cunkuan.get(i).getSort()));
                            bean.setName(cunkuan.get(i).getName());
                            bean.setContent(cunkuan.get(i).getContent());
                            bean.setContentArray(cunkuan.get(i).getContentArray());
                            goodsBeans.add(bean);
                        }
                        datas.get(1).setStore_name("财产类型:存款");
                        datas.get(1).type=1;
                        datas.get(1).setGoods(goodsBeans);
                    }else {
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans = new ArrayList<>();
                        datas.get(1).setStore_name("");
                        datas.get(1).setGoods(goodsBeans);
                    }
                    if (cheliang.size()!=0){
                        //车辆
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans =new ArrayList<>();
                        for (int i = 0; i < cheliang.size(); i++) {
                            NewSelfDataBean.DatasBean.GoodsBean bean = new NewSelfDataBean.DatasBean.GoodsBean();
                            bean.setId(cheliang.get(i).getId());
                            bean.setSort(String.valueOf(cheliang.get(i).getSort()));
                            bean.setName(cheliang.get(i).getName());
                            bean.setContent(cheliang.get(i).getContent());
                            bean.setContentArray(cheliang.get(i).getContentArray());
                            goodsBeans.add(bean);
                        }
                        datas.get(2).setStore_name("财产类型:车辆");
                        datas.get(2).type=2;
                        datas.get(2).setGoods(goodsBeans);
                    }else {
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans = new ArrayList<>();
                        datas.get(2).setStore_name("");
                        datas.get(2).setGoods(goodsBeans);
                    }
                    if (zhaiquan.size()!=0){
                        //债权或债券
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans=new ArrayList<>();
                        for (int i = 0; i < zhaiquan.size(); i++) {
                            NewSelfDataBean.DatasBean.GoodsBean bean=new NewSelfDataBean.DatasBean.GoodsBean();
                            bean.setId(zhaiquan.get(i).getId());
                            bean.setSort(String.valueOf(zhaiquan.get(i).getSort()));
                            bean.setName(zhaiquan.get(i).getName());
                            bean.setContent(zhaiquan.get(i).getContent());
                            bean.setContentArray(zhaiquan.get(i).getContentArray());
                            goodsBeans.add(bean);
                        }
                        datas.get(3).setStore_name("财产类型:债权或债券");
                        datas.get(3).type=3;
                        datas.get(3).setGoods(goodsBeans);
                    }else {
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans = new ArrayList<>();
                        datas.get(3).setStore_name("");
                        datas.get(3).setGoods(goodsBeans);
                    }
                    if (shangshigongsi.size()!=0){
                        //上市公司股票
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans=new ArrayList<>();
                        for (int i = 0; i < shangshigongsi.size(); i++) {
                            NewSelfDataBean.DatasBean.GoodsBean bean=new NewSelfDataBean.DatasBean.GoodsBean();
                            bean.setId(shangshigongsi.get(i).getId());
                            bean.setSort(String.valueOf(shangshigongsi.get(i).getSort()));
                            bean.setName(shangshigongsi.get(i).getName());
                            bean.setContent(shangshigongsi.get(i).getContent());
                            bean.setContentArray(shangshigongsi.get(i).getContentArray());
                            goodsBeans.add(bean);
                        }
                        datas.get(4).setStore_name("财产类型:上市公司股票");
                        datas.get(4).type=4;
                        datas.get(4).setGoods(goodsBeans);
                    }else {
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans = new ArrayList<>();
                        datas.get(4).setStore_name("");
                        datas.get(4).setGoods(goodsBeans);
                    }
                    if (feishangshigongsi.size()!=0){
                        //非上市公司股权
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans=new ArrayList<>();
                        for (int i = 0; i < feishangshigongsi.size(); i++) {
                            NewSelfDataBean.DatasBean.GoodsBean bean=new NewSelfDataBean.DatasBean.GoodsBean();
                            bean.setId(feishangshigongsi.get(i).getId());
                            bean.setSort(String.valueOf(feishangshigongsi.get(i).getSort()));
                            bean.setName(feishangshigongsi.get(i).getName());
                            bean.setContent(feishangshigongsi.get(i).getContent());
                            bean.setContentArray(feishangshigongsi.get(i).getContentArray());
                            goodsBeans.add(bean);
                        }
                        datas.get(5).setStore_name("财产类型:非上市公司股权");
                        datas.get(5).type=5;
                        datas.get(5).setGoods(goodsBeans);
                    }else {
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans = new ArrayList<>();
                        datas.get(5).setStore_name("");
                        datas.get(5).setGoods(goodsBeans);
                    }
                    if (guizhongwupin.size()!=0){
                        //贵重物品
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans=new ArrayList<>();
                        for (int i = 0; i < guizhongwupin.size(); i++) {
                            NewSelfDataBean.DatasBean.GoodsBean bean=new NewSelfDataBean.DatasBean.GoodsBean();
                            bean.setId(guizhongwupin.get(i).getId());
                            bean.setSort(String.valueOf(guizhongwupin.get(i).getSort()));
                            bean.setName(guizhongwupin.get(i).getName());
                            bean.setContent(guizhongwupin.get(i).getContent());
                            bean.setContentArray(guizhongwupin.get(i).getContentArray());
                            goodsBeans.add(bean);
                        }
                        datas.get(6).setStore_name("财产类型:贵重物品");
                        datas.get(6).type=6;
                        datas.get(6).setGoods(goodsBeans);
                    }else {
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans = new ArrayList<>();
                        datas.get(6).setStore_name("");
                        datas.get(6).setGoods(goodsBeans);
                    }
                    if (licai.size()!=0){
                        //理财产品
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans=new ArrayList<>();

                        for (int i = 0; i < licai.size(); i++) {
                            NewSelfDataBean.DatasBean.GoodsBean bean=new NewSelfDataBean.DatasBean.GoodsBean();
                            bean.setId(licai.get(i).getId());
                            bean.setSort(String.valueOf(licai.get(i).getSort()));
                            bean.setName(licai.get(i).getName());
                            bean.setContent(licai.get(i).getContent());
                            bean.setContentArray(licai.get(i).getContentArray());
                            goodsBeans.add(bean);
                        }
                        datas.get(7).setStore_name("财产类型:理财产品");
                        datas.get(7).type=7;
                        datas.get(7).setGoods(goodsBeans);
                    }else {
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans = new ArrayList<>();
                        datas.get(7).setStore_name("");
                        datas.get(7).setGoods(goodsBeans);
                    }
                    if (zhishi.size()!=0){
                        //知识产权
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans=new ArrayList<>();
                        for (int i = 0; i < zhishi.size(); i++) {
                            NewSelfDataBean.DatasBean.GoodsBean bean=new NewSelfDataBean.DatasBean.GoodsBean();
                            bean.setId(zhishi.get(i).getId());
                            bean.setSort(String.valueOf(zhishi.get(i).getSort()));
                            bean.setName(zhishi.get(i).getName());
                            bean.setContent(zhishi.get(i).getContent());
                            bean.setContentArray(zhishi.get(i).getContentArray());
                            goodsBeans.add(bean);
                        }
                        datas.get(8).setStore_name("财产类型:知识产权");
                        datas.get(8).type=8;
                        datas.get(8).setGoods(goodsBeans);
                    }else {
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans = new ArrayList<>();
                        datas.get(8).setStore_name("");
                        datas.get(8).setGoods(goodsBeans);
                    }
                    if (qita.size()!=0){
                        //其它
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans=new ArrayList<>();
                        for (int i = 0; i < qita.size(); i++) {
                            NewSelfDataBean.DatasBean.GoodsBean bean=new NewSelfDataBean.DatasBean.GoodsBean();
                            bean.setId(qita.get(i).getId());
                            bean.setSort(String.valueOf(qita.get(i).getSort()));
                            bean.setName(qita.get(i).getName());
                            bean.setContent(qita.get(i).getContent());
                            bean.setContent(qita.get(i).getContent());
                            bean.setContentArray(qita.get(i).getContentArray());
                            goodsBeans.add(bean);
                        }
                        datas.get(9).setStore_name("财产类型:其它财产");
                        datas.get(9).type=9;
                        datas.get(9).setGoods(goodsBeans);
                    }else {
                        List<NewSelfDataBean.DatasBean.GoodsBean> goodsBeans = new ArrayList<>();
                        datas.get(9).setStore_name("");
                        datas.get(9).setGoods(goodsBeans);
                    }

                    // The adapter also receives the save button and the footer, which it can show
                    // or hide; the activity keeps no other reference to that behaviour.
                    adapter=new NewSelfListAdapter(datas,NewSelfBookActivity.this,btnSave,llFoot);
                    ev.setAdapter(adapter);
                }else {
                    // When the result is not "0", every child from the second template gets an
                    // empty id and sort. This gives the same blank id and sort that Add and
                    // onActivityResult use for newly created entries.
                    NewSelfDataBean modl = new Gson().fromJson(ReturnZishuBean.shoppingCarData2, NewSelfDataBean.class);
                    datas = modl.getDatas();
                    for (int i = 0; i < datas.size(); i++) {
                        //循环n=一级列表的数量
                        NewSelfDataBean.DatasBean datasBean = datas.get(i);

                        for (int j = 0; j < datasBean.getGoods().size(); j++) {
                            datasBean.getGoods().get(j).setId("");
                            datasBean.getGoods().get(j).setSort("");
                        }

                    }

                    adapter=new NewSelfListAdapter(datas,NewSelfBookActivity.this,btnSave,llFoot);
                    ev.setAdapter(adapter);
                }
                // Binding and expanding happen before the listeners are attached. The listeners
                // act on the datas field, so they always see the latest list, not the one built
                // here.
                initExpandableListViewData(datas);
                adapter.setOnClickChildDeleteListenter(new NewSelfListAdapter.OnClickChildDeleteListenter() {
                    @Override
                    public void onItemClick(View view, int groupPosition, int childPosition) {

                        // Recomputes the group flag from its children before deleting. The first
                        // unselected child sets it false and stops the loop; if every child is
                        // selected it ends true. Example: children flagged true, false make it
                        // false, so the group survives. A group with no children keeps its old
                        // flag.
                        for (int j = 0; j < datas.get(groupPosition).getGoods().size(); j++) {
                            if (!datas.get(groupPosition).getGoods().get(j).getIsSelect()) {
                                datas.get(groupPosition).setIsSelect_shop(false);
                                break;
                            } else {
                                datas.get(groupPosition).setIsSelect_shop(true);
                            }
                        }
                        // Only the group flag is updated here. The selected children are removed
                        // by childDelete, which drops the whole group when its flag is true.
                        childDelete(groupPosition, childPosition);
                    }
                });
                adapter.setOnClickGroupDeleteListenter(new NewSelfListAdapter.OnClickGroupDeleteListenter() {
                    @Override
                    public void onItemClick() {
                        // groupDelete reads the flags already on the beans, so any selection must
                        // be set before this listener fires.
                        groupDelete();
                    }
                });
                adapter.setOnClickGroupADDListenter(new NewSelfListAdapter.OnClickGroupADDListenter() {
                    @Override
                    public void onItemClick(View view, int groupPosition) {
                        // The adapter passes the group index, and Add appends one template entry
                        // to that group.
                        Add(groupPosition);
                    }
                });
            }
        });
    }

    /**
     * 展示自书数据
     * @param datas
     */
    private void initExpandableListViewData(List<NewSelfDataBean.DatasBean> datas) {
        // A null or empty list shows a toast and hides the content area instead of binding the
        // adapter; a later non-empty list shows it again.
        if (datas != null && datas.size() > 0) {
            // The content area is shown again here, because a previous empty list may have hidden
            // it.
            ll.setVisibility(View.VISIBLE);
            // setData is needed because deletes and category results swap datas for a new list
            // object that the adapter would not otherwise see.
            adapter.setData(datas);
            // Every group is expanded after each refresh, including newly appended ones, so all
            // children stay visible.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                ev.expandGroup(i);
            }
            //不可以点击收起
            ev.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Returning true marks the click as handled, so the list's default expand or
                    // collapse toggle never runs.
                    return  true;
                }
            });
        } else {
            ToastUtils.showTextToas(this,"删除完了");
            ll.setVisibility(View.GONE);
        }
    }

    /**
     * 删除一条自书
     * @param groupPosition
     * @param childPosition
     */
    private void childDelete(int groupPosition, int childPosition) {
        // Builds a filtered copy: groups flagged isSelect_shop are dropped with all their
        // children. Other groups are cloned and keep only children whose isSelect is false.
        // Example: group A with children true and false, and group B flagged, leave a single group
        // A holding its second child.
        List<NewSelfDataBean.DatasBean> newDatas = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {//循环n=一级列表的数量
            List<NewSelfDataBean.DatasBean.GoodsBean> goods = datas.get(i).getGoods();
            if (!datas.get(i).getIsSelect_shop()) {//如果这个选项没有选中,装载回
                // The clone gets a fresh goods list so the old group's list is left untouched. The
                // kept GoodsBean objects are the same instances, not copies.
                newDatas.add(datas.get(i).clone());
                newDatas.get(newDatas.size() - 1).setGoods(new ArrayList<NewSelfDataBean.DatasBean.GoodsBean>());
                for (int j = 0; j < goods.size(); j++) {//循环n=二级列表数量 选中删除
                    if (!goods.get(j).getIsSelect()) {//这个二级没选中,装载回
                        newDatas.get(newDatas.size() - 1).getGoods().add(goods.get(j));
                    }
                }
            }
        }
        // The field now points at the filtered list, and the refresh passes it to the adapter.
        datas = newDatas;
        initExpandableListViewData(datas);//重新刷新
        //删除之后跳转到删除的位置
        if (groupPosition >= 0 && childPosition >= 0) {
            ev.scroll(groupPosition,childPosition);
        }
    }
    /**
     * 删除1组,包括它下面的值.
     */
    private void groupDelete() {
        // Applies the same filter as childDelete, using flags already set on the beans, but it
        // does no scrolling afterwards.
        List<NewSelfDataBean.DatasBean> newDatas = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            List<NewSelfDataBean.DatasBean.GoodsBean> goods = datas.get(i).getGoods();
            if (!datas.get(i).getIsSelect_shop()) {//如果这个选项没有选中,装载回
                newDatas.add(datas.get(i).clone());
                newDatas.get(newDatas.size() - 1).setGoods(new ArrayList<NewSelfDataBean.DatasBean.GoodsBean>());

                for (int j = 0; j < goods.size(); j++) {
                    if (!goods.get(j).getIsSelect()) {
                        newDatas.get(newDatas.size() - 1).getGoods().add(goods.get(j));
                    }
                }
            }
        }
        datas = newDatas;
        initExpandableListViewData(datas);
    }

    /**
     * List表添加一项
     */
    private void Add(int groupPosition) {
        // Only the group whose index equals groupPosition gets a new child. A negative index
        // matches none, and the list is just refreshed.
        for (int i = 0; i < datas.size(); i++) {
            //循环n=一级列表的数量
            List<NewSelfDataBean.DatasBean.GoodsBean> goods = datas.get(i).getGoods();
            if (i==groupPosition) {//选中
                // The new entry gets the same empty id, sort and name that onActivityResult gives
                // newly created children.
                NewSelfDataBean.DatasBean.GoodsBean bean = new NewSelfDataBean.DatasBean.GoodsBean();
                bean.setSort("");
                bean.setId("");
                bean.setName("");
                bean.setContent("我有一处不动产，位于（不动产地址），产权证编号是（产权证编号），产权人姓名是（产权人姓名），共有产权人有（共有产权人姓名，可填写多个），建筑面积为（面积）（单位）。在我身故后，由（张三）（百分数）%，其他人不继承");
                // The content kept is the template text from getType for the group's label, which
                // is "" for a label getType does not know.
                bean.setContent(getType(datas.get(i).getStore_name()));

                // goods is the live list inside datas, so the entry appears without replacing the
                // list.
                goods.add(bean);
            }
        }
        initExpandableListViewData(datas);
        if (groupPosition<0){
            return;
        }
        // The second argument is the group's new size. Example: a group with two children gets a
        // third, and scroll receives 3. A groupPosition at or past the end of datas matched no
        // group in the loop, and datas.get throws IndexOutOfBoundsException here.
        ev.scroll(groupPosition,datas.get(groupPosition).getGoods().size());
    }
    @OnClick({R.id.ll_back, R.id.btn_type,R.id.btn_save})
    public void onViewClicked(View view) {
        // Only back and the type button are handled. Back closes the screen without saving
        // anything in this class.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_type:
                //进入选择遗产类型界面
                Intent intent=new Intent(this, SelectPropertyActivity.class);
                // The result comes back in onActivityResult under CODE.
                startActivityForResult(intent,CODE);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Processing runs whenever an Intent comes back with this request code; resultCode is not
        // checked.
        if (data !=null){
            switch (requestCode){
                case CODE:
                    // The footer is hidden whenever categories are returned, before the list
                    // changes.
                    llFoot.setVisibility(View.GONE);
                    Bundle bundle = data.getExtras();
                    // The picker's chosen category labels are read from the "type" string list in
                    // the extras.
                    ArrayList<String> types = bundle.getStringArrayList("type");
                    List<String> list_sx=new ArrayList<>();
                    // Collects the labels already on screen. Groups with an empty name, left by
                    // initData for categories with no entries, are skipped, so those categories
                    // count as absent.
                    for (int i = 0; i < datas.size(); i++) {
                        if (!datas.get(i).getStore_name().isEmpty()){
                            list_sx.add(datas.get(i).getStore_name());
                        }
                    }

                    // Only labels not already present become new groups. Example: names not empty
                    // for real estate and deposits only, and types deposits and vehicles, give a
                    // result of vehicles alone.
                    List<String> result=getDiffrent(types,list_sx);
                    List<NewSelfDataBean.DatasBean> newDatas = new ArrayList<>();
                    // Every existing group is copied as a clone with the same child instances,
                    // including groups with empty names, so new groups always go after them.
                    for (int i = 0; i < datas.size(); i++) {

                        List<NewSelfDataBean.DatasBean.GoodsBean> goods = datas.get(i).getGoods();

                            newDatas.add(datas.get(i).clone());
                            newDatas.get(newDatas.size() - 1).setGoods(new ArrayList<NewSelfDataBean.DatasBean.GoodsBean>());

                            for (int j = 0; j < goods.size(); j++) {
                                newDatas.get(newDatas.size() - 1).getGoods().add(goods.get(j));
                            }

                    }
                    for (int i = 0; i < result.size(); i++) {
                        NewSelfDataBean.DatasBean datasBean=new NewSelfDataBean.DatasBean();
                        datasBean.setStore_name(result.get(i));
                        datasBean.setIsSelect_shop(false);
                        datasBean.setStore_id("");
                        // The type numbers follow the same index order used in initData. A label
                        // outside these ten leaves type unassigned by this switch.
                        switch (result.get(i))
                        {
                            case "财产类型:不动产":datasBean.type=0;break;
                            case "财产类型:存款":datasBean.type=1;break;
                            case "财产类型:车辆":datasBean.type=2;break;
                            case "财产类型:债权或债券":datasBean.type=3;break;
                            case "财产类型:上市公司股票":datasBean.type=4;break;
                            case "财产类型:非上市公司股权":datasBean.type=5;break;
                            case "财产类型:贵重物品":datasBean.type=6;break;
                            case "财产类型:理财产品":datasBean.type=7;break;
                            case "财产类型:知识产权":datasBean.type=8;break;
                            case "财产类型:其它财产":datasBean.type=9;break;
                        }
                        newDatas.add(datasBean);
                        newDatas.get(newDatas.size() - 1).setGoods(new ArrayList<NewSelfDataBean.DatasBean.GoodsBean>());
                        //在新的集合中为新类型建立二级目录
                        List<NewSelfDataBean.DatasBean.GoodsBean> goods = newDatas.get(newDatas.size() - 1).getGoods();

                        // Each new group starts with exactly one blank child whose content is the
                        // template text for its label.
                        NewSelfDataBean.DatasBean.GoodsBean bean = new NewSelfDataBean.DatasBean.GoodsBean();
                        bean.setId("");
                        bean.setSort("");
                        bean.setName("");
                        bean.setContent(getType(result.get(i)));
                        goods.add(bean);

                    }

                    // As with deletes, the field is replaced and the refresh gives the new list to
                    // the adapter.
                    datas = newDatas;
                    initExpandableListViewData(datas);
                    break;
                    default:
                        break;
            }
        }
    }

    /**
     * Maps a category label to its template string resource. An unmatched label returns "". A null
     * label throws NullPointerException, because switch on a String calls hashCode.
     */
    private String getType(String grounName){
        String content="";
        switch (grounName){
            case "财产类型:不动产":content=getString(R.string.type_bdc);break;
            case "财产类型:存款":content=getString(R.string.type_ck);break;
            case "财产类型:车辆":content=getString(R.string.type_cl);break;
            case "财产类型:债权或债券":content=getString(R.string.type_zq);break;
            case "财产类型:上市公司股票":content=getString(R.string.type_gp);break;
            case "财产类型:非上市公司股权":content=getString(R.string.type_gq);break;
            case "财产类型:贵重物品":content=getString(R.string.type_gzwp);break;
            case "财产类型:理财产品":content=getString(R.string.type_lccp);break;
            case "财产类型:知识产权":content=getString(R.string.type_zscq);break;
            case "财产类型:其它财产":content=getString(R.string.type_qt);break;
        }
        return content;
    }

    /**
     * pdf生成
     *
     * @param fileName
     */
    public static void createPdf(View view, View view2, String fileName,Context context) {
        // Below KitKat nothing is created or written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // create a new document
            PdfDocument document = new PdfDocument();
            // page height scaled by 297/210 of the view height; a null first view leaves the size to
            // the second
            View sized = view != null ? view : view2;
            // Height is multiplied before the integer division. Example: a 1000-pixel-high view
            // gives 297000 / 210 = 1414 after truncation. The views must already be laid out,
            // since their current sizes set the page. If both views are null, sized.getWidth
            // throws NullPointerException.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(sized.getWidth(), sized.getHeight()*297/210, 1).create();

            // Each non-null view becomes one page. Both pages share the same pageInfo, so they
            // have the same size and the same page number 1.
            if (view != null) {
                // start a page
                PdfDocument.Page page = document.startPage(pageInfo);
                view.draw(page.getCanvas());
                // finish the page
                document.finishPage(page);
            }
            if (view2 != null) {
                // start a page
                PdfDocument.Page page = document.startPage(pageInfo);
                view2.draw(page.getCanvas());
                // finish the page
                document.finishPage(page);
            }
            // The file is written straight under /storage/emulated/0/, named fileName plus ".pdf".
            // An existing file of that name is overwritten.
            File file = new File("/storage/emulated/0/" + fileName + ".pdf");
            // try-with-resources closes the stream even when writeTo fails.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // write the document content
                document.writeTo(out);
                System.out.println(file);
            } catch (IOException e) {
                // An IOException is only printed. The document is still closed after the try
                // block, and the method returns normally.
                e.printStackTrace();
            }
            // close the document
            document.close();
        }
    }

    /**
     * 返回两个集合的差集
     * @param list
     * @param list1
     * @return
     */
    private static List getDiffrent(List list, List list1) {
        // Returns the elements of list that list1 does not contain, keeping their order and any
        // duplicates. Example: [a, b, a] against [b] gives [a, a]. Each check is a linear
        // contains, so the cost is the product of the two sizes.
        long st = System.nanoTime();
        List diff = new ArrayList();
        for (Object aList : list) {
            // contains compares by equals, so labels must match character for character.
            if (!list1.contains(aList)) {
                diff.add(aList);
            }
        }

        long end = System.nanoTime();
        // The elapsed nanoseconds are printed to standard output on every call.
        System.out.println("total times " + (end - st));
        return diff;
    }
    /**
     * eventbus获取详情内容
     * @param event*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventmessage(DoCclxEvent event) {
        // Runs on the main thread. It writes the edited contentArray and content into the child at
        // the event's group and child positions in the current list. Those positions must still be
        // valid after any delete or add, and an event before the server reply meets a null datas
        // or adapter.
        datas.get(event.getGroupPosition()).getGoods().get(event.getChildPosition()).setContentArray(event.getContentArray());
        datas.get(event.getGroupPosition()).getGoods().get(event.getChildPosition()).setContent(event.getContent());
        // A plain notify is enough because the child is changed in place and the list object is
        // unchanged.
        adapter.notifyDataSetChanged();
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView, so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        // BaseActivity inflates this layout. The bound views above must exist in it.
        return R.layout.activity_new_self_book;
    }

    @Override
    public boolean setAndroidNativeLightStatusBar() {
        // Returns false for this screen's status bar setting.
        return false;
    }

}
