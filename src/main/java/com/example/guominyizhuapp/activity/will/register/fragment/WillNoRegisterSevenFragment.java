package com.example.guominyizhuapp.activity.will.register.fragment;

/**
 * Step 7 of the registration (see WillNoRegisterFragment).
 */
public class WillNoRegisterSevenFragment extends WillNoRegisterFragment {

    public WillNoRegisterSevenFragment() {
        super(7);
    }
}
