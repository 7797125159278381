/*
 * Serializable record of four string fields: id, name, sort and content.
 */
package com.example.guominyizhuapp.bean;

import java.io.Serializable;

public class DataListBean implements Serializable {
	public String id;
	public String name;
	public String sort;
	public String content;
}
