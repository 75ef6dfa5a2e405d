/*
 * Reformats "yyyy-MM-dd" date strings into a display pattern, and computes an age in years, months
 * and days from a birth date up to the current clock time. The string overloads parse with the
 * shared inputFormat and then delegate to the overloads that do the work. Age is an immutable
 * holder for the calculated result.
 */
package mb.android.kits.sccrm.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String DISPLAY_FORMAT = "MM/dd/yyyy";
    /**
     * Shared parser for both string inputs; it uses the default locale, while output is always
     * formatted with Locale.US.
     */
    public static final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());


    public static String getFormattedDate(String data) {
        return getFormattedDate(data, DISPLAY_FORMAT);
    }

    public static String getFormattedDate(String data, String outputFormatString) {
        String result = "";
        // Null or empty input returns "" without attempting a parse.
        if (data == null || data.equals("")) {
            return result;
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputFormatString, Locale.US);
        // On a parse or format failure the stack trace is printed and "" is returned.
        try {
            result = outputFormat.format(inputFormat.parse(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when the string does not parse as yyyy-MM-dd.
     */
    public static Age calculateAge(String stringBirthDate) {
        try {
            Date date = inputFormat.parse(stringBirthDate);
            return calculateAge(date);
        } catch (ParseException e) {
        }
        return null;
    }

    public static Age calculateAge(Date date) {
        Calendar dob = Calendar.getInstance();
        long time = date.getTime();
        dob.setTimeInMillis(time);
        long currentTime = System.currentTimeMillis();
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(currentTime);
        int months;
        int years;
        int days;

        // Raw year difference; the branches below borrow a year or month when the birthday has not
        // yet been reached.
        years = now.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        months = (now.get(Calendar.MONTH) + 1) - (dob.get(Calendar.MONTH) + 1);

        // Birth month is later in the year than the current month. For example, born 20 March with
        // now 10 January gives one year fewer and months = 12 - 3 + 1 = 10, then 9 because day 10
        // is before day 20.
        if (months < 0) {
            years--;
            months = 12 - (dob.get(Calendar.MONTH) + 1) + (now.get(Calendar.MONTH) + 1);
            if(now.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))
                months--;
        } else if (months == 0 && now.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
            // Same month but the birth day is still ahead, so it is just under a full year.
            years--;
            months = 11;
        } else if (now.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }

        if (now.get(Calendar.DAY_OF_MONTH) > dob.get(Calendar.DAY_OF_MONTH)) {
            days = now.get(Calendar.DAY_OF_MONTH) - dob.get(Calendar.DAY_OF_MONTH);
        } else if (now.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
            // Borrows the length of the previous month. For now 10 January and birth day 20,
            // December has 31 days, so days = 31 - 20 + 10 = 21.
            int today = now.get(Calendar.DAY_OF_MONTH);
            now.add(Calendar.MONTH, -1);
            days = now.getActualMaximum(Calendar.DAY_OF_MONTH) - dob.get(Calendar.DAY_OF_MONTH) + today;
        } else {
            days = 0;
            if (months == 12) {
                years++;
                months = 0;
            }
        }
        return new Age(days, months, years);
    }

    public static class Age {
        public final int days;
        public final int months;
        public final int years;

        Age(int days, int months, int years) {
            this.days = days;
            this.months = months;
            this.years = years;
        }

        @Override
        public String toString() {
            return years + " Years, " + months + " Months, " + days + " Days";
        }
    }

}
