package com.example.guominyizhuapp.activity.will.register.fragment;

/**
 * Step 8 of the registration (see WillNoRegisterFragment).
 */
public class WillNoRegisterEightFragment extends WillNoRegisterFragment {

    public WillNoRegisterEightFragment() {
        super(8);
    }
}
