// Stand-in for the hybrid-app engine (not the real engine): the app's main activity.
package com.uzmap.pkg;

import android.app.Activity;

public class EntranceActivity extends Activity {
}
