package SolviDor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting of the certificate dates.
 */
class DateUtil {
  private DateUtil() {
  }

  static String formatDate(Date date, String pattern) {
    return new SimpleDateFormat(pattern, Locale.US).format(date);
  }
}
