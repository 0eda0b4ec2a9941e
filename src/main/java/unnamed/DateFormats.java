/*
 * Holds shared date patterns and two string helpers: one renders a millisecond duration as clock
 * text, the other appends the current time in the compact pattern to a given prefix.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {

  /**
   * 紧凑时间格式
   */
  public static final SimpleDateFormat COMPACT_FORMAT =
      new SimpleDateFormat("yyyyMMddHHmmssSSS");

  /**
   * 月份格式
   */
  public static final SimpleDateFormat MONTH_FORMAT =
      new SimpleDateFormat("yyyy-MM");

  public static final SimpleDateFormat DATE_TIME_FORMAT =
      new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  /**
   * 获取格式化时长
   *
   * @param durationMs 毫秒
   * @return 格式化的时长字符串
   */
  public static String formatDuration(long durationMs) {
    // The sign is taken first and then the magnitude is formatted, so -65000 gives "-01:05". Any
    // sub-second remainder is dropped by the integer division.
    String sign = durationMs < 0 ? "-" : "";
    durationMs = Math.abs(durationMs);
    long durationSec = durationMs / 1000;
    long seconds = durationSec % 60;
    long minutes = durationSec / 60 % 60;
    long hours = durationSec / 3600;

    // Hours appear only when non-zero and are not wrapped at 24. For example, 3725000 ms is 3725
    // s, which gives "1:02:05".
    if (hours > 0) {
      return String.format(Locale.getDefault(), "%s%d:%02d:%02d",
      		sign, hours, minutes, seconds);
    } else {
      return String.format(Locale.getDefault(), "%s%02d:%02d", 
      		sign, minutes, seconds);
    }
  }

  /**
   * 在字符串后追加时间戳
   *
   * @param fileName 前缀
   * @return 追加时间戳后的字符串
   */
  public static String appendTimestamp(String fileName) {
    // A null prefix fails in the StringBuilder constructor before any time is formatted.
    long currentTime = System.currentTimeMillis();
    return new StringBuilder(fileName)
        .append(COMPACT_FORMAT.format(currentTime))
        .toString();
  }
}
