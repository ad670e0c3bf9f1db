/*
 * One multiple-choice question over a list of KanjiObject options. The index right marks the
 * correct option, whose Kanji is the question text, and posUserChoice holds the chosen index, with
 * -1 meaning no choice. The getters return the reading and English text of the correct or chosen
 * option, and checkRight grades the choice.
 */
package com.selvivo.objects;

import android.content.Context;

import java.util.ArrayList;

public class QuestionKanjiObject {
	ArrayList<KanjiObject> arrAnswer;
	int right;
	int idUserChoice;
	int posUserChoice;
	
	public QuestionKanjiObject(ArrayList<KanjiObject> pArrAnswer, int right){
		this.arrAnswer = pArrAnswer;
		this.right = right;
		// -1 marks that no answer has been chosen; checkRight and the user-choice getters test for
		// it.
		posUserChoice = -1;
	}

	public ArrayList<KanjiObject> getArrAnswer() {
		return arrAnswer;
	}

	public void setArrAnswer(ArrayList<KanjiObject> arrAnswer) {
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
		return arrAnswer.get(right).getKanji();
	}
	
	public String getKuniomy(){
		return arrAnswer.get(right).Kuniomy;
	}
	
    public String getRightEng(){
        return arrAnswer.get(right).getEnglish();
    }
	
	public String getKuniomyUserChoice(Context pContext){
		// With no choice, this returns an empty string rather than a message.
		if(posUserChoice == -1){
			return "";
		}else{
			return arrAnswer.get(posUserChoice).getKuniomy();
		}
	}
	
	public String getEngUserChoice(){
		if(posUserChoice == -1){
			// With no choice, this returns a fixed English message instead of a meaning.
			return "Your did not choose answer";
		}else{
			return arrAnswer.get(posUserChoice).getEnglish();
		}
	}
	
	public String[] getArrAnswerKuniomy(){
		// Reads exactly indices 0 to 3, so the list must hold at least four options; any further
		// options are left out.
		String[] arrStr = new String[4];
		arrStr[0] = arrAnswer.get(0).getKuniomy();
		arrStr[1] = arrAnswer.get(1).getKuniomy();
		arrStr[2] = arrAnswer.get(2).getKuniomy();
		arrStr[3] = arrAnswer.get(3).getKuniomy();
		return arrStr;
	}
	
	public String[] getArrAnswerEng(){
		String[] arrStr = new String[4];
		arrStr[0] = arrAnswer.get(0).getEnglish();
		arrStr[1] = arrAnswer.get(1).getEnglish();
		arrStr[2] = arrAnswer.get(2).getEnglish();
		arrStr[3] = arrAnswer.get(3).getEnglish();
		return arrStr;
	}
	
	/**
	 * Returns 0 when the choice equals right, 1 when nothing was chosen and 2 for a wrong choice.
	 */
	public int checkRight(){
		if(right == posUserChoice){
			return 0;
		}else if(posUserChoice == -1){
			return 1;
		}
		return 2;
	}
	
	/**
	 * Appends to the list passed to the constructor, which is the same list object that
	 * getArrAnswer returns.
	 */
	public void add(KanjiObject obj){
		arrAnswer.add(obj);
	}
}
