/*
 * Serializable multiple-choice question over GoiObject options. The index right marks the correct
 * option, whose g_goi is the question text, and posUserChoice holds the chosen index, with -1 for
 * no choice. The getters return the hiragana and English text of the correct or chosen option, and
 * checkRight grades the choice.
 */
package com.selvivo.objects;

import android.content.Context;

import com.selvivo.jlptn4.R;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionObject implements Serializable {
	ArrayList<GoiObject> arrAnswer;
	int right;
	int idUserChoice;
	int posUserChoice;
	
	public QuestionObject(ArrayList<GoiObject> parrAnswer, int pRight){
		arrAnswer = parrAnswer;
		this.right = pRight;
		// -1 means no answer has been chosen yet; checkRight and both user-choice getters test for
		// it.
		posUserChoice = -1;
	}

	public ArrayList<GoiObject> getArrAnswer() {
		return arrAnswer;
	}
	public void setArrAnswer(ArrayList<GoiObject> arrAnswer) {
		this.arrAnswer = arrAnswer;
	}
	public int getRight() {
		return right;
	}
	public void setRight(int right) {
		this.right = right;
	}
	public int getIdUserChoice() {
		return idUserChoice;
	}
	public void setIdUserChoice(int idUserChoice) {
		this.idUserChoice = idUserChoice;
	}
	public int getPosUserChoice() {
		return posUserChoice;
	}
	public void setPosUserChoice(int posUserChoice) {
		this.posUserChoice = posUserChoice;
	}
	
	public String getQuestion(){
		return arrAnswer.get(right).getG_goi();
	}
	
	public String getRightHiragana(){
		return arrAnswer.get(right).getG_hiragana();
	}
	
    public String getRightEng(){
        return arrAnswer.get(right).getG_eng();
    }
	
	public String getHiraganaUserChoice(Context pContext){
		if(posUserChoice == -1){
			// With no choice, this returns the localized No_Choice string from resources, which is
			// why it takes a Context.
			return pContext.getString(R.string.No_Choice);
		}else{
			return arrAnswer.get(posUserChoice).getG_hiragana();
		}
	}
	
	public String getEngUserChoice(Context pContext){
	    if(posUserChoice == -1){
	        // Unlike the hiragana variant, no choice gives an empty string here.
	        return "";
	    }else{
	        return arrAnswer.get(posUserChoice).getG_eng();
	    }
	}
	
	public String[] getArrAnswerHiragana(){
		// Reads exactly indices 0 to 3, so the list must hold at least four options.
		String[] arrStr = new String[4];
		arrStr[0] = arrAnswer.get(0).getG_hiragana();
		arrStr[1] = arrAnswer.get(1).getG_hiragana();
		arrStr[2] = arrAnswer.get(2).getG_hiragana();
		arrStr[3] = arrAnswer.get(3).getG_hiragana();
		return arrStr;
	}
	
	public String[] getArrAnswerEng(){
		String[] arrStr = new String[4];
		arrStr[0] = arrAnswer.get(0).getG_eng();
		arrStr[1] = arrAnswer.get(1).getG_eng();
		arrStr[2] = arrAnswer.get(2).getG_eng();
		arrStr[3] = arrAnswer.get(3).getG_eng();
		return arrStr;
	}

	
    public int checkRight(){
        // Returns 0 for the right answer, 1 when nothing was chosen and 2 for a wrong choice; for
        // example, with right=2, a choice of 2 gives 0, -1 gives 1 and 0 gives 2.
        if(right == posUserChoice){
            return 0;
        }else if(posUserChoice == -1){
            return 1;
        }
        return 2;
    }
}
