package com.example.guominyizhuapp.activity.will.register.fragment;

/**
 * Step 5 of the registration (see WillNoRegisterFragment).
 */
public class WillNoRegisterFiveFragment extends WillNoRegisterFragment {

    public WillNoRegisterFiveFragment() {
        super(5);
    }
}
