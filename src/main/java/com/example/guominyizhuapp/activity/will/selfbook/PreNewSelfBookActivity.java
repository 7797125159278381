/*
 * Shows a read-only preview of a self-written will passed in as a NewSelfDataBean, saves it to the
 * server as soon as the data loads, and lets the user download the resulting PDF. initView reads
 * the intent extra into bean, and initData copies it into an expandable list and then calls save.
 * save sorts the goods of each property-type group into ten lists and sends them through three
 * chained GetReturnMsg calls: look up the existing will id, save, then look up the id again into
 * zishu_id. The save button works only once that last reply has filled zishu_id. It then fetches a
 * PDF URL that downFile writes under external storage, and it shares the PromptDialog with the
 * download callbacks.
 */
package com.example.guominyizhuapp.activity.will.selfbook;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.will.selfbook.adapter.PreNewSelfListAdapter;
import com.example.guominyizhuapp.activity.will.selfbook.bean.NewSelfDataBean;
import com.example.guominyizhuapp.activity.will.selfbook.bean.NewSelfSetCommenBean;
import com.example.guominyizhuapp.activity.will.selfbook.bean.NewSelftGetinfoBean;
import com.example.guominyizhuapp.activity.will.selfbook.bean.ZiShuPdfBean;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.bean.CommenBean;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.utlis.AddressListView;
import com.example.guominyizhuapp.utlis.DownloadUtilNew;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

