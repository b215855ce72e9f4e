/*
 * A class with a private constructor and no members, so it cannot be instantiated from outside.
 */
package demo.resource;

public class DemoResourceAgent {

    private DemoResourceAgent() {
    }
}
