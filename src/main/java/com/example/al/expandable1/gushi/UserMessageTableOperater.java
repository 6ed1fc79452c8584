/*
 * Reads and writes name and password rows in the "user" table of the SQLite database opened
 * through MyDatabaseOpenHelper. Each method gets a database from the helper and stores it in the
 * database field, which every call overwrites. It then checks that the database is open, runs one
 * insert, delete or query and closes the database before returning. Rows are found by user_id, by
 * name, or by name and password together.
 */
package com.example.al.expandable1.gushi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UserMessageTableOperater {
    private static final String TAG = "UserMessageTableOperater";
    private static final String TABLE = "user";
    private MyDatabaseOpenHelper mOpenHelper;
    private SQLiteDatabase database;
    
    public UserMessageTableOperater(Context context){
        mOpenHelper = new MyDatabaseOpenHelper(context);
    }
    
    /**
     * Adds one row with name and password. The row id that insert returns, or -1 on failure, is
     * logged.
     */
    public void insert(UserMessage usermessage){
        database = mOpenHelper.getWritableDatabase();
        if(database.isOpen()){
            ContentValues values = new ContentValues();
            values.put("name", usermessage.getName());
            values.put("password", usermessage.getPassword());
            long id = database.insert(TABLE, null, values);
            Log.e(TAG, "\ufffd\ufffd\ufffd\ubd7d\ufffd\ufffd"+id+"\ufffd\ufffd");
            database.close();
        }
    }
    
    /**
     * Deletes every row whose user_id equals id. The number of rows removed, 0 when none match, is
     * logged.
     */
    public void delete(int id){
        database = mOpenHelper.getWritableDatabase();
        if(database.isOpen()){
            int delete = database.delete(TABLE, "user_id=?", new String[]{String.valueOf(id)});
            Log.e(TAG, "\u027e\ufffd\ufffd\ufffd\u02e3\ufffd"+delete+"\ufffd\ufffd");
            database.close();
        }
    }
    
    /**
     * Returns a UserMessage even when no row matches; its name and password are then unset. null
     * is returned only if the database is not open.
     */
    public UserMessage query(int id){
        database = mOpenHelper.getReadableDatabase();
        UserMessage usermessage = null;
        if(database.isOpen()){
            usermessage = new UserMessage();
            Cursor cursor = database.query(TABLE, null, "user_id=?", new String[]{String.valueOf(id)}, null, null, null);
            if(cursor != null){
            
                // moveToFirst is false when no row matches, which skips the setters.
                if(cursor.moveToFirst()){
                    usermessage.setName(cursor.getString(cursor.getColumnIndex("name")));
                    usermessage.setPassword(cursor.getString(cursor.getColumnIndex("password")));
                }
                cursor.close();
            }
            database.close();
        }
        return usermessage;
    }
    
    /**
     * true when at least one row has this name, false when none does or the database is not open.
     */
    public boolean query(String user){
        database = mOpenHelper.getReadableDatabase();
        boolean isTrue = false;
        if(database.isOpen()){
            Cursor cursor = database.query(TABLE, null, "name=?", new String[]{user}, null, null, null);
            if(cursor != null && cursor.moveToFirst()){
                isTrue = true;
            }
            if(cursor != null){
                cursor.close();
            }
            database.close();
        }
        return isTrue;
    }
    
    /**
     * true only when one row matches both name and password. Returning from inside try still runs
     * finally, which closes the cursor and the database. An exception is logged and the method
     * falls through to false.
     */
    public boolean query(String user ,String pas){
        database = mOpenHelper.getReadableDatabase();
        if(database.isOpen()){
            Cursor cursor = null;
            try {
                cursor = database.query(TABLE, null, "name=? and password=?", new String[]{user,pas}, null, null, null);
                if(cursor != null && cursor.moveToFirst()){
                    return true;
                }
                return false;
            } catch (Exception e) {
                Log.e("Exception:", e.toString());
            } finally {
                if(cursor != null){
                    cursor.close();
                }
                database.close();
            }
        }
        return false;
    }
    
    /**
     * Returns every row as a UserMessage in the order the query gives them, with only name and
     * password set. An empty table gives an empty list; null comes back when the database is not
     * open or the cursor is null.
     */
    public List<UserMessage> queryAll(){
        database = mOpenHelper.getReadableDatabase();
        List<UserMessage> listMessages = null;
        if(database.isOpen()){
            Cursor cursor = database.query(TABLE, null, null, null, null, null, null);
            if(cursor != null){
                listMessages = new ArrayList<UserMessage>();
                // The cursor starts before the first row, so moveToNext visits each row exactly
                // once and the loop ends after the last one.
                while(cursor.moveToNext()){
                    UserMessage usermessage = new UserMessage();
                    usermessage.setName(cursor.getString(cursor.getColumnIndex("name")));
                    usermessage.setPassword(cursor.getString(cursor.getColumnIndex("password")));
                    listMessages.add(usermessage);
                }
                cursor.close();
                database.close();
            }
        }
        return listMessages;
    }
    
}
