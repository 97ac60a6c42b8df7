/*
 * Runs a round where items are shown one at a time in a horizontal pager and placed into a rules
 * list or an exceptions list. On a fresh start, it loads a shuffled mix of TypeID 14 and TypeID 16
 * media under parentMediaId for the current language into gameData. On recreation, it restores
 * gameData and both answer lists from saved state instead. The click actions wired in
 * onViewCreated lead to addToCorrect, addToExceptions, showHint and moveToNext, which all index
 * gameData with the inherited currentIndex. moveToNext advances the pager until the index passes
 * the last item, then calls finishGame(121).
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.funeasylearn.chinese_traditional.R;
import com.funeasylearn.widgets.recyclerviewpager.RecyclerViewPager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class RulesExceptionsGameFragment extends AlphabetGameFragment {

    public RecyclerViewPager viewPager;
    /**
     * Items of the round in pager order. Each entry is a RuleItem and is read by cast, since the
     * list is untyped.
     */
    public ArrayList gameData = new ArrayList<>();
    /**
     * Items placed through addToCorrect, newest first. The rules list adapter shows them, and they
     * are saved across recreation.
     */
    public ArrayList correctList = new ArrayList<>();
    public ArrayList exceptionList = new ArrayList<>();
    public LinearLayout ruleButton, exceptionButton;
    public FragmentActivity hostActivity;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alphabet_rules_exceptions_game, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        StringFormat.logScreen("screen_name", "screen_alpha_rules_exceptions", FirebaseAnalytics.getInstance(getActivity()),
                "screen_view");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each list is wrapped in a RuleItemList for putSerializable; onViewCreated unwraps the
        // items field under the same keys.
        outState.putSerializable("excGameData", new RuleItemList(gameData));
        outState.putSerializable("correctListData", new RuleItemList(correctList));
        outState.putSerializable("excepListData", new RuleItemList(exceptionList));
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // The performance trace covers all of view setup, including the database query on a fresh
        // start.
        Trace trace = FirebasePerformance.startTrace("RulesExceptionsGame");
        super.onViewCreated(v, savedInstanceState);

        hostActivity = getActivity();
        rootView = v;
        if (savedInstanceState != null) {
            RuleItemList savedGameData = (RuleItemList) savedInstanceState.getSerializable("excGameData");
            // A missing saved entry keeps the list the field already holds rather than setting it
            // to null.
            if (savedGameData != null) {
                gameData = savedGameData.items;
            }
            RuleItemList savedCorrectList = (RuleItemList) savedInstanceState.getSerializable("correctListData");
            if (savedCorrectList != null) {
                correctList = savedCorrectList.items;
            }
            RuleItemList savedExceptionList = (RuleItemList) savedInstanceState.getSerializable("excepListData");
            if (savedExceptionList != null) {
                exceptionList = savedExceptionList.items;
            }
        } else {
            // A new query runs only when gameData is empty, so an instance that already holds data
            // keeps its round.
            if (gameData == null || gameData.size() == 0) {
                gameData = new ArrayList<>();
                correctList = new ArrayList<>();
                exceptionList = new ArrayList<>();
                Random rand = new Random();
                // nextInt(3) gives 0, 1 or 2, so the round asks for 3 to 5 TypeID 16 items. With
                // 4, at most 3 TypeID 14 rows plus 4 TypeID 16 rows come back, 7 in all.
                int numberOfException = rand.nextInt(3) + 3;
                // Both halves pick children of the TypeID 11 media that belong to the current
                // language and to parentMediaId. Each half is ordered randomly and limited, and
                // the union is shuffled again so the two types are mixed.
                String query = "Select * from (Select * from (Select MediaID, ParentMediaID, TypeID, InfoS1 " +
                        "From Media Where TypeID = 14 and ParentMediaID in (select MediaID from Media where LanguageID = " + AppUtils.getLanguageId(hostActivity) + " and TypeID = 11 and ParentMediaID = " + parentMediaId + ") order by random() Limit 3) " +
                        "UNION All " +
                        "Select * from (Select MediaID, ParentMediaID, TypeID, InfoS1 From Media Where TypeID = 16 and ParentMediaID in " +
                        "(select MediaID from Media where  LanguageID = " + AppUtils.getLanguageId(hostActivity) + " and TypeID = 11 and ParentMediaID = " + parentMediaId + ")order by " +
                        "random() Limit " + numberOfException + ")) order by random()";
                AppDatabase db = AppDatabase.getInstance(hostActivity);
                Cursor cursor = db.rawQuery(query);
                // A null or empty cursor leaves gameData empty; any cursor that is not null is
                // closed.
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            gameData.add(new RuleItem(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getString(3)));
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
                // The first item's sound plays only on a fresh load, not after state is restored.
                if (gameData != null && gameData.size() > 0) {
                    playSound(((RuleItem) gameData.get(0)).mediaId, false);
                }
            }
        }
        final ImageView soundBtn = rootView.findViewById(R.id.sound_btn);
        final ImageView soundSlowBtn = rootView.findViewById(R.id.sound_slow_btn);
        final TextView ruleTxt = rootView.findViewById(R.id.rule_txt);

        // Only one of the two sound buttons is visible; the inherited slowMode chooses which.
        soundBtn.setVisibility(slowMode ? ImageView.INVISIBLE : ImageView.VISIBLE);
        soundSlowBtn.setVisibility(slowMode ? ImageView.VISIBLE : ImageView.INVISIBLE);
        ruleButton = rootView.findViewById(R.id.rule_btn);
        exceptionButton = rootView.findViewById(R.id.exception_btn);
        final LinearLayout skipButton = rootView.findViewById(R.id.skip_btn);
        final ImageView easyButton = rootView.findViewById(R.id.easy_hint_btn);

        ruleTxt.setText("/" + phonetic + "/");

        viewPager = rootView.findViewById(R.id.viewpager);
        RulesPagerAdapter pagerAdapter = new RulesPagerAdapter(hostActivity, gameData);
        viewPager.setAdapter(pagerAdapter);
        // The restoring scroll runs only when currentIndex is within the adapter's item count.
        if (viewPager.getAdapter() != null && currentIndex < viewPager.getAdapter().getItemCount()) {
            viewPager.scrollToPosition(currentIndex);
        }
        viewPager.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false);
        viewPager.setLayoutManager(layoutManager);
        viewPager.suppressLayout(true);

        viewPager.addOnScrollListener(new PagerScrollListener(this, (byte) 1));

        LinearLayoutManager layoutManagerRules = new LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false);
        RecyclerView recyclerViewRules = rootView.findViewById(R.id.recycler_rules);
        recyclerViewRules.setLayoutManager(layoutManagerRules);
        final RuleListAdapter listAdapterRules = new RuleListAdapter(hostActivity, correctList, (byte) 1);
        recyclerViewRules.setAdapter(listAdapterRules);

        LinearLayoutManager layoutManagerExceptions = new LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false);
        RecyclerView recyclerViewExceptions = rootView.findViewById(R.id.recycler_exceptions);
        recyclerViewExceptions.setLayoutManager(layoutManagerExceptions);
        final RuleListAdapter listAdapterExceptions = new RuleListAdapter(hostActivity, exceptionList, (byte) 1);
        recyclerViewExceptions.setAdapter(listAdapterExceptions);

        // A DelayedGameTask is posted to run one second after setup, on a Handler bound to the
        // current thread's Looper.
        new Handler().postDelayed(new DelayedGameTask(this, (byte) 13), 1000);

        new ClickableView(ruleButton, true).setOnClick(new RuleClickAction(this, listAdapterRules, (byte) 13));

        new ClickableView(exceptionButton, true).setOnClick(new ExceptionClickAction(this, listAdapterExceptions, (byte) 12));

        new ClickableView(easyButton, true).setOnClick(new HintClickAction(this, listAdapterExceptions, listAdapterRules, (byte) 9));

        new ClickableView(skipButton, true).setOnClick(new SkipClickAction(this, (byte) 8));

        soundBtn.setOnClickListener(new SoundClickListener(this, (byte) 0));

        soundSlowBtn.setOnClickListener(new SoundClickListener(this, (byte) 1));
        trace.stop();
    }

    /**
     * Reversing, appending and reversing back puts the new item first: [A, B] becomes [B, A], then
     * [B, A, C], then [C, A, B]. The item is copied from gameData at currentIndex, so currentIndex
     * must be below gameData.size() when this runs.
     */
    public final void addToExceptions(LinearLayout v, RuleListAdapter listAdapterExceptions) {
        Collections.reverse(exceptionList);
        exceptionList.add(new RuleItem(((RuleItem) gameData.get(currentIndex)).mediaId, ((RuleItem) gameData.get(currentIndex)).parentMediaId, ((RuleItem) gameData.get(currentIndex)).typeId, ((RuleItem) gameData.get(currentIndex)).text));
        showFeedback(R.drawable.feedback_right, R.drawable.feedback_wrong, v, true);
        Collections.reverse(exceptionList);
        listAdapterExceptions.notifyDataSetChanged();
        moveToNext();
    }

    /**
     * Uses the same front insert as addToExceptions, applied to correctList and the rules adapter;
     * moveToNext then moves past the item.
     */
    public final void addToCorrect(LinearLayout v, RuleListAdapter listAdapterRules) {
        Collections.reverse(correctList);
        correctList.add(new RuleItem(((RuleItem) gameData.get(currentIndex)).mediaId, ((RuleItem) gameData.get(currentIndex)).parentMediaId, ((RuleItem) gameData.get(currentIndex)).typeId, ((RuleItem) gameData.get(currentIndex)).text));
        showFeedback(R.drawable.feedback_right, R.drawable.feedback_wrong, v, true);
        Collections.reverse(correctList);
        listAdapterRules.notifyDataSetChanged();
        moveToNext();
    }

    /**
     * Highlights the button that matches the current item's type: TypeID 14 points to the rule
     * button, anything else to the exception button. Once the round is past its last item, nothing
     * happens.
     */
    public final void showHint() {
        if (currentIndex < gameData.size()) {
            if (((RuleItem) gameData.get(currentIndex)).typeId == 14) {
                if (ruleButton != null) {
                    highlightAnswer(ruleButton, true);
                }
            } else {
                if (exceptionButton != null) {
                    highlightAnswer(exceptionButton, true);
                }
            }
        }
    }

    public final void moveToNext() {
        // When the index reaches gameData.size(), for example 7 after the last of 7 items,
        // finishGame(121) runs and no scroll follows. Otherwise the pager scrolls to the new
        // index.
        currentIndex++;
        if (currentIndex >= gameData.size()) {
            finishGame(121);
        }
        if (currentIndex < gameData.size()) {
            viewPager.smoothScrollToPosition(currentIndex);
        }
    }
}
