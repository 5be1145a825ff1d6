// Stand-in for the play-services lifecycle callback that a headless fragment tells of the activity's stop.
package o3;

public abstract class LifecycleCallback {
    public void onStop() {
    }
}
