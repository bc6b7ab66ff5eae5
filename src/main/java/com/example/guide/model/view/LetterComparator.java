/*
 * Raw Comparator for Strings that puts "#" after every other string and orders the rest with
 * String.compareTo; non-String arguments fail the cast in compare.
 */
package com.example.guide.model.view;

import java.util.Comparator;

public class LetterComparator implements Comparator {

    @Override
    public int compare(Object objectOne, Object objectTwo) {
        // 按照首字母进行排序
        return compareLetters((String) objectOne, (String)objectTwo);
    }


     // 比较两个字符串的大小
    public int compareLetters(String compareObjectOne, String compareObjectTwo) {
        // Comparing "#" with "#" returns 0.
        if (compareObjectTwo.equals("#")) {
            return compareObjectOne.equals("#") ? 0 : -1;
        } else if (compareObjectOne.equals("#")) {
            return 1;
        }
        // Example: "B" against "#" gives -1, "#" against "B" gives 1, and "A" against "B" gives
        // -1.
        return compareObjectOne.compareTo(compareObjectTwo);
    }
}
