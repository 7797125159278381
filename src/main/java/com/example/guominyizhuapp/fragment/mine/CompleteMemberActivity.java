/*
 * Collects a user's member profile and submits it to the server. If the "member" extra is "1",
 * getUserinfo prefills the form, identity fields are locked and the button sends a reduced update;
 * otherwise the button runs OCR on the uploaded ID card images, fills the identity fields and,
 * when ifTextNull passes, posts the full profile. Image slots share state: type picks the slot,
 * onActivityResult previews the image, and addimg uploads it, keeps the returned URL in zheng, fan
 * or renlian, then starts OCR or face verification. Region lists are parsed on a worker thread
 * that sets isLoaded through mHandler.
 */
package com.example.guominyizhuapp.fragment.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.mine.adapter.MinZuAdapter;
import com.example.guominyizhuapp.activity.mine.bean.MinZuBean;
import com.example.guominyizhuapp.activity.mine.bean.UserInfoBean;
import com.example.guominyizhuapp.api.GetReturnMsg;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.bean.CommenBean;
import com.example.guominyizhuapp.bean.JsonBean;
import com.example.guominyizhuapp.bean.ResultBean;
import com.example.guominyizhuapp.bean.UpPictureBean;
import com.example.guominyizhuapp.common.MessageEvent;
import com.example.guominyizhuapp.fragment.mine.bean.VerifyOcridcardBean;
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
import com.example.guominyizhuapp.utlis.TipsUtils;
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
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * uid, mContext and mOkHttpHelper are used without being declared here, so they are inherited from
 * BaseActivity; the bound views below are usable only after ButterKnife.bind in onCreate.
 */
