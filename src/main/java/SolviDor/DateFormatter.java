/*
 * Formats and parses dates with pattern letters. The broken-down date (year, month, day, weekday,
 * 24-hour time, milliseconds, AM flag) and a whole-hour zone offset are kept in fields that both
 * directions share. A run of one letter forms a single field whose length picks the variant: M
 * gives a number, MMM an abbreviation and MMMM the full name. format writes the fields into a
 * TextBuffer. parse fills them from a string and, when the pattern has no zone field, recomputes
 * the offset for the parsed date from the default time zone.
 */
package SolviDor;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatter {

    /**
     * Listed from offset -12 up to +12, one entry per whole hour.
     */
    private static final String[] TIMEZONE_NAMES = new String[] {
        "IDLW", "NT ", "AHST", "YST", "PST", "MST", "CST", "EST", "EDT", "", "AT ",
        "WAT", "GMT", "CET", "EET", "BT ", "", "", "", "", "CCT", "JST", "GST", "", "IDLE"
    };
    private static final String[] MONTH_ABBREVS = new String[] {
        "Jan", "Feb", "Mar", "Apr", "May", "Jun",
        "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    };
    private static final String[] MONTH_NAMES = new String[] {
        "January", "February", "March", "April",
        "May", "June", "July", "August", "September",
        "October", "November", "December"
    };
    private static final String[] SHORT_WEEKDAY_NAMES_2 = new String[] {
        "Su", "Mo", "Tu", "We", "Th", "Fr", "Sa"
    };
    private static final String[] SHORT_WEEKDAY_NAMES = new String[] {
        "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"
    };
    private static final String[] WEEKDAY_NAMES = new String[] {
        "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"
    };
    /**
     * Month runs 1 to 12, weekday 0 (Sunday) to 6, and hour 0 to 23, which is what setFromDate
     * stores and what the name tables expect.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    private int weekday = 0;
    private int hour = 0;
    private int minute = 0;
    private int second = 0;
    private int millisecond = 0;
    private boolean isAm = true;
    /**
     * Whole hours east of UTC, with one hour added while daylight time is in effect.
     */
    private int zoneOffset = 0;

    /**
     * With no date, the date fields stay zero and the offset is taken for the current moment.
     */
    public DateFormatter() {
        this(false);
    }

    private boolean isNullDate(Date date) { return (date == null); }

    /**
     * Integer division drops any fraction, so a +5:30 zone (19800000 ms) gives 5. The raw offset
     * always comes from a Calendar for the present. The daylight hour is added when the default
     * zone is in daylight time at targetDate, or at the current time when targetDate is null.
     */
    public int getOffsetHours(Date targetDate) {
        int offsetHours = 0;
        Calendar cal = Calendar.getInstance();
        offsetHours = cal.get(Calendar.ZONE_OFFSET) / 3600000;
        TimeZone tz = cal.getTimeZone();
        if (tz.inDaylightTime(targetDate != null ? targetDate : new Date())) {
            offsetHours++;
        }
        return offsetHours;
    }

    /**
     * Builds a Calendar from the stored fields, with month shifted to Calendar's 0-based count, so
     * the daylight test uses the stored date rather than now.
     */
    public void updateOffset() {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, day, hour, minute, second);
        zoneOffset = getOffsetHours(cal.getTime());
    }

    public DateFormatter(boolean includeCurrentTime) {
        this(includeCurrentTime ? new Date() : null);
    }

    /**
     * The offset is taken for the given date (or for now when it is null) before the fields are
     * filled. A null date leaves every date field at zero.
     */
    public DateFormatter(Date date) {
        zoneOffset = getOffsetHours(date);
        if (!isNullDate(date))
            setFromDate(date);
    }

    /**
     * Calendar counts months from 0 and DAY_OF_WEEK from 1 for Sunday, hence the +1 and -1: month
     * then runs 1 to 12 and weekday indexes the name tables from Sunday.
     */
    private void setFromDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DATE);
        weekday = cal.get(Calendar.DAY_OF_WEEK) - 1;
        isAm = (cal.get(Calendar.AM_PM) == Calendar.AM);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
        second = cal.get(Calendar.SECOND);
        millisecond = cal.get(Calendar.MILLISECOND);
    }

    /**
     * Also refreshes isAm from hour, so a later A field agrees. 15 gives 3 with isAm false, and
     * both 0 and 12 give 0, which format prints as 12.
     */
    public int getHour12() {
        isAm = hour < 12;
        return hour - (isAm ? 0 : 12);
    }

    public String getTimeZoneName() {
        // Offsets -12 to 12 map to index offset + 12: -5 gives 7 ("EST") and 0 gives 12 ("GMT").
        // Offsets outside -12..13 have no entry.
        int tzIndex = zoneOffset;
        // an offset of 13 would run past the end of the name table, so it takes the last name
        if (tzIndex == 13) {
            return TIMEZONE_NAMES[tzIndex + 11];
        } else {
            return TIMEZONE_NAMES[tzIndex + 12];
        }
    }

    /**
     * Walks the pattern once. Each run of identical letters collapses into one field whose length
     * j picks the output, and characters that name no field are copied j times. Output is appended
     * to buf after whatever is already there, and the return value is always 0.
     */
    public int format(TextBuffer buf, String format) {
        int ret = 0;
        TextBuffer targetBuffer = new TextBuffer();
        targetBuffer.set(format);
        // For example, "dd MMM yyyy" on 5 March 2024 gives "05 Mar 2024".
        for (int i = 0; i < targetBuffer.length(); i++) {
            int j = 1;
            char format_char = targetBuffer.charAt(i);
            while ((i + 1) < targetBuffer.length() && targetBuffer.charAt(i + 1) == format_char) {
                i++;
                j++;
            }
            switch (format_char) {
            case 'Z':
                buf.append(getTimeZoneName());
                break;
            case 'D':
                switch (j) {
                case 1:
                    // D gives the two-letter name, DD three letters, and DDD or longer the full
                    // name.
                    buf.append(SHORT_WEEKDAY_NAMES_2[weekday]);
                    break;
                case 2:
                    buf.append(SHORT_WEEKDAY_NAMES[weekday]);
                    break;
                default:
                    buf.append(WEEKDAY_NAMES[weekday]);
                }
                break;
            case 'M':
                switch (j) {
                case 1:
                case 2:
                    // M gives at least one digit and MM pads to two; neither cuts a two-digit
                    // month.
                    appendNumber(buf, month, min(j, 2), '0', false);
                    break;
                case 3:
                    buf.append(MONTH_ABBREVS[month - 1]);
                    break;
                default:
                    buf.append(MONTH_NAMES[month - 1]);
                }
                break;
            case 'd':
                // Width is min(j, 2) without truncation: day 5 prints as "5" for d and "05" for dd
                // or longer.
                appendNumber(buf, day, min(j, 2), '0', false);
                break;
            case 'Y':
            case 'y':
                switch (j) {
                case 1:
                case 2:
                case 3:
                    // Truncating: 2024 prints as "4" for y, "24" for yy or yyy, and "2024" for
                    // four or more letters.
                    appendPaddedNumber(buf, year, min(j, 2), '0');
                    break;
                default:
                    appendPaddedNumber(buf, year, min(j, 4), '0');
                }
                break;
            case 'h':
                // 12-hour clock: getHour12 returns 0 for both midnight and noon, which is printed
                // as 12.
                int hour12 = getHour12();
                if (hour12 == 0) {
                    appendNumber(buf, 12, min(j, 2), '0', false);
                } else {
                    appendNumber(buf, hour12, min(j, 2), '0', false);
                }
                break;
            case 'H':
                appendNumber(buf, hour, min(j, 2), '0', false);
                break;
            case 'm':
                appendNumber(buf, minute, min(j, 2), '0', false);
                break;
            case 's':
                appendNumber(buf, second, min(j, 2), '0', false);
                break;
            case 'x':
                // Always three digits, so 7 ms prints as "007".
                appendNumber(buf, millisecond, 3, '0', false);
                break;
            case 'A':
            case 'a':
                switch (j) {
                case 1:
                    // One letter prints A or P, two or more print AM or PM. The flag is the one
                    // getHour12 last refreshed, or the one setFromDate or parse stored.
                    buf.append(isAm ? "A" : "P");
                    break;
                default:
                    buf.append(isAm ? "AM" : "PM");
                }
                break;
            case 'G':
                // A sign and then whole hours: -5 prints as "-5" for G, "-05" for GG, and "-0500"
                // for three or more letters.
                int offset = zoneOffset;
                if (offset < 0) {
                    buf.append('-');
                    offset = -offset;
                } else {
                    buf.append('+');
                }
                appendNumber(buf, offset, min(j, 2), '0', false);
                if (j > 2) {
                    buf.append("00");
                }
                break;
            // Apostrophe: everything up to the next apostrophe is copied literally, and the quotes
            // themselves are dropped; with no closing quote, the rest of the pattern is copied. A
            // run of apostrophes collapses first, so '' opens a literal rather than writing a
            // quote.
            case 39:
                for (i++; i < targetBuffer.length(); i++) {
                    char c = targetBuffer.charAt(i);
                    if (c == 39) {
                        break;
                    }
                    buf.append(c);
                }
                break;
            default:
                // Any other character is repeated as many times as it appears in the run, so "--"
                // writes "--".
                for (; j-- > 0;) {
                    buf.append(format_char);
                }
                break;
            }
        }
        return ret;
    }

    /**
     * k, a field's start in the input, is its pattern index plus spaces. spaces grows when an
     * input field is longer than its letters and shrinks when a two-letter number holds one digit.
     * Traced: "M/d/yyyy" on "12/5/2024" reads 12 and sets spaces to 1, passes "/", reads 5 because
     * "/" follows it, passes "/", and reads 2024 from input position 5. Date fields missing from
     * the pattern keep their earlier values. Returns 0 on success.
     */
    public int parse(String inString, String format) throws ProcessingException {
        int ret = 0;
        boolean tzFound = false;
        boolean msFound = false;
        TextBuffer formatBuf = new TextBuffer();
        TextBuffer inBuf = new TextBuffer();
        formatBuf.set(format);
        inBuf.set(inString);
        TextBuffer tempBuf = new TextBuffer();
        int i = 0;
        // shift between positions in the format and in the input
        int spaces = 0;
        for (i = 0; i < formatBuf.length(); i++) {
            int j = 1;
            int k = i + spaces;
            char format_char = formatBuf.charAt(i);
            while ((i + 1) < formatBuf.length() && formatBuf.charAt(i + 1) == format_char) {
                i++;
                j++;
            }
            // By default, a field takes as many input characters as it has pattern letters.
            tempBuf.set(inBuf.substringFrom(k), j);
            // A one-letter number field is written with two digits from 10 on, so a second digit
            // is read when there is one.
            if (j == 1 && "dMhHms".indexOf(format_char) >= 0 && k + 1 < inBuf.length()
                    && inBuf.charAt(k + 1) >= '0' && inBuf.charAt(k + 1) <= '9') {
                tempBuf.set(inBuf.substringFrom(k), 2);
                spaces++;
            }
            switch (format_char) {
            case 'h':
                // h and H both store the number as read. A later A field turns a 12-hour value
                // into 24-hour form.
                hour = tempBuf.toInt();
                break;
            case 'H':
                hour = tempBuf.toInt();
                break;
            case 'd':
                switch (j) {
                case 1:
                    day = tempBuf.toInt();
                    break;
                case 2:
                    day = tempBuf.toInt();
                    // If the second character is not a digit, the day had one digit, so the shift
                    // is pulled back one and the next field starts at that character.
                    if (tempBuf.charAt(1) < '0' || tempBuf.charAt(1) > '9')
                        spaces--;
                    break;
                default:
                    throw new ProcessingException(676, "Invalid date.");
                }
                break;
            case 'M':
                switch (j) {
                case 1:
                    month = tempBuf.toInt();
                    break;
                case 2:
                    month = tempBuf.toInt();
                    if (tempBuf.charAt(1) < '0' || tempBuf.charAt(1) > '9')
                        spaces--;
                    break;
                case 3:
                    int n = 0;
                    for (n = 0; n < 12; n++) {
                        if (tempBuf.equalsText(MONTH_ABBREVS[n])) {
                            month = n + 1;
                            break;
                        }
                    }
                    // n reaches 12 only when no abbreviation matched.
                    if (n == 12)
                        throw new ProcessingException(676, "Invalid date.");
                    break;
                default:
                    // Full names are matched as a prefix of the rest of the input. For example,
                    // MMMM on "September 3" adds 9 - 4 = 5 to spaces.
                    tempBuf.set(inBuf.substringFrom(k));
                    n = 0;
                    for (n = 0; n < 12; n++) {
                        if (tempBuf.startsWith(MONTH_NAMES[n])) {
                            month = n + 1;
                            spaces += length(MONTH_NAMES[n]) - j;
                            break;
                        }
                    }
                    if (n == 12)
                        throw new ProcessingException(676, "Invalid date.");
                }
                break;
            case 'Y':
            case 'y':
                switch (j) {
                case 1:
                case 2:
                    // Two-digit years are taken as 20xx, so "24" gives 2024. Three or more letters
                    // take the number as written.
                    year = tempBuf.toInt() + 2000;
                    break;
                default:
                    year = tempBuf.toInt();
                }
                break;
            case 'D':
                int n = 0;
                switch (j) {
                case 2:
                    // DD reads three characters for two pattern letters and D reads two for one,
                    // hence the extra spaces++ in each branch.
                    tempBuf.set(inBuf.substringFrom(k), 3);
                    spaces++;
                    for (n = 0; n < 7; n++) {
                        if (tempBuf.equalsText(SHORT_WEEKDAY_NAMES[n])) {
                            weekday = n;
                            break;
                        }
                    }
                    if (n == 7)
                        throw new ProcessingException(676, "Invalid date.");
                    break;
                case 1:
                    tempBuf.set(inBuf.substringFrom(k), 2);
                    spaces++;
                    for (n = 0; n < 7; n++) {
                        if (tempBuf.equalsText(SHORT_WEEKDAY_NAMES_2[n])) {
                            weekday = n;
                            break;
                        }
                    }
                    if (n == 7)
                        throw new ProcessingException(676, "Invalid date.");
                    break;
                default:
                    tempBuf.set(inBuf.substringFrom(k));
                    n = 0;
                    for (n = 0; n < 7; n++) {
                        if (tempBuf.startsWith(WEEKDAY_NAMES[n])) {
                            weekday = n;
                            spaces += length(WEEKDAY_NAMES[n]) - j;
                            break;
                        }
                    }
                    if (n == 7)
                        throw new ProcessingException(676, "Invalid date.");
                }
                break;
            case 'm':
                minute = tempBuf.toInt();
                break;
            case 's':
                second = tempBuf.toInt();
                break;
            case 'x':
                msFound = true;
                millisecond = tempBuf.toInt();
                break;
            case 'A':
                // AM turns 12 into 0 and PM adds 12 to hours below 12, so 3 PM gives 15. This
                // relies on the hour already being read, so A must follow h in the pattern.
                if (tempBuf.equalsText("A") || tempBuf.equalsText("AM")) {
                    isAm = true;
                    if (hour == 12)
                        hour = 0;
                    break;
                }
                if (tempBuf.equalsText("P") || tempBuf.equalsText("PM")) {
                    isAm = false;
                    if (hour < 12)
                        hour += 12;
                    break;
                }
                throw new ProcessingException(676, "Invalid date.");
            case 'Z':
                tzFound = true;
                tempBuf.set(inBuf.substringFrom(k));
                // Zone names are matched by prefix in table order, and the index gives the offset
                // from -12; the blank entries (offsets with no name) match nothing.
                for (n = 0; n < 25; n++) {
                    if (length(TIMEZONE_NAMES[n]) > 0 && tempBuf.startsWith(TIMEZONE_NAMES[n])) {
                        zoneOffset = n - 12;
                        spaces += length(TIMEZONE_NAMES[n]) - j;
                        break;
                    }
                    if (n == 24)
                        throw new ProcessingException(676, "Invalid date.");
                }
                break;
            case 'G':
                tzFound = true;
                // The sign and the digits after it: G writes "+5" or "+10", GG "+05", GGG and
                // longer "+0500".
                n = 1;
                while (n < 5 && k + n < inBuf.length() && inBuf.charAt(k + n) >= '0' && inBuf.charAt(k + n) <= '9')
                    n++;
                // Traced: "+0500" gives n = 5 and tempBuf "+0500"; the trailing "00" is then
                // dropped, leaving "+05", which gives 5.
                tempBuf.set(inBuf.substringFrom(k), n);
                spaces += n - j;
                if (tempBuf.endsWith("00"))
                    tempBuf.setLength(tempBuf.length() - 2);
                // Values above 24 are rejected with code 676.
                if (tempBuf.toInt() > 24)
                    throw new ProcessingException(676, "Invalid date.");
                zoneOffset = tempBuf.toInt();
                break;
            default:
                // Any other pattern character just advances by its own length in both strings. It
                // also zeroes millisecond unless an x field came earlier.
                if (!msFound) {
                    millisecond = 0;
                }
                break;
            }
        }
        if (!tzFound) {
            // With no Z or G field, the offset is recomputed from the default zone for the parsed
            // date, which includes its daylight hour.
            updateOffset();
        }
        return ret;
    }

    private static int min(int argv, int param) {
        return (argv <= param ? argv : param);
    }

    private int appendPaddedNumber(TextBuffer output, int num, int width, char padding) {
        return appendNumber(output, num, width, padding, true);
    }

    /**
     * Writes a minus sign first for negatives, then pads on the left up to width, then, if
     * truncate is set and the number is wider, keeps only its last width digits. 7 at width 2
     * gives "07", and 2024 at width 2 with truncation gives "24". Without truncation a wider
     * number is written whole, and the sign does not count toward width.
     */
    private int appendNumber(TextBuffer output, int num, int width, char padding, boolean truncate) {
        TextBuffer tempBuf = new TextBuffer();
        if (num < 0) {
            output.append("-");
            num = -num;
        }
        tempBuf.append(num);
        for (int i = 0; i < (width - tempBuf.length()); i++) {
            output.append(padding);
        }
        if (truncate && width < tempBuf.length()) {
            tempBuf.removeLeading(tempBuf.length() - width);
        }
        return output.append(tempBuf.getText());
    }

    public int length(String inString) {
        return inString.length();
    }
}
