package com.example.guominyizhuapp.activity.will.register.fragment;

/**
 * Step 6 of the registration (see WillNoRegisterFragment).
 */
public class WillNoRegisterSixFragment extends WillNoRegisterFragment {

    public WillNoRegisterSixFragment() {
        super(6);
    }
}
