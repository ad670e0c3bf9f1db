/*
 * Runs a timed kanji quiz that shows one multiple-choice question at a time and then reports how
 * the user did. onCreate draws random KanjiObjects from the database and builds one
 * QuestionKanjiObject per item: that item is the right answer and three other drawn items are the
 * wrong options. The shared index field selects the question that the radio buttons, the Next and
 * Back buttons and the progress label all work on, and each click stores the user's choice in that
 * question object. Finishing, either by confirming or when the countdown reaches zero, opens a
 * result dialog whose counts come from scanning every question. Closing that dialog also closes
 * the screen.
 */
package com.selvivo.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.selvivo.adapter.QuestionAdapter;
import com.selvivo.adapter.ResultDetailKanjiAdapter;
import com.selvivo.database.DatabaseController;
import com.selvivo.jlptn4.R;
import com.selvivo.objects.ExamTypeObject;
import com.selvivo.objects.GoiObject;
import com.selvivo.objects.KanjiObject;
import com.selvivo.objects.N5CountTimer;
import com.selvivo.objects.QuestionKanjiObject;
import com.selvivo.utils.ConnectionDetector;
import com.selvivo.utils.FacebookObject;

import java.util.ArrayList;
import java.util.Collections;

public class ChoiceKanjiActivity extends BaseKanjiActivity {

