package com.example.guominyizhuapp.activity.will.selfbook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.guominyizhuapp.R;

import java.util.List;

/**
 * EditCclxAct's value rows: one row per label of the property type's *_item array; tapping a row
 * (the item click EditCclxAct sets) opens the input for that value.
 */
public class CclxItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CclxItemAdapter(List<String> data) {
        super(R.layout.item_cclx, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
