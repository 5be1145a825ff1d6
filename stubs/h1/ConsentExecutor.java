// Stand-in for the consent SDK's request handler and the executor its requests run on.
package h1;

import d4.ConsentInformation;

import java.util.concurrent.Executor;

public final class ConsentExecutor {
    public final ConsentInformation information;
    // Requests run on the calling thread; the answer is posted to the main thread anyway.
    public final Executor executor = Runnable::run;

    public ConsentExecutor(ConsentInformation information) {
        this.information = information;
    }
}
