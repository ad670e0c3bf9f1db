/*
 * Gives the app a read-write SQLite database copied from a file bundled in the assets. The
 * constructor works out the database directory; if no file of that name is there, it has the
 * helper create an empty one and overwrites it with the asset's bytes. After that, the methods run
 * queries on the helper's connection and save each handle in one shared field. Some return a
 * cursor left on its first row, or null when nothing matched, and keep the database open; the list
 * methods copy rows into word or kanji objects and then close it, and insert closes it too.
 */
package com.selvivo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.selvivo.objects.GoiObject;
import com.selvivo.objects.KanjiObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseController extends SQLiteOpenHelper {

	// The Android's default system path of your application database.
	private static String DB_PATH = "";

	/**
	 * The same name is used for the asset file, the copied file and the helper's own database, so
	 * the helper opens the copied file.
	 */
	private static final String DB_NAME = "db_goi_n4.sqlite";

	/**
	 * Most methods reassign this handle, so close() only closes the one stored last.
	 */
	private SQLiteDatabase myDataBase;

	private String TABLE_T_GOI = "tbl_goi";
	private String TABLE_T_GRAMMAR = "tbl_grammar";

	private final Context myContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DatabaseController(Context context) {

		// Version 1 with empty onCreate and onUpgrade, so every table comes from the copied asset
		// and not from code here.
		super(context, DB_NAME, null, 1);
		this.myContext = context;

		// Asks for the path of a file named "f" in the database directory and drops its last
		// character, so ".../databases/f" becomes ".../databases/".
		File dbFile = myContext.getDatabasePath("f");
		DB_PATH = dbFile.getAbsolutePath()
				.substring(0, dbFile.getAbsolutePath().length() - 1);

		try {

			// The copy runs inside the constructor, so the first construction does disk I/O on the
			// calling thread.
			createDataBase();

		} catch (IOException e) {

			// Turns the checked exception into an Error, so callers of the constructor are not
			// forced to catch anything.
			throw new Error("Unable to create database");

		}

	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		// Tests only whether the file is present, not what it holds.
		boolean dbExist = checkDataBase();

		if (dbExist) {
			Log.d("Alex", DB_PATH);
		} else {

			// Having the helper open its database first creates the directory and an empty file at
			// the target path before the asset bytes are written over it.
			myDataBase = this.getWritableDatabase();

			try {

				copyDataBase();

			} catch (IOException e) {

				throw new Error("Error copying database");

			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		String myPath = DB_PATH + DB_NAME;
		File f = new File(myPath);
		return f.exists();

	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 * */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;
		// NO_LOCALIZED_COLLATORS alone also means read-write mode; the new handle replaces
		// whatever myDataBase held.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS);

	}

	@Override
	public synchronized void close() {

		// Closes the last stored handle first, then lets the helper close its own connection.
		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	/**
	 * Returns null when the query matches no rows, so callers must check for null. The database
	 * stays open, as the cursor reads its rows from it.
	 */
	public Cursor query(String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy) {
		myDataBase = this.getWritableDatabase();
		Cursor cursor = myDataBase.query(table, columns, selection, selectionArgs,
				groupBy, having, orderBy);
		if (cursor != null) {
			if (!cursor.moveToFirst()) {
				cursor.close();
				cursor = null;
			}
		}
		
		return cursor;
	}
	
	/**
	 * Returns the new row id, or -1 on failure. Closing the database here also makes cursors still
	 * open from query, getAllData or getAllDatabase on that same connection unusable, so finish
	 * with them first.
	 */
	public long insert(String table, String nullColumnHack, ContentValues values) {
		myDataBase = this.getWritableDatabase();
		long insertRet = myDataBase.insert(table, nullColumnHack, values);
		if(insertRet == -1){
			Log.d("Sam", "Insert db error");
		}
		myDataBase.close();
		return insertRet;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Every row of tbl_goi, positioned on the first row, or null when the table is empty; the
	 * caller must close the cursor.
	 */
	public Cursor getAllData() {
		Cursor cursor = null;
		myDataBase = this.getWritableDatabase();
		String search = "select * from " + TABLE_T_GOI ;
		cursor = myDataBase.rawQuery(search, null);
		if (cursor != null) {
			if (!cursor.moveToFirst()) {
				cursor.close();
				cursor = null;
			}
		}
		return cursor;		
	}
	
	/**
	 * Same as getAllData, but for tbl_grammar.
	 */
	public Cursor getAllDatabase() {
		String searchs = "select * from  " + TABLE_T_GRAMMAR;
		Cursor cur = null;
		myDataBase = this.getWritableDatabase();
		cur = myDataBase.rawQuery(searchs, null);
		if (cur != null) {
			if (!cur.moveToFirst()) {
				cur.close();
				cur = null;
			}
		}
		return cur;
	}
	
	/**
	 * Picks numofQuest random tbl_goi rows with a non-empty g_goi and reads columns 2, 3 and 4 by
	 * position. The first row is read before any check, so the query must return at least one row.
	 * SQLite treats a negative LIMIT as no limit.
	 */
	public ArrayList<GoiObject> getRandom(int numofQuest){
		ArrayList<GoiObject> arrGoi = new ArrayList<GoiObject>();
        Cursor cursor = null;
		myDataBase = this.getWritableDatabase();
		String sql = "SELECT * FROM tbl_goi where g_goi !='' order by random() limit " + numofQuest;
		cursor  = myDataBase.rawQuery(sql,null);
		
		cursor.moveToFirst();
		String g_goi  = cursor.getString(2);
		String g_hiragana  = cursor.getString(3);
		String g_eng  = cursor.getString(4);			
		// Keeps at most two meanings, then strips the first bracketed note; "eat, dine, feast
		// (food)" becomes "eat,  dine".
		g_eng = convertString(g_eng, ",");
		g_eng = removeExcessString(g_eng);
		GoiObject objGoi = new GoiObject(g_goi, g_hiragana, g_eng);
		arrGoi.add(objGoi);	
		
		
		while(cursor.moveToNext()) {
			String g_goi1  = cursor.getString(2);
			String g_hiragana1  = cursor.getString(3);
			String g_eng1  = cursor.getString(4);		
			g_eng1 = convertString(g_eng1, ",");
			g_eng1 = removeExcessString(g_eng1);
			GoiObject objGoi1 = new GoiObject(g_goi1, g_hiragana1, g_eng1);
			arrGoi.add(objGoi1);						
		}
	
		cursor.close();
		myDataBase.close();
		
		return arrGoi;
	}
	
	/**
	 * Like getRandom, but for tbl_kanji rows with a non-empty kunyomi, reading columns 1, 3 and 4;
	 * the English text is kept as stored.
	 */
	public ArrayList<KanjiObject> getRandomKanji(int numofQuest){
		ArrayList<KanjiObject> arrKanji = new ArrayList<KanjiObject>();
        Cursor cursor = null;
		myDataBase = this.getWritableDatabase();
		String sql = "SELECT * FROM tbl_kanji where kunyomi !='' order by random() limit " + numofQuest;
		cursor  = myDataBase.rawQuery(sql,null);
		
		cursor.moveToFirst();
		String kanji  = cursor.getString(1);
		String kuniomy  = cursor.getString(3);
		String eng  = cursor.getString(4);			
		KanjiObject objKanji = new KanjiObject(kanji, kuniomy, eng);
		arrKanji.add(objKanji);				
		
		while(cursor.moveToNext()) {
			String kanji1  = cursor.getString(1);
			String kuniomy1  = cursor.getString(3);
			String eng1  = cursor.getString(4);						
			KanjiObject objKanji1 = new KanjiObject(kanji1, kuniomy1, eng1);
			arrKanji.add(objKanji1);						
		}
	
		cursor.close();
		myDataBase.close();
		
		return arrKanji;
	}
	
	/**
	 * Every tbl_kanji row with no filter, read by column position. As in getRandomKanji, at least
	 * one row is needed before the first read.
	 */
	public ArrayList<KanjiObject> getAllKanji(){
		ArrayList<KanjiObject> arrKanji = new ArrayList<KanjiObject>();
        Cursor cursor = null;
		myDataBase = this.getWritableDatabase();
		String sql = "SELECT * FROM tbl_kanji";
		cursor  = myDataBase.rawQuery(sql,null);
		
		cursor.moveToFirst();
		String kanji  = cursor.getString(1);
		String kuniomy  = cursor.getString(3);
		String eng  = cursor.getString(4);			
		KanjiObject objKanji = new KanjiObject(kanji, kuniomy, eng);
		arrKanji.add(objKanji);				
		
		while(cursor.moveToNext()) {
			String kanji1  = cursor.getString(1);
			String kuniomy1  = cursor.getString(3);
			String eng1  = cursor.getString(4);						
			KanjiObject objKanji1 = new KanjiObject(kanji1, kuniomy1, eng1);
			arrKanji.add(objKanji1);						
		}
	
		cursor.close();
		myDataBase.close();
		
		return arrKanji;
	}
	
	/**
	 * Every tbl_goi row, including those with an empty g_goi, and with the English text untrimmed,
	 * unlike getRandom and getList.
	 */
	public ArrayList<GoiObject> getAllGoi(){
		ArrayList<GoiObject> arrGoi = new ArrayList<GoiObject>();
        Cursor cursor = null;
		myDataBase = this.getWritableDatabase();
		String sql = "SELECT * FROM tbl_goi";
		cursor  = myDataBase.rawQuery(sql,null);
		
		cursor.moveToFirst();
		String g_goi  = cursor.getString(2);
		String g_hiragana  = cursor.getString(3);
		String g_eng  = cursor.getString(4);					
		GoiObject objGoi = new GoiObject(g_goi, g_hiragana, g_eng);
		arrGoi.add(objGoi);	
		
		
		while(cursor.moveToNext()) {
			String g_goi1  = cursor.getString(2);
			String g_hiragana1  = cursor.getString(3);
			String g_eng1  = cursor.getString(4);					
			GoiObject objGoi1 = new GoiObject(g_goi1, g_hiragana1, g_eng1);
			arrGoi.add(objGoi1);						
		}
	
		cursor.close();
		myDataBase.close();
		
		return arrGoi;
	}
	
	/**
	 * A record above 0 limits the result to that many rows with a non-empty g_goi; 0 or less
	 * returns all of them. Columns are looked up by name, not position.
	 */
	public ArrayList<GoiObject> getList(int record){
		ArrayList<GoiObject> arrGoi = new ArrayList<GoiObject>();
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT * " );

		if (record > 0) {
			sql.append(" FROM " + TABLE_T_GOI + " WHERE g_goi!='' LIMIT " + record);
		} else {
			sql.append(" FROM " + TABLE_T_GOI + " WHERE g_goi!=''");
		}
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(sql.toString(), null);
		try {
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						GoiObject objWord = new GoiObject();
						int index = cursor.getColumnIndexOrThrow("g_goi");
						String strId = cursor.getString(index);
						objWord.setG_goi(strId);

						index = cursor.getColumnIndexOrThrow("g_hiragana");
						String strHira = cursor.getString(index);
						objWord.setG_hiragana(strHira);
						
						index = cursor.getColumnIndexOrThrow("g_eng");
						String strEng = cursor.getString(index);
						objWord.setG_eng(strEng);
						index = cursor.getColumnIndexOrThrow("g_status");
						String strStt = cursor.getString(index);
						// A null or non-numeric g_status makes parseInt throw; the catch below
						// logs it and returns the words read up to that row.
						objWord.setG_status(Integer.parseInt(strStt));

						arrGoi.add(objWord);

					} while (cursor.moveToNext());

				}
			}
		} catch (Exception e) {
			Log.e("getList", "Exception" + e);
		} finally {
			// Runs whether or not a row failed, so the cursor and database are closed on every
			// path out of the try.
			cursor.close();
			db.close();

			Log.e("", "size get =" + arrGoi.size());

		}
		Log.e("", "size get =" + arrGoi.size());

		return arrGoi;
	}
	
	/**
	 * Only acts when splitting gives more than two pieces. "go, walk, run" splits into "go", "
	 * walk" and " run" and becomes "go,  walk", with a double space because the second piece keeps
	 * its leading space. Two pieces or fewer come back unchanged.
	 */
	public String convertString(String str, String split){
		String convertStr = str;
		String[] arrStr = str.split(split);
		if(arrStr.length > 2){
			convertStr = arrStr[0] + ", " + arrStr[1];
		}
		return convertStr;
	}
	
	/**
	 * Text with no "(" or no ")" after it comes back unchanged; "to eat (food)" becomes "to eat "
	 * and keeps the trailing space.
	 */
	public String removeExcessString(String str) {
		int open = str.indexOf("(");
		int close = str.indexOf(")", open);
		if (open >= 0 && close > open) {
			// Removes from the first "(" to the first ")" after it, both included, and every other
			// occurrence of that same text.
			String excessStr = str.substring(open, close + 1);
			str = str.replace(excessStr, "");
		}
		return str;
	}

}
