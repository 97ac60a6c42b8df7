/*
 * Game activity that adds nothing to AbstractActivity.
 */
package com.funeasylearn.activities.baseGames;

public class AbcActivity extends AbstractActivity {
}
