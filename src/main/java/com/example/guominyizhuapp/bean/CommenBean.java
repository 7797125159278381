package com.example.guominyizhuapp.bean;

/**
 * A reply that carries only the result envelope (the same as BaseBean).
 */
public class CommenBean extends BaseBean {
}
