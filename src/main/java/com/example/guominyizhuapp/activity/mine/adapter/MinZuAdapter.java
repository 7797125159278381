package com.example.guominyizhuapp.activity.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.mine.bean.MinZuBean;

import java.util.List;

/**
 * 民族选择列表: each item shows its name, and the name is the item child the popup listens to.
 */
public class MinZuAdapter extends BaseQuickAdapter<MinZuBean.DataListBean, BaseViewHolder> {

    public MinZuAdapter(int layoutResId, @Nullable List<MinZuBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MinZuBean.DataListBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .addOnClickListener(R.id.tv_name);
    }
}
