/*
 * Runs a timed multiple-choice vocabulary test. onCreate reads the question count and minutes from
 * the launching intent, draws that many random words from the database, builds one four-option
 * question per word and starts a countdown. The Next and Back buttons move the shared index
 * through arrQuestion and restore the stored choice, while the radio buttons write the user's
 * choice into the current question. Finishing, pressing back or letting the timer run out leads to
 * the result dialog, which tallies answers, works out elapsed time from the timer label, and
 * offers replay, menu, details or a Facebook post. Dismissing that dialog finishes the activity.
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
import com.facebook.Session;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.selvivo.adapter.QuestionAdapter;
import com.selvivo.adapter.ResultDetailAdapter;
import com.selvivo.database.DatabaseController;
import com.selvivo.jlptn4.R;
import com.selvivo.objects.ExamTypeObject;
import com.selvivo.objects.GoiObject;
import com.selvivo.objects.KanjiObject;
import com.selvivo.objects.N5CountTimer;
import com.selvivo.objects.QuestionKanjiObject;
import com.selvivo.objects.QuestionObject;
import com.selvivo.utils.ConnectionDetector;
import com.selvivo.utils.FacebookObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Keeps all test state in fields shared by the anonymous listeners, so every handler reads and
 * writes the same index and question list.
 */
public class ChoiceTestActivity extends BaseActivity  {

	protected static final int DISPLAY_DLG = 0;
	protected static final int MY_DIALOG = 0;
	QuestionAdapter adapQuest;
	AlertDialog alertDialog;
	/**
	 * index is the position of the question on screen, and every listener reads it. count is
	 * scratch space that the three counting methods reset and reuse.
	 */
	int index = 0, count = 0;	
	long initTime, currentTime;
	int mlsecTimeofQuest;
	/**
	 * arrGoi keeps the drawn words in question order, and arrAnswerShuffle is a reordered copy
	 * used only to pick wrong answers.
	 */
	ArrayList<GoiObject> arrAnswerShuffle, arrGoi;
	ArrayList<KanjiObject> arrAnswerKanjiShuffle, arrKanji;
	TextView tvTitleTest, tvGoi, tvCountTime,tvTimeFinish,tvcountRight,tvCountWrong,
			tvCountNoChoose, tvResultRight, tvEngMean, tvTypeofQuest;
	RadioGroup rdoGroup;
	RadioButton rdoChoice1, rdoChoice2, rdoChoice3, rdoChoice4;
	Button btnPreOption, btnBack, btnFinish, btnChoose, btnNext, btnDetailResult,
			btnFacebook, btnReplay, btnMenu;
	ImageButton btnCloseDetails;
	ImageView imgCheckRight;

	GoiObject objRight, objAnswer1, objAnswer2, objAnswer3;
	ArrayList<QuestionKanjiObject> arrKanjiQuestion;
	ExamTypeObject objSelectedType;
	N5CountTimer countTime;
	Intent intent;
	/**
	 * These hold the two-digit "current/total" parts of the progress label, for example "03" and
	 * "10".
	 */
	String strNumofQuest,strIndex;
	DatabaseController dbController;
	ResultDetailAdapter detailsAdapter;
	Dialog diaResult, diaDetailResult;
	FacebookObject facebook;
	ConnectionDetector mCheckWifi;


