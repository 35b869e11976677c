/*
 * Stateless helpers for text shown to players: one turns a duration in seconds into labelled
 * units, one turns '&' colour codes into chat colours, and one checks for a whole number.
 */
package randomtp.whoktor.utils;

import java.util.concurrent.TimeUnit;

import org.bukkit.ChatColor;

import randomtp.whoktor.files.Lang;

public class StringUtils {

    public static String formatSeconds(long timeInSeconds)
    {
        // Each unit is its total count minus the part the next larger unit already covers, so
        // 90061 gives 1 day, 1 hour, 1 minute and 1 second. Each unit is written as 01 with its
        // Lang label and a trailing space. Units of zero are left out, so an input of 0 gives an
        // empty string.
        int day = (int)TimeUnit.SECONDS.toDays(timeInSeconds);
        long hours = TimeUnit.SECONDS.toHours(timeInSeconds) - (day * 24);
        long minutes = TimeUnit.SECONDS.toMinutes(timeInSeconds) - (TimeUnit.SECONDS.toHours(timeInSeconds) * 60);
        long seconds = TimeUnit.SECONDS.toSeconds(timeInSeconds) - (TimeUnit.SECONDS.toMinutes(timeInSeconds) * 60);
        String date = "";
        if(day > 0) {
            if(day < 10) date += "0";
            date += day + " " + Lang.DAYS_COOLDOWN_TIMESTAMP + " ";
        }
        if(hours > 0) {
            if(hours < 10) date += "0";
            date += hours + " " + Lang.HOURS_COOLDOWN_TIMESTAMP + " ";
        }
        if(minutes > 0) {
            if(minutes < 10) date += "0";
            date += minutes + " " + Lang.MINUTES_COOLDOWN_TIMESTAMP + " ";
        }
        if(seconds > 0) {
            if(seconds < 10) date += "0";
            date += seconds + " " + Lang.SECONDS_COOLDOWN_TIMESTAMP + " ";
        }
        return date;
    }

    public static String formatColor(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    public static boolean isNumeric(String string) {
        // Whole numbers only, as every caller parses an int or a long: an optional minus and digits.
        // Rejects "+1" and "1.5".
        return string.matches("-?\\d+");
    }
}
