// Stand-in for the ads SDK's start-up listener type.
package x2;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
