package com.example.guominyizhuapp.activity.will.register.fragment;

/**
 * Step 3 of the registration (see WillNoRegisterFragment).
 */
public class WillNoRegisterThreeFragment extends WillNoRegisterFragment {

    public WillNoRegisterThreeFragment() {
        super(3);
    }
}
