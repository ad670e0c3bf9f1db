/*
 * Static question list, count and time shared by every subclass, so one screen fills them and
 * another reads them.
 */
package com.selvivo.main;

import android.app.Activity;

import com.selvivo.objects.QuestionObject;

import java.util.ArrayList;

public class BaseActivity extends Activity{
	public static ArrayList<QuestionObject> arrQuestion;
	public static int numofQuest;
	public static int timeofQuest;
}