	@Override
	@SuppressLint("NewApi") protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choice_test);
        this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        mCheckWifi = new ConnectionDetector(getApplicationContext());
		facebook = new FacebookObject(this);
		intent = new Intent();
		loadAd();
		detailsAdapter = new ResultDetailAdapter(arrQuestion, getApplicationContext());
		Intent recieveIntend = getIntent();
		// Both extras must be present, or getExtras() gives no values to read. Replay puts the
		// same two keys back when it restarts this screen.
		numofQuest = recieveIntend.getExtras().getInt("numofQuest");
		timeofQuest = recieveIntend.getExtras().getInt("timeofQuest");
		// Converts minutes to milliseconds for the timer, so 10 minutes becomes 10 * 60 * 1000 =
		// 600000.
		mlsecTimeofQuest = timeofQuest * 60 * 1000;
		dbController = new DatabaseController(getApplicationContext());

		// Closing the result dialog also closes the test screen
		diaResult = new Dialog(this, R.style.myDialog) {
			@Override
			public void dismiss() {
				super.dismiss();
				finish();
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
		
		// The timer is given the total milliseconds, a 1000 ms step and the label it updates. When
		// it runs out, the test ends without asking for confirmation.
		countTime = new N5CountTimer(mlsecTimeofQuest, 1000, tvCountTime) {
			@Override
			public void onFinish() {
				super.onFinish();
				// The label is forced to "0:00" before the result is built, because getDoneTime
				// reads the remaining time from this label.
				ChoiceTestActivity.this.tvCountTime.setText("0:00");
				showResultDialog();
			}
		};
		// Disables Back while the first question is shown.
		enableButton();
		countTime.start();

		// The number of words drawn fixes the number of questions, because question i uses word i
		// as its right answer.
		arrGoi = dbController.getRandom(numofQuest);
		arrQuestion = new ArrayList<QuestionObject>();
		// Shuffling only this copy in makeQuestion leaves arrGoi in order, so arrGoi.get(i) stays
		// the right word for question i.
		arrAnswerShuffle = (ArrayList<GoiObject>) arrGoi.clone();
		for (int i = 0; i < numofQuest; i++) {
			arrQuestion.add(makeQuestion(i));
		} 

		tvTitleTest.setText(R.string.btnVoca);
		// Shows the first question (index 0) and its four option texts. The same block is repeated
		// in the Next and Back handlers.
		tvGoi.setText(arrQuestion.get(index).getQuestion());
		rdoChoice1.setText(arrQuestion.get(index).getArrAnswerEng()[0]);
		rdoChoice2.setText(arrQuestion.get(index).getArrAnswerEng()[1]);
		rdoChoice3.setText(arrQuestion.get(index).getArrAnswerEng()[2]);
		rdoChoice4.setText(arrQuestion.get(index).getArrAnswerEng()[3]);
		strIndex = intToStringWith2Zero(index+1);
		strNumofQuest = intToStringWith2Zero(numofQuest);
		tvcountRight.setText(strIndex+"/"+strNumofQuest);
		// Each radio handler checks its own button, unchecks the other three by hand, and stores
		// two values on the current question: the button's view id, which check() uses to restore
		// the selection, and its 0–3 position.
		rdoChoice1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rdoChoice1.setChecked(true);
				arrQuestion.get(index).setIdUserChoice(rdoChoice1.getId());
				arrQuestion.get(index).setPosUserChoice(0);
				rdoChoice4.setChecked(false);
				rdoChoice2.setChecked(false);
				rdoChoice3.setChecked(false);
			}
		});

		rdoChoice2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rdoChoice2.setChecked(true);
				arrQuestion.get(index).setIdUserChoice(rdoChoice2.getId());
				arrQuestion.get(index).setPosUserChoice(1);
				rdoChoice4.setChecked(false);
				rdoChoice1.setChecked(false);
				rdoChoice3.setChecked(false);
			}
		});

		rdoChoice3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rdoChoice3.setChecked(true);
				arrQuestion.get(index).setIdUserChoice(rdoChoice3.getId());
				arrQuestion.get(index).setPosUserChoice(2);
				rdoChoice4.setChecked(false);
				rdoChoice1.setChecked(false);
				rdoChoice2.setChecked(false);
			}
		});

		rdoChoice4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rdoChoice4.setChecked(true);
				arrQuestion.get(index).setIdUserChoice(rdoChoice4.getId());
				arrQuestion.get(index).setPosUserChoice(3);
				rdoChoice1.setChecked(false);
				rdoChoice2.setChecked(false);
				rdoChoice3.setChecked(false);
			}
		});
	

		// Moves forward one question. Going past the last question asks to finish instead of
		// showing a new one.
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				index++;
				enableButton();

				// For example, with 10 questions a Next press on index 9 makes index 10. It is set
				// back to 9 so the last question stays valid behind the confirmation dialog.
				if (index >= numofQuest) {
					index = numofQuest - 1;
					FinishDialog();
				} else {
					tvGoi.setText(arrQuestion.get(index).getQuestion());
					// Restores any earlier choice for this question, or clears all four buttons
					// when none was made.
					check(arrQuestion.get(index).getIdUserChoice());
					rdoChoice1.setText(arrQuestion.get(index).getArrAnswerEng()[0]);
					rdoChoice2.setText(arrQuestion.get(index).getArrAnswerEng()[1]);
					rdoChoice3.setText(arrQuestion.get(index).getArrAnswerEng()[2]);
					rdoChoice4.setText(arrQuestion.get(index).getArrAnswerEng()[3]);
					strIndex = intToStringWith2Zero(index+1);
					strNumofQuest = intToStringWith2Zero(numofQuest);
					tvcountRight.setText(strIndex+"/"+strNumofQuest);
				}
			}
		});

		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Cannot go below 0, because enableButton disables Back whenever index is 0.
				index--;
				enableButton();
				check(arrQuestion.get(index).getIdUserChoice());
				tvGoi.setText(arrQuestion.get(index).getQuestion());
				rdoChoice1.setText(arrQuestion.get(index).getArrAnswerEng()[0]);
				rdoChoice2.setText(arrQuestion.get(index).getArrAnswerEng()[1]);
				rdoChoice3.setText(arrQuestion.get(index).getArrAnswerEng()[2]);
				rdoChoice4.setText(arrQuestion.get(index).getArrAnswerEng()[3]);
				strIndex = intToStringWith2Zero(index+1);
				strNumofQuest = intToStringWith2Zero(numofQuest);
				tvcountRight.setText(strIndex+"/"+strNumofQuest);
			}
		});

		// Finish always asks for confirmation. The timer stops only if the user confirms.
		btnFinish.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FinishDialog();
			}
		});
	}

	/**
	 * Adds a banner view to the lnAdvertise layout and requests an ad for it.
	 */
	private void loadAd() {
		AdView adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		LinearLayout layout = (LinearLayout) findViewById(R.id.lnAdvertise);
		layout.addView(adView);
		AdRequest request = new AdRequest();
		adView.loadAd(request);
	}

	/**
	 * Matches a stored view id against the four buttons and checks only the one it finds. Any
	 * other id, such as the value on an unanswered question, leaves all four unchecked.
	 */
	protected void check(int idUserChoice) {
		// Resets the group's remembered button, or checking that button again would uncheck it.
		rdoGroup.clearCheck();
		if (rdoChoice1.getId() == idUserChoice) {
			rdoChoice3.setChecked(false);
			rdoChoice2.setChecked(false);
			rdoChoice4.setChecked(false);
			rdoChoice1.setChecked(true);
		} else if (rdoChoice2.getId() == idUserChoice) {
			rdoChoice1.setChecked(false);
			rdoChoice3.setChecked(false);
			rdoChoice4.setChecked(false);
			rdoChoice2.setChecked(true);
		} else if (rdoChoice3.getId() == idUserChoice) {
			rdoChoice1.setChecked(false);
			rdoChoice2.setChecked(false);
			rdoChoice4.setChecked(false);
			rdoChoice3.setChecked(true);
		} else if (rdoChoice4.getId() == idUserChoice) {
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

	// Picks three other words as wrong answers and mixes them with the right one
	public QuestionObject makeQuestion(int idx) {
		// Picks three words from a freshly shuffled copy and skips the right word, so the wrong
		// options are distinct from it. The copy must hold at least three other entries, or get(i)
		// runs past the end of the list.
		ArrayList<GoiObject> arrAnswer = new ArrayList<GoiObject>();
		GoiObject objRight = arrGoi.get(idx);
		int count = 0;
		int i = 0;
		Collections.shuffle(arrAnswerShuffle);
		while (count < 3) {
			if (arrAnswerShuffle.get(i).equals(objRight)) {
				i++;
				continue;
			}
			arrAnswer.add(arrAnswerShuffle.get(i));
			i++;
			count++;
		}
		// The right word is added last and the list is shuffled again, so its position is random.
		// indexOf then records where it ended up, for example 2 if it landed third.
		arrAnswer.add(objRight);
		Collections.shuffle(arrAnswer);
		return new QuestionObject(arrAnswer,	arrAnswer.indexOf(objRight));
	}

	@SuppressLint("NewApi")
	public void FinishDialog() {

		// The dialog is built once and reused, so repeated Finish, Next or back presses show the
		// same instance.
		if (alertDialog == null) {
			alertDialog = new AlertDialog.Builder(this)
			.setIcon(R.drawable.ico_warning)
			.setTitle(R.string.dialog_result_title)
			.setCancelable(false)
			.setPositiveButton(R.string.dialog_ok,new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int which) {					
					// The countdown is cancelled before the result is shown, so onFinish cannot
					// open the result a second time.
					countTime.cancel();
					showResultDialog();
				}
			}).setNegativeButton(R.string.dialog_cancel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					}).create();
		}

		alertDialog.getWindow().getAttributes().windowAnimations = R.style.mDialog;
		// The dialog is shown only while the activity is not finishing.
		if (!isFinishing()) {
			alertDialog.show();
		}
	}

	public void enableButton() {
		if (index == 0) {
			btnBack.setEnabled(false);
		} else {
			btnBack.setEnabled(true);
		}
	}

	/**
	 * The three counters each scan all numofQuest questions and group them by checkRight(): code 0
	 * is counted here, 2 in countWrong and 1 in countNoChoose.
	 */
	public int countRight() {
		count = 0;
		for (int i = 0; i < numofQuest; i++) {
			if (arrQuestion.get(i).checkRight() == 0) {
				count++;
			}
		}
		return count;
	}

	public int countWrong() {
		count = 0;
		for (int i = 0; i < numofQuest; i++) {
			if (arrQuestion.get(i).checkRight() == 2) {
				count++;
			}
		}
		return count;
	}

	public int countNoChoose() {
		count = 0;
		for (int i = 0; i < numofQuest; i++) {
			if (arrQuestion.get(i).checkRight() == 1) {
				count++;
			}
		}
		return count;
	}

	public void showResultDialog() {
		// Sets the layout and looks up its views again on every call.
		diaResult.setContentView(R.layout.result_dialog);
		diaResult.getWindow().getAttributes().windowAnimations = R.style.mDialog;

		tvTimeFinish = (TextView) diaResult.findViewById(R.id.txtTime);
		// From here on, tvcountRight refers to the dialog's count view rather than the test
		// screen's progress label.
		tvcountRight = (TextView) diaResult.findViewById(R.id.txtNumRemember);
		tvCountWrong = (TextView) diaResult.findViewById(R.id.tvNumofWrong);
		tvCountNoChoose = (TextView) diaResult.findViewById(R.id.tvNumofNoChoose);
		tvTypeofQuest = (TextView) diaResult.findViewById(R.id.tvTypeofQuest);
		btnFacebook = (Button) diaResult.findViewById(R.id.btnFB);
		btnReplay = (Button) diaResult.findViewById(R.id.btnReplay);
		btnMenu = (Button) diaResult.findViewById(R.id.btnMenu);
		btnDetailResult = (Button) diaResult.findViewById(R.id.btnDetailResult);
		btnFacebook.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Checks connectivity before offering to post, and shows a toast instead when
				// there is no internet connection.
				if(mCheckWifi.isConnectingToInternet()){
					postResultDialog();
				}else{
					Toast.makeText(getApplicationContext(), "You must to connect to internet", Toast.LENGTH_LONG).show();
				}

			}
		});

		btnReplay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				diaResult.dismiss();
				// Restarts this activity with the same question count and time, then finishes the
				// current one.
				intent.setClass(getApplicationContext(), ChoiceTestActivity.class);
				intent.putExtra("numofQuest", numofQuest);
				intent.putExtra("timeofQuest", timeofQuest);
				diaResult.dismiss();
				startActivity(intent);
				finish();
			}
		});

		btnMenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				diaResult.dismiss();
				// Reuses the shared intent to return to the main screen and closes this test.
				intent.setClass(getApplicationContext(),MainActivity.class);
				startActivity(intent);
				finish();
			}
		});

		btnDetailResult.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens the details screen with the shared intent. The test screen is not finished
				// here.
				intent.setClass(getApplicationContext(), DetailsResultActivity.class);
				startActivity(intent);
			}
		});

		// Shows the test settings, for example "10 Words" and "5 Minutes" separated by tabs.
		tvTypeofQuest.setText(numofQuest + " "+ getString(R.string.txt_Words) 
				+ "\t\t\t"+ timeofQuest + " "+ getString(R.string.txt_Minutes));
		// Elapsed time is computed before the counts are filled in.
		tvTimeFinish.setText(getDoneTime());
		tvcountRight.setText(String.valueOf(countRight()));
		tvCountWrong.setText(String.valueOf(countWrong()));
		tvCountNoChoose.setText(String.valueOf(countNoChoose()));

		// Skipped if the activity is already finishing, for example after a Replay or Menu press.
		if (!isFinishing()) {
			diaResult.show();
		}
	}
	
	@SuppressLint("NewApi")
	protected void postResultDialog() {
		// Asks the user to confirm before posting. Only the OK button triggers the post.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.dialog_question_post_facebook);
		builder.setPositiveButton(R.string.dialog_ok,
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						Toast.makeText(getApplicationContext(), "Please wait...",
								Toast.LENGTH_SHORT).show();
						postResultOnFacebook();
					}
				});

		builder.setNegativeButton(R.string.dialog_cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builder.show();
	}

	public void postResultOnFacebook() {
		// Builds the post text from the current settings and the same counters the result dialog
		// uses.
		String app_result = "has completed test N4 JLPT"
				+ "\nType of Test: "+numofQuest+" Words/"+timeofQuest+" Minutes"
				+ "\nCorrect: "	+ String.valueOf(countRight()) 
				+ "\nIncorrect: " + String.valueOf(countWrong())
				+ "\nNo Answer: " + String.valueOf(countNoChoose());

		facebook.postResultOnFacebook(app_result, "N4 JLPT PREPARE",
				"Prepare For N4 Exam",
				"Application For Practising Before N4 Exam ", 
				"https://play.google.com/store/apps/details?id=com.selvivo.jlptn4",
				"http://company.example/uploads/events/icon_n4.png",
				new Request.Callback() {					
					@Override
					public void onCompleted(Response response) {
						Toast.makeText(getApplicationContext(), "Post on Facebook Successfully",
								Toast.LENGTH_LONG).show();
					}
				});
	}

	// Reads the remaining time shown as "m:ss" in the timer view; the argument is not used
	public long convertToMlsecond(String min) {
		// For example, a label of "3:20" gives (3 * 60 + 20) * 1000 = 200000 ms. The label must
		// contain a colon with whole numbers on both sides.
		String strTimeCurrent = tvCountTime.getText().toString();		
		String minPart = strTimeCurrent.substring(0, strTimeCurrent.indexOf(":"));
		String secPart = strTimeCurrent.substring(strTimeCurrent.indexOf(":")+1);
		return (Long.valueOf(minPart)*60+Long.valueOf(secPart))*1000;
	}

	public String convertToString(long time) {

		// Splits milliseconds into minutes and seconds. For example, 100000 gives 100 seconds,
		// which is ss = 40 and mm = 1, formatted as "01: 40".
		long mm = time/1000;
		long ss = mm % 60;
		mm = mm / 60;

		return intToStringWith2Zero(mm)+ ": " + intToStringWith2Zero(ss);
	}

	/**
	 * Elapsed time is getTimeStart() minus the remaining time shown on the label. If
	 * getTimeStart() gives 300000 and the label shows "3:20", the done time is 300000 - 200000 =
	 * 100000, shown as "01: 40".
	 */
	public String getDoneTime() {
		String strTimeCurrent = tvCountTime.getText().toString();
		currentTime = convertToMlsecond(strTimeCurrent);
		initTime = countTime.getTimeStart();
		long doneTime = initTime - currentTime;
		return convertToString(doneTime);
	}

	public void showDetailResultDialog() {
		diaDetailResult.setContentView(R.layout.detail_result);
		diaDetailResult.getWindow().getAttributes().windowAnimations =R.style.myDialog;
		ListView listResult = (ListView) diaDetailResult.findViewById(R.id.lstResultDetail);
		// Creates a new adapter over the current question list each time the dialog opens.
		ResultDetailAdapter detailsAdapter = new ResultDetailAdapter(arrQuestion, getApplicationContext());
		listResult.setAdapter(detailsAdapter);
		btnCloseDetails = (ImageButton) diaDetailResult.findViewById(R.id.imbtnOK);
		btnCloseDetails.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				diaDetailResult.dismiss();		
			}
		});
		diaDetailResult.show();
	}

	/**
	 * Pads to at least two digits: 7 becomes "07", while 123 stays "123".
	 */
	public static String intToStringWith2Zero(long input) {  
	  return String.format("%02d", input);     
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands the result to the active Facebook session only when the returned intent is not
		// null.
		if (data != null) { 
		  Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data); 
		} 
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// Back asks for confirmation instead of leaving the test at once.
		FinishDialog();
	}

	@Override
	protected void onDestroy() {
		// A closed screen's timer must not run out later and show the result.
		countTime.cancel();
		// The timer is cancelled before the activity is destroyed.
		super.onDestroy();
	}
}
