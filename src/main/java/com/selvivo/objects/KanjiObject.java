/*
 * Mutable kanji entry with three strings that implements BaseGoiInterface: Kanji serves as both
 * the display text and the raw text, Kuniomy is the reading returned by getHiragabaMeaning, and
 * English is the meaning.
 */
package com.selvivo.objects;

import java.util.ArrayList;

public class KanjiObject implements BaseGoiInterface{
	String Kanji;
	String Kuniomy;
	String English;
	ArrayList<String> arrString;
	public KanjiObject(String kanji, String kuniomy, String english) {
		Kanji = kanji;
		Kuniomy = kuniomy;
		English = english;
	}

	/**
	 * English stays null here, so getEnglishMeaning returns null and the third item from
	 * getDetailString is null.
	 */
	public KanjiObject(String kanji, String kuniomy){
		Kanji = kanji;
		Kuniomy = kuniomy;
	}
	
	public KanjiObject() {
	}

	public String getKanji() {
		return Kanji;
	}
	public void setKanji(String kanji) {
		Kanji = kanji;
	}
	public String getKuniomy() {
		return Kuniomy;
	}
	public void setKuniomy(String kuniomy) {
		Kuniomy = kuniomy;
	}
	public String getEnglish() {
		return English;
	}
	public void setEnglish(String english) {
		English = english;
	}
	
	@Override
	public String getDisplayString() {
		return Kanji;
	}

	@Override
	public ArrayList<String> getDetailString() {
		// A new three-item list on each call, in the order Kanji, Kuniomy, English.
		arrString = new ArrayList<String>();
		arrString.add(Kanji);
		arrString.add(Kuniomy);
		arrString.add(English);
		return arrString;
	}

    @Override
    public String getEnglishMeaning() {
        return English;
    }

    @Override
    public String getHiragabaMeaning() {
        return Kuniomy;
    }

    @Override
    public String getRawMeaning() {
        return Kanji;
    }
}
