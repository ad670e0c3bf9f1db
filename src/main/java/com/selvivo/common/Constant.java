/*
 * Collects the app's fixed strings in one place as public static final fields. The comments below
 * group them into ad settings, key names, share and dialog text, data key names and short text
 * tags; nothing here reads or changes them.
 */
package com.selvivo.common;

public class Constant {
	//CONFIG ADS
	public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	public static final String FIRST_OPEN = "FirstOpen";
	public static final String LANGUAGEKEY = "Keylanguage";
	
	//CONFIG SHARE & MAKER
	public static final String MINUTES = " Minutes";
	public static final String APP_NAME = "N4 JLPT PREPARE";
	public static final String APP_DESCRIPTION = "Application For Practising Before N4 Exam ";
	public static final String TYPE_OF_QUEST = "Type of Test: ";
	public static final String CONFIRM_FINISH_TEST = "Are you sure you have finished your test?";
	public static final String CONFIRM_CLOSE_APP = "Do you want to close?";
	public static final String WORD = " Words/";
	public static final String NUM_OF_CORRECT = "Correct: ";
	public static final String NO_ANSWER = "No Answer: ";
	public static final String APP_RESULT_1 = "has completed test N4 JLPT";
	public static final String APP_RESULT_2 = "words from app N4 JLPT PREPARE";
	public static final String APP_CAPTION = "Prepare For N4 Exam";
	public static final String APP_URL = "https://play.google.com/store/apps/details?id=com.selvivo.jlptn4";
	public static final String APP_THUMB_URL = "http://studio.example/uploads/events/icon_n4.png";
	public static final String APP_THUMB_URL1 = "http://studio.example/uploads/events/kanji_renshyu_icon_512.png";
	
	//DATA CONNECT
	public static final String ARR_RESULTS = "arrResult";
	public static final String NUMOFQUEST = "numofQuest";
	public static final String TIMEOFQUEST = "timeofQuest";
	/**
	 * Label text in the same form as NUM_OF_CORRECT and NO_ANSWER, though it sits with the key
	 * names in this group.
	 */
	public static final String NUM_OF_INCORRECT = "Incorrect: ";
	
	//TEXT CONSTANT
	public static final String ENG = "Eng";
	public static final String TEXT_KANJI = "KANJI";
	public static final String TEXT_VOCAB = "VOCAB";
	public static final String HIRAGANA = "Hiragana";
}
