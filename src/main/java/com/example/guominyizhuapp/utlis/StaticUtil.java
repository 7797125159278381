package com.example.guominyizhuapp.utlis;

public class StaticUtil {
    /** phone number of the logged-in user */
    public static String phone;
}
