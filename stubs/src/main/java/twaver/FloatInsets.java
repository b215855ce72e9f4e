// Stand-in for the outside component library, written from this project's calls.
package twaver;

public class FloatInsets {

    final float top;
    final float left;
    final float bottom;
    final float right;

    public FloatInsets(float f1, float f2, float f3, float f4) {
        top = f1;
        left = f2;
        bottom = f3;
        right = f4;
    }

    public String toString() {
        return getClass().getName() + "[top=" + top + ",left=" + left + ",bottom=" + bottom + ",right=" + right + "]";
    }
}
