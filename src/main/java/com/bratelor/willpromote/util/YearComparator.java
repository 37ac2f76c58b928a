/*
 * Sorts numeric year strings newest first; strings that fail to parse compare as equal.
 */
package com.bratelor.willpromote.util;

import java.util.Comparator;

public class YearComparator implements Comparator<String> {

    @Override
    public int compare(String lhs, String rhs) {
        int i = 0;
        try{
            i = Integer.valueOf(lhs) - Integer.valueOf(rhs);
        } catch(NumberFormatException e){
            e.printStackTrace();
        }
        // For example, "2020" against "2019" gives i = 1, which is returned as -1, so 2020 sorts
        // first.
        return -i;  // 降序
    }
}
