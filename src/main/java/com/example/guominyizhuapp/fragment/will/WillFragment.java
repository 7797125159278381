/*
 * Tab page that holds three registration lists in fl_will and switches between them from the
 * rg_will radio group. The first list is added once; each other list is added on its first visit
 * and after that only hidden or shown, so every list keeps its state. mContent records which list
 * is visible, and each switch hides that list before showing the new one.
 */
package com.example.guominyizhuapp.fragment.will;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.base.BaseFragment;
import com.example.guominyizhuapp.fragment.will.dengji.child.WillRegisterOneFragment;
import com.example.guominyizhuapp.fragment.will.dengji.child.WillRegisterThreeFragment;
import com.example.guominyizhuapp.fragment.will.dengji.child.WillRegisterTwoFragment;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;

/**
 * 业务 tab: the user's registrations of each kind (遗嘱登记, 遗赠登记, 遗赠抚养协议登记), one list per tab.
 */
public class WillFragment extends BaseFragment {
    @BindView(R.id.rg_will)
    RadioGroup rgWill;
    /** The lists in the order of the tabs. */
    Fragment[] fragments = {new WillRegisterOneFragment(), new WillRegisterTwoFragment(), new WillRegisterThreeFragment()};
    /**
     * The child shown now; it is null until the first initView.
     */
    Fragment mContent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_will;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        SetBarHeightScreenUtils.set(getActivity(), rgWill);
        // The lists stay in the child manager when only this view is rebuilt.
        if (mContent == null) {
            mContent = fragments[0];
            getChildFragmentManager().beginTransaction().add(R.id.fl_will, mContent).commit();
        }
        rgWill.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's position among the group's children picks the list. For
                // example, the third button gives index 2, which is WillRegisterThreeFragment.
                // This requires the radio buttons to be the group's only children, in the same
                // order as the array.
                switchContent(fragments[group.indexOfChild(group.findViewById(checkedId))]);
            }
        });
    }

    @Override
    protected void initData() {

    }

    //fragment切换
    public void switchContent(Fragment fragment) {
        // Choosing the tab that is already shown does nothing.
        if (mContent != fragment) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!fragment.isAdded()) {
                transaction.hide(mContent).add(R.id.fl_will, fragment).commit();
            } else {
                transaction.hide(mContent).show(fragment).commit();
            }
            // Updated after the commit, so the next switch hides this list.
            mContent = fragment;
        }
    }
}
