/*
 * Gathers app-wide helpers on top of the kit's utility base class. Small enums turn configuration
 * strings or numbers into typed values, each falling back to a fixed default when nothing matches.
 * Other helpers cover drawables, view styling, date formatting for display and for endpoints, and
 * SharedPreferences access. Two preference stores are used: one file per logged-in user, named
 * from the pid by loggedInUserPrefsId and holding the session expiry, and one shared messaging
 * file holding the push token, its registration flag, the unread badge flag and the message
 * since-time. Most helpers reach the application through a passed Context, while getResourceId
 * uses the application singleton.
 */
package com.norrevex.genesisapp.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.norrevex.genesisapp.GenesisAppApplication;
import com.norrevex.genesisapp.R;
import com.norrevex.genesisapp.messages.MessageConstants;
import com.norrevex.genesisapp.models.Config;

import j$.util.DesugarTimeZone;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class KitUtils extends com.norrevex.fmskit.utils.KitUtils {

    /**
     * Visual theme keyed both by a lowercase name and by a number. Both lookups scan values() in
     * declaration order and return Default when nothing matches, so a null or unknown name never
     * throws, because equalsIgnoreCase(null) is false.
     */
    public enum Theme {
        Default("default", 1),
        Aero("aero", 2),
        Material("material", 3);

        int mValue;
        String mName;

        Theme(String name, int val) {
            this.mName = name;
            this.mValue = val;
        }

        public int getmValue() {
            return mValue;
        }

        public String getmName() {
            return mName;
        }

        public static Theme fromName(String name) {
            for (Theme theme: Theme.values()) {
                if (theme.mName.equalsIgnoreCase(name)) {
                    return theme;
                }
            }
            return Default;
        }

        public static Theme fromValue(int value) {
            for (Theme theme: Theme.values()) {
                if (theme.mValue == (value)) {
                    return theme;
                }
            }
            return Default;
        }
    }

    /**
     * Same lookup scheme as Theme with Demo as the fallback: fromName("BRANDED") returns Branded
     * because matching ignores case, while fromValue(3) returns Demo.
     */
    public enum UserMode {
        Demo("demo", 1),
        Branded("branded", 2);

        int mValue;
        String mName;

        UserMode(String name, int val) {
            this.mName = name;
            this.mValue = val;
        }

        public int getmValue() {
            return mValue;
        }

        public String getmName() {
            return mName;
        }

        public static UserMode fromName(String name) {
            for (UserMode mode: UserMode.values()) {
                if (mode.mName.equalsIgnoreCase(name)) {
                    return mode;
                }
            }
            return Demo;
        }

        public static UserMode fromValue(int value) {
            for (UserMode mode: UserMode.values()) {
                if (mode.mValue == (value)) {
                    return mode;
                }
            }
            return Demo;
        }
    }

    /**
     * Classifies a MIME type string by substring. fromName lowercases the input and returns the
     * first constant whose name it contains, so "video/mp4" gives Video and "text/html;
     * charset=utf-8" gives HTML. The input must not be null, since toLowerCase is called on it.
     */
    public enum MediaContentType {
        Unknown("Unknown", 0),
        Video("video/", 2),
        Audio("audio/", 3),
        HTML("text/html", 0);

        int mValue;
        String mName;

        MediaContentType(String name, int val) {
            this.mName = name;
            this.mValue = val;
        }

        public int getmValue() {
            return mValue;
        }

        public String getmName() {
            return mName;
        }

        public static MediaContentType fromName(String name) {
            for (MediaContentType type: MediaContentType.values()) {
                if (name.toLowerCase().contains(type.mName)) {
                    return type;
                }
            }
            return Unknown;
        }

        /**
         * Unknown and HTML share the value 0, and values() is scanned in declaration order, so
         * fromValue(0) always returns Unknown, never HTML.
         */
        public static MediaContentType fromValue(int value) {
            for (MediaContentType type: MediaContentType.values()) {
                if (type.mValue == (value)) {
                    return type;
                }
            }
            return Unknown;
        }
    }

    public enum VideoPlayerType {
        Vimeo("vimeo.com"),
        Youtube("youtube.com"),
        InApp("podcast");

        String mName;

        VideoPlayerType(String name) {
            this.mName = name;
        }

        public String getName() {
            return mName;
        }

        /**
         * Picks the player by host substring, checked in the order Vimeo, then Youtube. A URL
         * containing "youtube.com" gives Youtube, and any URL matching neither ends up as InApp.
         * url must not be null.
         */
        public static VideoPlayerType fromUrl(String url) {
            for (VideoPlayerType type: VideoPlayerType.values()) {
                if (url.contains(type.mName)) {
                    return type;
                }
            }
            return InApp;
        }
    }

    /**
     * Media source keyed by a name matched without regard to case and by a number from 0 to 4.
     * Names or numbers outside the table map to Unknown.
     */
    public enum MediaType {
        Unknown("Unknown", 0),
        YouTube("YouTube", 1),
        Vimeo("Vimeo", 2),
        RSSPodcast("RSSPodcast", 3),
        Clover("Clover", 4);

        int mValue;
        String mName;

        MediaType(String name, int val) {
            this.mName = name;
            this.mValue = val;
        }

        public int getmValue() {
            return mValue;
        }

        public String getmName() {
            return mName;
        }

        public static MediaType fromName(String name) {
            for (MediaType type: MediaType.values()) {
                if (type.mName.equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return Unknown;
        }

        public static MediaType fromValue(int value) {
            for (MediaType type: MediaType.values()) {
                if (type.mValue == (value)) {
                    return type;
                }
            }
            return Unknown;
        }
    }

    /**
     * Menu layout chosen by name only, since there is no numeric lookup. An unmatched or null name
     * yields Tabs.
     */
    public enum MenuStyle {
        Tabs("Tabs",1),
        Deck("Deck", 2),
        Tiled("Tiled", 3);

        int mValue;
        String mName;

        MenuStyle(String name, int val) {
            this.mName = name;
            this.mValue = val;
        }

        public int getmValue() {
            return mValue;
        }

        public String getmName() {
            return mName;
        }

        public static MenuStyle fromName(String name) {
            for (MenuStyle style : MenuStyle.values()) {
                if (style.mName.equalsIgnoreCase(name)) {
                    return style;
                }
            }
            return Tabs;
        }
    }

    /**
     * Menu module with a numeric id and two drawable ids for the unselected and selected icon,
     * which are the same resource for every entry. The ids skip 8, so fromValue(8), like any other
     * unmatched value or name, returns Discover.
     */
    public enum ModuleType {
        Discover("Discover", 1, R.drawable.ic_menu_discover, R.drawable.ic_menu_discover),
        Sermons("Sermons", 2, R.drawable.ic_menu_sermons, R.drawable.ic_menu_sermons),
        Giving("Giving", 3, R.drawable.ic_menu_giving, R.drawable.ic_menu_giving),
        Events("Events", 4, R.drawable.ic_menu_events, R.drawable.ic_menu_events),
        Contact("Contact", 5, R.drawable.ic_menu_contact, R.drawable.ic_menu_contact),
        LiveStreaming("LiveStreaming", 6, R.drawable.ic_menu_contact, R.drawable.ic_menu_contact),
        SCCRMCheckIn("SCCRMCheckIn", 7, R.drawable.ic_menu_checkin, R.drawable.ic_menu_checkin),
        People("People", 9, R.drawable.ic_person_24dp, R.drawable.ic_person_24dp),
        Calendar("Calendar", 10, R.drawable.ic_menu_calendar, R.drawable.ic_menu_calendar);

        int mValue;
        int mDrawableId;
        int mSelectedDrawableId;
        String mName;

        ModuleType(String name, int val, int drawableId, int selectedDrawableId) {
            this.mName = name;
            this.mValue = val;
            this.mDrawableId = drawableId;
            this.mSelectedDrawableId = selectedDrawableId;
        }

        public int getmValue() {
            return mValue;
        }

        public int getDrawableId() {
            return mDrawableId;
        }

        public int getSelectedDrawableId() {
            return mSelectedDrawableId;
        }

        public String getName() {
            return mName;
        }

        public static ModuleType fromName(String name) {
            for (ModuleType mode: ModuleType.values()) {
                if (mode.mName.equalsIgnoreCase(name)) {
                    return mode;
                }
            }
            return Discover;
        }

        public static ModuleType fromValue(int value) {
            for (ModuleType mode: ModuleType.values()) {
                if (mode.mValue == (value)) {
                    return mode;
                }
            }
            return Discover;
        }
    }

    /**
     * The number stored with each layout is its column count, so fromValue doubles as a lookup by
     * column count: 2 gives Grid, while 1, 3 or any other value gives List.
     */
    public enum ViewLayoutType {
        List("list", 1),
        Grid("grid", 2);

        int mColumnCount;
        String mName;

        ViewLayoutType(String name, int num) {
            this.mName = name;
            this.mColumnCount = num;
        }

        public int getColumnCount() {
            return mColumnCount;
        }

        public String getmName() {
            return mName;
        }

        public static ViewLayoutType fromName(String name) {
            for (ViewLayoutType type: ViewLayoutType.values()) {
                if (type.mName.equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return List;
        }

        public static ViewLayoutType fromValue(int value) {
            for (ViewLayoutType type: ViewLayoutType.values()) {
                if (type.mColumnCount == (value)) {
                    return type;
                }
            }
            return List;
        }
    }

    /**
     * Light or dark appearance, resolved like Theme, with Light as the fallback for unmatched
     * names and numbers.
     */
    public enum ViewStyle {
        Light("Light", 1),
        Dark("Dark", 2);

        int mValue;
        String mName;

        ViewStyle(String name, int val) {
            this.mName = name;
            this.mValue = val;
        }

        public int getmValue() {
            return mValue;
        }

        public String getmName() {
            return mName;
        }

        public static ViewStyle fromName(String name) {
            for (ViewStyle name1: ViewStyle.values()) {
                if (name1.mName.equalsIgnoreCase(name)) {
                    return name1;
                }
            }
            return Light;
        }

        public static ViewStyle fromValue(int value) {
            for (ViewStyle name: ViewStyle.values()) {
                if (name.mValue == (value)) {
                    return name;
                }
            }
            return Light;
        }
    }

    /**
     * Chooses which items to highlight, resolved like Theme, with Latest as the fallback.
     */
    public enum FeaturedType {
        Latest("latest", 1),
        Featured("featured", 2);

        int mValue;
        String mName;

        FeaturedType(String name, int val) {
            this.mName = name;
            this.mValue = val;
        }

        public int getmValue() {
            return mValue;
        }

        public String getmName() {
            return mName;
        }

        public static FeaturedType fromName(String name) {
            for (FeaturedType name1: FeaturedType.values()) {
                if (name1.mName.equalsIgnoreCase(name)) {
                    return name1;
                }
            }
            return Latest;
        }

        public static FeaturedType fromValue(int value) {
            for (FeaturedType name: FeaturedType.values()) {
                if (name.mValue == (value)) {
                    return name;
                }
            }
            return Latest;
        }
    }

    /**
     * Resolves a drawable by name in two tries: first as given, then with each hyphen turned into
     * an underscore, because Android resource names cannot contain hyphens; "icon-home" is thus
     * found as icon_home. getIdentifier returns 0 for a miss, and if both tries miss, the envelope
     * drawable is returned instead.
     */
    public static int getResourceId(String imageViewName) {
        int resId = GenesisAppApplication.getInstance().getResources().getIdentifier(imageViewName, "drawable", GenesisAppApplication.getInstance().getPackageName());
        if (resId <= 0) {
            imageViewName = imageViewName.replace("-", "_");
            resId = GenesisAppApplication.getInstance().getResources().getIdentifier(imageViewName, "drawable", GenesisAppApplication.getInstance().getPackageName());
        }
        if (resId <= 0) {
            resId = R.drawable.envelope;
        }

        return resId;
    }

    /**
     * Builds the per-user SharedPreferences file name by putting the pid into the Constants
     * template. Locale.US keeps number formatting independent of the device locale, so the same
     * pid maps to the same file for the expiry and removal methods below.
     */
    static String loggedInUserPrefsId(long pid)  {
        return String.format(Locale.US, Constants.loggedInUserPrefsId, pid);
    }

    /**
     * Returns the constant true, so callers that branch on it take the branded path.
     */
    public static boolean isBrandedApp() {
        return true;
    }

    /**
     * Only builds the path of a subfolder under the app's external cache directory. It does not
     * create the folder, so callers must do so before writing to it.
     */
    public static File imageDirectory(Context context) {
        String absolutePath = context.getExternalCacheDir().toString();
        return new File(absolutePath + "/MinistryOneLogo");
    }

    /**
     * Returns the branded URL scheme string resource, or an empty string when no Context is given.
     */
    public static String fmsScheme(Context context) {
        return context != null ? context.getString(R.string.com_fms_scheme_branded) : "";
    }

    /**
     * Returns a color resource id, not a resolved color, picked by whether the shared Config's
     * theme colors are light. Callers must resolve the id through Resources.
     */
    public static int getBackgroundColorNotification() {
        Config config = Config.INSTANCE;
        if (config.getThemeColors().isLightTheme()) {
            return R.color.backgroundColorLightHeadsUpNotification;
        } else {
            return R.color.backgroundColorDarkHeadsUpNotification;
        }
    }
    /**
     * Turns a UTC timestamp string into a short label in the device's time zone: a clock time such
     * as 3:05 PM when the instant falls on today, otherwise an abbreviated US-English month, day
     * and year. parse(String) reads the leading yyyy-MM-ddTHH:mm:ss part and ignores any trailing
     * text. Unparsable input is logged and leaves resultDate at the current time, so the label
     * then shows the current clock time.
     */
    public static String prettifyDate(String passedDate) {

        String ret = "";

        SimpleDateFormat iso8601format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Without this the string would be read in the device zone, shifting every result by the
        // local offset.
        iso8601format.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));

        Date resultDate = new Date();

        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();

        try {
            resultDate = iso8601format.parse(passedDate);
        } catch (ParseException e) {
            Log.e("DateFormat", "formattedDate: Caught Error Parsing Date", e);
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        sdf.setTimeZone(tz);

        // DateUtils.isToday compares against the current day in the device's default zone, which
        // matches the zone used for formatting below.
        if (DateUtils.isToday(resultDate.getTime())) {

            SimpleDateFormat TodayFormat = new SimpleDateFormat("h:mm a");
            TodayFormat.setTimeZone(tz);
            ret = TodayFormat.format(resultDate);

        } else {

            SimpleDateFormat DefaultFormat = new SimpleDateFormat("MMM d, yyyy", Locale.US);
            DefaultFormat.setTimeZone(tz);
            ret = DefaultFormat.format(resultDate);
        }

        return ret;
    }

    /**
     * Styles message from start up to, but not including, end with a StyleSpan built from the
     * loaded font's style flags, so the span applies normal, bold or italic rather than the font
     * face itself. start and end must lie within message, with start not past end, or setSpan
     * throws. EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge unstyled.
     */
    public static SpannableString setCustomFontTypeSpan(Context context, String message, int start, int end, int fontRes) {
        SpannableString styledString = new SpannableString(message);
        Typeface typeface = ResourcesCompat.getFont(context, fontRes);
        StyleSpan styleSpan = new StyleSpan(typeface.getStyle());
        styledString.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styledString;
    }

    /**
     * Returns a BitmapDrawable's own bitmap directly. Any other drawable is rendered onto a new
     * ARGB_8888 bitmap of its intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Logging.log("Called: drawableToBitmap");
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = drawable.getIntrinsicWidth();
        // Drawables with no intrinsic size, such as a plain ColorDrawable that reports -1, would
        // give an invalid bitmap size, so each missing dimension falls back to 96 pixels.
        width = width > 0 ? width : 96;

        int height = drawable.getIntrinsicHeight();
        height = height > 0 ? height : 96;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable only paints within its bounds, which start at zero size, so without this the
        // bitmap would stay empty.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Stores now plus one hour, in epoch milliseconds, as the session-token expiry in the pid's
     * own prefs file. commit writes synchronously, blocking until the value is on disk.
     */
    public static void setExpirationTimeInUserPrefs(long pid, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(loggedInUserPrefsId(pid), Context.MODE_PRIVATE).edit();
        Date expirationTime = org.apache.commons.lang3.time.DateUtils.addHours(new Date(), 1);
        editor.putLong(Constants.sessionTokenExpirationTimeParam, expirationTime.getTime());
        editor.commit();
    }

    /**
     * Reads that expiry. When none is stored it returns a time one hour in the past, so a missing
     * value reads as an already expired session rather than a valid one.
     */
    public static long getExpirationTimeFromUserPrefs(long pid, Context context) {
        SharedPreferences userPreferences = context.getSharedPreferences(loggedInUserPrefsId(pid), Context.MODE_PRIVATE);
        Date oneHourAgo = org.apache.commons.lang3.time.DateUtils.addHours(new Date(), -1);
        return userPreferences.getLong(Constants.sessionTokenExpirationTimeParam, oneHourAgo.getTime());
    }

    /**
     * Clears every key in the pid's prefs file, the expiry included, so a later
     * getExpirationTimeFromUserPrefs returns the expired default. apply writes to disk in the
     * background.
     */
    public static void removeUserDataFromPrefs(long pid, Context context) {
        context.getSharedPreferences(loggedInUserPrefsId(pid), Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Reads a whole asset into a string decoded as UTF-8. The buffer is sized from available() and
     * filled with one read call. Returns null when the asset cannot be opened or read, so callers
     * must check for null.
     */
    public static String readJSONFileFromAsset(String fileName, Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Gives the view a rectangular background with corners rounded by cornerRadius pixels and
     * filled with fillColor. A strokeColor of 0, which is fully transparent, means no border; any
     * other value draws a 2-pixel border.
     */
    public static void setRoundedDrawable(View view,
                                          float cornerRadius,
                                          int fillColor,
                                          int strokeColor,
                                          Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(fillColor);
        if (strokeColor != 0) {
            drawable.setStroke(2, strokeColor);
        }
        view.setBackground(drawable);
    }


    /**
     * Takes color ints, not resource ids. The secondary color tints both the underline and the
     * hint, so the two always match.
     */
    public static void setEditTextStyle(EditText etText,
                                        final int primaryTextColor,
                                        final int secondaryTextColor,
                                        final int highlightTextColor) {

        // underline & hint colors
        ColorStateList colorStateList = ColorStateList.valueOf(secondaryTextColor);
        etText.setBackgroundTintList(colorStateList);
        etText.setHintTextColor(colorStateList);

        // highlight (text selection) color
        etText.setHighlightColor(highlightTextColor);

        // text color
        etText.setTextColor(primaryTextColor);
    }

    // Change Form focussed color
    public static void setInputTextLayoutFocusedColor(final int color, TextInputLayout textInputLayout) {
        // Sets the label's focused color by writing the TextInputLayout private field
        // mFocusedTextColor through reflection, then calls its private updateLabelState(true) so
        // the label is redrawn with the new color at once. The ColorStateList has one empty state
        // set, which matches every state. Any reflection failure is printed and swallowed, leaving
        // the layout unchanged or with the field set but not yet redrawn.
        try {
            final ColorStateList colorStateList = new ColorStateList(
                    new int[][]{new int[]{}},
                    new int[]{color});
            Field field = TextInputLayout.class.getDeclaredField("mFocusedTextColor");
            field.setAccessible(true);
            field.set(textInputLayout, colorStateList);

            final Method updateLabelMethod = textInputLayout.getClass().getDeclaredMethod("updateLabelState", boolean.class);

            updateLabelMethod.setAccessible(true);
            updateLabelMethod.invoke(textInputLayout, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Change Form unfocussed color
    public static void setInputTextLayoutDefaultColor(final int color, TextInputLayout textInputLayout) {
        // Same reflection steps as the focused variant, but for mDefaultTextColor, the label color
        // shown while the field is not focused.
        try {
            final ColorStateList colorStateList = new ColorStateList(
                    new int[][]{new int[]{}},
                    new int[]{color});
            Field field = TextInputLayout.class.getDeclaredField("mDefaultTextColor");
            field.setAccessible(true);
            field.set(textInputLayout, colorStateList);

            final Method updateLabelMethod = textInputLayout.getClass().getDeclaredMethod("updateLabelState", boolean.class);

            updateLabelMethod.setAccessible(true);
            updateLabelMethod.invoke(textInputLayout, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Formats epoch milliseconds as a GMT date-time in US English, with abbreviated day and month
     * names and no zone suffix in the text. format accepts the long because it is boxed as a
     * Number.
     */
    public static String getGMTDate(long epochTime) {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss", Locale.US);
        simpleDateFormat.setTimeZone(DesugarTimeZone.getTimeZone("GMT"));

        return simpleDateFormat.format(epochTime);
    }

    /**
     * Formats epoch milliseconds as a UTC timestamp with millisecond precision and no zone
     * designator. getSinceTime uses this form for the message since-time.
     */
    public static String getEndPointUTCDate(long epochTime) {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'SSS", Locale.US);
        simpleDateFormat.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));

        return simpleDateFormat.format(epochTime);
    }

    /**
     * Returns the stored push token only while it is not marked registered. It returns an empty
     * string once registeredFCM(context, true) has run, or when no token is stored. getFCMToken
     * returns the token whatever the flag.
     */
    public static String getUnregisteredFCMToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(MessageConstants.SHARED_PREFERENCE_FILE_MESSAGES, Context.MODE_PRIVATE);
        boolean registered = sp.getBoolean(MessageConstants.TOKEN_REGISTERED, false);
        return !registered ? sp.getString(MessageConstants.PREF_FIREBASE_USER_TOKEN, "") : "";
    }

    public static String getFCMToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(MessageConstants.SHARED_PREFERENCE_FILE_MESSAGES, Context.MODE_PRIVATE);
        return sp.getString(MessageConstants.PREF_FIREBASE_USER_TOKEN, "");
    }

    public static void saveSinceTime(Context context, String sinceTime) {
        SharedPreferences sp = context.getSharedPreferences(MessageConstants.SHARED_PREFERENCE_FILE_MESSAGES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(MessageConstants.INTITIAL_MESSAGES_SINCE_TIME, sinceTime);
        editor.apply();
    }

    /**
     * Returns the saved since-time. On the first call, when none is saved, it computes the instant
     * 30 days before now, saves it and returns it, so later calls return that same value until
     * saveSinceTime replaces it.
     */
    public static String getSinceTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(MessageConstants.SHARED_PREFERENCE_FILE_MESSAGES, Context.MODE_PRIVATE);
        if (sp.contains(MessageConstants.INTITIAL_MESSAGES_SINCE_TIME)) {
            return sp.getString(MessageConstants.INTITIAL_MESSAGES_SINCE_TIME, "0");
        } else {
            final String lastMonth = KitUtils.getEndPointUTCDate(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30));
            saveSinceTime(context, lastMonth);
            return lastMonth;
        }
    }

    /**
     * Sets the flag that getUnregisteredFCMToken checks: true hides the token from it, and false
     * exposes it again.
     */
    public static void registeredFCM(Context context, boolean registered) {
        SharedPreferences sp = context.getSharedPreferences(MessageConstants.SHARED_PREFERENCE_FILE_MESSAGES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(MessageConstants.TOKEN_REGISTERED, registered);
        editor.apply();
    }

    /**
     * Stores the unread badge flag, which hasUnreadMessages reads, defaulting to false when it was
     * never set.
     */
    public static void setUnreadMessagesBadge(Context context, boolean setUnread) {
        SharedPreferences sp = context.getSharedPreferences(MessageConstants.SHARED_PREFERENCE_FILE_MESSAGES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(MessageConstants.PREF_MESSAGES_UNREAD, setUnread);
        editor.apply();
    }

    public static boolean hasUnreadMessages(Context context) {
        SharedPreferences sp = context.getSharedPreferences(MessageConstants.SHARED_PREFERENCE_FILE_MESSAGES, Context.MODE_PRIVATE);
        return sp.getBoolean(MessageConstants.PREF_MESSAGES_UNREAD, false);
    }

    /**
     * Drops the alpha byte with the mask and prints the remaining 24 bits as six upper-case hex
     * digits, so 0xFF336699 gives "#336699" and 0x1A gives "#00001A".
     */
    public static String toHexString(int color) {
        return String.format("#%06X", (0xFFFFFF & color));
    }

    /**
     * Maps null to an empty string and returns any other value unchanged.
     */
    public static String getStringOrEmptyString(String string) {
        return string == null ? "" : string;
    }
}
