package com.funeasylearn.activities.baseGames;

/** Host of the rules games. */
public class RulesActivity extends AbstractActivity {
}
