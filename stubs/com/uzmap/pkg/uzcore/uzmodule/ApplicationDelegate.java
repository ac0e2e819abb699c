// Stand-in for the hybrid-app engine (not the real engine): what it calls at app start.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

public class ApplicationDelegate {
    public void onApplicationCreate(Context context, AppInfo info) {
    }
}
