/*
 * Sets up the home screen. It prepares the database through DatabaseController, builds two lists
 * of exam presets (a question count and a time), and wires buttons to grammar, dictionary,
 * tutorial, info and Facebook sharing. The Kanji and Vocab buttons share one dialog,
 * dialstQuestion, filling it with different adapters. Tapping a row stores the preset in
 * objSelectedType and shows a QuickAction popup, whose play item starts ChoiceKanjiActivity or
 * ChoiceTestActivity with that preset's numbers as extras. A preference flag makes the tutorial
 * open on the first launch only.
 */
package com.selvivo.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;
import com.google.analytics.tracking.android.EasyTracker;
import com.selvivo.adapter.QuestionAdapter;
import com.selvivo.database.DatabaseController;
import com.selvivo.jlptn4.R;
import com.selvivo.objects.ExamTypeObject;
import com.selvivo.utils.ConnectionDetector;
import com.selvivo.utils.FacebookObject;

import java.io.IOException;
import java.util.ArrayList;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

public class MainActivity extends Activity{
	Button btnVocab,btnKanji,btnSearch,btnGrammar,btnExit,btnInfo, btnTutorial;
	Button btn_share;
	/**
	 * One Intent is reused for the tutorial and both test launches; each use calls setClass on it,
	 * and putExtra overwrites the same two keys, so extras from an earlier test launch stay
	 * attached when the tutorial is started with it.
	 */
	Intent intent;
	Dialog dialstQuestion,dialogInfo;
	ArrayList<ExamTypeObject>arrKanjiQuest, arrQuest;
	QuestionAdapter adapKanjiQuest, adapQuest;
	QuickAction mQuickAction, mQuickAction2;
	ActionItem playAction;
	int numOfQuest,timeOfQuest;
	/**
	 * Preset picked in the question dialog; both QuickAction listeners read it, so a row click
	 * must happen before the play item is tapped.
	 */
	ExamTypeObject objSelectedType;
	FacebookObject facebook;
	ImageButton imgExitDia;
	DatabaseController dbController;
	ConnectionDetector connector;
	SharedPreferences mSetting;	
	
