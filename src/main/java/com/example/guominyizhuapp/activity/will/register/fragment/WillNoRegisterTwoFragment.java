package com.example.guominyizhuapp.activity.will.register.fragment;

/**
 * Step 2 of the registration (see WillNoRegisterFragment).
 */
public class WillNoRegisterTwoFragment extends WillNoRegisterFragment {

    public WillNoRegisterTwoFragment() {
        super(2);
    }
}
