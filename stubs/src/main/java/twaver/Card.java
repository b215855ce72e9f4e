// Stand-in for the outside component library, written from this project's calls.
package twaver;

public class Card extends BaseEquipment {

    public Card() {
    }
}
