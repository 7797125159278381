package com.example.guominyizhuapp.fragment.will.dengji.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.fragment.will.dengji.bean.WillRegisterDetailBean;

import java.util.List;

/**
 * The detail's nine sections, one per item type 1 to 9. Their contents are not part of this code,
 * so every type shares one row that shows the section's name.
 */
public class WillRegisterDetailListAdapter extends BaseMultiItemQuickAdapter<WillRegisterDetailBean, BaseViewHolder> {
    private static final String[] NAMES = {"登记人信息", "遗嘱人信息", "继承人信息", "紧急联系人信息", "近亲属信息",
            "纸质遗嘱上传", "遗嘱朗读", "遗嘱人签字录像", "财产凭证或权益凭证上传"};

    public WillRegisterDetailListAdapter(List<WillRegisterDetailBean> data) {
        super(data);
        for (int type = 1; type <= NAMES.length; type++) {
            addItemType(type, R.layout.will_register_detail_item);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WillRegisterDetailBean item) {
        helper.setText(R.id.tv_name, NAMES[item.getItemType() - 1]);
    }
}
