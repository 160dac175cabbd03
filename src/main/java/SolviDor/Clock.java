package SolviDor;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A point in local time with its calendar fields; the month is 0-based, as in Calendar.
 */
public class Clock {
  private final Calendar calendar = Calendar.getInstance();

  /** The current time. */
  public static Clock now() {
    return new Clock();
  }

  /** Moves this clock to the current time. */
  public int setNow() {
    calendar.setTimeInMillis(System.currentTimeMillis());
    return 0;
  }

  public int getYear() { return calendar.get(Calendar.YEAR); }
  public int getMonth() { return calendar.get(Calendar.MONTH); }
  public int getDay() { return calendar.get(Calendar.DAY_OF_MONTH); }
  public int getHour() { return calendar.get(Calendar.HOUR_OF_DAY); }
  public int getMinute() { return calendar.get(Calendar.MINUTE); }
  public int getSecond() { return calendar.get(Calendar.SECOND); }

  /** The time in a SimpleDateFormat pattern such as "yyyyMMddHHmmss". */
  public String format(String pattern) {
    return new SimpleDateFormat(pattern).format(calendar.getTime());
  }
}
