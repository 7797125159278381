/*
 * Event carrying one integer position, readable directly or by getter.
 */
package com.example.guominyizhuapp.event;

public class MainPositionEvent {

	public MainPositionEvent(int setPoi) {
		this.setPoi = setPoi;
	}

	public int setPoi;

	public int getSetPoi() {
		return setPoi;
	}

	public void setSetPoi(int setPoi) {
		this.setPoi = setPoi;
	}


}
