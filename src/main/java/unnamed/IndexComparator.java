/*
 * Orders PhoneDto objects by the first character of their index, uppercased, so case and all later
 * characters are ignored. A null on either side compares as equal. An empty index makes substring
 * throw.
 */
package unnamed;

import com.obvevo.kywl.bean.love.PhoneDto;

import java.util.Comparator;

public class IndexComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByIndexLetter((PhoneDto) o1, (PhoneDto) o2);
    }

    public int compareByIndexLetter(PhoneDto u1, PhoneDto u2) {
        if (null != u1 && null != u2) {
            String letter1 = u1.getIndex().substring(0, 1).toUpperCase();
            String letter2 = u2.getIndex().substring(0, 1).toUpperCase();

            return letter1.compareTo(letter2);
        }
        return 0;
    }
}
