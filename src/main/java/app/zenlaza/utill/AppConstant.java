/*
 * Static helpers shared across the app: typed reads and writes on the default SharedPreferences
 * reached through AppController's context, login, user and language values derived from those
 * stored strings, screen-density bucketing, network and email checks, reverse geocoding, and
 * conversion or comparison of date strings. No instance state is held. Every preference helper
 * opens the same default preferences file, so a key written by one setter is seen by the matching
 * getter and removed by the clear methods. Most date helpers expect the dd-MM-yyyy HH:mm:ss
 * pattern and parse it with an English locale.
 */
package app.zenlaza.utill;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;

import app.zenlaza.AppController;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AppConstant {

    /***
     * @param key  , key of the preference that hold the data in Shared Prefernce
     * @param value, string value of  the key that hold the data in Shared Prefernce
     */
    public static void setPreferenceText(String key, String value) {
        // commit() writes synchronously on the calling thread; its boolean success result is
        // discarded.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AppController.getInstance().getAppContext()).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /***
     * @param key, key of the preference that hold the data in Shared Prefernce
     * @return string value of the key that store in Shared Prefernce
     */
    public static String getPreferenceText(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppController.getInstance().getAppContext());
        // A missing key yields an empty string rather than null, and the language helpers call
        // equalsIgnoreCase on this result directly.
        String str_Value = prefs.getString(key, "");
        return str_Value;
    }

    /***
     * @param key  , key of the preference that hold the data in Shared Prefernce
     * @param value, boolean value of  the key that hold the data in Shared Prefernce
     */
    public static void setPreferenceBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AppController.getInstance().getAppContext()).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /***
     * @param key, key of  the preference that hold the data in Shared Prefernce
     * @return boolean value of the key that store in Shared Prefernce
     */
    public static boolean getPreferenceBoolean(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppController.getInstance().getAppContext());
        // A key that was never stored reads as false.
        boolean bool_Value = prefs.getBoolean(key, false);
        return bool_Value;
    }

    public static void setPreferenceInt(String key, int value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AppController.getInstance().getAppContext()).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void clearSharedPref() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppController.getInstance().getAppContext());
        prefs.edit();
        // clear() removes every key in the default file, including user_id and language, so
        // afterwards isUserLogin is false and the language helpers fall back to English.
        prefs.edit().clear().commit();
    }

    public static void clearTextSharedPref(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppController.getInstance().getAppContext());
        // After removal the getters return their defaults for that key: empty string, false or 0.
        prefs.edit().remove(key).commit();
    }

    public static int getPreferenceInt(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppController.getInstance().getAppContext());
        // A key that was never stored reads as 0.
        int int_Value = prefs.getInt(key, 0);
        return int_Value;
    }

    public static String currentDate() {
        // Uses the device's default locale and time zone.
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return formattedDate;
    }

    public static String isLogin(String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppController.getInstance().getAppContext());
        // Returns the literal string "false" only when the key was never stored; otherwise it
        // returns whatever string setLogin stored under it.
        String isLogin = "false";
        if (sp.contains(key)) {
            isLogin = sp.getString(key, "");
        }
        return isLogin;
    }

    public static void setLogin(String key, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AppController.getInstance().getAppContext()).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public enum Layouts {LDPI, MDPI, HDPI, XHDPI, XXHDPI, Layouts, XXXHDPI}

    /**
     * Picks the first bucket whose upper density limit is not exceeded; e.g. 320 dpi is above the
     * medium (160) and high (240) limits and returns XHDPI at the DENSITY_XHIGH check. Anything
     * above DENSITY_XXXHIGH also returns XXXHDPI.
     */
    public static Layouts getScreen() {
        DisplayMetrics metrics = AppController.getInstance().getResources().getDisplayMetrics();
        int density = metrics.densityDpi;
        if (density <= DisplayMetrics.DENSITY_MEDIUM) {
            return Layouts.MDPI;
        } else if (density <= DisplayMetrics.DENSITY_HIGH) {
            return Layouts.HDPI;
        } else if (density <= DisplayMetrics.DENSITY_XHIGH) {
            return Layouts.XHDPI;
        } else if (density <= DisplayMetrics.DENSITY_XXHIGH) {
            return Layouts.XXHDPI;
        } else if (density <= DisplayMetrics.DENSITY_XXXHIGH) {
            return Layouts.XXXHDPI;
        }
        return Layouts.XXXHDPI;
    }

    public static boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean haveNetworkConnection(Context context) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        // True if at least one network whose type name is WIFI or MOBILE (any case) is connected;
        // networks with any other type name are not counted.
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                if (ni.isConnected())
                    haveConnectedWifi = true;
            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    public static String getUser_Id() {
        String id = getPreferenceText("user_id");
        // Falls back to "0" when no user_id is stored, so callers get either the stored non-empty
        // id or "0".
        if ((id == null || id.isEmpty())) {
            id = "0";
        }
        return id;
    }

    public static boolean isUserLogin() {
        String id = getPreferenceText("user_id");
        // Logged in means only that a non-empty user_id is stored; the value itself is not
        // checked.
        return (id != null && !id.isEmpty());
    }

    public static String getLanguge_Id() {
        String languageId;
        // Case-insensitive, so "AR" also maps to id 2; an unset language reads as "" and maps to
        // 1.
        if (getPreferenceText("language").equalsIgnoreCase("ar")) {
            languageId = "2";
        } else {
            languageId = "1";
        }
        return languageId;
    }

    public static boolean isEmpty(String text) {
        return (text == null || text.isEmpty());
    }


    public static String getCompleteAddressString(Context context, double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Asks for at most one result and joins all of its address lines, each followed by a
            // newline. The result is "" if the geocoder returns null or throws, or if it returns
            // an empty list, because get(0) then throws inside the try.
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");
                // getMaxAddressLineIndex() is the index of the last line, so it is included
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
                Log.w("My Current  address", "" + strReturnedAddress.toString());
            } else {
                Log.w("My Current  address", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("My Current  address", "Canont get Address!");
        }
        return strAdd;
    }

    public static void changeLanguageFun(Context ctx, String lang) {
        Locale locale = new Locale(lang);
        // Sets both the JVM default Locale, which later formatting such as currentDate and the
        // output side of the ChangeTo helpers uses, and the resources' configuration, so resource
        // lookups through ctx follow the new language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        ctx.getResources().updateConfiguration(config, ctx.getResources().getDisplayMetrics());
    }

    public static String getlanguage() {
        String language;
        // Only "ar" is kept; any other stored value, including none, is reported as "en".
        if (getPreferenceText("language").equalsIgnoreCase("ar")) {
            language = "ar";
        } else {
            language = "en";
        }
        return language;
    }


    public static String ChangeToArabic1(String inputString) {
        // Parses an English full month name followed by day, year, comma and HH:mm, then writes it
        // back as day, year, abbreviated month and time, with the month name in the current
        // default locale. Returns null if the input does not parse.
        SimpleDateFormat sdf1 = new SimpleDateFormat("MMMM dd yyyy,HH:mm", Locale.ENGLISH);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd yyyy MMM,HH:mm", Locale.getDefault());
        String date1 = null;
        try {
            date1 = sdf2.format(sdf1.parse(inputString));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }

    public static String ChangeToArabic2(String inputString) {
        // Same conversion as ChangeToArabic1, but the input puts the day before the full month
        // name. Returns null if the input does not parse.
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMMM yyyy,HH:mm", Locale.ENGLISH);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd yyyy MMM,HH:mm", Locale.getDefault());
        String date1 = null;
        try {
            date1 = sdf2.format(sdf1.parse(inputString));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }

    public static String ChangeToformat(String inputString) {
        // Keeps only the day, month and year of a dd-MM-yyyy HH:mm:ss string and drops the time.
        // Returns null if the input does not parse.
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String date1 = null;
        try {
            date1 = sdf2.format(sdf1.parse(inputString));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }

    public static boolean isToday(String inputString) throws ParseException {
        // Unlike the helpers below, this one lets a ParseException from a malformed string reach
        // the caller. Day, month and year are compared in the default time zone, so the time of
        // day does not matter.
        Calendar today = Calendar.getInstance();
        Calendar inputDate = Calendar.getInstance();
        DateFormat fmt = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
        inputDate.setTime(fmt.parse(inputString));
        return today.get(Calendar.DAY_OF_MONTH) == inputDate.get(Calendar.DAY_OF_MONTH) &&
                today.get(Calendar.MONTH) == inputDate.get(Calendar.MONTH) &&
                today.get(Calendar.YEAR) == inputDate.get(Calendar.YEAR);

    }


    public static boolean TodayDateIsCurrentData(String date) {

        boolean isToday = false;
        SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);

        java.util.Date dd = null;
        try {
            dd = input.parse(date);
            // DateUtils.isToday compares the parsed instant with the current day; a malformed
            // string is logged and reported as false.
            isToday = DateUtils.isToday(dd.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isToday;
    }


    public static boolean isCurrentMonth(String getDob) {
        boolean isCallMonth = false;
        SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
        try {
            Date dateOne = input.parse(getDob);
            Calendar yesterdayCal = Calendar.getInstance();
            Calendar mCalendar = Calendar.getInstance();
            yesterdayCal.setTime(dateOne);
            mCalendar.setTime(new Date());

            // True when the year and month match the current ones; day and time are ignored, and a
            // parse failure gives false.
            if ((yesterdayCal.get(Calendar.YEAR) == mCalendar.get(Calendar.YEAR)) && (yesterdayCal.get(Calendar.MONTH) ==
                    mCalendar.get(Calendar.MONTH))) {
                isCallMonth = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isCallMonth;
    }


    public static String getDaysDiffernece(String firstDate, String secondDate) throws ParseException {
        // This parser uses the default locale, unlike the English-locale ones above, and a
        // malformed string throws ParseException to the caller.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date oldDate = dateFormat.parse(secondDate);

        Date d2 = dateFormat.parse(firstDate);
        long diff = d2.getTime() - oldDate.getTime();
        // Gives whole days from secondDate to firstDate. TimeUnit.convert truncates toward zero,
        // so 47 hours apart gives "1" and minus 47 hours gives "-1"; the result is negative when
        // firstDate is earlier.
        long diff_in_days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

        return  diff_in_days + "";
    }
}
