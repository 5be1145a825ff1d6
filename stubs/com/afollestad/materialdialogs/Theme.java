// Stand-in for the dialog library's themes.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT,
    DARK
}
