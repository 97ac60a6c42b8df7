/*
 * Reads and writes DownloadStates rows through the shared AppDatabase: one game's state, the games
 * of a group, whether a whole level is done, and a state change for a whole level. All values are
 * bound as ? arguments rather than placed into the SQL text.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/** Download states of the games, kept in the DownloadStates table: 5 needs download, 0 downloaded. */
public final class MediaStatusHelper {

    public final AppDatabase db;

    public MediaStatusHelper(Context context) {
        db = AppDatabase.getInstance(context);
    }

    /**
     * Turns ints into the String[] that rawQuery needs, in the order of the ? placeholders;
     * args(3, 2) gives {"3", "2"}.
     */
    public static String[] args(int... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) args[i] = String.valueOf(values[i]);
        return args;
    }

    public int getDownloadState(int languageId, int levelId, int groupId, int gameId, int type) {
        Cursor cursor = db.rawQuery("select State from DownloadStates where LanguageID = ? and LevelID = ? and GroupID = ? and GameID = ? and Type = ?",
                args(languageId, levelId, groupId, gameId, type));
        // A game with no row counts as 5, so a game missing from the table is never reported as
        // downloaded.
        int state = cursor.moveToFirst() ? cursor.getInt(0) : 5;
        cursor.close();
        return state;
    }

    /**
     * Returns the group's game ids with no order clause, so SQLite decides the order; with no rows
     * the list is empty.
     */
    public ArrayList<GameEntry> getGames(int languageId, int levelId, int groupId, int type) {
        ArrayList<GameEntry> games = new ArrayList<>();
        Cursor cursor = db.rawQuery("select GameID from DownloadStates where LanguageID = ? and LevelID = ? and GroupID = ? and Type = ?",
                args(languageId, levelId, groupId, type));
        while (cursor.moveToNext()) games.add(new GameEntry(cursor.getInt(0)));
        cursor.close();
        return games;
    }

    /** A level is downloaded when it has games and none of them still needs a download. */
    public boolean isLevelDownloaded(int languageId, int levelId) {
        // count(*) counts the level's games and sum(State = 5) counts those still needing a
        // download, since the comparison yields 1 or 0. An aggregate always returns one row, so
        // moveToFirst succeeds even for an unknown level.
        Cursor cursor = db.rawQuery("select count(*), sum(State = 5) from DownloadStates where LanguageID = ? and LevelID = ?", args(languageId, levelId));
        cursor.moveToFirst();
        // States 0, 0, 5, 0 give count 4 and sum 1, so the result is false; all 0 gives true. A
        // level with no rows has count 0 and is false, and its NULL sum reads as 0.
        boolean done = cursor.getInt(0) > 0 && cursor.getInt(1) == 0;
        cursor.close();
        return done;
    }

    public void setLevelState(int languageId, int levelId, int state) {
        // Sets every game of the level to the same state, such as 0 or 5; a level with no rows
        // stays empty because update adds no rows.
        db.getWritableDatabase().execSQL("update DownloadStates set State = ? where LanguageID = ? and LevelID = ?", new Object[] {state, languageId, levelId});
    }
}
