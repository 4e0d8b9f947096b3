/*
 * Shows a rate-this-app dialog on every third call of rateAppIfDue, keeping a launch counter and
 * an opt-out flag in the apprater preferences. The labels are English unless the device language
 * is Italian. RATE opens the store page and, like NO THANKS, sets the opt-out flag so later calls
 * return at once. LATER only closes the dialog, so counting goes on.
 */
package com.quadatia.whistle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Locale;

public abstract class RateApp {
    /**
     * Read once when the class loads, so a language change while the process lives goes unseen.
     */
    static String language = Locale.getDefault().getLanguage();
    static String title = "Rate App";
    static String message = "Do you like this app? Please take a moment to rate it. Thanks!";
    static String laterLabel = "LATER";
    static String rateLabel = "RATE";
    static String noThanksLabel = "NO, THANKS";

    public static void rateAppIfDue(Context context) {

        // load translations based on device language
        if (language.equals("it")) {
            // These assignments overwrite the shared static labels, so the Italian text stays for
            // the rest of the process.
            title = "Vota App";
            message = "Ti piace quest'app? Lascia una recensione. Grazie!";
            laterLabel = "DOPO";
            rateLabel = "VOTA";
            noThanksLabel = "NO, GRAZIE";
        }

        final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once the flag is set, no further counting or dialogs happen.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // increment launch counter
        final long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // show the rate dialog every 3 launches
        if (launch_count % 3 == 0) {
            // Example: stored counts 2, 5 and 8 become 3, 6 and 9 here and show the dialog, while
            // 0 and 1 become 1 and 2 and do not.
            showRatingDialog(context, editor);
        }

        // The dialog does not block, so the new count is saved right away. The button handlers
        // commit the opt-out later through this same editor.
        editor.commit();

    }

    public static void openStorePage(Context context) {
        // Asks the system to open the store details page for this package; failures, such as no
        // app handling the market scheme, are ignored.
        try {
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())
                    )
            );
        } catch (Exception ignored) {
        }
    }

    private static void showRatingDialog(final Context context, final SharedPreferences.Editor prefEditor) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(String.format(title, context.getString(Strings.app_name)));

        builder.setMessage(String.format(message, context.getString(Strings.app_name)));

        builder.setPositiveButton(rateLabel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openStorePage(context);
                // The editor still holds the launch count, which is written again together with
                // the flag.
                if (prefEditor != null) {
                    prefEditor.putBoolean("dontshowagain", true);
                    prefEditor.commit();
                }
                dialog.dismiss();
            }
        });

        // add the reminder button
        builder.setNeutralButton(laterLabel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Sets no flag, so the dialog comes back three launches later.
                dialog.dismiss();
            }
        });

        // add the cancel button
        builder.setNegativeButton(noThanksLabel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (prefEditor != null) {
                    prefEditor.putBoolean("dontshowagain", true);
                    prefEditor.commit();
                }
                dialog.dismiss();
            }
        });

        builder.show();

    }
}
