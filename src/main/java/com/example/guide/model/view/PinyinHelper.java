/*
 * Keeps one lazily built instance whose pinyin4j format is fixed in the constructor and only read
 * after that.
 */
package com.example.guide.model.view;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音：每个汉字换成它的第一个读音（小写、不带声调），其他字符原样保留。
 * The conversion itself is pinyin4j's.
 */
public class PinyinHelper {

    private static PinyinHelper instance;

    private HanyuPinyinOutputFormat format;

    private PinyinHelper() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * synchronized so that two first callers cannot build two instances.
     */
    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    /**
     * 把字符串转为拼音，如 "张三" -> "zhangsan"，"Tom" -> "Tom"
     */
    public String convertToPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        // text must not be null, and an empty string gives an empty result. Each char is looked up
        // on its own, so a surrogate pair goes in as two separate chars.
        for (char c : text.toCharArray()) {
            String[] readings;
            try {
                readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // Lowercase without tone is a valid combination, so this is never reached.
                readings = null;
            }
            // pinyin4j returns null for a char that has no reading, such as a Latin letter, so
            // that char is kept as it is; for a char with several readings, only the first one is
            // used.
            if (readings != null && readings.length > 0) {
                pinyin.append(readings[0]);
            } else {
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }
}
