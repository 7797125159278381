package com.example.guominyizhuapp.activity.will.register.fragment;

/**
 * Step 4 of the registration (see WillNoRegisterFragment).
 */
public class WillNoRegisterFourFragment extends WillNoRegisterFragment {

    public WillNoRegisterFourFragment() {
        super(4);
    }
}
