// Stand-in for the outside component library, written from this project's calls.
package twaver.network;

public interface InteractionListener {

    void interactionPerformed(InteractionEvent event);
}
