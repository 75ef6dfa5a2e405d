package mb.android.kits.sccrm.utils;

public class StringUtils {

    /**
     * Case insensitive check whether {@code searchStr} occurs within {@code str}.
     * An empty search String always matches.
     *
     * @return {@code true} if {@code str} contains {@code searchStr}, ignoring case.
     */
    public static boolean containsIgnoreCase(String str, String searchStr) {
        // A null searchStr or str throws rather than returning false.
        int len = searchStr.length();
        if (len == 0) {
            return true;
        }
        char firstLo = Character.toLowerCase(searchStr.charAt(0));
        char firstUp = Character.toUpperCase(searchStr.charAt(0));
        // Examine each candidate start position, from the last one backwards
        for (int i = str.length() - len; i >= 0; i--) {
            char ch = str.charAt(i);
            // Cheap first-character check before the full case-insensitive region compare.
            if ((ch != firstLo && ch != firstUp)) {
                continue;
            }
            if (str.regionMatches(true, i, searchStr, 0, len)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the provided String is null or empty. This method always returns false for Strings that are only filled with
     * white space.
     *
     * @param string String to be check if is null or empty.
     * @return {@code true} if the String is null or empty.
     */
    public static boolean isNullOrEmpty(String string) {
        return !notNullOrEmpty(string);
    }

    /**
     * Whether the provided String is not null and not empty. This method always returns true for Strings that are only filled with
     * white space.
     *
     * @param string String to be check if is null or empty.
     * @return {@code true} if the String is not null and not empty.
     */
    public static boolean notNullOrEmpty(String string) {
        return string != null && !string.isEmpty();
    }

}
