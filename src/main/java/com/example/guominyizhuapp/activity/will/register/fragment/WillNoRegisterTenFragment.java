package com.example.guominyizhuapp.activity.will.register.fragment;

/**
 * Step 10 of the registration (see WillNoRegisterFragment).
 */
public class WillNoRegisterTenFragment extends WillNoRegisterFragment {

    public WillNoRegisterTenFragment() {
        super(10);
    }
}
