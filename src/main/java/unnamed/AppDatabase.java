package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own database: media items of the games and the lessons of each course.
 */
public final class AppDatabase extends SQLiteOpenHelper {

    public static AppDatabase instance;

    public AppDatabase(Context context) {
        super(context, "app.db", null, 1);
    }

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table Media (MediaID integer primary key, ParentMediaID integer, TypeID integer, InfoS1 text, LanguageID integer)");
        db.execSQL("create table Lessons (LessonID integer primary key, CourseID integer, Mode integer, Type integer, Title text)");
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
}
