/*
 * Shows one registration's details as a nine-row list and, depending on a state code passed in the
 * intent, an action button whose label and background follow that code.
 */
package com.example.guominyizhuapp.activity.will.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.fragment.will.dengji.adapter.WillRegisterDetailListAdapter;
import com.example.guominyizhuapp.fragment.will.dengji.bean.WillRegisterDetailBean;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail view of one registration. The "will_type_state" extra decides whether the bottom button
 * shows and what it says.
 */
public class WillRegisterDetailActivity extends BaseActivity {

    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.Re_tittle)
    RelativeLayout ReTittle;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.lin_btn)
    LinearLayout linBtn;
    @BindView(R.id.btn)
    Button btn;
    /**
     * State code read from the will_type_state extra. It stays empty when the intent has no
     * extras.
     */
    String type="";

    @Override
    public int getLayoutId() {
        return R.layout.activity_will_register_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(WillRegisterDetailActivity.this, ReTittle);
        Bundle b = getIntent().getExtras();
        if(b != null){
            type = b.getString("will_type_state");
            // Codes "2" to "6" reveal the button bar. Code "2" keeps the layout's button text and
            // background, "3" and "4" change only the text, and "5" and "6" also swap the
            // background. Any other code leaves the bar as the layout defines it.
            if(type.equals("2")){
                linBtn.setVisibility(View.VISIBLE);
            }else if(type.equals("3")){
                linBtn.setVisibility(View.VISIBLE);
                btn.setText("寄送资料");
            }else if(type.equals("4")){
                linBtn.setVisibility(View.VISIBLE);
                btn.setText("查看物流");
            }else if(type.equals("5")){
                linBtn.setVisibility(View.VISIBLE);
                btn.setText("去修改");
                btn.setBackgroundResource(R.drawable.btn_shape_detail);
            }else if(type.equals("6")){
                linBtn.setVisibility(View.VISIBLE);
                btn.setText("变更信息");
                btn.setBackgroundResource(R.drawable.btn_shape_detail2);
            }

        }


        List<WillRegisterDetailBean> list = new ArrayList<>();

        // One bean per row type: i from 0 to 8 gives names "0" to "8" and item types 1 to 9, so
        // the adapter gets each type from 1 to 9 exactly once.
        for (int i=0;i<9;i++) {
            WillRegisterDetailBean bean = new WillRegisterDetailBean();
            bean.setName(i + "");
            bean.setItemType(i+1);
            list.add(bean);
        }

        WillRegisterDetailListAdapter adapter = new WillRegisterDetailListAdapter(list);
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setAdapter(adapter);
    }


    @OnClick({R.id.ll_back,R.id.btn})
    public void onViewClicked(View view) {
        // ll_back closes the screen, and btn always opens SendMsgActivity whatever its label says.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn:
                startActivity(SendMsgActivity.class);
                break;
        }
    }

    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }
}
