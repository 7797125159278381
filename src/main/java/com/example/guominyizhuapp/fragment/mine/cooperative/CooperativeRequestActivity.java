/*
 * Runs the form for applying to open a cooperating organisation, then sends the form values and
 * three uploaded photo addresses to the server. Each photo follows the same route: a click sets
 * type to the photo's slot and opens the gallery; onActivityResult shows the picked image;
 * showSelectPic compresses it; addimg uploads it and stores the returned address in that slot's
 * field. An uploaded licence is checked by Checkyingye, which fills the code and name fields and
 * sets isSuccess. Both ID sides trigger verifyOcridcard2, which fills the legal representative's
 * name. A worker thread parses a bundled region file for the address picker, and getinfo pre-fills
 * the form from an earlier application.
 */
package com.example.guominyizhuapp.fragment.mine.cooperative;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.bean.CommenBean;
import com.example.guominyizhuapp.bean.JsonBean;
import com.example.guominyizhuapp.bean.UpPictureBean;
import com.example.guominyizhuapp.fragment.mine.bean.HeZuoDanWeiHuiBean;
import com.example.guominyizhuapp.fragment.mine.bean.VerifyOcridcardBean;
import com.example.guominyizhuapp.fragment.mine.bean.YingYeZhiZhaoBean;
import com.example.guominyizhuapp.http.ReturnMessage;
import com.example.guominyizhuapp.http.SpotsCallBack;
import com.example.guominyizhuapp.http.Url;
import com.example.guominyizhuapp.utlis.BitmapUtil;
import com.example.guominyizhuapp.utlis.GetJsonDataUtil;
import com.example.guominyizhuapp.utlis.GlideEngine;
import com.example.guominyizhuapp.utlis.KeyboardUtil;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.SpKeyBean;
import com.example.guominyizhuapp.utlis.SpUtils;
import com.example.guominyizhuapp.utlis.StringUtils;
import com.example.guominyizhuapp.utlis.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import okhttp3.Response;

import org.json.JSONArray;

/*
申请开通合作单位的界面
 */

