/*
 * Captures standard output while a class's public static main runs with no arguments, then returns
 * the captured text decoded as UTF-8.
 */
package demo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Runs a program's main and returns what it printed to System.out.
 */
public class ConsoleOutput {

    public static String of(Class program) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            program.getMethod("main", new Class[] {String[].class}).invoke(null, new Object[] {new String[0]});
        } finally {
            // Restored in finally, so a failing main still gives the console back while its
            // exception, wrapped by reflection, propagates.
            System.setOut(console);
        }
        return out.toString("UTF-8");
    }
}
