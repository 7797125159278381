package com.example.guominyizhuapp.activity.will.register.fragment;

/**
 * Step 1 of the registration (see WillNoRegisterFragment).
 */
public class WillNoRegisterOneFragment extends WillNoRegisterFragment {

    public WillNoRegisterOneFragment() {
        super(1);
    }
}
