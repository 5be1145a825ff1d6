/*
 * Keeps a word database copied from a raw resource into the app's databases directory and answers
 * the game's queries against it. The constructor copies the file only when it is absent.
 * openDatabase must then be called, since every query uses the database field and only
 * openDatabase sets it. loadRandomWord and getRandomCategory hand back their results through the
 * word, meaning and categoryName fields, so callers read those fields afterwards. The language
 * argument is concatenated into the SQL as a table name, a Categories column and a column prefix.
 */
package com.pelreza.kryptoleksa;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GameDatabase extends SQLiteOpenHelper {

	private SQLiteDatabase database;
	private String key = "59785550077"; 
	String word = "";
	String meaning = "";
	String categoryName = "";
	private final Context context;
	private static String databaseName = "xyz.db";
	/**
	 * Static and rewritten by every constructor call; it ends with a slash so the file name can be
	 * appended directly.
	 */
	private static String databasePath = "";
	 
	public GameDatabase(Context context) {
		super(context, databaseName, null ,1); 
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
	        databasePath = context.getApplicationInfo().dataDir + "/databases/";
	    } else{
	        databasePath = "/data/data/" + context.getPackageName() + "/databases/";
	    } 
		this.context = context;
		prepareDatabase();
		this.getReadableDatabase();
	
	}
	
	private boolean databaseExists(){
	    File dbFile = new File(databasePath + databaseName);
	    return dbFile.exists();
	}
	
	private void copyDatabase() throws IOException {
		InputStream copyFrom = context.getResources().openRawResource(R.raw.highscores);
		OutputStream copyTo = new FileOutputStream(databasePath + databaseName);
		
		byte[] buffer = new byte[1024];
		
		int length;
		// read returns -1 at the end of the stream, which stops the loop; each pass writes only
		// the bytes actually read.
		while((length = copyFrom.read(buffer)) > 0){
			copyTo.write(buffer, 0, length);
		}
		
		copyTo.flush();
		copyTo.close();
		copyFrom.close();
	}
	
	@Override
	public synchronized void close() {
		if(database != null){
			database.close();
		}
		super.close();
	}
	private void prepareDatabase(){
		if(!databaseExists()){
			// Lets the helper create the databases directory and an empty file, which copyDatabase
			// then overwrites with the resource.
			this.getReadableDatabase();
			this.close();
			try{
				copyDatabase();
			} catch(IOException e){
				throw new Error("ErrorCopyingDataBase");
			}
		}
	}
	@Override
	public void onCreate(SQLiteDatabase db) {

		
	}

	
	
	public void loadRandomWord(String language, int categoryId) {
		
		// Takes only rows of the category whose Played count equals that category's minimum, then
		// picks one of them at random; columns 1, 2 and 3 are read as word, meaning and category
		// id.
		Cursor cr = database
				.rawQuery("SELECT * FROM "+ language + " WHERE Played= (select min(Played) from " + language + " Where Category ="+ Integer.toString(categoryId) +") AND Category = " + Integer.toString(categoryId) + " ORDER BY Random() LIMIT 1", null);
						
		// With no row, word, meaning and categoryName keep their previous values.
		if(cr.getCount() == 0 ) {
			cr.close();
			return;
		}
		cr.moveToFirst();
		word = XorCipher.xor(cr.getString(1), key);
		meaning = XorCipher.xor(cr.getString(2), key);
		
		
		int category = cr.getInt(3);
	     
		
		Cursor c = database.rawQuery("SELECT * FROM Categories where _id ="+ Integer.toString(category), null);
		// Categories columns 1 to 4 hold the el, en, es and it names; any other language leaves
		// categoryName unchanged.
		if (language.equals("el") && c.getCount()>0 ) {
			c.moveToFirst();
			categoryName = c.getString(1);
	     }
		if (language.equals("en") && c.getCount()>0 ) {
			c.moveToFirst();
			categoryName = c.getString(2);
	     }
		if (language.equals("es") && c.getCount()>0 ) {
			c.moveToFirst();
			categoryName = c.getString(3);
	     }
		if (language.equals("it") && c.getCount()>0 ) {
			c.moveToFirst();
			categoryName = c.getString(4);
	     }
		cr.close();
		c.close();
	}   
	
	public boolean openDatabase() {
		database = SQLiteDatabase.openDatabase(
				databasePath + databaseName, null, SQLiteDatabase.CREATE_IF_NECESSARY);
		return database != null;
	}



	public boolean isCategoryLocked(int categoryId, String language) {
		boolean locked = false;
		// Ids of zero or below are reported as unlocked without a query.
		if(categoryId > 0) {
			Cursor cursor = database.rawQuery("Select " + language + "_locked from Categories where _id ="+categoryId, null);
			if (cursor != null) {
				cursor.moveToFirst();
				locked = cursor.getInt(0) != 0;
				cursor.close();
			}
		}
		return locked;
	}



	public Cursor getCategories(String language) {
		// The cursor is returned open, and closing it is left to the caller.
		Cursor cursor = database.rawQuery("SELECT _id, "+ language +" FROM Categories", null);
		return cursor;
	}

	public int getRandomCategory(String language) {
		int picked = 0;
		Cursor cursor = database.rawQuery("Select _id," +language + " from Categories Where " + language + "_locked = 0 ORDER BY RANDOM() LIMIT 1", null);
		if(cursor != null){
			 cursor.moveToFirst();
			 picked = cursor.getInt(0);
			 categoryName = cursor.getString(1);  
			 
			 cursor.close(); 
		}
		return picked;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}


 
}
