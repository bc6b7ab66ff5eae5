/*
 * Raw Comparator for SortModel objects, compared by getSortLetters with the same rule as
 * LetterComparator: "#" sorts after every other value.
 */
package com.example.guide.model.view;

import java.util.Comparator;

public class SortModelComparator implements Comparator {

    @Override
    public int compare(Object objectOne, Object objectTwo) {
        // 按照首字母进行排序
        return compareSortModels((SortModel) objectOne, (SortModel)objectTwo);
    }

    public int compareSortModels(SortModel compareObjectOne, SortModel compareObjectTwo) {
        // A null sort letter throws here; "#" against "#" returns 0.
        if (compareObjectTwo.getSortLetters().equals("#")) {
            return compareObjectOne.getSortLetters().equals("#") ? 0 : -1;
        } else if (compareObjectOne.getSortLetters().equals("#")) {
            return 1;
        }
        // Example: sort letters "A" and "C" give "A".compareTo("C"), which is -2, so "A" sorts
        // first.
        return compareObjectOne.getSortLetters().compareTo(compareObjectTwo.getSortLetters());
    }
}
