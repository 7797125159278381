package com.example.guominyizhuapp.activity.will.register;

/**
 * The result page the registration lists open: the registration's detail, whose button the
 * "will_type_state" extra chooses.
 */
public class AllWillResultActivity extends WillRegisterDetailActivity {
}
