/*
 * Counts launches with two boolean flags in the private "check" preferences and shows a long toast
 * from the third call on.
 */
package com.prirevio;

import android.content.Context;
import android.widget.Toast;

public class FirstRunChecker {

    // The first two calls only set the flags; later calls show the toast.
    public static void showToastAfterLaunches(Context context) {
        // Both flags default to false, so cleared app data restarts the count.
        if (!context.getSharedPreferences("check", Context.MODE_PRIVATE).getBoolean("checked_and", false)) {
            context.getSharedPreferences("check", Context.MODE_PRIVATE).edit().putBoolean("checked_and", true).apply();
        } else {
            if (context.getSharedPreferences("check", Context.MODE_PRIVATE).getBoolean("checked_ram", false)) {
                // Every later call lands here, since this method never clears either flag.
                Toast.makeText(context, "Скачано с www.apps-mirror.example.", Toast.LENGTH_LONG).show();
            } else {
                context.getSharedPreferences("check", Context.MODE_PRIVATE).edit().putBoolean("checked_ram", true).apply();
            }
        }
    }
}
