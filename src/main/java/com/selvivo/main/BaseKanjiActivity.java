/*
 * Static kanji question list, count and time, readable by any subclass without passing them
 * through intents.
 */
package com.selvivo.main;

import android.app.Activity;

import com.selvivo.objects.QuestionKanjiObject;

import java.util.ArrayList;

public class BaseKanjiActivity extends Activity{
	public static ArrayList<QuestionKanjiObject> arrKanjiQuestion;
	public static int numofQuest;
	public static int timeofQuest;
}
