/*
 * Feeds an expandable list from a list of DatasBean groups, each holding GoodsBean children. Group
 * rows show the store name, and their delete and add buttons are bound but hidden. Child rows show
 * each good's content and name, and text watchers write edits back into the same beans the adapter
 * reads, so datas is shared, mutable state. Delete clicks flip isSelect flags in datas, call
 * notifyDataSetChanged to redraw, and then call a listener set through the matching setter. The
 * last child row of the last group shows its own footer and hides the llFoot view passed in from
 * outside.
 */
package com.example.guominyizhuapp.activity.will.selfbook.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.will.selfbook.bean.NewSelfDataBean;

import java.util.HashMap;
import java.util.List;

public class PreNewSelfListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<NewSelfDataBean.DatasBean> datas;
    /**
     * An external footer view owned by the caller. getChildView only ever sets it GONE.
     */
    private LinearLayout llFoot;
    /**
     * All three listeners stay null until their setters are called, yet the click handlers below
     * call them without checking.
     */
    private OnClickGroupADDListenter onClickGroupADDListenter=null;
    private OnClickGroupDeleteListenter onClickGroupDeleteListenter=null;
    private OnClickChildDeleteListenter onClickChildDeleteListenter=null;

    /**
     * The list is kept as given, so the watchers' edits land in the caller's own list object.
     */
    public PreNewSelfListAdapter(List<NewSelfDataBean.DatasBean> datas, Context context, LinearLayout llFoot) {
        this.context = context;
        this.llFoot = llFoot;
        this.datas=datas;
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    /**
     * Swaps in a new list and redraws. Watchers bound earlier capture datas through the adapter,
     * so they read the new list.
     */
    public void setData(List<NewSelfDataBean.DatasBean> datas){
        this.datas=datas;
        this.notifyDataSetChanged();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHoler holder;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_self_group, null);
            holder = new GroupViewHoler(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHoler) convertView.getTag();
        }

        // Only the first group shows the ll section.
        if (groupPosition == 0) {
            holder.ll.setVisibility(View.VISIBLE);
        } else {
            holder.ll.setVisibility(View.GONE);
        }
        holder.tvStoreName.setText(datas.get(groupPosition).getStore_name());
        if (!datas.get(groupPosition).getStore_name().equals("")) {
            holder.tvStoreName.setText(datas.get(groupPosition).getStore_name());
            holder.rl_group.setVisibility(View.VISIBLE);
        } else {
            holder.rl_group.setVisibility(View.GONE);
        }
        // The flag is captured at bind time. For example, if it was false, a click sets the group
        // and each of its goods to true, and the redraw then captures the new value.
        final boolean isSelect_shop=datas.get(groupPosition).getIsSelect_shop();
        // Whatever the store-name check chose, rl_group ends up GONE for every group.
        holder.rl_group.setVisibility(View.GONE);
        holder.tv_delete.setVisibility(View.INVISIBLE);
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datas.get(groupPosition).setIsSelect_shop(!isSelect_shop);
                for (int i=0;i<datas.get(groupPosition).getGoods().size();i++){
                    datas.get(groupPosition).getGoods().get(i).setIsSelect(!isSelect_shop);
                }
                onClickGroupDeleteListenter.onItemClick();
                PreNewSelfListAdapter.this.notifyDataSetChanged();
            }
        });
        // The add button is hidden but still wired, passing the group index to the add listener.
        holder.tv_add.setVisibility(View.INVISIBLE);
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickGroupADDListenter.onItemClick(v,groupPosition);
            }
        });
        return convertView;
    }

    static
    class GroupViewHoler {
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_add)
        TextView tv_add;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.rl_group)
        RelativeLayout rl_group;

        GroupViewHoler(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return datas.get(groupPosition).getGoods().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are never selectable, so rows react only through their own buttons.
        return false;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder childViewHolder;
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_self_child, null);
            childViewHolder = new ChildViewHolder(convertView);
            childViewHolder.tvContent = convertView.findViewById(R.id.tvContent);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        childViewHolder.img_delete.setVisibility(View.INVISIBLE);
        childViewHolder.rlTop.setVisibility(View.GONE);
        // Only the very last child shows the footer. For example, with 3 groups and 2 goods in
        // group 2, only group 2, child 1 passes both tests.
        if ((groupPosition + 1) == datas.size() && datas.get(groupPosition).getGoods().size() == (childPosition + 1)) {
            childViewHolder.ll.setVisibility(View.VISIBLE);
            llFoot.setVisibility(View.GONE);
        } else {
            childViewHolder.ll.setVisibility(View.GONE);
        }
        // positions stored as tag so text watchers on recycled views only update their own item
        final HashMap<String, Integer> map = new HashMap<>();
        map.put("groupPosition", groupPosition);
        map.put("childPosition", childPosition);
        // Both text views are made non-focusable and non-clickable, so their text changes through
        // setText below rather than by typing.
        childViewHolder.tvContent.setClickable(false);
        childViewHolder.tvContent.setFocusable(false);
        childViewHolder.ed_name.setClickable(false);
        childViewHolder.ed_name.setFocusable(false);
        childViewHolder.tvContent.setTag(map);
        childViewHolder.ed_name.setTag(map);
        childViewHolder.tvContent.clearFocus();
        childViewHolder.ed_name.clearFocus();
        // The previous bind's watchers are removed, so a recycled view keeps only this bind's pair.
        childViewHolder.tvContent.removeTextChangedListener(childViewHolder.contentWatcher);
        childViewHolder.ed_name.removeTextChangedListener(childViewHolder.nameWatcher);
        childViewHolder.tvContent.addTextChangedListener(childViewHolder.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher compares its captured positions with the view's current tag and
                // writes only when both match.
                HashMap<String, Integer> tag = (HashMap<String, Integer>) childViewHolder.tvContent.getTag();
                int tagGroupPosition = tag.get("groupPosition");
                int tagChildPosition = tag.get("childPosition");
                if (groupPosition == tagGroupPosition && tagChildPosition == childPosition) {
                    NewSelfDataBean.DatasBean datasBean = datas.get(groupPosition);
                    List<NewSelfDataBean.DatasBean.GoodsBean> goods = datasBean.getGoods();
                    NewSelfDataBean.DatasBean.GoodsBean goodsBean = goods.get(childPosition);
                    goodsBean.setContent(s.toString());
                    // The bean is changed in place, so these set calls store the same objects back
                    // at the same indexes.
                    goods.set(childPosition, goodsBean);
                    datas.set(groupPosition, datasBean);
                }
            }
        });
        childViewHolder.ed_name.addTextChangedListener(childViewHolder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This reads tvContent's tag, which is the same map object set on ed_name, so the
                // check matches the one in the content watcher.
                HashMap<String, Integer> tag = (HashMap<String, Integer>) childViewHolder.tvContent.getTag();
                int tagGroupPosition = tag.get("groupPosition");
                int tagChildPosition = tag.get("childPosition");
                if (groupPosition == tagGroupPosition && tagChildPosition == childPosition) {
                    NewSelfDataBean.DatasBean datasBean = datas.get(groupPosition);
                    List<NewSelfDataBean.DatasBean.GoodsBean> goods = datasBean.getGoods();
                    NewSelfDataBean.DatasBean.GoodsBean goodsBean = goods.get(childPosition);
                    goodsBean.setName(s.toString());
                    goods.set(childPosition, goodsBean);
                    datas.set(groupPosition, datasBean);
                }
            }
        });
        // The watchers are attached before setText, so filling the views fires them and writes the
        // bean's own values back unchanged.
        NewSelfDataBean.DatasBean datasBean = datas.get(groupPosition);
        final List<NewSelfDataBean.DatasBean.GoodsBean> goods = datasBean.getGoods();
        childViewHolder.tvContent.setText(goods.get(childPosition).getContent());
        childViewHolder.ed_name.setText(goods.get(childPosition).getName());
        // The flag is captured per bind. A click flips it, redraws, and then reports the group and
        // child indexes to the listener.
        final boolean isSelect = goods.get(childPosition).getIsSelect();
        childViewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goods.get(childPosition).setIsSelect(!isSelect);
                PreNewSelfListAdapter.this.notifyDataSetChanged();
                onClickChildDeleteListenter.onItemClick(v,groupPosition,childPosition);
            }
        });
        return convertView;
    }

    static class ChildViewHolder {
        @BindView(R.id.rlTop)
        RelativeLayout rlTop;
        @BindView(R.id.img_delete)
        ImageView img_delete;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ed_name)
        EditText ed_name;
        @BindView(R.id.ll)
        LinearLayout ll;
        /**
         * These keep the last-attached watchers, so the next bind can remove them.
         */
        TextWatcher contentWatcher, nameWatcher;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点击删除的接口
     */
    public interface OnClickChildDeleteListenter{
        /**
         * position is the group index and position2 is the child index.
         */
        void onItemClick(View v, int position, int position2);
    }
    /**
     * Stores a single listener, replacing any earlier one.
     */
    public void setOnClickChildDeleteListenter(OnClickChildDeleteListenter onClickChildDeleteListenter){
        this.onClickChildDeleteListenter=onClickChildDeleteListenter;
    }

    /**
     * 点击删除的接口
     */
    public interface OnClickGroupDeleteListenter{
        /**
         * Called after the group flag and all its goods' flags have been flipped, and before the
         * redraw.
         */
        void onItemClick();
    }
    /**
     * Stores a single listener, replacing any earlier one.
     */
    public void setOnClickGroupDeleteListenter(OnClickGroupDeleteListenter onClickGroupDeleteListenter){
        this.onClickGroupDeleteListenter=onClickGroupDeleteListenter;
    }


    /**
     * 点击加的接口
     */
    public interface OnClickGroupADDListenter{
        /**
         * Receives the clicked view and the group index.
         */
        void onItemClick(View v,int position);
    }
    /**
     * Stores a single listener, replacing any earlier one.
     */
    public void setOnClickGroupADDListenter(OnClickGroupADDListenter onClickGroupADDListenter){
        this.onClickGroupADDListenter=onClickGroupADDListenter;
    }

}
