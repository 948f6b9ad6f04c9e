package com.welbetia.library_common.utils.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Sort letters for Chinese place names (countries, provinces, cities), by pinyin (pinyin4j).
 */
public class PinyinUtils {

    /**
     * Shared; configured once in the static block and not changed afterwards.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    /**
     * Place-name readings of characters whose first pinyin4j reading is another one
     * (长沙, 重庆, 厦门, 蚌埠, 都江堰, 番禺, 莘县, 单县).
     */
    private static final Map<Character, String> PLACE_READINGS = new HashMap<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as V, e.g. 吕 gives LV.
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
        PLACE_READINGS.put('长', "CHANG");
        PLACE_READINGS.put('重', "CHONG");
        PLACE_READINGS.put('厦', "XIA");
        PLACE_READINGS.put('蚌', "BENG");
        PLACE_READINGS.put('都', "DU");
        PLACE_READINGS.put('番', "PAN");
        PLACE_READINGS.put('莘', "SHEN");
        PLACE_READINGS.put('单', "SHAN");
    }

    /**
     * Upper-case pinyin of the name without tones or spaces, e.g. "北京" gives "BEIJING"; Latin
     * letters are kept upper-cased. A name that does not start with a letter A-Z after conversion
     * (empty, digits, symbols) gives "#".
     */
    public static String getLetters(String chineseName) {
        if (chineseName == null) {
            return "#";
        }
        StringBuilder builder = new StringBuilder();
        for (char c : chineseName.trim().toCharArray()) {
            // The override applies to every occurrence in the name, not only the first character.
            String reading = PLACE_READINGS.get(c);
            if (reading != null) {
                builder.append(reading);
                continue;
            }
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                // The format above is a valid combination.
            }
            if (pinyin != null && pinyin.length > 0) {
                // Other polyphonic characters use pinyin4j's first reading.
                builder.append(pinyin[0]);
            } else if (!Character.isWhitespace(c)) {
                // Locale.ROOT keeps 'i' as 'I' under any default locale.
                builder.append(String.valueOf(c).toUpperCase(Locale.ROOT));
            }
        }
        String letters = builder.toString();
        // Only the first character is checked, e.g. "1号" gives "1HAO", which becomes "#".
        if (letters.isEmpty() || letters.charAt(0) < 'A' || letters.charAt(0) > 'Z') {
            return "#";
        }
        return letters;
    }
}
