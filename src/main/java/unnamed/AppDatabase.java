/*
 * Single SQLite helper for "app.db" at schema version 1, which creates the Media, Lessons,
 * DownloadStates and Words tables on first open. Reads go through rawQuery, which opens the
 * readable database on each call, and the caller closes the returned cursor. getWord maps one
 * Words row to a Word.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AppDatabase extends SQLiteOpenHelper {

    /**
     * Created lazily by getInstance and then reused.
     */
    public static AppDatabase instance;

    public AppDatabase(Context context) {
        super(context, "app.db", null, 1);
    }

    /**
     * Synchronized so two threads cannot each build a helper.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding an activity.
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table Media (MediaID integer primary key, ParentMediaID integer, TypeID integer, InfoS1 text, LanguageID integer)");
        db.execSQL("create table Lessons (LessonID integer primary key, CourseID integer, Mode integer, Type integer, Title text)");
        db.execSQL("create table DownloadStates (LanguageID integer, LevelID integer, GroupID integer, GameID integer, Type integer, State integer)");
        db.execSQL("create table Words (WordID integer primary key, Word text, Phoneme text, AudioID integer, LanguageID integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor rawQuery(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    public Cursor rawQuery(String sql, String[] args) {
        return getReadableDatabase().rawQuery(sql, args);
    }

    /** The word of the id, or null; a word without audio gets defaultAudioId. */
    public Word getWord(int wordId, long defaultAudioId) {
        // ifnull swaps in defaultAudioId when AudioID is null. For example, getWord(5, 100) on a
        // row without audio yields audio id 100.
        Cursor cursor = rawQuery("select WordID, Word, Phoneme, ifnull(AudioID, ?) from Words where WordID = ?",
                new String[] {String.valueOf(defaultAudioId), String.valueOf(wordId)});
        // If no row has the id, the result is null.
        Word word = cursor.moveToFirst() ? new Word(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3)) : null;
        cursor.close();
        return word;
    }
}