public class PreNewSelfBookActivity extends BaseActivity {

    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.img_xia)
    ImageView imgXia;
    @BindView(R.id.lin_btn)
    LinearLayout linBtn;
    /**
     * Expandable list showing the preview; initData gives it a PreNewSelfListAdapter, hides the
     * group indicator and opens every group.
     */
    @BindView(R.id.ex)
    AddressListView ex;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Footer layout handed to the adapter together with the copied data in initData.
     */
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    /**
     * Title bar that SetBarHeightScreenUtils adjusts in initView before anything else is shown.
     */
    @BindView(R.id.Re_tittle)
    RelativeLayout ReTittle;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    /**
     * Will data from the intent extra "list". It is set in initView, shown through a Gson copy in
     * initData and read directly by save, so a missing extra makes the log call in initView throw
     * before save ever runs.
     */
    private NewSelfDataBean bean;
    /**
     * Created in initView. It is shown as loading by the save button's PDF reply and dismissed by
     * either download outcome, so it must exist before any click reaches the button.
     */
    PromptDialog dialog;

    /**
     * Request helper shared by the three will calls in save and the PDF lookup in the click
     * handler; each reply arrives as a JsonObject that the callbacks parse with Gson.
     */
    GetReturnMsg msg = new GetReturnMsg();

    /**
     * Handles both bound buttons: back closes the preview, and save downloads the PDF of the will
     * that save() stored.
     */
    @OnClick({R.id.ll_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_save:
                //自书id存在时才获取pdf并下载
                if (!zishu_id.isEmpty()) {
                    // The PDF is requested with the stored uid and the id filled after the last
                    // successful save, so it matches what the server holds. A result other than
                    // "0" ends quietly, with no dialog and no message.
                    msg.getZishuPdf(SpUtils.getInstance().getString(SpKeyBean.uid, ""), zishu_id, new ReturnMessage() {
                        @Override
                        public void returnJson(JsonObject result) {
                            ZiShuPdfBean bean = new Gson().fromJson(result.toString(), ZiShuPdfBean.class);
                            if (bean.getResult().equals("0")) {
                                // The loading dialog stays up until the success or failure
                                // callback in downFile dismisses it.
                                dialog.showLoading("正在保存中");
                                // The file name is fixed, so every download targets the same name
                                // inside the WillsFile folder.
                                downFile(
                                        "自书遗嘱",
                                        bean.getUrl()
                                );
                            }
                        }
                    });
                }
                break;
        }
    }


    /**
     * Filled by the getZishu reply that follows a successful save started from initData, so a
     * first save also brings its new id. Until then, tapping the save button sends no request and
     * downloads nothing.
     */
    private String zishu_id = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        dialog = new PromptDialog(this);
        SetBarHeightScreenUtils.set(this, ReTittle);


        // Storage permission is asked for up front because downFile writes under the external
        // storage root. initView does not wait for the answer and carries on either way.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1
            );
        }

        // Title text shown on the preview screen's bar.
        tvTittle.setText("自书遗嘱预览");

        // Casts the serialized extra. A missing extra leaves bean null, and the toString call on
        // the next line then throws.
        bean = (NewSelfDataBean) getIntent().getSerializableExtra("list");
        Log.e("MSGssss", bean.toString() + "\n");

    }

    /**
     * Runs with bean already set by initView. It copies the data, fills the list and starts the
     * save at once, so opening the preview is itself what saves the will.
     */
    @Override
    protected void initData() {


        // The Gson round trip builds a separate object tree for the adapter. save still reads the
        // original bean, so the list and the request never share objects.
        String json = new Gson().toJson(bean);
        Log.e("JSON", json);
        NewSelfDataBean mModel = new Gson().fromJson(json, NewSelfDataBean.class);
        PreNewSelfListAdapter adapter = new PreNewSelfListAdapter(mModel.getDatas(), this, llFoot);
        ex.setAdapter(adapter);
        ex.setGroupIndicator(null);

        // Every group is expanded so the preview shows all goods without taps; a group count of
        // zero simply skips the loop.
        for (int i = 0; i < mModel.getDatas().size(); i++) {
            ex.expandGroup(i);
        }

        // save returns straight away, because its requests finish in callbacks; zishu_id is filled
        // only when the last reply arrives.
        save();


        // This map only feeds the log line below and is never sent.
        Map<String, Object> map = new HashMap<>();
        map.put("code", "200");
        map.put("list", mModel.getDatas());

        Log.e("打印", new Gson().toJson(map));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_new_self_book;
    }

    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }


    /**
     * Builds the request map from bean and sends it. For each of ten property types, the goods of
     * every group whose store_name equals that type's label become NewSelfSetCommenBean rows.
     * Groups with any other label are left out of the request. The ten loops below differ only in
     * label and target list.
     */
    public void save() {

        List<NewSelfSetCommenBean> list1 = new ArrayList<>();
        for (int i = 0; i < bean.getDatas().size(); i++) {
            //不动产
            if (bean.getDatas().get(i).getStore_name().equals("财产类型:不动产")) {
                // count is fixed for the group, so the subtraction below depends only on the loop
                // position.
                int count = bean.getDatas().get(i).getGoods().size();
                // If two groups share one label, their rows land in the same list and sort
                // restarts from 0 for each group.
                for (int j = 0; j < bean.getDatas().get(i).getGoods().size(); j++) {
                    NewSelfSetCommenBean detail = new NewSelfSetCommenBean();
                    // b1 minus b2 is count - (count - j), which is just j. With three goods, j =
                    // 0, 1, 2 give sort "0", "1", "2".
                    BigDecimal b1 = new BigDecimal(count);
                    BigDecimal b2 = new BigDecimal(count - j);
                    // getId is called without a null check, so each item needs a non-null id. An
                    // empty id falls back to the same position string used for sort, which here is
                    // "0", "1" and so on.
                    if (!bean.getDatas().get(i).getGoods().get(j).getId().isEmpty()) {
                        detail.setId(bean.getDatas().get(i).getGoods().get(j).getId());
                    } else {
                        detail.setId(String.valueOf(b1.subtract(b2)));
                    }
                    detail.setSort(String.valueOf(b1.subtract(b2)));
                    detail.setName(bean.getDatas().get(i).getGoods().get(j).getName());
                    detail.setContent(bean.getDatas().get(i).getGoods().get(j).getContent());
                    // contentArray is copied by reference along with name and content; Gson turns
                    // it into JSON when the list is serialized below.
                    detail.setContentArray(bean.getDatas().get(i).getGoods().get(j).getContentArray());
                    list1.add(detail);
                }
            }
        }


        // Deposits, with the same position and id rule as the first loop.
        List<NewSelfSetCommenBean> list2 = new ArrayList<>();
        for (int i = 0; i < bean.getDatas().size(); i++) {
            //存款
            if (bean.getDatas().get(i).getStore_name().equals("财产类型:存款")) {
                int count = bean.getDatas().get(i).getGoods().size();
                for (int j = 0; j < bean.getDatas().get(i).getGoods().size(); j++) {
                    NewSelfSetCommenBean detail = new NewSelfSetCommenBean();
                    BigDecimal b1 = new BigDecimal(count);
                    BigDecimal b2 = new BigDecimal(count - j);
                    if (!bean.getDatas().get(i).getGoods().get(j).getId().isEmpty()) {
                        detail.setId(bean.getDatas().get(i).getGoods().get(j).getId());
                    } else {
                        detail.setId(String.valueOf(b1.subtract(b2)));
                    }
                    detail.setSort(String.valueOf(b1.subtract(b2)));
                    detail.setName(bean.getDatas().get(i).getGoods().get(j).getName());
                    detail.setContent(bean.getDatas().get(i).getGoods().get(j).getContent());
                    detail.setContentArray(bean.getDatas().get(i).getGoods().get(j).getContentArray());
                    list2.add(detail);
                }
            }
        }

        // Vehicles, with the same rule.
        List<NewSelfSetCommenBean> list3 = new ArrayList<>();
        for (int i = 0; i < bean.getDatas().size(); i++) {
            //车辆
            if (bean.getDatas().get(i).getStore_name().equals("财产类型:车辆")) {
                int count = bean.getDatas().get(i).getGoods().size();
                for (int j = 0; j < bean.getDatas().get(i).getGoods().size(); j++) {
                    NewSelfSetCommenBean detail = new NewSelfSetCommenBean();
                    BigDecimal b1 = new BigDecimal(count);
                    BigDecimal b2 = new BigDecimal(count - j);
                    if (!bean.getDatas().get(i).getGoods().get(j).getId().isEmpty()) {
                        detail.setId(bean.getDatas().get(i).getGoods().get(j).getId());
                    } else {
                        detail.setId(String.valueOf(b1.subtract(b2)));
                    }
                    detail.setSort(String.valueOf(b1.subtract(b2)));
                    detail.setName(bean.getDatas().get(i).getGoods().get(j).getName());
                    detail.setContent(bean.getDatas().get(i).getGoods().get(j).getContent());
                    detail.setContentArray(bean.getDatas().get(i).getGoods().get(j).getContentArray());
                    list3.add(detail);
                }
            }
        }

        // Claims or bonds, with the same rule; the label must match the full string exactly,
        // including the prefix and colon.
        List<NewSelfSetCommenBean> list4 = new ArrayList<>();
        for (int i = 0; i < bean.getDatas().size(); i++) {
            //债权
            if (bean.getDatas().get(i).getStore_name().equals("财产类型:债权或债券")) {
                int count = bean.getDatas().get(i).getGoods().size();
                for (int j = 0; j < bean.getDatas().get(i).getGoods().size(); j++) {
                    NewSelfSetCommenBean detail = new NewSelfSetCommenBean();
                    BigDecimal b1 = new BigDecimal(count);
                    BigDecimal b2 = new BigDecimal(count - j);
                    if (!bean.getDatas().get(i).getGoods().get(j).getId().isEmpty()) {
                        detail.setId(bean.getDatas().get(i).getGoods().get(j).getId());
                    } else {
                        detail.setId(String.valueOf(b1.subtract(b2)));
                    }
                    detail.setSort(String.valueOf(b1.subtract(b2)));
                    detail.setName(bean.getDatas().get(i).getGoods().get(j).getName());
                    detail.setContent(bean.getDatas().get(i).getGoods().get(j).getContent());
                    detail.setContentArray(bean.getDatas().get(i).getGoods().get(j).getContentArray());
                    list4.add(detail);
                }
            }
        }

        // Listed company shares, with the same rule.
        List<NewSelfSetCommenBean> list5 = new ArrayList<>();
        for (int i = 0; i < bean.getDatas().size(); i++) {
            //上市公司股票
            if (bean.getDatas().get(i).getStore_name().equals("财产类型:上市公司股票")) {
                int count = bean.getDatas().get(i).getGoods().size();
                for (int j = 0; j < bean.getDatas().get(i).getGoods().size(); j++) {
                    NewSelfSetCommenBean detail = new NewSelfSetCommenBean();
                    BigDecimal b1 = new BigDecimal(count);
                    BigDecimal b2 = new BigDecimal(count - j);
                    if (!bean.getDatas().get(i).getGoods().get(j).getId().isEmpty()) {
                        detail.setId(bean.getDatas().get(i).getGoods().get(j).getId());
                    } else {
                        detail.setId(String.valueOf(b1.subtract(b2)));
                    }
                    detail.setSort(String.valueOf(b1.subtract(b2)));
                    detail.setName(bean.getDatas().get(i).getGoods().get(j).getName());
                    detail.setContent(bean.getDatas().get(i).getGoods().get(j).getContent());
                    detail.setContentArray(bean.getDatas().get(i).getGoods().get(j).getContentArray());
                    list5.add(detail);
                }
            }
        }


        // Unlisted company equity, with the same rule.
        List<NewSelfSetCommenBean> list6 = new ArrayList<>();
        for (int i = 0; i < bean.getDatas().size(); i++) {
            //非上市公司股权
            if (bean.getDatas().get(i).getStore_name().equals("财产类型:非上市公司股权")) {
                int count = bean.getDatas().get(i).getGoods().size();
                for (int j = 0; j < bean.getDatas().get(i).getGoods().size(); j++) {
                    NewSelfSetCommenBean detail = new NewSelfSetCommenBean();
                    BigDecimal b1 = new BigDecimal(count);
                    BigDecimal b2 = new BigDecimal(count - j);
                    if (!bean.getDatas().get(i).getGoods().get(j).getId().isEmpty()) {
                        detail.setId(bean.getDatas().get(i).getGoods().get(j).getId());
                    } else {
                        detail.setId(String.valueOf(b1.subtract(b2)));
                    }
                    detail.setSort(String.valueOf(b1.subtract(b2)));
                    detail.setName(bean.getDatas().get(i).getGoods().get(j).getName());
                    detail.setContent(bean.getDatas().get(i).getGoods().get(j).getContent());
                    detail.setContentArray(bean.getDatas().get(i).getGoods().get(j).getContentArray());
                    list6.add(detail);
                }
            }
        }

        // Valuables, with the same rule.
        List<NewSelfSetCommenBean> list7 = new ArrayList<>();
        for (int i = 0; i < bean.getDatas().size(); i++) {
            //贵重物品
            if (bean.getDatas().get(i).getStore_name().equals("财产类型:贵重物品")) {
                int count = bean.getDatas().get(i).getGoods().size();
                for (int j = 0; j < bean.getDatas().get(i).getGoods().size(); j++) {
                    NewSelfSetCommenBean detail = new NewSelfSetCommenBean();
                    BigDecimal b1 = new BigDecimal(count);
                    BigDecimal b2 = new BigDecimal(count - j);
                    if (!bean.getDatas().get(i).getGoods().get(j).getId().isEmpty()) {
                        detail.setId(bean.getDatas().get(i).getGoods().get(j).getId());
                    } else {
                        detail.setId(String.valueOf(b1.subtract(b2)));
                    }
                    detail.setSort(String.valueOf(b1.subtract(b2)));
                    detail.setName(bean.getDatas().get(i).getGoods().get(j).getName());
                    detail.setContent(bean.getDatas().get(i).getGoods().get(j).getContent());
                    detail.setContentArray(bean.getDatas().get(i).getGoods().get(j).getContentArray());
                    list7.add(detail);
                }
            }
        }
        // Financial products, with the same rule.
        List<NewSelfSetCommenBean> list8 = new ArrayList<>();
        for (int i = 0; i < bean.getDatas().size(); i++) {
            //理财产品
            if (bean.getDatas().get(i).getStore_name().equals("财产类型:理财产品")) {
                int count = bean.getDatas().get(i).getGoods().size();
                for (int j = 0; j < bean.getDatas().get(i).getGoods().size(); j++) {
                    NewSelfSetCommenBean detail = new NewSelfSetCommenBean();
                    BigDecimal b1 = new BigDecimal(count);
                    BigDecimal b2 = new BigDecimal(count - j);
                    if (!bean.getDatas().get(i).getGoods().get(j).getId().isEmpty()) {
                        detail.setId(bean.getDatas().get(i).getGoods().get(j).getId());
                    } else {
                        detail.setId(String.valueOf(b1.subtract(b2)));
                    }
                    detail.setSort(String.valueOf(b1.subtract(b2)));
                    detail.setName(bean.getDatas().get(i).getGoods().get(j).getName());
                    detail.setContent(bean.getDatas().get(i).getGoods().get(j).getContent());
                    detail.setContentArray(bean.getDatas().get(i).getGoods().get(j).getContentArray());
                    list8.add(detail);
                }
            }
        }
        // Intellectual property, with the same rule.
        List<NewSelfSetCommenBean> list9 = new ArrayList<>();
        for (int i = 0; i < bean.getDatas().size(); i++) {
            //知识产权
            if (bean.getDatas().get(i).getStore_name().equals("财产类型:知识产权")) {
                int count = bean.getDatas().get(i).getGoods().size();
                for (int j = 0; j < bean.getDatas().get(i).getGoods().size(); j++) {
                    NewSelfSetCommenBean detail = new NewSelfSetCommenBean();
                    BigDecimal b1 = new BigDecimal(count);
                    BigDecimal b2 = new BigDecimal(count - j);
                    if (!bean.getDatas().get(i).getGoods().get(j).getId().isEmpty()) {
                        detail.setId(bean.getDatas().get(i).getGoods().get(j).getId());
                    } else {
                        detail.setId(String.valueOf(b1.subtract(b2)));
                    }
                    detail.setSort(String.valueOf(b1.subtract(b2)));
                    detail.setName(bean.getDatas().get(i).getGoods().get(j).getName());
                    detail.setContent(bean.getDatas().get(i).getGoods().get(j).getContent());
                    detail.setContentArray(bean.getDatas().get(i).getGoods().get(j).getContentArray());
                    list9.add(detail);
                }
            }
        }
        // Other property, the last of the ten; any group label outside these ten is never sent.
        List<NewSelfSetCommenBean> list10 = new ArrayList<>();
        for (int i = 0; i < bean.getDatas().size(); i++) {
            //其它财产
            if (bean.getDatas().get(i).getStore_name().equals("财产类型:其它财产")) {
                int count = bean.getDatas().get(i).getGoods().size();
                for (int j = 0; j < bean.getDatas().get(i).getGoods().size(); j++) {
                    NewSelfSetCommenBean detail = new NewSelfSetCommenBean();
                    BigDecimal b1 = new BigDecimal(count);
                    BigDecimal b2 = new BigDecimal(count - j);
                    if (!bean.getDatas().get(i).getGoods().get(j).getId().isEmpty()) {
                        detail.setId(bean.getDatas().get(i).getGoods().get(j).getId());
                    } else {
                        detail.setId(String.valueOf(b1.subtract(b2)));
                    }
                    detail.setSort(String.valueOf(b1.subtract(b2)));
                    detail.setName(bean.getDatas().get(i).getGoods().get(j).getName());
                    detail.setContent(bean.getDatas().get(i).getGoods().get(j).getContent());
                    detail.setContentArray(bean.getDatas().get(i).getGoods().get(j).getContentArray());
                    list10.add(detail);
                }
            }
        }


        // Every request carries memberId and the fixed preamble text. Each property list is added
        // only when it is non-empty, and it goes in as a JSON string rather than a nested array.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", SpUtils.getInstance().getString(SpKeyBean.uid, ""));
        map.put("title", "我现在头脑清楚、思维清晰，能够正确理解并清楚表达我本人的意愿，具有民事行为能力。为避免本人身故后，继承人因遗产问题产生争议，根据《中华人民共和国民法典》的规定，本人特立此遗嘱，对本人所拥有的财产和权益等作出如下处理：");

        // An empty list is left out entirely, so a type with no goods sends no key at all instead
        // of an empty array.
        if (!(list1.size() == 0)) {
            map.put("budongchanInfos", new Gson().toJson(list1));
        }
        if (!(list2.size() == 0)) {
            map.put("cunkuaninfos", new Gson().toJson(list2));
        }
        if (!(list3.size() == 0)) {
            map.put("cheliangInfos", new Gson().toJson(list3));
        }
        if (!(list4.size() == 0)) {
            map.put("zhaiquanInfos", new Gson().toJson(list4));
        }
        if (!(list5.size() == 0)) {
            map.put("shangshigongsiInfos", new Gson().toJson(list5));
        }
        if (!(list6.size() == 0)) {
            map.put("feiShangshigongsiInfos", new Gson().toJson(list6));
        }
        if (!(list7.size() == 0)) {
            map.put("guizhongwupinInfos", new Gson().toJson(list7));
        }
        if (!(list8.size() == 0)) {
            map.put("licaiInfos", new Gson().toJson(list8));
        }
        if (!(list9.size() == 0)) {
            map.put("zhishiInfos", new Gson().toJson(list9));
        }
        if (!(list10.size() == 0)) {
            map.put("qitaInfos", new Gson().toJson(list10));
        }

        // First lookup: asks for the member's current will so that an existing id can be sent
        // along with the save.
        msg.getZishu(SpUtils.getInstance().getString(SpKeyBean.uid, ""), new ReturnMessage() {
            @Override
            public void returnJson(JsonObject result) {
                // This local bean shadows the field bean; only the reply is read here.
                NewSelftGetinfoBean bean = new Gson().fromJson(result.toString(), NewSelftGetinfoBean.class);
                //请求成功时，拿到自书的id
                if (bean.getResult().equals("0")) {
                    //如果自书的id已存在 ，就把id加进map中
                    if (!bean.getId().isEmpty()) {
                        // The callbacks capture map and add this key after save() has already
                        // returned, but always before saveZishu sends it. With an empty id, no
                        // zishuId key is sent.
                        map.put("zishuId", bean.getId());
                    }


                    // The save is sent only after the lookup succeeds. If the lookup result is not
                    // "0", nothing is saved, zishu_id stays empty and no message is shown.
                    msg.saveZishu(map, new ReturnMessage() {
                        @Override
                        public void returnJson(JsonObject result) {
                            CommenBean bean1 = new Gson().fromJson(result.toString(), CommenBean.class);
                            if (bean1.getResult().equals("0")) {
                                // Saved: only now is the PDF current, and a first save has its id.
                                msg.getZishu(SpUtils.getInstance().getString(SpKeyBean.uid, ""), new ReturnMessage() {
                                    // Second lookup after saving reads the id the server now
                                    // holds. This covers a new will as well as one that already
                                    // existed.
                                    @Override
                                    public void returnJson(JsonObject result) {
                                        // Named saved so that it does not collide with bean1 or
                                        // the shadowing bean in the enclosing callbacks.
                                        NewSelftGetinfoBean saved = new Gson().fromJson(result.toString(), NewSelftGetinfoBean.class);
                                        if (saved.getResult().equals("0")) {
                                            // Only this assignment enables the download on the
                                            // save button. If this reply fails, zishu_id keeps its
                                            // earlier value, which is empty on first open.
                                            zishu_id = saved.getId();
                                        }
                                    }
                                });
                            }
                        }
                    });

                }
            }
        });

    }


    /**
     * Downloads url into the WillsFile folder under the external storage root as filename plus
     * ".pdf", then reports the outcome with a toast. Success and failure both dismiss the dialog
     * shown by the save button.
     */
    public void downFile(String filename, String url) {
        Log.d("info", "存储的文件名是==" + filename + ".pdf");

        // With the fixed name from the click handler, the target is the external storage root,
        // then WillsFile, then 自书遗嘱.pdf.
        DownloadUtilNew.get().download(url, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "WillsFile", filename + ".pdf", new DownloadUtilNew.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // Posted with runOnUiThread so that the toast and the dialog are handled on the
                // main thread, whatever thread the listener runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The toast shows the absolute path of the written file so the user can
                        // find it.
                        ToastUtils.showTextToas(PreNewSelfBookActivity.this, "下载成功,文件路径\n" + file.getAbsolutePath());
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
                // Progress is only logged; no progress is shown in the dialog, which keeps its
                // loading text.
                Log.v("info", "下载進度" + progress);
                // Each progress callback checks storage permission again and asks for it if it is
                // still missing.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            PreNewSelfBookActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1
                    );
                }
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // Failure takes the same route as success, through runOnUiThread, so the dialog is
                // always dismissed and the button can be tapped again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showTextToas(mContext, "下载失败，请重试");
                        dialog.dismiss();
                    }
                });


                // The exception is logged after the UI work is posted, so this line may appear
                // before the toast does.
                Log.d("info", "下载失败了 " + e.toString());
            }
        });
    }

}
