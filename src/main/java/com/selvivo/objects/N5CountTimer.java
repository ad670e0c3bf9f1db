/*
 * Android countdown timer that writes the remaining time as mm:ss into a TextView on each tick and
 * keeps the last remaining value, so callers can read the start, remaining and elapsed times.
 */
package com.selvivo.objects;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.TextView;

public class N5CountTimer extends CountDownTimer{

	TextView tvTime;
	long mm;
	long ss;
	long currentTime;
	long initTime;
	String str;
	Dialog diaResult;
	
	public N5CountTimer(long millisInFuture, long countDownInterval, TextView tvTimeCounter) {
		super(millisInFuture, countDownInterval);
		tvTime = tvTimeCounter;
		initTime = millisInFuture;
	}

	@Override
	public void onFinish() {
		// Uses the value from the last tick rather than zero and adds no zero padding; for
		// example, 65000 ms gives ss=65, mm=1, ss=5, shown as "1:5".
		ss = currentTime/1000;
		mm = ss/60;
		ss = ss %60;
		tvTime.setText(mm + ":" + ss);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		currentTime = millisUntilFinished;
		// For example, 125000 ms gives ss=125, mm=2, ss=5, shown as "02:05".
		ss = millisUntilFinished/1000;
		mm = ss/60;
		ss = ss %60;
		
		tvTime.setText(intToStringWith2Zero(mm) + ":" + intToStringWith2Zero(ss));
	}
	
	public long getTimeStart(){
		return initTime;
	}
	
	public long getCurrentTime(){
		return currentTime;
	}
	
	public long getDoneTime(){
		// Before the first tick, currentTime is 0, so this returns the full initTime.
		return (initTime - currentTime);
	}
	
	public static String intToStringWith2Zero(long input){
		return String.format("%02d", input);
	}
}
