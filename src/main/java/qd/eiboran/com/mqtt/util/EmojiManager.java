/*
 * Converts message text to and from Base64 so emoji survive storage or transport. It falls back to
 * the unchanged text when encoding or decoding fails, and returns an empty string for null or
 * empty input.
 */
package qd.eiboran.com.mqtt.util;

import android.text.TextUtils;
import android.util.Base64;

public class EmojiManager {
    /**
     * emoji表情输入的时候需要进行base64加密
     *
     * @param text
     * @return
     */
    public static String handleInputEmoji(String text) {
        String content;
        if (TextUtils.isEmpty(text)) {
            content = "";
        } else {
            try {
                // getBytes uses the platform default charset, and the DEFAULT flag wraps long
                // output with line breaks.
                content = Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
            } catch (Exception e) {
                content = text;
            }

        }
        return content;
    }

    /**
     * emoji表情显示的时候需要进行base64解密
     *
     * @param text
     * @return
     */
    public static String handleOutputEmoji(String text) {
        String content;
        if (TextUtils.isEmpty(text)) {
            content = "";
        } else {
            try {
                // decode throws IllegalArgumentException on malformed input; the catch then
                // returns the text as-is.
                byte[] data = Base64.decode(text.getBytes(), Base64.DEFAULT);
                content = new String(data);
            } catch (Exception e) {
                content = text;
            }
        }
        return content;
    }

    private static boolean isBase64(String str) {
        boolean result = false;
        //标记变量，用于记录字符串中=号的数量，因为base64加密后的内容末尾可能会跟上1个或2个=
        int n = 0;
        //base64对普通的格式文本进行加密算法后，会出现'='、'/'、'+'、数字、大小写字母，且对于整个字符串而言，'='只会出现在末尾
        //'='只会出现在最后两位
        byte[] data = str.getBytes();
        for (int i = data.length - 1; i >= data.length - 2; --i) {
            if (data[i] == 61) {
                ++n;
            }
        }
        // The numeric ranges are the ASCII codes of A–Z, a–z and 0–9, plus '+' and '/'. Worked
        // case "TWFu": n is 0, every byte is a letter, and 4 % 4 is 0, so the result is true.
        for (int i = 0; i < data.length - n; ++i) {
            if (!((data[i] >= 65 && data[i] <= 90) || (data[i] >= 97 && data[i] <= 122)
                    || (data[i] >= 48 && data[i] <= 57) || data[i] == 43 || data[i] == 47)) {
                return result;
            }
        }
        //base64加密后的内容总长度是4的倍数，即使不是，用=补齐
        if ((data.length - n) % 4 == 0) {
            result = true;
        }
        return result;
    }

}
