/*
 * Mutable holder for an item string and its detail text with an int id; the two-argument
 * constructor leaves g_id at 0.
 */
package com.selvivo.objects;

public class GrammarObject {
    int g_id;
    String g_item;
    String g_detail;
    public GrammarObject(String g_item, String g_detail) {
        this.g_item = g_item;
        this.g_detail = g_detail;
    }
	public GrammarObject(int g_id, String g_item, String g_detail) {
        this.g_id = g_id;
        this.g_item = g_item;
        this.g_detail = g_detail;
    }
	
	
	public int getG_id() {
		return g_id;
	}
	public void setG_id(int g_id) {
		this.g_id = g_id;
	}
	public String getG_item() {
		return g_item;
	}
	public void setG_item(String g_item) {
		this.g_item = g_item;
	}
	public String getG_detail() {
		return g_detail;
	}
	public void setG_detail(String g_detail) {
		this.g_detail = g_detail;
	}
	
}