	// Declare variable
	int index = 0, mlsecTimeofQuest, count = 0;
	String strIndex, strNumofQuest;
	/**
	 * arrKanji keeps the drawn order, so question i is built around arrKanji.get(i);
	 * arrAnswerKanjiShuffle is a copy that is reshuffled for every question to pick the wrong
	 * options.
	 */
	ArrayList<KanjiObject> arrKanji, arrAnswerKanjiShuffle;
	GoiObject objAnswer1, objAnswer2, objAnswer3, objRight;
	QuestionAdapter adapQuest;
	TextView tvGoi, tvEngMean, tvcountRight, tvCountNoChoose, tvCountWrong,
			tvTypeofQuest, tvTimeFinish, tvTitleTest, tvResultRight, tvCountTime;
	Button btnNext, btnBack, btnFinish, btnDetailResult, btnReplay, btnMenu,
			btnChoose, btnPreOption, btnFacebook;
	RadioGroup rdoGroup;
	RadioButton rdoChoice1, rdoChoice2, rdoChoice3, rdoChoice4;
	ImageView imgCheckRight;
	AlertDialog alertDialog;
	Intent intent;
	Dialog diaResult, diaDetailResult;
	long currentTime, initTime;
	ExamTypeObject objSelectedType;
	N5CountTimer countTime;
	DatabaseController dbController;
	ImageButton btnCloseDetails;
	ResultDetailKanjiAdapter  detailsAdapter;
	FacebookObject facebook;
	ConnectionDetector mCheckWifi;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choice_test);
		// Animation for change activity
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
						
		mCheckWifi = new ConnectionDetector(getApplicationContext());
		facebook = new FacebookObject(this);	
		intent = new Intent();
		loadAd();
		
		detailsAdapter = new ResultDetailKanjiAdapter(arrKanjiQuestion, getApplicationContext());
		
		// recieve Intent 
		Intent recieveIntend = getIntent();
		numofQuest = recieveIntend.getExtras().getInt("numofQuest"); // number of
																	// questions
		timeofQuest = recieveIntend.getExtras().getInt("timeofQuest");// time in
																		// minutes
		mlsecTimeofQuest = timeofQuest * 60 * 1000;

		//Init database 
		dbController = new DatabaseController(getApplicationContext());
		
		// Dismissing the result dialog also finishes the activity, so the Replay and Menu buttons
		// and any other dismissal all leave this screen.
		diaResult = new Dialog(this, R.style.mDialog){
			@Override
			public void dismiss() {
				super.dismiss();
				ChoiceKanjiActivity.this.finish();
			}
		};
		
		diaDetailResult = new Dialog(this, R.style.myDialog);
		
		tvTitleTest = (TextView) findViewById(R.id.tvTestTitle);
		tvGoi = (TextView) findViewById(R.id.tvGgoi);
		tvcountRight = (TextView) findViewById(R.id.tvCountRight);
		tvCountTime = (TextView) findViewById(R.id.tvCountTime);
		rdoGroup = (RadioGroup) findViewById(R.id.rdoGroup);
		rdoChoice1 = (RadioButton) findViewById(R.id.rdoChoice1);
		rdoChoice2 = (RadioButton) findViewById(R.id.rdoChoice2);
		rdoChoice3 = (RadioButton) findViewById(R.id.rdoChoice3);
		rdoChoice4 = (RadioButton) findViewById(R.id.rdoChoice4);
		btnBack = (Button) findViewById(R.id.btnBack);
		btnNext = (Button) findViewById(R.id.btnNext);
		btnFinish = (Button) findViewById(R.id.btnFinish);

		// Countdown timer; shows the result when the time runs out.
		countTime = new N5CountTimer(mlsecTimeofQuest, 1000, tvCountTime) {

			// Sets the label to 0:00 before showing the result because getDoneTime parses this
			// label, so the elapsed time then equals the full start time.
			@Override
			public void onFinish() {
				super.onFinish();
				tvCountTime.setText("0:00");
				showResultDialog();
			}
		};

		// set default button back at Start
		enableButton();

		countTime.start();
		/************ Random question **********/
		arrKanji = dbController.getRandomKanji(numofQuest);

		arrKanjiQuestion = new ArrayList<QuestionKanjiObject>();
		// The copy lets makeKanjiQuestion shuffle freely while arrKanji keeps the order that ties
		// each question to its right answer.
		arrAnswerKanjiShuffle = (ArrayList<KanjiObject>) arrKanji.clone();
		
		for (int i = 0; i < numofQuest; i++) { 
			arrKanjiQuestion.add(makeKanjiQuestion(i)); 
		}

		// Show content of question
		tvTitleTest.setText(R.string.btnKanji);

		tvGoi.setText(arrKanjiQuestion.get(index).getQuestion());

		// The four entries of the answer array map in order onto the four radio buttons, and that
		// same order is what setPosUserChoice records.
		rdoChoice1.setText((arrKanjiQuestion.get(index).getArrAnswerKuniomy())[0]);
		rdoChoice2.setText((arrKanjiQuestion.get(index).getArrAnswerKuniomy())[1]);
		rdoChoice3.setText((arrKanjiQuestion.get(index).getArrAnswerKuniomy())[2]);
		rdoChoice4.setText((arrKanjiQuestion.get(index).getArrAnswerKuniomy())[3]);
		// Show progress
		strIndex = intToStringWith2Zero(index + 1);
		strNumofQuest = intToStringWith2Zero(numofQuest);
		tvcountRight.setText(strIndex + "/" + strNumofQuest);
		
		// Event for For RadioButton 
		rdoChoice1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Stores the button id so check can restore the mark when the user comes back to
				// this question, and stores position 0 as the index of the chosen option.
				rdoChoice1.setChecked(true);
				arrKanjiQuestion.get(index).setIdUserChoice(rdoChoice1.getId());
				arrKanjiQuestion.get(index).setPosUserChoice(0);
				rdoChoice4.setChecked(false);
				rdoChoice2.setChecked(false);
				rdoChoice3.setChecked(false);
			}
		});

		rdoChoice2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rdoChoice2.setChecked(true);
				arrKanjiQuestion.get(index).setIdUserChoice(rdoChoice2.getId());
				arrKanjiQuestion.get(index).setPosUserChoice(1);
				rdoChoice4.setChecked(false);
				rdoChoice1.setChecked(false);
				rdoChoice3.setChecked(false);
			}
		});

		rdoChoice3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rdoChoice3.setChecked(true);
				arrKanjiQuestion.get(index).setIdUserChoice(rdoChoice3.getId());
				arrKanjiQuestion.get(index).setPosUserChoice(2);
				rdoChoice4.setChecked(false);
				rdoChoice1.setChecked(false);
				rdoChoice2.setChecked(false);
			}
		});

		rdoChoice4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rdoChoice4.setChecked(true);
				arrKanjiQuestion.get(index).setIdUserChoice(rdoChoice4.getId());
				arrKanjiQuestion.get(index).setPosUserChoice(3);
				rdoChoice1.setChecked(false);
				rdoChoice2.setChecked(false);
				rdoChoice3.setChecked(false);
			}
		});
		
		
		// For Next Button
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Show content of question
				++index;
				enableButton();
				// Going past the last question moves index back to the last one and asks for
				// confirmation, so if the user cancels, Next and Back still point at a valid
				// question.
				if (index >= numofQuest) {
					index = numofQuest - 1;
					FinishDialog();
				} else {	
					tvGoi.setText(arrKanjiQuestion.get(index).getQuestion());
					
					// Check is RadioButton's Checked or not
					check(arrKanjiQuestion.get(index).getIdUserChoice());

					// Show 4 options
					rdoChoice1.setText((arrKanjiQuestion.get(index).getArrAnswerKuniomy())[0]);
					rdoChoice2.setText((arrKanjiQuestion.get(index).getArrAnswerKuniomy())[1]);
					rdoChoice3.setText((arrKanjiQuestion.get(index).getArrAnswerKuniomy())[2]);
					rdoChoice4.setText((arrKanjiQuestion.get(index).getArrAnswerKuniomy())[3]);
					// Show progress
					strIndex = intToStringWith2Zero(index + 1);
					strNumofQuest = intToStringWith2Zero(numofQuest);
					tvcountRight.setText(strIndex + "/" + strNumofQuest);
				}
			}
		});

		// For Back Button
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back is disabled at index 0, so this decrement never reaches -1.
				index--;
				enableButton();
				
				check(arrKanjiQuestion.get(index).getIdUserChoice());
				tvGoi.setText(arrKanjiQuestion.get(index).getQuestion());

				rdoChoice1.setText((arrKanjiQuestion.get(index).getArrAnswerKuniomy())[0]);
				rdoChoice2.setText((arrKanjiQuestion.get(index).getArrAnswerKuniomy())[1]);
				rdoChoice3.setText((arrKanjiQuestion.get(index).getArrAnswerKuniomy())[2]);
				rdoChoice4.setText((arrKanjiQuestion.get(index).getArrAnswerKuniomy())[3]);

				// Show progress
				strIndex = intToStringWith2Zero(index + 1);
				strNumofQuest = intToStringWith2Zero(numofQuest);

				tvcountRight.setText(strIndex + "/" + strNumofQuest);
			}
		});

		// For Finish Button
		btnFinish.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FinishDialog();
			}
		});	
	}

	private void loadAd() {
		// Admob
		AdView adView = new AdView(this, AdSize.BANNER,
				"YOUR_ADMOB_PUBLISHER_ID");
		LinearLayout layout = (LinearLayout) findViewById(R.id.lnAdvertise);
		layout.addView(adView);

		AdRequest request = new AdRequest();
		adView.loadAd(request);
	}

	/**
	 * Checks the one button whose view id matches idUserChoice; any other value, such as the value
	 * stored for a question the user never answered, leaves all four unchecked.
	 */
	protected void check(int idUserChoice) {
		// Resets the group's remembered button, or checking that button again would uncheck it.
		rdoGroup.clearCheck();
		if (rdoChoice1.getId() == idUserChoice) {
			rdoChoice3.setChecked(false);
			rdoChoice2.setChecked(false);
			rdoChoice4.setChecked(false);
			rdoChoice1.setChecked(true);
		} else {
			if (rdoChoice2.getId() == idUserChoice) {
				rdoChoice1.setChecked(false);
				rdoChoice3.setChecked(false);
				rdoChoice4.setChecked(false);
				rdoChoice2.setChecked(true);
			} else {
				if (rdoChoice3.getId() == idUserChoice) {
					rdoChoice1.setChecked(false);
					rdoChoice2.setChecked(false);
					rdoChoice4.setChecked(false);
					rdoChoice3.setChecked(true);
				} else {
					if (rdoChoice4.getId() == idUserChoice) {
						rdoChoice1.setChecked(false);
						rdoChoice2.setChecked(false);
						rdoChoice3.setChecked(false);
						rdoChoice4.setChecked(true);
					} else {
						rdoChoice1.setChecked(false);
						rdoChoice2.setChecked(false);
						rdoChoice3.setChecked(false);
						rdoChoice4.setChecked(false);
					}
				}
			}
		}

	}

	/**
	 * Builds the question for position idx by walking the freshly shuffled copy from the start and
	 * taking the first three items not equal to the right answer. It then adds the right answer,
	 * shuffles the four, and records where the right answer ended up. For example, if the copy
	 * starts K7, K2, K5, K9 and K2 is right, the wrong options are K7, K5 and K9 and the walk
	 * stops at i = 4.
	 */
	public QuestionKanjiObject makeKanjiQuestion(int idx){
		// Declare variable
		int count = 0, i = 0, intRightAnswer;
		ArrayList<KanjiObject> arrKanjiAnswer = new ArrayList<KanjiObject>();
		KanjiObject objRight = arrKanji.get(idx);

		// Shuffle Kanji
		Collections.shuffle(arrAnswerKanjiShuffle);
		while (count < 3) {
			// Every entry equal to the right answer is skipped, so the right answer never appears
			// among the wrong options.
			if (arrAnswerKanjiShuffle.get(i).equals(objRight)) {
				i++;
			} else {
				arrKanjiAnswer.add(arrAnswerKanjiShuffle.get(i));
				i++;
				count++;
			}
		}

		// add right answer to question
		arrKanjiAnswer.add(objRight);

		// Shuffle answers
		Collections.shuffle(arrKanjiAnswer);

		// The wrong options never equal objRight, so the index found here is the only position of
		// the right answer.
		intRightAnswer = arrKanjiAnswer.indexOf(objRight);
		return new QuestionKanjiObject(arrKanjiAnswer, intRightAnswer);
	}

	/**
	 * The confirmation dialog is built once and then reused. OK stops the timer and shows the
	 * result. Cancel only closes the dialog, and the quiz and the timer carry on.
	 */
	public void FinishDialog() {
		if (alertDialog == null) {
			alertDialog = new AlertDialog.Builder(this)
					.setIcon(R.drawable.ico_warning)
					.setTitle(R.string.dialog_result_title)
					.setCancelable(false)
					.setPositiveButton(R.string.dialog_ok,
							new DialogInterface.OnClickListener() {
			
								@Override
								public void onClick(DialogInterface dialog, int which) {
									countTime.cancel();
									showResultDialog();
								}
							})
					.setNegativeButton(R.string.dialog_cancel,null)
					.create();
		}

		alertDialog.getWindow().getAttributes().windowAnimations = R.style.mDialog;
		// Skips showing the dialog while the activity is closing, because a window cannot be shown
		// for an activity that is going away.
		if (!isFinishing()) {
			alertDialog.show();
		}
	}

	/**
	 * Only Back depends on the position; Next stays enabled because pressing it on the last
	 * question opens the finish confirmation.
	 */
	public void enableButton() {

		if (index == 0) {
			btnBack.setEnabled(false);
		} else {
			btnBack.setEnabled(true);
		}
	
	}

	/**
	 * Counts the questions whose checkRight code is 0, the code this screen shows as correct;
	 * countWrong counts code 2 and countNoChoose counts code 1.
	 */
	public int countRight() {

		count = 0;
		for (int i = 0; i < numofQuest; i++) {
			if (arrKanjiQuestion.get(i).checkRight() == 0) {
				count++;
			}
		}
		return count;
	}

	public int countWrong() {
		count = 0;
		for (int i = 0; i < numofQuest; i++) {
			if (arrKanjiQuestion.get(i).checkRight() == 2) {
				count++;
			}
		}
		return count;
	}

	public int countNoChoose() {
		count = 0;
		for (int i = 0; i < numofQuest; i++) {
			if (arrKanjiQuestion.get(i).checkRight() == 1) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Fills the result dialog and shows it. tvcountRight is pointed at the dialog's correct-answer
	 * view, so from here on it no longer refers to the quiz's progress label.
	 */
	public void showResultDialog() {
		diaResult.setContentView(R.layout.result_dialog);
		diaResult.getWindow().getAttributes().windowAnimations = R.style.mDialog;
		diaResult.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// mapping with Layout
		tvTimeFinish = (TextView) diaResult.findViewById(R.id.txtTime);
		tvcountRight = (TextView) diaResult.findViewById(R.id.txtNumRemember);
		tvCountWrong = (TextView) diaResult.findViewById(R.id.tvNumofWrong);
		tvCountNoChoose = (TextView) diaResult
				.findViewById(R.id.tvNumofNoChoose);
		tvTypeofQuest = (TextView) diaResult.findViewById(R.id.tvTypeofQuest);
		btnFacebook = (Button) diaResult.findViewById(R.id.btnFB);
		btnReplay = (Button) diaResult.findViewById(R.id.btnReplay);
		btnMenu = (Button) diaResult.findViewById(R.id.btnMenu);
		btnDetailResult = (Button) diaResult
				.findViewById(R.id.btnDetailResult);

		// ==============================for FacebookButton
		btnFacebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posting is only tried when the connection check passes; otherwise a toast tells
				// the user to connect.
				if (mCheckWifi.isConnectingToInternet()) {
					postResultDialog();
				} else {
					Toast.makeText(getApplicationContext(), "You must to connect to internet", Toast.LENGTH_LONG).show();
				}
			}
		});

		// =============================for ReplayButton
		btnReplay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissing already finishes this activity through the dialog override. A new
				// instance then starts with the same question count and time, so the new quiz
				// draws a fresh set of questions.
				diaResult.dismiss();
				
				intent.setClass(getApplicationContext(),
						ChoiceKanjiActivity.class);
				intent.putExtra("numofQuest", numofQuest);
				intent.putExtra("timeofQuest", timeofQuest);
				startActivity(intent);
				finish();
			}
		});
		// =============================for GoBackButton
		btnMenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				diaResult.dismiss();
			
				intent.setClass(getApplicationContext(), MainActivity.class);
				startActivity(intent);
				finish();
			}
		});
		
		// ==============================for DetailResult
		btnDetailResult.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Reuses the shared intent object and swaps only its target class before starting
				// the detail screen.
				intent.setClass(getApplicationContext(), 
						DetailsKanjiResultActivity.class);
				startActivity(intent);
			}
		});
		
		// ============================show result
		tvTypeofQuest.setText(numofQuest + " "+ getString(R.string.txt_Words)+"\t\t\t" + timeofQuest + " " + getString( R.string.txt_Minutes));

		// This must run while the countdown label still shows the time left, since getDoneTime
		// reads that label.
		tvTimeFinish.setText(getDoneTime());
		tvcountRight.setText(String.valueOf(countRight()));
		tvCountWrong.setText(String.valueOf(countWrong()));
		tvCountNoChoose.setText(String.valueOf(countNoChoose()));

		if (!isFinishing()) {

			diaResult.show();
		}
	}

	/**
	 * Asks before posting; the negative button only closes the dialog.
	 */
	protected void postResultDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.dialog_question_post_facebook);
		builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				Toast.makeText(getApplicationContext(), "Please wait...", Toast.LENGTH_SHORT).show();
				postResultOnFacebook();
			}
		});
		builder.setNegativeButton(R.string.dialog_cancel,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});   
		builder.show();
		
	}
	
	public void postResultOnFacebook() {

		// Builds the post text from the same three counts shown in the result dialog, so their
		// values match what the user saw.
		String app_result = "has completed test N4 JLPT\n" + "Type of Test: " + numofQuest + " Words/" 
				+ timeofQuest + " Minutes\n" + "Correct: " + String.valueOf(countRight()) + "\nIncorrect: "
				+ String.valueOf(countWrong()) + "\n" + "No Answer: " + String.valueOf(countNoChoose());

		facebook.postResultOnFacebook(app_result,"N4 JLPT PREPARE", "Prepare For N4 Exam",
				"Application For Practising Before N4 Exam ",
				"https://play.google.com/store/apps/details?id=com.selvivo.jlptn4",
				"http://media.example/uploads/events/icon_n4.png",new Request.Callback() {
					
					// Shows the success toast once the request completes; the callback does not
					// read the response.
					@Override
					public void onCompleted(Response response) {
						Toast.makeText(getApplicationContext(), "Post on Facebook Successfully", Toast.LENGTH_LONG).show();
					}
				});
	}


	/**
	 * Parses the countdown label as minutes and seconds around the colon, e.g. 12:05 gives (12 *
	 * 60 + 5) * 1000 = 725000 ms. A label without a colon would make substring throw.
	 */
	public long convertToMlsecond(String min) {

		String strTimeCurrent = tvCountTime.getText().toString();
		String minPart = strTimeCurrent.substring(0, strTimeCurrent.indexOf(":"));
		String secPart = strTimeCurrent.substring(strTimeCurrent.indexOf(":") + 1);

		return (Long.valueOf(minPart) * 60 + Long.valueOf(secPart)) * 1000;
	}

	/**
	 * Splits milliseconds into minutes and seconds, e.g. 175000 gives 175 seconds, then 2 minutes
	 * and 55 seconds, shown as 02: 55.
	 */
	public String convertToString(long time) {
		long ss = time / 1000;
		long mm = ss / 60;
		ss = ss % 60;

		return intToStringWith2Zero(mm) + ": " + intToStringWith2Zero(ss);
	}

	/**
	 * Elapsed time is the timer's start value minus the time left, e.g. 900000 - 725000 = 175000
	 * ms, shown as 02: 55.
	 */
	public String getDoneTime() {
		
		String strTimeCurrent = tvCountTime.getText().toString();
		currentTime = convertToMlsecond(strTimeCurrent);
		initTime = countTime.getTimeStart();
		long doneTime = initTime - currentTime;
		return convertToString(doneTime);
	}

	/**
	 * Lists every question through a new adapter built on the current question list, and the close
	 * button dismisses only this dialog.
	 */
	public void showDetailResultDialog() {

		diaDetailResult.setContentView(R.layout.detail_result);
		diaDetailResult.getWindow().getAttributes().windowAnimations = R.style.myDialog;
		ListView listResult = (ListView) diaDetailResult.findViewById(R.id.lstResultDetail);

		ResultDetailKanjiAdapter detailsAdapter = new ResultDetailKanjiAdapter(arrKanjiQuestion, getApplicationContext());
		
		listResult.setAdapter(detailsAdapter);
		
		btnCloseDetails = (ImageButton)diaDetailResult.findViewById(R.id.imbtnOK);
		btnCloseDetails.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				diaDetailResult.dismiss();
			}
		});
		
		diaDetailResult.show();
	}

	/**
	 * Pads to at least two digits, e.g. 7 becomes 07 while 123 stays 123.
	 */
	public static String intToStringWith2Zero(long input) {
		return String.format("%02d", input);
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// The back key opens the finish confirmation instead of leaving at once, so a quiz ends
		// only through the result dialog.
		FinishDialog();
	}

	@Override
	protected void onDestroy() {
		// A closed screen's timer must not run out later and show the result.
		countTime.cancel();
		super.onDestroy();
	}
}
