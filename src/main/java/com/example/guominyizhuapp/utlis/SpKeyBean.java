package com.example.guominyizhuapp.utlis;

/**
 * Keys stored in SpUtils.
 */
public class SpKeyBean {
    /** logged-in user id */
    public static final String uid = "uid";
    /** RongCloud token */
    public static final String rongToken = "rongToken";
    /** will type: "1" 遗嘱, "2" 遗赠, "3" 遗赠抚养协议 */
    public static final String will_type = "will_type";
    /** id of the will registration being edited */
    public static final String id = "id";
    public static final String yizhuId_1 = "yizhuId_1";
    /** member level */
    public static final String level = "level";
    public static final String money = "money";
    public static final String fuwu_id = "fuwu_id";
    public static final String user_yiid = "user_yiid";
    public static final String user_zengid = "user_zengid";
}
