// Stand-in for the dialog library's themes.
package c.a.a;

public enum p {
    LIGHT,
    DARK
}
