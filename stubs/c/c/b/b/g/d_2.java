// Stand-in for the Play services task success listener.
package c.c.b.b.g;

public interface d_2<T> {

    void a(T result);
}
