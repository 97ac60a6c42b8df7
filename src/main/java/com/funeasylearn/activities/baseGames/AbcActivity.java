package com.funeasylearn.activities.baseGames;

/** Host of the alphabet games. */
public class AbcActivity extends AbstractActivity {
}
