/*
 * Checks that TimeFormat.DateComparator treats dash and slash date separators alike and sorts date
 * strings oldest first, with equal dates placed next to each other.
 */
package com.alvivel.farms.client.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * TimeFormat.DateComparator, the order of date strings.
 */
public class TimeFormatTest {

    @Test
    public void dateComparatorOrdersOldestFirstAndEqualDatesAsEqual() {
        TimeFormat.DateComparator comparator = new TimeFormat.DateComparator();
        // The two strings differ only in their separator, so a plain text comparison would not
        // give the 0 that this line requires.
        assertEquals(0, comparator.compare("2017-05-05 10:00:00", "2017/05/05 10:00:00"));
        // The comparator must return exactly 1 and -1 here, not just a positive or negative value.
        assertEquals(1, comparator.compare("2017-05-06 10:00:00", "2017-05-05 10:00:00"));
        assertEquals(-1, comparator.compare("2017-05-05 10:00:00", "2017-05-06 10:00:00"));
        List<String> dates = new ArrayList<>(Arrays.asList("2017-05-06 10:00:00", "2017-05-05 10:00:00", "2017-05-06 10:00:00"));
        Collections.sort(dates, comparator);
        assertEquals(Arrays.asList("2017-05-05 10:00:00", "2017-05-06 10:00:00", "2017-05-06 10:00:00"), dates);
    }
}
