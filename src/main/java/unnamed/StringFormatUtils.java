package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 * <p>
 * 提供了一系列静态方法，用于处理字符串相关的操作，主要包括验证字符串空状态、解析并统计字符串中的占位符信息。
 */
public class StringFormatUtils {
    /**
     * 检查字符串是否不为空。
     *
     * @param text 要检查的字符串。
     * @return 如果字符串不为空，则返回 true；否则返回 false。
     */
    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * 解析字符串中的占位符并返回占位符的数量。
     *
     * @param text 要解析的字符串。
     * @return 字符串中的占位符数量。
     */
    public static int countPlaceholders(CharSequence text) {
        // Matches a percent sign, then non-percent characters ending in a digit: "%s and %2"
        // yields one match, "%2".
        Matcher matcher = Pattern.compile("%[^%]*\\d").matcher(text);

        int count = 0;
        while (matcher.find()) {
            count++;
        }

        return count;
    }
}
