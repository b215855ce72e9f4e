/*
 * Runs QuickFinderDemo with its console output captured and requires the trimmed lines, split on
 * either line ending, to equal the eleven expected finder results in the same order.
 */
package demo.databox.quickfinder;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import demo.ConsoleOutput;

public class QuickFinderDemoTest {

    @Test
    public void findersStayCurrent() throws Exception {
        String[] expected = {"[A, B, C]", "[A, C]", "[B]", "[E, F]", "the correct element'ID is :guy9",
                "box's size is 56, 56 elements with salary 9999", "28 elements with salary 8888",
                "[A1, A2, A3]", "[A4, A5]", "[A6]", "[A1, A3, A6]"};
        String[] lines = ConsoleOutput.of(QuickFinderDemo.class).trim().split("\r?\n");
        assertEquals(Arrays.asList(expected), Arrays.asList(lines));
    }
}