	/*
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		dbController = new DatabaseController(this);
		try {
			// An IOException is only printed, so onCreate carries on even if database setup
			// failed.
			dbController.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// This preference file holds the FirstOpen flag checked at the end of onCreate.
		mSetting = getSharedPreferences("N5JLPT", MODE_PRIVATE);		
		dialogInfo = new Dialog(this, R.style.DialogSlideAnim);
		// Content must be set before the dialog's findViewById below, or imgExitDia would be null
		// when Information() attaches its listener.
		dialogInfo.setContentView(R.layout.info_layout);
		
		facebook = new FacebookObject(this);
		connector = new ConnectionDetector(this);
		EasyTracker.getInstance().setContext(this);
		intent = new Intent();
		
		// Shared by both list dialogs; each show method sets the content view again and replaces
		// the listeners before showing it.
		dialstQuestion = new Dialog(this, R.style.myDialog);
		//Kanji type
		arrKanjiQuest = new ArrayList<ExamTypeObject>();
		// The adapter takes the preset list returned by addKanjiTypeObject.
		adapKanjiQuest = new QuestionAdapter(this, addKanjiTypeObject());
		//Vocab Object
		arrQuest  = new ArrayList<ExamTypeObject>();
		adapQuest = new QuestionAdapter(this, addVocabTypeObject());
		
		//Set all views
		btnVocab = (Button)findViewById(R.id.btnVocabulary);
		btnSearch = (Button)findViewById(R.id.btnSearch);
		btnInfo = (Button)findViewById(R.id.btnInfo);
		btnTutorial = (Button)findViewById(R.id.btnTutorial);
		playAction = new ActionItem();
		playAction.setIcon(getResources().getDrawable(R.drawable.selector_play_test));
		playAction.setTitle(getResources().getString(R.string.txtPlayTest));
		mQuickAction = new QuickAction(this);
		mQuickAction2 = new QuickAction(this);
		// The same ActionItem goes into both popups; they differ only in the listener, which picks
		// the activity to start.
		mQuickAction.addActionItem(playAction);
		mQuickAction2.addActionItem(playAction);
		
		// Runs when play is tapped after a Kanji row click set objSelectedType; the list dialog is
		// dismissed before the test activity starts.
		mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
			@Override
			public void onItemClick(QuickAction quickAction, int pos, int actionId) {
				quickAction.getActionItem(pos);           
                intent.setClass(getApplicationContext(),ChoiceKanjiActivity.class);
                // Keys must match the ones the started activity reads; both popups use the same
                // two keys.
                intent.putExtra("numofQuest", objSelectedType.getNumQuestion());
                intent.putExtra("timeofQuest", objSelectedType.getTimeQuestion());
                dialstQuestion.dismiss();
                startActivity(intent);
				
			}
		});
		
		// Vocab counterpart of the listener above; only the target class differs.
		mQuickAction2.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {			
			@Override
			public void onItemClick(QuickAction quickAction, int pos, int actionId) {
				quickAction.getActionItem(pos);
				intent.setClass(getApplicationContext(), ChoiceTestActivity.class);
				intent.putExtra("numofQuest", objSelectedType.getNumQuestion());
				intent.putExtra("timeofQuest", objSelectedType.getTimeQuestion());
				dialstQuestion.dismiss();	
				startActivity(intent);				
			}
		});
		
		//View in Info dialog
		imgExitDia = (ImageButton)dialogInfo.findViewById(R.id.imgbtnExitInfo);
		btnGrammar = (Button)findViewById(R.id.btnGram);
		btnKanji = (Button)findViewById(R.id.btnKanji);
		btn_share = (Button)findViewById(R.id.btnFb1);
		
		// Needs btnInfo, btnTutorial and imgExitDia already looked up, so it runs after those
		// findViewById calls.
		Information();
		btn_share.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Sharing starts only when a connection is reported; otherwise a long toast is
				// shown instead.
				if(connector.isConnectingToInternet())
					shareAppOnFacebook();
				else
					Toast.makeText(getApplicationContext(), "You must to connect to internet", Toast.LENGTH_LONG).show();				
			}
		});
		
		btnKanji.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				showKanjiQuestDialog();
			}
		});
		btnGrammar.setOnClickListener(new View.OnClickListener() {			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this,GrammarActivity.class);
				startActivity(i);
				// The transition is applied right after startActivity so it animates this launch.
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
		});		
		
		btnSearch.setOnClickListener(new View.OnClickListener() {			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this,DictionaryActivity.class);
				startActivity(i);
				// Same slide transition as the grammar button.
				overridePendingTransition(R.anim.right_in, R.anim.left_out);
			}
		});		
		
		btnVocab.setOnClickListener(new Button.OnClickListener() {			
			@Override
			public void onClick(View v) {
				showQuesDialog();
			}
		});
		
		/*
		 * Check first open for tutorial.
		 */
		boolean firstOpen = mSetting.getBoolean("FirstOpen", true);
		// The flag is written false before performClick so the tutorial opens only once;
		// performClick works because Information() already set the tutorial button's listener.
		if(firstOpen){
			SharedPreferences.Editor ed = mSetting.edit();
			ed.putBoolean("FirstOpen", false);
			// commit writes synchronously, so the flag is stored before the tutorial activity
			// starts.
			ed.commit();
			btnTutorial.performClick();
		}
		
	}
	
	
	/**
	 *
	 *	Kanji type list.
	 *
	 */
	public ArrayList<ExamTypeObject> addKanjiTypeObject() {
		
		// Five presets, each built from two numbers passed to ExamTypeObject, in the order the
		// dialog lists them; the play listeners read them back with getNumQuestion and
		// getTimeQuestion.
		ArrayList<ExamTypeObject> arrExamTypeKanji = new ArrayList<ExamTypeObject>();
		//Object
		ExamTypeObject objQuest1 = new ExamTypeObject(30, 5);
		ExamTypeObject objQuest2 = new ExamTypeObject(40, 7);
		ExamTypeObject objQuest3 = new ExamTypeObject(50, 9);
		ExamTypeObject objQuest4 = new ExamTypeObject(60, 10);
		ExamTypeObject objQuest5 = new ExamTypeObject(70, 12);
		//Add Object
		arrExamTypeKanji.add(objQuest1);
		arrExamTypeKanji.add(objQuest2);
		arrExamTypeKanji.add(objQuest3);
		arrExamTypeKanji.add(objQuest4);
		arrExamTypeKanji.add(objQuest5);
		return arrExamTypeKanji;
	}
	/**
	 * Question list Kanji dialog
	 * 	Clicks event for Kanji type
	 */
	public void showKanjiQuestDialog() {
		// Setup the window
		dialstQuestion.setContentView(R.layout.list_item_question);
        // The window animation is set on the dialog's attributes each time, before show.
        dialstQuestion.getWindow().getAttributes().windowAnimations = R.style.myDialog;
        //Declare List view
        ListView lstQuestion = (ListView)dialstQuestion.findViewById(R.id.listQuestion);
		//ListQuestion
        btnExit = (Button)dialstQuestion.findViewById(R.id.btnBackKanji);
        // List position maps straight to the adapter, so getItem(position) below returns the
        // tapped preset.
        lstQuestion.setAdapter(adapKanjiQuest);
        
        lstQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        	@Override
        	public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
        		// The preset is stored before the popup is shown, because the popup's listener
        		// reads objSelectedType rather than the row.
        		objSelectedType = (ExamTypeObject) adapKanjiQuest.getItem(position);
        		view.setSelected(true);
    			// The popup is anchored to the tapped row.
    			mQuickAction.show(view);
    		}
        });
        
        //Exit Kanji question dialog
        btnExit.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Closes the list without starting anything; objSelectedType keeps its last value.
				dialstQuestion.dismiss();
			}
		});
		dialstQuestion.show();
	}
	/*
	 *
	 * Vocab type list.
	 *
	 */
	public ArrayList<ExamTypeObject> addVocabTypeObject() {
		
		// Six vocabulary presets; compared with the Kanji list, they reach larger first values, up
		// to 200.
		ArrayList<ExamTypeObject> arrTypeVocabQuest = new ArrayList<ExamTypeObject>();
		//Object
		ExamTypeObject objQuest1 = new ExamTypeObject(30, 5);
		ExamTypeObject objQuest2 = new ExamTypeObject(50, 9);
		ExamTypeObject objQuest3 = new ExamTypeObject(70, 12);
		ExamTypeObject objQuest4 = new ExamTypeObject(90, 15);
		ExamTypeObject objQuest5 = new ExamTypeObject(100, 17);
		ExamTypeObject objQuest6 = new ExamTypeObject(200, 37);
		//Add Object
		arrTypeVocabQuest.add(objQuest1);
		arrTypeVocabQuest.add(objQuest2);
		arrTypeVocabQuest.add(objQuest3);
		arrTypeVocabQuest.add(objQuest4);
		arrTypeVocabQuest.add(objQuest5);
		arrTypeVocabQuest.add(objQuest6);
		return arrTypeVocabQuest;
	}
	/**
	 * 
	 * Question list dialog
	 * 	Clicks event for Vocab type
	 */
	public void showQuesDialog() {
		// Setup the window
		dialstQuestion.setContentView(R.layout.list_item_question);
        dialstQuestion.getWindow().getAttributes().windowAnimations = R.style.myDialog;
      //Declare List view & button exit on dialog
        ListView lstQuestion = (ListView)dialstQuestion.findViewById(R.id.listQuestion);
      //ListQuestion
        btnExit = (Button)dialstQuestion.findViewById(R.id.btnBackKanji);
        // Same layout and back button id as the Kanji dialog; only the adapter and the popup
        // differ.
        lstQuestion.setAdapter(adapQuest);
        
        lstQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        	@Override
        	public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
        		objSelectedType = (ExamTypeObject) adapQuest.getItem(position);
        		view.setSelected(true);
        		mQuickAction2.show(view);
        	}
        });
        //Exit Question dialog
        btnExit.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				dialstQuestion.dismiss();
			}
		});
		dialstQuestion.show();
	}
	
	@Override
	public void onActivityResult(int requestCode,int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result is forwarded to the active Facebook session only when an Intent came back.
		if(data != null){
			// Share On Facebook
			Session.getActiveSession().onActivityResult(this, requestCode,
					resultCode, data);
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Analytics start and stop are paired with onStart and onStop; the tracker's context was
		// set in onCreate.
		EasyTracker.getInstance().activityStart(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
	/**
	 * Shares the app on Facebook.
	 * 
	 * */
	public void shareAppOnFacebook() {
		// Define the callback for what to do once user confirms
		WebDialog.OnCompleteListener doWhenComplete = new WebDialog.OnCompleteListener() {

			@Override
			public void onComplete(Bundle values, FacebookException error) {
				// Four outcomes. No error with a post_id gives success. No error without a post_id
				// counts as cancelled. A cancel exception is also cancelled. Any other error
				// reports failure.
				if (error == null) {
					// When the app is authorized by the user, the resulting
					// parameters
					// include a post ID that can be used to query the Graph
					// API.
					final String postId = values.getString("post_id");
					if (postId != null) {
						// Display a success message
						Toast.makeText(getApplicationContext(),
								"Success posted FB !", Toast.LENGTH_SHORT)
								.show();
					} else {
						Toast.makeText(getApplicationContext(), "Publish cancelled",
								Toast.LENGTH_SHORT).show();
					}
				} else if (error instanceof FacebookOperationCanceledException) {
					Toast.makeText(getApplicationContext(), "Publish cancelled",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(), "Error posting story",
							Toast.LENGTH_SHORT).show();
				}
			}
		};
		// Passes the title, caption, description, store page address, icon address and callback to
		// FacebookObject.
		facebook.shareAppOnFacebook("N4 JLPT PREPARE", "Prepare For N4 Exam",
				"Application For Practising Before N4 Exam ",
				"https://play.google.com/store/apps/details?id=com.selvivo.jlptn4",
				"http://app-maker.example/uploads/events/icon_n4.png", doWhenComplete);
	}
	//==================================================================
	Request.GraphUserCallback doComplete = new Request.GraphUserCallback() {
		
		@Override
		public void onCompleted(GraphUser user, Response response) {
			// Stores the fetched Graph user on the FacebookObject.
			facebook.setGraphUser(user);			
		}
	};
	/**
	 * Wires opening and closing of the info dialog and the tutorial button; it must run after
	 * those views are looked up.
	 */
	private void Information() {
		btnInfo.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				dialogInfo.show();
				// The transition call comes right after showing the dialog.
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
			}
		});
		imgExitDia.setOnClickListener(new View.OnClickListener() {			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				dialogInfo.dismiss();				
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
			}
		});
		btnTutorial.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reuses the shared intent, resetting only its target class.
				intent.setClass(getApplicationContext(), TutorialActivity.class);
				startActivity(intent);
			}
		});
	}
	/*
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// Back asks for confirmation. setCancelable(false) means only the buttons close the alert.
		// OK finishes this activity, and Cancel has a null listener, so it just dismisses.
		new AlertDialog.Builder(this)
		.setIcon(R.drawable.icon)
		.setTitle(R.string.txtCloseApp)
		.setCancelable(false)
		.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {
				finish();				
			}})
			.setNegativeButton(R.string.dialog_cancel, null).show();	
		
	}
}
