package com.example.guominyizhuapp.activity.will.register.fragment;

/**
 * Step 9 of the registration (see WillNoRegisterFragment).
 */
public class WillNoRegisterNineFragment extends WillNoRegisterFragment {

    public WillNoRegisterNineFragment() {
        super(9);
    }
}
