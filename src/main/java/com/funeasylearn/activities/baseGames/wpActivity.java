package com.funeasylearn.activities.baseGames;

import android.os.Bundle;
import android.view.ViewGroup;

import com.funeasylearn.chinese_traditional.R;

/** Host of the word and phrase games; its games cross-fade into each other. */
public class wpActivity extends AbstractActivity {

    public ViewGroup topContainer;
    public int currentGameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        currentGameId = getIntent().getIntExtra("gameID", 0);
        super.onCreate(savedInstanceState);
        topContainer = findViewById(R.id.topContainer);
    }

    public void openScreen(int screen, int mode) {
        openScreen(screen, new Bundle());
    }
}
