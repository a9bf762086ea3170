package com.galdeno.upgrade;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Used for comparison of two upgrade scripts.
 */
final class UpgradeScriptComparator implements Comparator {

    private static final String TAG = DatabaseHelper.class.getSimpleName();

    /**
     * Names must contain "_upgrade_<old>-<new>". For example, "db_upgrade_3-4.sql" gives old 3 and
     * new 4.
     */
    private Pattern pattern = Pattern.compile(".*_upgrade_([0-9]+)-([0-9]+).*");

    /**
     * Orders by old version, then by new version. For example, 2-3 sorts before 3-4, and 3-4 sorts
     * before 3-5. Any name that does not match the pattern throws UpgradeException.
     */
    @Override
    public int compare(Object object1, Object object2) {

        int returned = -1;
        int firstOldVersion;
        int firstNewVersion;
        int secondOldVersion;
        int secondNewVersion;

        // Make working copies of names of script file
        String fileName1 = (String) object1;
        String fileName2 = (String) object2;

        // Get "<oldDbVersion>" and "<newDbVersion>" portions of the name for each file in comparison
        Matcher matcher1 = pattern.matcher(fileName1);
        Matcher matcher2 = pattern.matcher(fileName2);

        // Make sure the names are valid and then convert the version numbers to integers for comparison
        if (matcher1.matches()) {

            // Digits beyond the int range make valueOf throw NumberFormatException.
            firstOldVersion = Integer.valueOf(matcher1.group(1));
            firstNewVersion = Integer.valueOf(matcher1.group(2));

        } else {

            // Invalid script file name
            throw new UpgradeException("Invalid upgrade script file");
        }

        // Repeat for second file in comparison
        if (matcher2.matches()) {

            secondOldVersion = Integer.valueOf(matcher2.group(1));
            secondNewVersion = Integer.valueOf(matcher2.group(2));

        } else {

            // Invalid script file name
            throw new UpgradeException("Invalid upgrade script file");
        }

        // Perform the comparison using version numbers converted to integers
        if (firstOldVersion == secondOldVersion) {

            if (firstNewVersion == secondNewVersion) {

                returned = 0;

            } else if (firstNewVersion >= secondNewVersion) {

                returned = 1;
            }

        } else if (firstOldVersion >= secondOldVersion) {

            returned = 1;
        }

        // Return final value after comparison of two file names
        return returned;
    }
}
