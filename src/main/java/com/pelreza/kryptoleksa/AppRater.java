/*
 * Counts launches in the "apprater" preferences and, from the fifth launch once three days have
 * passed since the first, shows a rating dialog on every launch. The dialog's rate and
 * don't-bother buttons set dontshowagain, which makes onAppLaunch return before counting anything.
 * The later button only dismisses the dialog, so it comes back on the next launch.
 */
package com.pelreza.kryptoleksa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {
    
    public static void onAppLaunch(final Context context) {

    	final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) { return ; }
         
        final SharedPreferences.Editor editor = prefs.edit();
          
        long launch_count = prefs.getLong("launch_count", 0);
        launch_count++;
        editor.putLong("launch_count", launch_count);
          
        // Zero means no first launch has been recorded yet, so the current time is stored once and
        // kept from then on.
        Long date_firstlaunch = prefs.getLong("date_firstlaunch", 0);
        if (date_firstlaunch == 0) {
            date_firstlaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstlaunch);
        }
         
        if (launch_count >= 5) {
            // The threshold is three days in milliseconds: 1000*60*60*24*3 = 259,200,000, which
            // still fits in an int before it is added to the long.
            if (System.currentTimeMillis() >= date_firstlaunch + (1000 * 60 * 60 * 24 * 3)) {           
                showRateDialog(context);
            }
        }
        // The count and first-launch time are saved after the dialog check; the dialog's buttons
        // write dontshowagain through a separate editor.
        editor.apply();
    }
    
    public static void showRateDialog(final Context context) {
    	
        AlertDialog.Builder builder=new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(context.getString(R.string.rate));
        builder.setIcon(R.drawable.ic_launcher);
        builder.setMessage(context.getString(R.string.ratemessage));



        final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = prefs.edit();
        builder.setPositiveButton(context.getString(R.string.rate), new DialogInterface.OnClickListener(){
 
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editor.putBoolean("dontshowagain", true);
                editor.apply();
                // Opens the market details URI for this app's own package name, after
                // dontshowagain has been saved.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName() + "")));
            }
        });
         
        builder.setNeutralButton(context.getString(R.string.later), null);
        builder.setNegativeButton(context.getString(R.string.dontbother), new DialogInterface.OnClickListener(){
 
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editor.putBoolean("dontshowagain", true);
                editor.commit();
            }
        });
        AlertDialog alertDialog =  builder.create();
    	alertDialog.show();

    }
}
