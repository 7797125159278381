package com.example.guominyizhuapp.fragment.will.dengji.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.fragment.will.dengji.bean.WillOneListFragmentBean;

import java.util.List;

/**
 * One row per registration. The lists act on btn by its label, so the label is one of exactly
 * "寄送资料" (state "3"), "查看物流" (state "4") and "变更信息" (state "6"); other states show no button.
 */
public class WillRegisterOneListAdapter extends BaseQuickAdapter<WillOneListFragmentBean.DataListBean, BaseViewHolder> {
    /** Names of the states "0" to "7". */
    private static final String[] STATES = {"草稿", "待审核", "审核中", "审核通过", "资料已寄送", "审核未通过", "登记成功", "变更中"};

    public WillRegisterOneListAdapter(int layoutResId, List<WillOneListFragmentBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WillOneListFragmentBean.DataListBean item) {
        String state = item.getState();
        String label = state.equals("3") ? "寄送资料" : state.equals("4") ? "查看物流" : state.equals("6") ? "变更信息" : "";
        helper.setText(R.id.tv_bianma, item.getBianma())
                .setText(R.id.tv_danhao, item.getDanhao())
                .setText(R.id.tv_state, STATES[Integer.parseInt(state)])
                .setText(R.id.btn, label)
                .setVisible(R.id.btn, !label.isEmpty())
                .addOnClickListener(R.id.btn)
                .addOnClickListener(R.id.rl_item)
                .addOnClickListener(R.id.ll_delete);
    }
}
