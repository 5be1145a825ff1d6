// Stand-in for the ads SDK's full-screen content callback type.
package x2;

public interface ContentCallback {
    void onAdDismissedFullScreenContent();
}