public class CompleteMemberActivity extends BaseActivity {
    @BindView(R.id.Re_tittle)
    RelativeLayout ReTittle;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rgSex)
    RadioGroup rgSex;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.ed_card)
    EditText edCard;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.rl_born_time)
    RelativeLayout rlBornTime;
    @BindView(R.id.rl_education)
    RelativeLayout rlEducation;
    @BindView(R.id.rl_nation)
    RelativeLayout rlNation;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.ed_detail_address)
    EditText edDetailAddress;
    @BindView(R.id.ed_phone_one)
    EditText edPhoneOne;
    @BindView(R.id.ed_phone_two)
    EditText edPhoneTwo;
    @BindView(R.id.ed_phone_three)
    EditText edPhoneThree;
    @BindView(R.id.img_zheng)
    ImageView imgZheng;
    @BindView(R.id.img_fan)
    ImageView imgFan;
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.img_renlian)
    ImageView imgRenlian;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.img_icon1)
    ImageView imgIcon1;
    @BindView(R.id.img_icon2)
    ImageView imgIcon2;
    @BindView(R.id.img_icon3)
    ImageView imgIcon3;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.edJg)
    EditText edJg;
    @BindView(R.id.img_xia)
    ImageView imgXia;
    @BindView(R.id.ed_occupation)
    EditText edOccupation;
    /**
     * One helper instance serves every msg request; its callbacks deliver a raw JsonObject that
     * each caller parses with Gson into its own bean.
     */
    GetReturnMsg msg = new GetReturnMsg();
    /**
     * Created in initView; shown before the OCR path and the submission, and dismissed in their
     * callbacks.
     */
    PromptDialog dialog;
    /**
     * Result of the latest image pick; Renliancard reads item 0 again to encode the face photo, so
     * it relies on this still holding the face image when that upload returns.
     */
    List<LocalMedia> selectList;
    /**
     * Files prepared from the latest pick, rebuilt on each pick and passed whole to the upload in
     * addimg.
     */
    List<File> fileList;
    /**
     * Slot the next pick fills: "1" for imgZheng, "2" for imgFan, "3" for imgRenlian; set by the
     * click handlers before selectUicon and read in onActivityResult and addimg.
     */
    private String type = "1";
    /**
     * Server URLs of the three uploaded images, empty until an upload or getUserinfo fills them;
     * an empty value blocks verifyOcridcard or ifTextNull.
     */
    private String zheng = "";
    private String fan = "";
    private String renlian = "";
    /**
     * Flipped by each img click, which swaps that view's background between two mipmaps.
     */
    private boolean isSelect = false;
    /**
     * Server ids of the chosen nation, education level and nationality; they are posted as
     * minzuId, wenhuachengduId and guojiId, while the TextViews hold only the names.
     */
    private String minzu_id = "";
    private String jiaoyu_id = "";
    private String guoji_id = "";
    /**
     * Sex posted by the member update path; it starts as 男 and getUserinfo replaces it. ifTextNull
     * uses a local value read from the checked radio button instead.
     */
    private String sex = "男";
    /**
     * Value of the "member" extra. Any non-null value locks birth date, nationality and the three
     * image slots; only "1" also switches the button to the update path.
     */
    private String member = null;
    /**
     * Education and nationality pickers, null until initOptionPicker and initOptionPicker2 receive
     * a result of "0".
     */
    OptionsPickerView pvOptions ;
    OptionsPickerView pvOptions2 ;
    public boolean isSuccess = false;
    public boolean renSuccess = false;
    /**
     * Starts both list requests; each picker is built in its callback, so a tap made before a
     * reply does nothing.
     */
    @Override
    protected void initData() {
        initOptionPicker();
        initOptionPicker2();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_member;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(CompleteMemberActivity.this, ReTittle);
        ReTittle.setBackgroundColor(Color.WHITE);
        tvTittle.setText("完善会员资料");
        tvTittle.setTextColor(Color.BLACK);
        tvTittle.setTextSize(18);
        // Starts the region-list load; the handler creates the worker thread only once, so a
        // repeated message does not parse the JSON again.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        dialog = new PromptDialog(CompleteMemberActivity.this);
        // With no extras member stays null and every field stays editable.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            member = bundle.getString("member");
            // In member "1" mode the name and ID editors and the sex radio group are hidden;
            // tvName, tvCard and tvSex show the values, and the update path reads those.
            if (member.equals("1")) {
                getUserinfo();
                edName.setVisibility(View.GONE);
                edCard.setVisibility(View.GONE);
                rgSex.setVisibility(View.GONE);
                tvSex.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }

    /**
     * Fetches the profile by uid and copies each non-null field into the form, so absent fields
     * keep their defaults. Ids for education, nation and nationality are stored next to their
     * names so an unchanged form posts them back.
     */
    private void getUserinfo() {
        Map<String, Object> map = new HashMap();
        map.put("uid", uid);
        mOkHttpHelper.post_json(mContext, Url.getInfo, map, new SpotsCallBack<UserInfoBean>(mContext) {
            @Override
            public void onSuccess(Response response, UserInfoBean userInfoBean) {
                if (userInfoBean.getRealName() != null) {
                    edName.setText(userInfoBean.getRealName());
                    // A name or ID number loaded from the server is made non-focusable so it
                    // cannot be typed over.
                    edName.setFocusable(false);
                    tvName.setText(userInfoBean.getRealName());
                }
                if (userInfoBean.jiguan != null){
                    edJg.setText(userInfoBean.jiguan);
                }
                if (userInfoBean.getIdCard() != null) {
                    edCard.setText(userInfoBean.getIdCard());
                    edCard.setFocusable(false);
                    tvCard.setText(userInfoBean.getIdCard());
                }
                if (userInfoBean.getSex() != null) {
                    // A sex value other than the two literals is still kept in sex and shown in
                    // tvSex, but leaves both radio buttons unchecked.
                    sex = userInfoBean.getSex();
                    if (userInfoBean.getSex().equals("男")) {
                        rbMan.setChecked(true);
                    } else if (userInfoBean.getSex().equals("女")) {
                        rbWoman.setChecked(true);
                    }
                    tvSex.setText(sex);
                }
                if (userInfoBean.getBirthday() != null) {
                    tvTime.setText(userInfoBean.getBirthday());
                }
                if (userInfoBean.getWenhuachengduName() != null) {
                    tvEducation.setText(userInfoBean.getWenhuachengduName());
                    jiaoyu_id = userInfoBean.getWenhuachengduId();
                }
                if (userInfoBean.getZhiye() != null) {
                    edOccupation.setText(userInfoBean.getZhiye());
                }
                if (userInfoBean.getMinzuName() != null) {
                    tvNation.setText(userInfoBean.getMinzuName());
                    minzu_id = userInfoBean.getMinzuId();
                }
                if (userInfoBean.getGuojiName() != null) {
                    tvCountry.setText(userInfoBean.getGuojiName());
                    guoji_id = userInfoBean.getGuojiId();
                }
                if (userInfoBean.getZhuzhi() != null) {
                    tvAddress.setText(userInfoBean.getZhuzhi());
                }
                if (userInfoBean.getAddress() != null) {
                    edDetailAddress.setText(userInfoBean.getAddress());
                }
                if (userInfoBean.getPhone1() != null) {
                    edPhoneOne.setText(userInfoBean.getPhone1());
                }
                if (userInfoBean.getPhone2() != null) {
                    edPhoneTwo.setText(userInfoBean.getPhone2());
                }
                if (userInfoBean.getPhone3() != null) {
                    edPhoneThree.setText(userInfoBean.getPhone3());
                }
                // An existing image URL hides the placeholder icon, loads the picture with Glide
                // and keeps the URL, so the update posts it back unchanged.
                if (userInfoBean.getIdCardZheng() != null){
                    imgIcon1.setVisibility(View.GONE);
                    imgZheng.setBackgroundResource(R.drawable.img_shape_touming);
                    Glide.with(mContext).load(userInfoBean.getIdCardZheng()).into(imgZheng);
                    zheng = userInfoBean.getIdCardZheng();
                }
                if (userInfoBean.getIdCardFan() != null){
                    imgIcon2.setVisibility(View.GONE);
                    imgFan.setBackgroundResource(R.drawable.img_shape_touming);
                    Glide.with(mContext).load(userInfoBean.getIdCardFan()).into(imgFan);
                    fan = userInfoBean.getIdCardFan();
                }
                if (userInfoBean.getRenlian() != null){
                    imgIcon3.setVisibility(View.GONE);
                    imgRenlian.setBackgroundResource(R.drawable.img_shape_touming);
                    Glide.with(mContext).load(userInfoBean.getRenlian()).into(imgRenlian);
                    renlian = userInfoBean.getRenlian();
                }
                // The watcher is attached only after the profile has been written, so the setText
                // calls above do not trigger it.
                edCard.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(final Editable s) {

                        // Only an entry of exactly 18 characters is checked; after DELAY, 1500 ms,
                        // the number and the current name go to verifyIdcard from a Timer thread.
                        if (s.length() == 18) {
                            timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    msg.verifyIdcard(s.toString().trim(), edName.getText().toString().trim(), new ReturnMessage() {
                                        @Override
                                        public void returnJson(JsonObject jsonObject) {
                                            CommenBean commenBean = new Gson().fromJson(jsonObject.toString(), CommenBean.class);
                                            // Result "0" writes the trimmed number back; any other
                                            // result clears the field and shows the server's note.
                                            if (commenBean.getResult().equals("0")) {
                                                String newSID = s.toString().trim();
                                                edCard.setText(newSID);
                                            } else {
                                                edCard.setText("");
                                                ToastUtils.showTextToas(mContext, commenBean.getResultNote());
                                            }
                                            dialog.dismiss();
                                            // Each 18-character entry creates a new Timer, and
                                            // cancel stops the one that ran this single task.
                                            timer.cancel();
                                        }
                                    });
                                }
                            }, DELAY);
                        }
                    }
                });
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }

    /**
     * One handler for all bound clicks; branches that depend on member return early, so locked
     * fields ignore taps.
     */
    @OnClick({R.id.btn, R.id.rl_nation, R.id.rl_born_time, R.id.rl_country,R.id.img,R.id.rl_education,R.id.img_zheng,
    R.id.img_fan,R.id.img_renlian,R.id.rl_address,R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Member "1" validates only education, occupation, address and phone 1, then sends
                // the shown values through updateZiliao and closes on result "0"; any other member
                // value falls through to the OCR path below.
                if (member != null){
                    if (member.equals("1")){
                        Map<String, String> map = new HashMap();
                        if (jiaoyu_id.isEmpty()) {
                            ToastUtils.showTextToas(mContext, "请选择文化");
                            return;
                        }
                        if (edOccupation.getText().toString().isEmpty()) {
                            ToastUtils.showTextToas(mContext, "请输入职业");
                            return;
                        }
                        if (tvAddress.getText().toString().isEmpty()) {
                            ToastUtils.showTextToas(mContext, "请选择住址");
                            return;
                        }
                        if (edPhoneOne.getText().toString().isEmpty()) {
                            ToastUtils.showTextToas(mContext, "请输入联系手机号1");
                            return;
                        }
                        map.put("uid", SpUtils.getInstance().getString(SpKeyBean.uid, ""));
                        // tvName and tvCard carry the loaded name and ID here, because the editors
                        // are hidden in this mode.
                        map.put("realName",tvName.getText().toString());
                        map.put("jiguan",edJg.getText().toString());
                        map.put("idCard",edCard.getText().toString());
                        map.put("sex", sex);
                        map.put("birthday", tvTime.getText().toString());
                        map.put("wenhuachengduId", jiaoyu_id);
                        map.put("zhiye", edOccupation.getText().toString());
                        map.put("minzuId", minzu_id);
                        map.put("guojiId", guoji_id);
                        map.put("zhuzhi", tvAddress.getText().toString());
                        map.put("address", edDetailAddress.getText().toString());
                        map.put("phone1", edPhoneOne.getText().toString());
                        map.put("phone2", edPhoneTwo.getText().toString());
                        map.put("phone3", edPhoneThree.getText().toString());
                        map.put("idCardZheng", zheng);
                        map.put("idCardFan", fan);
                        map.put("renlian", renlian);
                        msg.updateZiliao(map, new ReturnMessage() {
                            @Override
                            public void returnJson(JsonObject jsonObject) {
                                CommenBean commenBean = new Gson().fromJson(jsonObject.toString(), CommenBean.class);
                                if (commenBean.getResult().equals("0")) {
                                    ToastUtils.showTextToas(mContext, "修改成功");
                                    finish();
                                } else {
                                    ToastUtils.showTextToas(mContext,commenBean.resultNote);
                                }
                            }
                        });
                        return;
                    }
                }
                // The loading dialog is dismissed inside verifyOcridcard on every outcome.
                dialog.showLoading("正在加载中");
                verifyOcridcard();
                break;
            case R.id.rl_born_time:
                // Birth date is locked whenever a member value was passed; otherwise OCR or this
                // picker sets it.
                if (member != null){
                    return;
                }
                KeyboardUtil.hideKeyboard(CompleteMemberActivity.this);
                // A new time picker is built per tap, and the chosen date is shown through
                // getTime.
                TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvTime.setText(getTime(date));
                    }

                }).build();
                pvTime.show();
                break;
            case R.id.rl_country:
                if (member != null){
                    return;
                }
                KeyboardUtil.hideKeyboard(CompleteMemberActivity.this);
                // null until the country list has arrived
                if (pvOptions2 != null) {
                    pvOptions2.show();
                }
                break;
            case R.id.rl_education:
                // Education stays editable in every mode, including member "1".
                KeyboardUtil.hideKeyboard(CompleteMemberActivity.this);
                // null until the education list has arrived
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.rl_nation:
                KeyboardUtil.hideKeyboard(CompleteMemberActivity.this);
                // The nation list is requested again on every tap; only result "0" opens the
                // popup, other results do nothing.
                msg.getToMinZu(new ReturnMessage() {
                    @Override
                    public void returnJson(JsonObject jsonObject) {
                        MinZuBean bean = new Gson().fromJson(jsonObject.toString(), MinZuBean.class);
                        if (bean.getResult().equals("0")) {
                            showPopupWindow(bean);
                        }
                    }
                });
                break;
            case R.id.rl_address:
                // The region lists are complete only once the worker thread has finished.
                if (!isLoaded) {
                    return;
                }
                showPickerView(tvAddress);
                break;
            case R.id.img:
                isSelect = !isSelect;
                if (isSelect) {
                    img.setBackgroundResource(R.mipmap.xieyi_ture);
                } else{
                    img.setBackgroundResource(R.mipmap.xieyi_false);
                }
                break;
            // Each image slot records its number in type before the picker opens, so
            // onActivityResult and addimg know which slot to fill.
            case R.id.img_zheng:
                if (member != null){
                    return;
                }
                type = "1";
                selectUicon();
                break;
            case R.id.img_fan:
                if (member != null){
                    return;
                }
                type = "2";
                selectUicon();
                break;
            case R.id.img_renlian:
                if (member != null){
                    return;
                }
                type = "3";
                selectUicon();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with CHOOSE_REQUEST is handled.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every slot unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The request code must match the one passed to forResult in selectUicon.
                case PictureConfig.CHOOSE_REQUEST:
                    // selectUicon allows exactly one pick, so item 0 is the chosen image and its
                    // compressed path gives the preview bitmap.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    switch (type) {
                        case "1":
                            imgZheng.setImageBitmap(getLoacalBitmap(selectList.get(0).getCompressPath()));
                            imgIcon1.setVisibility(View.GONE);
                            imgZheng.setBackgroundResource(R.drawable.img_shape_touming);
                            break;
                        case "2":
                            imgFan.setImageBitmap(getLoacalBitmap(selectList.get(0).getCompressPath()));
                            imgIcon2.setVisibility(View.GONE);
                            imgFan.setBackgroundResource(R.drawable.img_shape_touming);
                            break;
                        case "3":
                            imgRenlian.setImageBitmap(getLoacalBitmap(selectList.get(0).getCompressPath()));
                            imgIcon3.setVisibility(View.GONE);
                            imgRenlian.setBackgroundResource(R.drawable.img_shape_touming);
                            break;
                    }
                    // The preview is shown first; then the image is prepared again and uploaded.
                    showSelectPic(selectList);
                    break;
            }
        }
    }

    /**
     * Builds fileList from every picked item. From API level Q on it reads the copy from
     * getAndroidQToPath, before that the compressed path, and the path returned by
     * BitmapUtil.compressImage becomes the File.
     */
    private void showSelectPic(List<LocalMedia> localMediaList) {
        fileList = new ArrayList<>();
        for (int i = 0; i < localMediaList.size(); i++) {
            newPath = BitmapUtil.compressImage(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? localMediaList.get(i).getAndroidQToPath() : localMediaList.get(i).getCompressPath());
            File file = new File(newPath);
            fileList.add(file);
        }
        addimg();
    }

    /**
     * Path of the last file prepared in showSelectPic; used only while building fileList.
     */
    private String newPath;

    /**
     * Uploads fileList and routes the returned URL by slot: front and back each call
     * verifyOcridcard2, which runs only once both URLs exist, and the face URL goes to
     * Renliancard. A result other than "0" shows the note and leaves the slot's URL as it was.
     */
    private void addimg() {
        // The slot is taken when the upload begins, so choosing another slot before the reply
        // arrives does not move the URL into the newer slot.
        String slot = type;
        msg.addimg(fileList, new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                UpPictureBean bean = new Gson().fromJson(jsonObject.toString(), UpPictureBean.class);
                if (bean.getResult().equals("0")) {
                    switch (slot) {
                        case "1":
                            zheng = bean.getObject();
                            verifyOcridcard2();
                            break;
                        case "2":
                            fan = bean.getObject();
                            verifyOcridcard2();

                            break;
                        case "3":
                            renlian = bean.getObject();
                            Log.e("回显renlian", jsonObject.toString());
                            // renlian is assigned just above, but Renliancard clears it at once
                            // and restores it only when face verification succeeds.
                            Renliancard(renlian);
                            break;
                    }

                } else {
                    ToastUtils.showTextToas(mContext, bean.getResultNote());
                }
            }
        });
    }

    /**
     * 人脸识别
     */
    public void Renliancard(String url) {
        // Cleared first so that ifTextNull refuses submission until the server accepts the face;
        // onError leaves it empty, so after a failed check the face photo has to be picked again.
        renlian = "";
        Map<String, Object> map = new HashMap<>();
        // The ID number and name come from the editors, usually filled by OCR from the front and
        // back images.
        map.put("idcard", edCard.getText().toString());
        map.put("name", edName.getText().toString());
        // The photo is encoded from the first non-empty path of item 0, in this order: Android Q
        // copy, real path, plain path.
        if (StringUtils.isNotEmpty(selectList.get(0).getAndroidQToPath())) {
            map.put("base64Str", imageToBase64(selectList.get(0).getAndroidQToPath()));
        } else if(StringUtils.isNotEmpty(selectList.get(0).getRealPath())){
            map.put("base64Str", imageToBase64(selectList.get(0).getRealPath()));
        }else {
            map.put("base64Str", imageToBase64(selectList.get(0).getPath()));
        }
        // SpotsCallBack parses the reply as ResultBean; reaching onSuccess restores the URL passed
        // in, and that is the URL ifTextNull later posts.
        mOkHttpHelper.post_json(mContext, Url.idfaceIdentity, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtils.showTextToas(mContext,"验证通过");
                renlian = url;
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * 选取图片
     */
    public void selectUicon() {
        // Exactly one item can be chosen, and callers read it as get(0). compress(true) supplies
        // the compressed path read in onActivityResult, and CHOOSE_REQUEST is the request code checked there.
        PictureSelector.create(CompleteMemberActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Decodes a file into a Bitmap and closes the stream through try-with-resources. A missing or
     * unreadable file gives null, and BitmapFactory also returns null for data it cannot decode,
     * so the ImageView then shows nothing.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Button-path OCR: both image URLs must exist, otherwise the dialog closes with a prompt. On
     * result "0" the server's name, ID number, birthday and sex overwrite the form and ifTextNull
     * runs the full check and submission; any other result asks for a correct ID card.
     */
    public void verifyOcridcard() {
        if (zheng.isEmpty()) {
            dialog.dismiss();
            ToastUtils.showTextToas(mContext, "请上传必填信息");
            return;
        }
        if (fan.isEmpty()) {
            dialog.dismiss();
            ToastUtils.showTextToas(mContext, "请上传必填信息");
            return;
        }

        msg.verifyOcridcard(zheng, fan, new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                VerifyOcridcardBean bean = new Gson().fromJson(jsonObject.toString(), VerifyOcridcardBean.class);
                if (bean.getResult().equals("0")) {
                    edName.setText(bean.getName());
                    edCard.setText(bean.getIdcard());
                    tvTime.setText(bean.getBirthday());
                    // A sex value other than the two literals leaves the radio buttons as they
                    // were, and ifTextNull then needs one of them checked.
                    if (bean.getSex().equals("男")) {
                        rbMan.setChecked(true);
                    } else if (bean.getSex().equals("女")) {
                        rbWoman.setChecked(true);
                    }
                    dialog.dismiss();
                    ifTextNull();
                } else {
                    dialog.dismiss();
                    ToastUtils.showTextToas(mContext, "请上传正确的身份证");
                }
            }
        });
    }

    /**
     * Upload-triggered OCR that fills the same fields as verifyOcridcard, but calls
     * Url.verifyOcridcard through mOkHttpHelper and never submits. The guard makes it do nothing
     * after the first of the two uploads; for example, picking the back first returns here, and
     * picking the front later runs it.
     */
    public void verifyOcridcard2() {
        if (zheng.isEmpty() || fan.isEmpty()) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("front", zheng);
        map.put("negative", fan);
        mOkHttpHelper.post_json(mContext, Url.verifyOcridcard, map, new SpotsCallBack<VerifyOcridcardBean>(mContext) {
            @Override
            public void onSuccess(Response response, VerifyOcridcardBean bean) {
                edName.setText(bean.getName());
                edCard.setText(bean.getIdcard());
                tvTime.setText(bean.getBirthday());
                if (bean.getSex().equals("男")) {
                    rbMan.setChecked(true);
                } else if (bean.getSex().equals("女")) {
                    rbWoman.setChecked(true);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Checks required fields in a fixed order and shows a toast for the first missing one,
     * stopping there. The images come last, so a form complete except for the face URL stops at
     * the face prompt. Only when every check passes does it post the full profile with
     * setUserInfo.
     */
    private void ifTextNull() {
        if (edName.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请填写姓名");
            return;
        }
        if (edCard.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请填写身份证号");
            return;
        }
        if (!rbMan.isChecked() && !rbWoman.isChecked()) {
            ToastUtils.showTextToas(mContext, "请选择性别");
            return;
        }
        if (tvTime.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请选择出生日期");
            return;
        }
        if (tvEducation.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请选择文化程度");
            return;
        }
        if (edOccupation.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请输入职业");
            return;
        }
        if (tvNation.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请选择民族");
            return;
        }
        if (tvCountry.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请选择国籍");
            return;
        }
        if (tvAddress.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请选择住址");
            return;
        }
        if (edPhoneOne.getText().toString().isEmpty()) {
            ToastUtils.showTextToas(mContext, "请输入联系人手机号1");
            return;
        }
        if (zheng.isEmpty()) {
            ToastUtils.showTextToas(mContext, "请上传正确身份证正面");
            return;
        }
        if (fan.isEmpty()) {
            ToastUtils.showTextToas(mContext, "请上传正确身份证反面");
            return;
        }
        if (renlian.isEmpty()) {
            ToastUtils.showTextToas(mContext, "请上传人脸识别照");
            return;
        }
        // This local sex shadows the field and comes from the checked radio button's text, so it
        // follows OCR or a manual choice rather than getUserinfo.
        String sex = "";
        if (rbMan.isChecked()) {
            sex = rbMan.getText().toString();
        } else if (rbWoman.isChecked()) {
            sex = rbWoman.getText().toString();
        }
        Map<String, String> map = new HashMap();
        // uid is read from SpUtils storage here, not from the inherited uid that getUserinfo uses.
        map.put("uid", SpUtils.getInstance().getString(SpKeyBean.uid, ""));
        map.put("realName", edName.getText().toString());
        map.put("jiguan",edJg.getText().toString());
        map.put("idCard", edCard.getText().toString());
        map.put("sex", sex);
        map.put("birthday", tvTime.getText().toString());
        map.put("wenhuachengduId", jiaoyu_id);
        map.put("zhiye", edOccupation.getText().toString());
        map.put("minzuId", minzu_id);
        map.put("guojiId", guoji_id);
        map.put("zhuzhi", tvAddress.getText().toString());
        map.put("address", edDetailAddress.getText().toString());
        map.put("phone1", edPhoneOne.getText().toString());
        map.put("phone2", edPhoneTwo.getText().toString());
        map.put("phone3", edPhoneThree.getText().toString());
        map.put("idCardZheng", zheng);
        map.put("idCardFan", fan);
        map.put("renlian", renlian);
        dialog.showLoading("正在加载中");
        msg.setUserInfo(map, new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                CommenBean bean = new Gson().fromJson(jsonObject.toString(), CommenBean.class);
                Log.e("结果", jsonObject.toString());
                if (bean.getResult().equals("0")) {
                    dialog.dismiss();
                    // On result "0" a MessageEvent with code 98 goes to EventBus subscribers, then
                    // the success popup appears; any other result only closes the dialog.
                    EventBus.getDefault().post(new MessageEvent(98, null));
                    paysuccess();
                } else {
                    dialog.dismiss();
                }
            }
        });

    }

    //    hander 延迟完善和加载解析json操作
    private static final int MSG_LOAD_DATA = 0x0001;
    /**
     * Message codes for mHandler: DATA starts the parse, SUCCESS marks the lists ready, FAILED is
     * accepted but changes nothing.
     */
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Set once this instance's worker thread has filled the region lists.
     */
    private boolean isLoaded = false;

    /**
     * Worker thread for the region parse; once it is non-null the handler does not start another.
     */
    private Thread thread;

    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there;
     * isLoaded is therefore written on the same thread where the click handler reads it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // Set after initJsonData has appended every province. parseData posts FAILED
                    // on a parse error, but initJsonData still posts SUCCESS afterwards with
                    // whatever entries were read.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    //    选择学历条件
    private void initOptionPicker() {
        // Requests the education list; on result "0" it builds pvOptions and fills it with the
        // names, and any other result leaves pvOptions null.
        msg.getToEducation(new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                MinZuBean bean = new Gson().fromJson(jsonObject.toString(), MinZuBean.class);
                if (bean.getResult().equals("0")) {
                    // Built only when the result is "0"; until then pvOptions is null and the
                    // rl_education click does nothing. options1 indexes getDataList in the same
                    // order as the display list built below.
                    pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int option3, View v) {
                            tvEducation.setText(bean.getDataList().get(options1).getName());
                            jiaoyu_id = bean.getDataList().get(options1).getId();
                        }
                    }).setTextColorCenter(Color.BLACK)
                            .setLineSpacingMultiplier(1.6f)//设置两横线之间的间隔倍数
                            .setDividerColor(Color.parseColor("#000000")).build();
                    // Names are added in getDataList order, so a picker index maps back to the id
                    // of the same entry.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < bean.getDataList().size(); i++) {
                        list.add(bean.getDataList().get(i).getName());
                    }
                    pvOptions.setPicker(list);
                }
            }
        });
    }

    //    选择国籍
    private void initOptionPicker2() {
        // Same flow as initOptionPicker for nationality: pvOptions2 is built only on result "0",
        // and the chosen index sets both tvCountry and guoji_id.
        msg.getToCountry(new ReturnMessage() {
            @Override
            public void returnJson(JsonObject jsonObject) {
                MinZuBean bean = new Gson().fromJson(jsonObject.toString(), MinZuBean.class);
                if (bean.getResult().equals("0")) {
                    pvOptions2 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int option3, View v) {
                            tvCountry.setText(bean.getDataList().get(options1).getName());
                            guoji_id = bean.getDataList().get(options1).getId();
                        }
                    }).setTextColorCenter(Color.BLACK)
                            .setLineSpacingMultiplier(1.6f)//设置两横线之间的间隔倍数
                            .setDividerColor(Color.parseColor("#000000")).build();
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < bean.getDataList().size(); i++) {
                        list.add(bean.getDataList().get(i).getName());
                    }
                    pvOptions2.setPicker(list);
                }
            }
        });
    }

    //    选择民族
    private PopupWindow popupWindow;

    /**
     * Shows the nation list as a 4-column grid in a bottom popup and sets background alpha to 0.8
     * through TipsUtils. Picking an item stores its name and id and dismisses; tv_no dismisses
     * with no change; mDismissListener restores alpha 1 on either dismissal.
     */
    private void showPopupWindow(MinZuBean minZuBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_minzu_window, null);
        // A new popup replaces the field on each call; paysuccess reuses the same field.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        popupWindow.showAtLocation((View) findViewById(R.id.btn), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(mDismissListener);
        TipsUtils.setBackgroundAlpha(this, 0.8f);
        RecyclerView recyclerView = view.findViewById(R.id.rv);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        MinZuAdapter adapter = new MinZuAdapter(R.layout.minzu_list_item, minZuBean.getDataList());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // position indexes the same getDataList handed to the adapter, so the name and the id come
        // from one entry.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                tvNation.setText(minZuBean.getDataList().get(position).getName());
                minzu_id = minZuBean.getDataList().get(position).getId();
                popupWindow.dismiss();
            }
        });
        TextView textView = view.findViewById(R.id.tv_no);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * 时间格式转换
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Year, two-digit month and two-digit day, each followed by its unit character; for
        // example month 3 and day 5 become 03月05日.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }


    /**
     * Shared by both popups; resets background alpha to 1 whenever one closes.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            TipsUtils.setBackgroundAlpha(CompleteMemberActivity.this, 1f);
        }
    };

    /**
     * Three aligned levels for the address picker: the provinces, then for province i its city
     * names, then for province i and city c its area names. initJsonData fills them on the worker
     * thread.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * 选择地址
     */
    private void showPickerView(TextView tvAddress) {// 弹出选择器

        // Builds a new three-level picker on each call from the region lists and writes the choice
        // into the TextView passed in.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "")

                        + " " +

                        (options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(options2) : "")

                        + " " +
                        (options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(options2).size() > 0 ?
                                options3Items.get(options1).get(options2).get(options3) : "")
                        + " ";
                tvAddress.setText(tx);
            }
        })

                .setTitleText("籍贯选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();


        // Called only after the worker thread has filled all three lists (isLoaded).
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Timer for the delayed ID-number check; the watcher replaces it with a new Timer for each
     * 18-character entry.
     */
    private Timer timer = new Timer();
    /**
     * Delay in milliseconds before verifyIdcard is called.
     */
    private final long DELAY = 1500;

    /**
     * Runs on the worker thread: reads province.json through GetJsonDataUtil, parses it and builds
     * the city and area levels so that index i of every list belongs to province i. SUCCESS is
     * posted after the loop even when parsing failed, leaving the lists empty or partial.
     */
    private void initJsonData() {//解析数据

        //  获取json数据
        String JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");


        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        /**
         * 添加省份数据
         * 注意：如果是添加的JavaBean实体类，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // City c's name and its area list are added in the same pass, which keeps the city and
            // area indexes aligned.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市


                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表


                // The area names are copied into a new list, not shared with the parsed bean.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());


                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Handled on the main thread, where isLoaded becomes true.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array and maps each element to a JsonBean with Gson. On any exception it posts
     * FAILED and returns the entries read so far, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject gives null for an element that is not an object, and the resulting
                // exception is caught below.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Success popup, centred on the decor view and not focusable; its button dismisses it,
     * restores alpha and finishes the activity.
     */
    public void paysuccess() {
        TipsUtils.setBackgroundAlpha(this, 0.8f);
        View view = LayoutInflater.from(this).inflate(R.layout.pay_success_window_layout, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setContentView(view);
        popupWindow.setOnDismissListener(mDismissListener);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(mDismissListener);
        TextView textView = view.findViewById(R.id.tv_welcome);
        TextView tv_content = view.findViewById(R.id.tv_content);
        Button button = view.findViewById(R.id.btn_success);
        textView.setText("已完善");
        tv_content.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                TipsUtils.setBackgroundAlpha(CompleteMemberActivity.this, 1f);
                finish();
            }
        });
    }

    /**
     * Reads the file into a byte array sized by available() and returns it Base64-encoded. An
     * empty or null path, or any read error, gives null, and the stream is closed in finally on
     * every path.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
