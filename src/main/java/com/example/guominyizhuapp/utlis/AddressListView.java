package com.example.guominyizhuapp.utlis;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * The self-written will's expandable list (groups = property types, children = entries), with
 * scroll(group, child) to bring an entry into view after the list was rebuilt.
 */
public class AddressListView extends ExpandableListView {

    public AddressListView(Context context) {
        super(context);
    }

    public AddressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the entry at childPosition of group groupPosition. The callers pass positions of the
     * list before it changed (a deleted entry, or the count after an add), so a group past the end
     * means the last group and a child past the end the group's last entry.
     */
    public void scroll(int groupPosition, int childPosition) {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        if (adapter == null || adapter.getGroupCount() == 0) {
            return;
        }
        int group = Math.min(groupPosition, adapter.getGroupCount() - 1);
        int children = adapter.getChildrenCount(group);
        long packed = children == 0 ? getPackedPositionForGroup(group)
                : getPackedPositionForChild(group, Math.min(childPosition, children - 1));
        setSelection(getFlatListPosition(packed));
    }
}
