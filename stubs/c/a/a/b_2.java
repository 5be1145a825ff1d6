// Stand-in for the dialog library's button kinds: which button was pressed.
package c.a.a;

public enum b_2 {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
