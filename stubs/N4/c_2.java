// Stand-in for Flutter's reply callback of a message sent to the Dart side.
package N4;

public interface c_2 {
    void j(Object reply);
}
