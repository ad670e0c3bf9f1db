/*
 * Mutable record for one vocabulary entry: the g_goi, g_hiragana and g_eng strings plus an id,
 * level, status, two date strings and a deletion flag. Several constructors fill only some fields
 * and leave the rest at Java defaults (0 or null). Through BaseGoiInterface, g_goi serves as both
 * the display text and the raw text, g_hiragana as the reading and g_eng as the English text, and
 * getDetailString combines all three into a list.
 */
package com.selvivo.objects;

import java.util.ArrayList;

public class GoiObject implements BaseGoiInterface{

	int g_id;
	int g_level;
	String g_goi;
	String g_hiragana;
	String g_eng;
	int g_status;
	String g_c_date;
	String g_u_date;
	int g_del_flag;
    /**
     * Replaced with a new list on each getDetailString call, so a list returned earlier is not
     * changed by a later call.
     */
    ArrayList<String> arrString;
	public GoiObject(int g_id, int g_level, String g_goi, String g_hiragana, String g_eng, int g_status, String g_c_date, String g_u_date, int g_del_flag) {
		super();
		this.g_id = g_id;
		this.g_level = g_level;
		this.g_goi = g_goi;
		this.g_hiragana = g_hiragana;
		this.g_eng = g_eng;
		this.g_status = g_status;
		this.g_c_date = g_c_date;
		this.g_u_date = g_u_date;
		this.g_del_flag = g_del_flag;
	}
	/**
	 * Leaves every field at its default: the ints are 0 and the strings and list are null.
	 */
	public GoiObject() {
	}
	
	public GoiObject(int g_id) {
		super();
		this.g_id = g_id;
	}
	public GoiObject(String g_goi) {
		this.g_goi = g_goi;
	}
     
    public GoiObject(String g_goi, String g_hiragana,String g_eng) {
        this.g_goi = g_goi;
        this.g_hiragana = g_hiragana;
        this.g_eng = g_eng;
    }
	public GoiObject(int g_id, String g_goi, String g_hiragana,
		String g_eng) {
	    this.g_id = g_id;
	    this.g_goi = g_goi;
	    this.g_hiragana = g_hiragana;
	    this.g_eng = g_eng;
	}
	
	public int getG_id() {
		return g_id;
	}
	public void setG_id(int g_id) {
		this.g_id = g_id;
	}
	public int getG_level() {
		return g_level;
	}
	public void setG_level(int g_level) {
		this.g_level = g_level;
	}
	public String getG_goi() {
		return g_goi;
	}
	public void setG_goi(String g_goi) {
		this.g_goi = g_goi;
	}
	public String getG_hiragana() {
		return g_hiragana;
	}
	public void setG_hiragana(String g_hiragana) {
		this.g_hiragana = g_hiragana;
	}
	public String getG_eng() {
		return g_eng;
	}
	public void setG_eng(String g_eng) {
		this.g_eng = g_eng;
	}
	public int getG_status() {
		return g_status;
	}
	public void setG_status(int g_status) {
		this.g_status = g_status;
	}
	public String getG_c_date() {
		return g_c_date;
	}
	public void setG_c_date(String g_c_date) {
		this.g_c_date = g_c_date;
	}
	public String getG_u_date() {
		return g_u_date;
	}
	public void setG_u_date(String g_u_date) {
		this.g_u_date = g_u_date;
	}
	public int getG_del_flag() {
		return g_del_flag;
	}
	public void setG_del_flag(int g_del_flag) {
		this.g_del_flag = g_del_flag;
	}

	/**
	 * Sets g_status to the fixed value 1; unlike setG_status, it takes no argument.
	 */
	public void setStatus(){
		g_status = 1;
	}
	
    /**
     * The arguments come in the order goi then English, and g_hiragana stays null, so
     * getHiragabaMeaning returns null for entries built this way.
     */
    public GoiObject(String g_goi, String g_eng) {
        this.g_eng = g_eng;
        this.g_goi = g_goi;
    }
    
    @Override
    public String getDisplayString() {
        return g_goi;
    }
    
    @Override
    public ArrayList<String> getDetailString() {
        // The order is fixed as g_goi, g_hiragana, g_eng, and a null field is added as a null
        // element, so the list always has three items.
        arrString = new ArrayList<String>();
        arrString.add(g_goi);
        arrString.add(g_hiragana);
        arrString.add(g_eng);
        return arrString;
    }

    @Override
    public String getEnglishMeaning() {
        return g_eng;
    }

    @Override
    public String getHiragabaMeaning() {
        return g_hiragana;
    }

    @Override
    public String getRawMeaning() {
        return g_goi;
    }
}