public class CooperativeRequestActivity extends BaseActivity {
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.tv_tittle)
    TextView tvTittle; //设置标题
    @BindView(R.id.ll_back)
    LinearLayout llBack; //返回按钮
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_xia)
    ImageView imgXia;

    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_daibiao)
    EditText edDaibiao;
    @BindView(R.id.ed_daibiao_phone)
    EditText edDaibiaoPhone;
    @BindView(R.id.ed_chengban)
    EditText edChengban;
    @BindView(R.id.ed_chengban_phone)
    EditText edChengbanPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ed_detail_address)
    EditText edDetailAddress;
    @BindView(R.id.ed_lianxidianhua)
    EditText edLianxidianhua;
    @BindView(R.id.ed_bank_code)
    EditText edBankCode;
    @BindView(R.id.ed_company_content)
    EditText edCompanyContent;
    @BindView(R.id.ed_business)
    EditText edBusiness;
    @BindView(R.id.img_yingyezheng)
    ImageView imgYingyezheng;
    @BindView(R.id.img_zheng)
    ImageView imgZheng;
    @BindView(R.id.img_fan)
    ImageView imgFan;
    @BindView(R.id.tex_editStatus)
    TextView texEditStatus;
    @BindView(R.id.tv_business_status)
    TextView tvBusinessStatus;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_title_card)
    TextView tvTitleCard;
    @BindView(R.id.Re_tittle)
    RelativeLayout ReTittle;

    /**
     * Result of the last gallery pick; only its first entry is read, since selectUicon allows
     * exactly one image.
     */
    List<LocalMedia> selectList;
    @BindView(R.id.r1)
    LinearLayout r1;

    /**
     * Set only on the main thread by mHandler after initJsonData finishes; until then address
     * clicks are ignored.
     */
    private boolean isLoaded = false;

    /**
     * Message codes for mHandler: start parsing, parsing finished, and parse error.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Worker that runs initJsonData; kept so a repeated MSG_LOAD_DATA does not start a second
     * parse.
     */
    private Thread thread;

    /**
     * Set in onViewClicked before the gallery opens and read back in onActivityResult and addimg,
     * so the result lands in the right image and address field.
     */
    private String type = "";// 1 身份证正面  2 营业执照  3 身份证反面
    /**
     * Compressed image path of the last file handled by showSelectPic; overwritten on every pick.
     */
    private String newPath;
    private String idCardZheng = ""; //身份证正面照图片的url
    private String yingyezheng = "";  //营业执照
    private String idCardFan = "";   //身份证反面照地址
    private boolean isSelect = false;
    /**
     * Files sent by addimg; rebuilt on every pick, so it only ever holds the current photo.
     */
    List<File> fileList;
    GetReturnMsg msg = new GetReturnMsg();
    /**
     * Cursor range and pre-edit text, shared by both text watchers in EdTextLin; each watcher sets
     * them just before reading them.
     */
    private int editStart;
    private int editEnd;
    private CharSequence temp;
    /**
     * Id of an earlier application found by getinfo; empty means a new application, and ifTextNull
     * sends it only when non-empty.
     */
    private String id = "";
    HeZuoDanWeiHuiBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the BindView fields and connects onViewClicked to the views listed in its OnClick
        // annotation.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cooperative_request;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(CooperativeRequestActivity.this, ReTittle);
        tvTittle.setText("申请开通合作单位");
        tvTittle.setTextSize(18);
        // Starts the background region parse through mHandler, and then getinfo asks the server
        // for an earlier application, so both run at the same time.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        getinfo();
    }

    /*
    获取合作单位信息判断以前申请过没有
     */
    public void getinfo() {
        // The user id comes from shared preferences, with an empty string when none is stored.
        msg.getHezuodanwei(SpUtils.getInstance().getString(SpKeyBean.uid, ""), new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                bean = new Gson().fromJson(jsonObject.toString(), HeZuoDanWeiHuiBean.class);
                // Result "0" with a non-empty id means an earlier application exists, so its
                // values are copied into the form.
                if (bean.getResult().equals("0")) {
                    if (!bean.getId().isEmpty()) {
                        KeyboardUtil.hideKeyboard(CooperativeRequestActivity.this);
                        id = bean.getId();
                        edName.setText(bean.getName());
                        edCode.setText(bean.getXinyongdaima());
                        edDaibiao.setText(bean.getFaren());
                        edDaibiaoPhone.setText(bean.getFarenPhone());
                        edChengban.setText(bean.getChengbanren());
                        edChengbanPhone.setText(bean.getChengbanrenPhone());
                        tvAddress.setText(bean.getArea());
                        edLianxidianhua.setText(bean.lianxidianhua);
                        edDetailAddress.setText(bean.getAddress());
                        edBankCode.setText(bean.getKahao());
                        edCompanyContent.setText(bean.getJianjie());
                        edBusiness.setText(bean.getYewufanwei());
                        Glide.with(mContext).load(bean.getYingyezhizhao()).into(imgYingyezheng);
                        Glide.with(mContext).load(bean.idCardZheng).into(imgZheng);
                        Glide.with(mContext).load(bean.idCardFan).into(imgFan);
                        // Only the licence address is copied into its field. The ID card addresses
                        // stay empty and isSuccess stays false, so submitting still needs both ID
                        // photos and a freshly verified licence.
                        yingyezheng = bean.getYingyezhizhao();
                        // Hides the placeholder overlay and clears the frame, as is done when a
                        // licence photo is picked.
                        imgTwo.setVisibility(View.GONE);
                        imgYingyezheng.setBackgroundResource(R.drawable.img_shape_touming);
                        btn.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    @Override
    protected void initData() {
        EdTextLin();   //设置备注编辑框最大字数
    }

    @OnClick({R.id.ll_back, R.id.img_yingyezheng, R.id.img_zheng, R.id.img_fan, R.id.btn, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.img_yingyezheng: //营业执照照片
                // Slot codes: 2 licence, 1 ID front, 3 ID back; the code must be set before
                // selectUicon, because the result only arrives later in onActivityResult.
                type = "2";
                selectUicon();
                break;
            case R.id.img_zheng: //身份证正面照
                type = "1";
                selectUicon();
                break;
            case R.id.img_fan:    //身份证反面照
                type = "3";
                selectUicon();
                break;
            case R.id.btn:    //申请已开通合作单位
                // Submission goes through ifTextNull, which stops at the first missing item.
                ifTextNull();
                break;
            case R.id.rl_address:   //点击选择单位所在地址
                // The region lists are complete only once the worker thread has finished.
                if (!isLoaded) {
                    return;
                }
                KeyboardUtil.hideKeyboard(CooperativeRequestActivity.this);
                showPickerView(tvAddress);
                break;
        }
    }

    // 选择图片回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker started by selectUicon is handled; a cancelled
        // pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);
                switch (type) {
                    case "1":
                        // Picks the first usable path in this order: the Android Q copy path, then
                        // the real path, then the plain path. getLoacalBitmap returns null if the
                        // file cannot be opened, and then the view shows no image.
                        if (StringUtils.isNotEmpty(selectList.get(0).getAndroidQToPath())) {
                            imgZheng.setImageBitmap(getLoacalBitmap(selectList.get(0).getAndroidQToPath()));
                        } else if (StringUtils.isNotEmpty(selectList.get(0).getRealPath())) {
                            imgZheng.setImageBitmap(getLoacalBitmap(selectList.get(0).getRealPath()));
                        } else {
                            imgZheng.setImageBitmap(getLoacalBitmap(selectList.get(0).getPath()));
                        }
                        break;
                    case "2":
                        if (StringUtils.isNotEmpty(selectList.get(0).getAndroidQToPath())) {
                            imgYingyezheng.setImageBitmap(getLoacalBitmap(selectList.get(0).getAndroidQToPath()));
                        } else if (StringUtils.isNotEmpty(selectList.get(0).getRealPath())) {
                            imgYingyezheng.setImageBitmap(getLoacalBitmap(selectList.get(0).getRealPath()));
                        } else {
                            imgYingyezheng.setImageBitmap(getLoacalBitmap(selectList.get(0).getPath()));
                        }
                        // For the licence slot the placeholder is hidden and the background made
                        // transparent, so the picked photo is visible.
                        imgTwo.setVisibility(View.GONE);
                        imgYingyezheng.setBackgroundResource(R.drawable.img_shape_touming);
                        break;
                    case "3":
                        if (StringUtils.isNotEmpty(selectList.get(0).getAndroidQToPath())) {
                            imgFan.setImageBitmap(getLoacalBitmap(selectList.get(0).getAndroidQToPath()));
                        } else if (StringUtils.isNotEmpty(selectList.get(0).getRealPath())) {
                            imgFan.setImageBitmap(getLoacalBitmap(selectList.get(0).getRealPath()));
                        } else {
                            imgFan.setImageBitmap(getLoacalBitmap(selectList.get(0).getPath()));
                        }
                        break;
                }

                // After the preview, the same pick is compressed and uploaded; the slot in type
                // decides where the returned address goes.
                showSelectPic(selectList);
            }
        }
    }

    /*
       添加处理图片
        */
    private void showSelectPic(List<LocalMedia> mlist) {
        // A fresh list for each pick; with one selected image it holds exactly one compressed
        // file.
        fileList = new ArrayList<>();
        for (int i = 0; i < mlist.size(); i++) {
            // Uses the same path preference as onActivityResult, then compresses and uses the
            // returned path for the upload file.
            newPath = BitmapUtil.compressImage(StringUtils.isNotEmpty(mlist.get(i).getAndroidQToPath()) ?
                    mlist.get(i).getAndroidQToPath() : StringUtils.isNotEmpty(mlist.get(i).getRealPath()) ?
                    mlist.get(i).getRealPath() : mlist.get(i).getPath());
            //压缩图片
            File mfile = new File(newPath);
            fileList.add(mfile);
        }
        //上传图片
        addimg();
    }

    /*
    上传图片 证正 证反 营业执照照片
     */
    private void addimg() {
        // The slot is taken when the upload begins, so a slot chosen before the reply arrives
        // does not receive this upload's address.
        String slot = type;
        // On result "0", getObject is the server address of the uploaded image. Any other result
        // shows the server's note and leaves the slot's address unchanged.
        msg.addimg(fileList, new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                UpPictureBean bean = new Gson().fromJson(jsonObject.toString(), UpPictureBean.class);
                if (bean.getResult().equals("0")) {
                    switch (slot) {
                        case "1":
                            // ID front and back both call verifyOcridcard2, which waits until both
                            // addresses are present.
                            idCardZheng = bean.getObject();
                            verifyOcridcard2();
                            break;
                        case "2":
                            // A licence address is checked at once; until that check succeeds,
                            // isSuccess is false.
                            yingyezheng = bean.getObject();
                            Checkyingye();
                            break;
                        case "3":
                            idCardFan = bean.getObject();
                            verifyOcridcard2();
                            break;
                    }
                } else {
                    ToastUtils.showTextToas(mContext, bean.getResultNote());
                }
            }

        });
    }

    /*
    验证身份证
     */
    public void verifyOcridcard2() {
        // Runs only when both ID addresses are set. If the front is uploaded first, nothing
        // happens; the back upload then sends both. Re-uploading either side sends the pair again.
        if (!idCardFan.isEmpty() && !idCardZheng.isEmpty()) {
            Map<String, Object> map = new HashMap<>();
            map.put("front", idCardZheng); //身份证证正面拍摄照片
            map.put("negative", idCardFan); //身份证证反面拍摄照片
            // Sends the two image addresses as JSON to the ID check endpoint; SpotsCallBack parses
            // the reply into VerifyOcridcardBean.
            mOkHttpHelper.post_json(mContext, Url.verifyOcridcard, map, new SpotsCallBack<VerifyOcridcardBean>(mContext) {

                @Override
                public void onSuccess(Response response, VerifyOcridcardBean infoBean) {
                    // Only the name is used, and it overwrites whatever the user typed as legal
                    // representative.
                    edDaibiao.setText(infoBean.getName());
                }

                // A failed ID check is ignored: no message, and the field keeps its value.
                @Override
                public void onError(Response response, int errorCode, Exception e) {
                }

            });
        }
    }

    /*
    验证营业执照
     */
    public void Checkyingye() {
        // Guard for an empty address; addimg always sets the address before calling here.
        if (yingyezheng.isEmpty()) {
            ToastUtils.showTextToas(mContext, "请上传营业执照");
            return;
        }
        // A new licence counts as unverified until this check passes.
        isSuccess = false;
        Map<String, Object> map = new HashMap<>();
        map.put("yingyezhizhao", yingyezheng); //营业执照地址
        // The server reads the licence image at the given address and returns recognised fields as
        // key/value columns.
        mOkHttpHelper.post_json(mContext, Url.verifyYingyezhizhao, map, new SpotsCallBack<YingYeZhiZhaoBean>(mContext) {

            @Override
            public void onSuccess(Response response, YingYeZhiZhaoBean infoBean) {
                // No data, no column list or an empty one counts as a failed check: no toast, no
                // fields filled, isSuccess stays false.
                if (infoBean.getData() != null && infoBean.getData().getColumnResultList() != null
                        && infoBean.getData().getColumnResultList().size() != 0) {
                    ToastUtils.showTextToas(mContext, "验证通过");
                    // Only two column keys are used: credit_code fills the credit code field and
                    // company_name fills the name field. Other keys are skipped, and if a key
                    // repeats, the last value wins.
                    if (infoBean.getData() != null && infoBean.getData().getColumnResultList() != null) {
                        for (int i = 0; i < infoBean.getData().getColumnResultList().size(); i++) {
                            if (infoBean.getData().getColumnResultList().get(i).getColumnKey().equals("credit_code")) {  //统一社会信用代码
                                edCode.setText(infoBean.getData().getColumnResultList().get(i).getColumnValue());
                            } else if (infoBean.getData().getColumnResultList().get(i).getColumnKey().equals("company_name")) { //单位名称
                                edName.setText(infoBean.getData().getColumnResultList().get(i).getColumnValue());
                            }
                        }
                    }
                    // This flag gates submission in ifTextNull; it is set only when the result
                    // list is non-empty, and Checkyingye clears it for each new licence.
                    isSuccess = true;


                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Transport or server errors show a toast and leave isSuccess false, so submission
                // stays blocked until a licence is uploaded and verified.
                ToastUtils.showTextToas(mContext, "营业执照验证失败");
            }

        });
    }

    /*
    调相片
     */
    public void selectUicon() {
        // Opens the gallery with a camera entry for exactly one image, without preview or cropping
        // but with compression. The pick returns to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(CooperativeRequestActivity.this).
                openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)                                // 最大图片选择数量
                .minSelectNum(1)                                // 最小选择数量
                .previewImage(false)
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isCamera(true)
                // 是否显示拍照按钮
                .enableCrop(false)          // 是否裁剪
                .compress(true)//是否压缩
                .withAspectRatio(1, 1)//裁剪比例

                .rotateEnabled(false) // 裁剪是否可旋转图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //根据图片的url,获取Bitmap
    public static Bitmap getLoacalBitmap(String url) {
        // Treats the path as a local file; try-with-resources closes the stream. Returns null on
        // an I/O error, and decodeStream also gives null for data it cannot decode.
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
    点击申请判空
     */
    private void ifTextNull() {

        // Fields are checked in a fixed order, and only the first missing one is reported. Contact
        // phone, introduction and business scope are optional; the ID front is checked before the
        // licence, and the ID back after it.
        if (edName.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请填单位名称");
            return;
        } else if (edCode.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请填写统一社会信用代码");
            return;
        } else if (edDaibiao.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请填写法定代表人");
            return;
        } else if (edDaibiaoPhone.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请填写法定代表人手机号");
            return;
        } else if (edChengban.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请填写承办人姓名");
            return;
        } else if (edChengbanPhone.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请填写承办人手机号");
            return;
        } else if (tvAddress.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请选择单位地址");
            return;
        } else if (edDetailAddress.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请输入详细地址");
            return;
        } else if (edBankCode.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请输入银行卡号");
            return;
        } else if (idCardZheng.isEmpty()) {                                      //请上传法人身份证正面照
            ToastUtils.showTextToas(mContext, "请上传法人身份证正面照");
            return;

        }
        //营业执照、验证通过方可往下走
        if (yingyezheng.isEmpty() || !isSuccess) {
            ToastUtils.showTextToas(mContext, "请上传正确的传营业执照");
            return;

        }
        if (idCardFan.isEmpty()) {                                     //请上传法人身份证反面照
            ToastUtils.showTextToas(mContext, "请上传法人身份证反面照");
            return;

        }

        //证件照上传、营业执照上传都完成的接口
        Map<String, String> param = new HashMap<>();
        param.put("uid", SpUtils.getInstance().getString(SpKeyBean.uid, ""));
        param.put("name", edName.getText().toString());
        param.put("xinyongdaima", edCode.getText().toString());
        param.put("lianxidianhua", edLianxidianhua.getText().toString());
        param.put("faren", edDaibiao.getText().toString());
        param.put("farenPhone", edDaibiaoPhone.getText().toString());
        param.put("chengbanren", edChengban.getText().toString());
        param.put("chengbanrenPhone", edChengbanPhone.getText().toString());
        param.put("area", tvAddress.getText().toString());
        param.put("address", edDetailAddress.getText().toString());
        param.put("kahao", edBankCode.getText().toString());
        param.put("jianjie", edCompanyContent.getText().toString());
        param.put("yewufanwei", edBusiness.getText().toString());
        param.put("idCardZheng", idCardZheng);
        param.put("yingyezhizhao", yingyezheng);
        param.put("idCardFan", idCardFan);
        // The id is sent only when getinfo found an earlier application.
        if (!id.isEmpty()) {
            param.put("id", id);
        }

        Log.e("maop", new Gson().toJson(param));

        msg.applyHezuodanwei(param, new ReturnMessage() {

            @Override
            public void returnJson(JsonObject jsonObject) {
                CommenBean bean = new Gson().fromJson(jsonObject.toString(), CommenBean.class);
                Log.e("结果", jsonObject.toString());
                // Result "0" shows the server note and closes the screen; otherwise the form stays
                // open with the note shown.
                if (bean.getResult().equals("0")) {
                    ToastUtils.showTextToas(mContext, bean.getResultNote());
                    finish();
                } else {
                    ToastUtils.showTextToas(mContext, bean.getResultNote());
                }
            }

        });

    }

    /*
    设置备注编辑框最大字数
     */
    private void EdTextLin() {
        // Both watchers follow one pattern: a live counter in the status label, and trimming when
        // a limit is passed (300 here, 200 for the business scope).
        edCompanyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // For an EditText the sequence given here is its own Editable, so temp reflects
                // the text after the change by the time afterTextChanged reads it.
                temp = s;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                texEditStatus.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = edCompanyContent.getSelectionStart();
                editEnd = edCompanyContent.getSelectionEnd();
                // Over the limit, the character before the cursor and any selection are deleted.
                // Example: typing the 301st character with the cursor right after it deletes that
                // one character, leaving 300.
                if (temp.length() > 300) {
                    ToastUtils.showTextToas(mContext, "你输入的字数已经超过了限制！");
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // Resetting the text runs this watcher again; by then the length is back
                    // within the limit, so no second trim happens.
                    edCompanyContent.setText(s);
                    edCompanyContent.setSelection(tempSelection);
                }
            }
        });


        edBusiness.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvBusinessStatus.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = edBusiness.getSelectionStart();
                editEnd = edBusiness.getSelectionEnd();
                // Same trimming as the introduction field, with a limit of 200 characters.
                if (temp.length() > 200) {
                    ToastUtils.showTextToas(mContext, "你输入的字数已经超过了限制！");
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    edBusiness.setText(s);
                    edBusiness.setSelection(tempSelection);
                }
            }
        });
    }


    /**
     * Three-level region data with parallel indexes: provinces; city names per province; area
     * names per city per province. The worker thread fills them, and the picker reads them only
     * after isLoaded.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    //地址三级联动
    @SuppressLint("ClickableViewAccessibility")
    private void showPickerView(final TextView textView) {// 弹出选择器
        // Builds "province city area " with spaces between the levels and a trailing space. A
        // level with no entries adds an empty piece, e.g. "A B  " when a city has no areas. The
        // text goes into tvAddress, which ifTextNull sends as area.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "")
                        + " "
                        + (options2Items.size() > 0 &&
                        options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "")
                        + " "
                        + (options2Items.size() > 0 && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2)
                                .get(options3) : "") + " ";
                textView.setText(tx);
            }
        })
                .setTitleText("籍贯选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .build();
        // The lists are filled by initJsonData on a background thread; the picker opens only after
        // it has finished (isLoaded).
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        // Selection happens in the picker's own dialog; the address label changes only when the
        // user confirms a choice.
        pvOptions.show();
    }

    private void initJsonData() {//解析数据
        // Reads the whole province.json asset as one string; this runs on the worker thread
        // started by mHandler.
        String JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        // For each province, builds the city list and a matching list of area lists, keeping index
        // i the same across all three levels.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                // Areas are copied into a new list, so the picker does not hold the bean's own
                // list.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        // Sent even when parseData reported an error; the picker then offers whatever provinces
        // were parsed, possibly none.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array and maps each element to JsonBean with Gson. On any exception it reports
     * MSG_LOAD_FAILED and returns the entries parsed so far.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }

    /**
     * Created during construction on the main thread, so its messages run there. That lets the
     * worker hand off isLoaded without touching views or fields from another thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Only one parse thread is ever created for this activity, even if
                    // MSG_LOAD_DATA arrives more than once.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                // A parse error changes no state here; initJsonData still sends MSG_LOAD_SUCCESS
                // afterwards.
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };


    private Timer timer = new Timer();
    private final long DELAY = 1500; // in ms
    /**
     * Starts false, so a form pre-filled by getinfo still needs a licence uploaded and verified in
     * this session before submitting.
     */
    public boolean isSuccess = false;
}
