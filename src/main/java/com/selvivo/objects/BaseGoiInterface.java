/*
 * Accessors that GoiObject and KanjiObject implement so either entry can be shown as display text,
 * a detail list or meanings.
 */
package com.selvivo.objects;

import java.util.ArrayList;

public interface BaseGoiInterface {
    public String getDisplayString();
    public ArrayList<String> getDetailString();
    public String getEnglishMeaning();
    public String getHiragabaMeaning();
    public String getRawMeaning();
}
