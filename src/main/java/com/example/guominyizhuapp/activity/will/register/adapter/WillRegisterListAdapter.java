package com.example.guominyizhuapp.activity.will.register.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.will.register.bean.WillSelectBean;

import java.util.List;

/**
 * The step tabs of WillRegisterActivity. A marked tab is drawn in the accent colour; a tap on the
 * name is reported as an item child click.
 */
public class WillRegisterListAdapter extends BaseQuickAdapter<WillSelectBean, BaseViewHolder> {

    public WillRegisterListAdapter(int layoutResId, List<WillSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WillSelectBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .addOnClickListener(R.id.tv_name);
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setTextColor(item.isSelect() ? Color.parseColor("#C8161D") : Color.parseColor("#888888"));
    }
}
