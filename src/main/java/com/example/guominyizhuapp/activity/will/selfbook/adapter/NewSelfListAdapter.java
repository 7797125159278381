/*
 * Drives an expandable list of groups, each holding goods rows, over one shared list of data beans
 * that the row views both display and edit in place. Group rows show a store name and buttons that
 * toggle a whole group or ask the host to add a row. Child rows show a content and an editable
 * name, write typing straight back into the beans, and open an editor screen for the content. The
 * host registers the three click listeners before any row is clicked, and the order button,
 * rewired on each group bind, marks every goods item selected and forwards the data to a preview
 * screen before finishing the activity.
 */
package com.example.guominyizhuapp.activity.will.selfbook.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.will.selfbook.EditCclxAct;
import com.example.guominyizhuapp.activity.will.selfbook.PreNewSelfBookActivity;
import com.example.guominyizhuapp.activity.will.selfbook.bean.NewSelfDataBean;
import com.example.guominyizhuapp.utlis.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewSelfListAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows, start the editor and preview screens and show toasts, and finished by
     * the order button.
     */
    private Activity activity;
    private Button btnOrder;
    /**
     * Held by reference from the caller, so the watchers and toggles below change the caller's
     * beans. Every group needs a non-null goods list, since counts and lookups call size and get
     * on it.
     */
    private List<NewSelfDataBean.DatasBean> datas;
    /**
     * Footer from the host layout. It is hidden once the last child of the last group is bound,
     * and nothing here shows it again.
     */
    private LinearLayout llfoot;

    public NewSelfListAdapter(List<NewSelfDataBean.DatasBean> datas, Activity activity, Button btnOrder, LinearLayout ll) {
        this.activity = activity;
        this.btnOrder = btnOrder;
        this.datas = datas;
        this.llfoot = ll;
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with an empty goods list shows no children.
        return datas.get(groupPosition).getGoods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    /**
     * Swaps in the new list by reference and redraws, so later edits write into this list.
     */
    public void setData(List<NewSelfDataBean.DatasBean> data) {
        datas = data;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are only positions and hasStableIds is false, so the list view does not rely on them
        // across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHoler holer;
        // A recycled view carries its holder in its tag, so the views are looked up only once per
        // inflated row.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_self_group, null);
            holer = new GroupViewHoler(convertView);
            convertView.setTag(holer);

        } else {
            holer = (GroupViewHoler) convertView.getTag();
        }

            // Only the first group shows the extra header block.
            if (groupPosition == 0) {
                holer.ll.setVisibility(View.VISIBLE);
            } else {
                holer.ll.setVisibility(View.GONE);
            }
            // An empty store name hides the group header row. A null name would throw here.
            if (!datas.get(groupPosition).getStore_name().equals("")) {

                holer.tvStoreName.setText(datas.get(groupPosition).getStore_name());
                holer.rl_group.setVisibility(View.VISIBLE);
            } else {
                holer.rl_group.setVisibility(View.GONE);
            }
        // Captured at bind time, so a click toggles relative to the state when the row was last
        // drawn. notifyDataSetChanged rebinds the row and captures the value again.
        final boolean isSelect_shop = datas.get(groupPosition).getIsSelect_shop();

        holer.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every goods item takes the new shop value, keeping group and children in
                // agreement. For example, a group with three goods and shop false becomes shop
                // true with all three true. The delete listener must be registered before this
                // click.
                datas.get(groupPosition).setIsSelect_shop(!isSelect_shop);
                for (int i = 0; i < datas.get(groupPosition).getGoods().size(); i++) {
                    datas.get(groupPosition).getGoods().get(i).setIsSelect(!isSelect_shop);

                }
                onClickGroupDeleteListenter.onItemClick();
                notifyDataSetChanged();
            }
        });
        holer.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the click and the group position; adding a row is left to the host.
                onClickGroupADDListenter.onItemClick(v, groupPosition);
            }
        });

        // Reassigned on every group bind, so the listener from the latest bind is the one that
        // runs. All copies read the same datas field.
        if (btnOrder != null) {
            btnOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every goods item is marked selected first, so the filter below keeps each
                    // group that has at least one goods item. A group with an empty goods list is
                    // still dropped.
                    for (int i = 0; i < datas.size(); i++) {
                        List<NewSelfDataBean.DatasBean.GoodsBean> goods = datas.get(i).getGoods();
                        for (int j = 0; j < goods.size(); j++) {
                            goods.get(j).setIsSelect(true);
                        }
                    }
                    NewSelfDataBean bean = new NewSelfDataBean();
                    List<NewSelfDataBean.DatasBean> list = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        boolean flag = false;
                        List<NewSelfDataBean.DatasBean.GoodsBean> goods = datas.get(i).getGoods();
                        //创建一个新的list集合用于存放isSelect为true的item数据
                        List<NewSelfDataBean.DatasBean.GoodsBean> list2 = new ArrayList<>();
                        for (int j = 0; j < goods.size(); j++) {
                            if (goods.get(j).getIsSelect()) {
                                flag = true;
                                list2.add(goods.get(j));
                            }
                        }
                        // A group enters list only with its non-empty copy of selected goods,
                        // carrying its store name and id.
                        if (flag) {
                            NewSelfDataBean.DatasBean bean2 = new NewSelfDataBean.DatasBean();
                            bean2.setStore_name(datas.get(i).getStore_name());
                            bean2.setStore_id(datas.get(i).getStore_id());
                            bean2.setGoods(list2);
                            list.add(bean2);
                        }
                        bean.setCode(200);
                        bean.setDatas(datas);
                    }
                    // The size of list chooses between navigation and the toast. For example,
                    // three groups that all have empty goods give an empty list, so the toast
                    // shows and the screen stays.
                    if (list.size() > 0) {
                        Intent intent = new Intent(activity, PreNewSelfBookActivity.class);
                        intent.putExtra("list", bean);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        ToastUtils.showTextToas(activity, "添加信息不能为空");
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * These listener fields start null, and each click handler calls its listener without a check,
     * so the host sets them before the list can be clicked.
     */
    private OnClickGroupADDListenter onClickGroupADDListenter = null;

    private OnClickGroupDeleteListenter onClickGroupDeleteListenter = null;

    // 自定义一个OnItemClickListener，方便参数传递
    public interface OnClickGroupADDListenter {

        void onItemClick(View v, int position);

    }

    // 自定义一个OnItemClickListener，方便参数传递
    public interface OnClickGroupDeleteListenter {

        void onItemClick();

    }

    // 暴露自定义的OnItemClickListener
    public void setOnClickGroupADDListenter(OnClickGroupADDListenter onClickGroupADDListenter) {
        this.onClickGroupADDListenter = onClickGroupADDListenter;
    }
    // 暴露自定义的OnItemClickListener
    public void setOnClickGroupDeleteListenter(OnClickGroupDeleteListenter onClickGroupDeleteListenter) {
        this.onClickGroupDeleteListenter = onClickGroupDeleteListenter;
    }

    /**
     * Holds the group row's views, bound once per inflated row by ButterKnife.
     */
    static class GroupViewHoler {
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.rl_group)
        RelativeLayout rl_group;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_add)
        TextView tv_add;

        GroupViewHoler(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private OnClickChildDeleteListenter onClickChildDeleteListenter = null;

    // 自定义一个OnItemClickListener，方便参数传递
    public interface OnClickChildDeleteListenter {

        void onItemClick(View v, int pGroup, int pChild);

    }

    // 暴露自定义的OnItemClickListener
    public void setOnClickChildDeleteListenter(OnClickChildDeleteListenter onClickChildDeleteListenter) {
        this.onClickChildDeleteListenter = onClickChildDeleteListenter;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_self_child, null);
            holder = new ChildViewHolder(convertView);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Only the very last row overall shows its bottom block, and it takes over from the host
        // footer. For example, with a last group of 3 goods, only child 2 of that group does this.
        if (groupPosition + 1 == datas.size() && datas.get(groupPosition).getGoods().size() == childPosition + 1) {
            holder.ll.setVisibility(View.VISIBLE);
            llfoot.setVisibility(View.GONE);
        } else {
            holder.ll.setVisibility(View.GONE);
        }

        // Positions are stored on the views so that a watcher can check whether its row still
        // shows the item it was created for.
        HashMap<String, Integer> map = new HashMap<>();

        map.put("groupPosition", groupPosition);
        map.put("childPosition", childPosition);
        holder.tvContent.setTag(map);
        holder.ed_name.setTag(map);

        // Drops any focus the fields kept from the item this view showed before.
        holder.tvContent.clearFocus();
        holder.ed_name.clearFocus();


        // The previous bind's watchers are removed, so a recycled view keeps only this bind's pair.
        // Each writes only if the tag still matches the positions it was created with.
        holder.tvContent.removeTextChangedListener(holder.contentWatcher);
        holder.ed_name.removeTextChangedListener(holder.nameWatcher);
        holder.tvContent.addTextChangedListener(holder.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                HashMap<String, Integer> tag = (HashMap<String, Integer>) holder.tvContent.getTag();
                int gPosition = tag.get("groupPosition");
                int cPosition = tag.get("childPosition");
                // The write happens in the setContent call. list.set and datas.set put the same
                // objects back.
                if (groupPosition == gPosition && cPosition == childPosition) {
                    NewSelfDataBean.DatasBean datasBean = datas.get(groupPosition);
                    List<NewSelfDataBean.DatasBean.GoodsBean> list = datasBean.getGoods();
                    NewSelfDataBean.DatasBean.GoodsBean goodsBean = list.get(childPosition);
                    goodsBean.setContent(editable.toString());
                    list.set(childPosition, goodsBean);
                    datas.set(groupPosition, datasBean);

                }
            }
        });
        holder.ed_name.addTextChangedListener(holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the map from tvContent, which is the same object set as the tag of ed_name
                // above.
                HashMap<String, Integer> tag = (HashMap<String, Integer>) holder.tvContent.getTag();
                int gPosition = tag.get("groupPosition");
                int cPosition = tag.get("childPosition");
                if (groupPosition == gPosition && cPosition == childPosition) {
                    NewSelfDataBean.DatasBean datasBean = datas.get(groupPosition);
                    List<NewSelfDataBean.DatasBean.GoodsBean> list = datasBean.getGoods();
                    NewSelfDataBean.DatasBean.GoodsBean goodsBean = list.get(childPosition);
                    goodsBean.setName(editable.toString());
                    list.set(childPosition, goodsBean);
                    datas.set(groupPosition, datasBean);
                }

            }
        });
        // setText runs after the new watchers are attached, so each bind writes the displayed
        // content and name back into the same bean unchanged.
        final List<NewSelfDataBean.DatasBean.GoodsBean> goods = datas.get(groupPosition).getGoods();
        holder.tvContent.setText(goods.get(childPosition).getContent());
        holder.ed_name.setText(goods.get(childPosition).getName());
        final boolean isSelect = goods.get(childPosition).getIsSelect();
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles only this item's selection and redraws, then tells the host which group
                // and child were clicked. The listener must be set before this click.
                goods.get(childPosition).setIsSelect(!isSelect);
                notifyDataSetChanged();
                onClickChildDeleteListenter.onItemClick(v, groupPosition, childPosition);

            }
        });

        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EditCclxAct.class);
                // Sends the item's content, its content array, the group's type and both
                // positions, so the opened screen can tell which goods item it edits.
                intent.putExtra("arrayContent", (Serializable) goods.get(childPosition).getContentArray());
                intent.putExtra("content", (Serializable) goods.get(childPosition).getContent());

                intent.putExtra("type", datas.get(groupPosition).type);
                intent.putExtra("groupPosition", groupPosition);
                intent.putExtra("childPosition", childPosition);
                activity.startActivity(intent);

            }

        });
        return convertView;
    }

    /**
     * Along with the bound views, it keeps the two watchers from the latest bind so that the next
     * bind can remove them.
     */
    static class ChildViewHolder {
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.ll_child)
        LinearLayout ll_child;
        @BindView(R.id.img_delete)
        ImageView img_delete;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ed_name)
        EditText ed_name;
        TextWatcher contentWatcher, nameWatcher;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are never selectable as list items; their own views handle all clicks.
        return false;
    }
}
