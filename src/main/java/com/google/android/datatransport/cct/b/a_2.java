/*
 * Holds one message made of an int field, sixteen string fields and a repeated string list, and
 * converts it to and from the protocol buffer wire format. A single default instance x backs the
 * static accessors, the builder and the lazily made parser. The dispatch method a(method, o, o1)
 * handles each operation the base class asks for: making instances, merging another message field
 * by field, and reading fields from a stream by tag. Writing in a(output) and sizing in c() walk
 * the same fields in field-number order, so a change to any field must be made in the VISIT case,
 * the stream switch, a(output) and c() together.
 */
package com.google.android.datatransport.cct.b;

import c.c.g.v;

import java.io.IOException;

/**
 * The type parameters tie the base class to this message and its builder b_2; both classes also
 * implement f_2.
 */
public final class a_2 extends c.c.g.k_2<a_2, a_2.b_2> implements com.google.android.datatransport.cct.b.f_2 {
    /**
     * Parser created on the first GET_PARSER request; volatile so the double-checked locking there
     * hands a fully built object to other threads.
     */
    private static volatile v<a_2> y;
    /**
     * Shared default instance with every field at its default (0, empty strings, empty list); the
     * builder and the parser are both constructed from it.
     */
    private static final a_2 x = new a_2();
    /**
     * Bit flags that the VISIT case ORs in from the other message, and only when the visitor is
     * i_2.a.
     */
    private int e;
    /**
     * Field 3 (tag 24, wire type 0); it is written and sized only when nonzero, so 0 and unset
     * look the same on the wire.
     */
    private int f;
    /**
     * String fields start empty rather than null; every write, size and merge check treats
     * isEmpty() as absence, so an empty string is never written.
     */
    private String g = "";
    private String h = "";
    private String i = "";
    private String j = "";
    private String k = "";
    private String l = "";
    private String m = "";
    private String n = "";
    private String o = "";
    private String p = "";
    private String q = "";
    private String r = "";
    private String s = "";
    private String t = "";
    private String u = "";
    private String v = "";
    /**
     * Repeated field 31 (tag 250); it starts as the list from k_2.i() and is replaced through
     * k_2.a(w) whenever u() reports false, before the stream case adds an element.
     */
    private c.c.g.l.c_2<String> w = c.c.g.k_2.i();

    static {
        // Runs once at class load, before k(), l() or m() can hand the default instance out.
        x.g();
    }

    /**
     * Private, so instances come only from NEW_MUTABLE_INSTANCE and the default x.
     */
    private a_2() {}

    /**
     * Static setters used by the builder; each throws NullPointerException on null before
     * assigning, which keeps the isEmpty() checks elsewhere from failing. This one sets j, field
     * 9.
     */
    static void access$1300(a_2 message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.j = value;
    }

    /**
     * Sets k, field 6.
     */
    static void access$1400(a_2 message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.k = value;
    }

    /**
     * Sets g, field 4.
     */
    static void access$1500(a_2 message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.g = value;
    }

    /**
     * Sets p, field 13.
     */
    static void access$1600(a_2 message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.p = value;
    }

    /**
     * Sets t, field 17.
     */
    static void access$1700(a_2 message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.t = value;
    }

    /**
     * Sets h, field 5.
     */
    static void access$1800(a_2 message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.h = value;
    }

    /**
     * Sets i, field 8.
     */
    static void access$1900(a_2 message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.i = value;
    }

    /**
     * Returns the shared default instance itself on every call.
     */
    public static a_2 k() {
        return x;
    }

    /**
     * New builder obtained through d() on the default instance.
     */
    public static a_2.b_2 l() {
        return x.d();
    }

    public static v<a_2> m() {
        return x.e();
    }

    @Override
    protected final Object a(c.c.g.k_2.j_2 method, Object o, Object o1) {
        // Serves as false in the VISIT presence test and as the done flag of the stream loop.
        boolean z = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new a_2();
            case IS_INITIALIZED:
                return x;
            case MAKE_IMMUTABLE:
                // Only the repeated list needs a call here; strings and the int are immutable
                // values.
                this.w.s();
                return null;
            case NEW_BUILDER:
                return new a_2.b_2();
            case VISIT:
                {
                    c.c.g.k_2.k_3 visitor = (c.c.g.k_2.k_3) o;
                    a_2 other = (a_2) o1;
                    // Each field passes its own presence and the other message's presence (nonzero
                    // for the int, non-empty for strings) along with both values, and the
                    // visitor's result replaces the field.
                    f = visitor.a(f != 0, f, other.f != 0 ? true : z, other.f);
                    g = visitor.a(!g.isEmpty(), g, !other.g.isEmpty(), other.g);
                    h = visitor.a(!h.isEmpty(), h, !other.h.isEmpty(), other.h);
                    i = visitor.a(!i.isEmpty(), i, !other.i.isEmpty(), other.i);
                    j = visitor.a(!j.isEmpty(), j, !other.j.isEmpty(), other.j);
                    k = visitor.a(!k.isEmpty(), k, !other.k.isEmpty(), other.k);
                    l = visitor.a(!l.isEmpty(), l, !other.l.isEmpty(), other.l);
                    m = visitor.a(!m.isEmpty(), m, !other.m.isEmpty(), other.m);
                    n = visitor.a(!n.isEmpty(), n, !other.n.isEmpty(), other.n);
                    this.o = visitor.a(!this.o.isEmpty(), this.o, !other.o.isEmpty(), other.o);
                    p = visitor.a(!p.isEmpty(), p, !other.p.isEmpty(), other.p);
                    q = visitor.a(!q.isEmpty(), q, !other.q.isEmpty(), other.q);
                    r = visitor.a(!r.isEmpty(), r, !other.r.isEmpty(), other.r);
                    this.s = visitor.a(!this.s.isEmpty(), this.s, !other.s.isEmpty(), other.s);
                    t = visitor.a(!t.isEmpty(), t, !other.t.isEmpty(), other.t);
                    u = visitor.a(!u.isEmpty(), u, !other.u.isEmpty(), other.u);
                    v = visitor.a(!v.isEmpty(), v, !other.v.isEmpty(), other.v);
                    this.w = visitor.a(this.w, other.w);
                    // Flag bits are combined only for this one visitor instance.
                    if (visitor == c.c.g.k_2.i_2.a) {
                        this.e |= other.e;
                    }
                    return this;
                }
            case MERGE_FROM_STREAM:
                {
                    c.c.g.f_2 input = (c.c.g.f_2) o;
                    c.c.g.i_2 registry = (c.c.g.i_2) o1;
                    // Reads tag after tag until tag 0 arrives, an unknown tag is refused by
                    // e(tag), or an exception ends the loop.
                    while (!z) {
                        try {
                            try {
                                if (false) {
                                    throw (c.c.g.m) null;
                                }
                                // A tag is the field number times 8 plus the wire type: 24 = 3*8+0
                                // is varint field 3, 34 = 4*8+2 is length-delimited field 4, and
                                // 250 = 31*8+2 is the repeated field 31.
                                int tag = input.w();
                                switch (tag) {
                                    // Tag 0 breaks out of the switch to the line that sets z,
                                    // ending the read.
                                    case 0:
                                        break;
                                    case 24:
                                        f = input.i();
                                        continue;
                                    case 34:
                                        g = input.v();
                                        continue;
                                    case 42:
                                        h = input.v();
                                        continue;
                                    case 50:
                                        // Field 6 goes to k and field 8 (tag 66) goes to i, the
                                        // same pairing a(output) and c() use.
                                        k = input.v();
                                        continue;
                                    case 58:
                                        l = input.v();
                                        continue;
                                    case 66:
                                        i = input.v();
                                        continue;
                                    case 74:
                                        j = input.v();
                                        continue;
                                    case 82:
                                        m = input.v();
                                        continue;
                                    case 90:
                                        n = input.v();
                                        continue;
                                    case 98:
                                        this.o = input.v();
                                        continue;
                                    case 106:
                                        p = input.v();
                                        continue;
                                    case 114:
                                        q = input.v();
                                        continue;
                                    case 122:
                                        r = input.v();
                                        continue;
                                    case 130:
                                        this.s = input.v();
                                        continue;
                                    case 138:
                                        t = input.v();
                                        continue;
                                    case 210:
                                        u = input.v();
                                        continue;
                                    case 218:
                                        v = input.v();
                                        continue;
                                    case 250:
                                        {
                                            // Each tag-250 record appends one element, so repeated
                                            // entries build up in stream order and duplicates are
                                            // kept.
                                            String s = input.v();
                                            if (!this.w.u()) {
                                                this.w = c.c.g.k_2.a(this.w);
                                            }
                                            this.w.add(s);
                                            continue;
                                        }
                                    default:
                                        // Unknown tags go to e(tag); a false result ends the loop
                                        // just as tag 0 does.
                                        if (!input.e(tag)) {
                                            break;
                                        }
                                        continue;
                                }
                                z = true;
                            } catch (c.c.g.m exception) {
                                exception.a(this);
                                throw new RuntimeException(exception);
                            } catch (IOException e) {
                                String message = e.getMessage();
                                c.c.g.m exception = new c.c.g.m(message);
                                exception.a(this);
                                throw new RuntimeException(exception);
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                }
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the recheck inside the lock makes concurrent first
                // callers share one parser built around x.
                if (y == null) {
                    synchronized (a_2.class) {
                        if (y == null) {
                            y = new c.c.g.k_2.c_2<>(x);
                        }
                    }
                }
                return y;
            default:
                // Any other method constant is rejected.
                throw new UnsupportedOperationException();
        }
        return x;
    }

    @Override
    public void a(c.c.g.g_2 output) throws IOException {
        int f = this.f;
        if (f != 0) {
            output.c(3, f);
        }
        if (!g.isEmpty()) {
            output.a(4, g);
        }
        if (!h.isEmpty()) {
            output.a(5, h);
        }
        if (!k.isEmpty()) {
            output.a(6, k);
        }
        if (!l.isEmpty()) {
            output.a(7, l);
        }
        if (!i.isEmpty()) {
            output.a(8, i);
        }
        if (!j.isEmpty()) {
            output.a(9, j);
        }
        if (!m.isEmpty()) {
            output.a(10, m);
        }
        if (!n.isEmpty()) {
            output.a(11, n);
        }
        if (!o.isEmpty()) {
            output.a(12, o);
        }
        if (!p.isEmpty()) {
            output.a(13, p);
        }
        if (!q.isEmpty()) {
            output.a(14, q);
        }
        if (!r.isEmpty()) {
            output.a(15, r);
        }
        if (!s.isEmpty()) {
            output.a(16, s);
        }
        if (!t.isEmpty()) {
            output.a(17, t);
        }
        if (!u.isEmpty()) {
            output.a(26, u);
        }
        if (!v.isEmpty()) {
            output.a(27, v);
        }
        // Every list element is written under field 31, empty strings included, unlike the single
        // string fields.
        for (int index = 0; index < w.size(); index++) {
            output.a(31, w.get(index));
        }
    }

    @Override
    public int c() {
        int d = this.d;
        // Returns the cached value without recomputing it.
        if (d != -1) {
            return d;
        }
        int f = this.f;
        int index = 0;
        int size;
        if (f != 0) {
            size = c.c.g.g_2.g(3, f) + 0;
        } else {
            size = 0;
        }
        if (!g.isEmpty()) {
            size += c.c.g.g_2.b(4, g);
        }
        if (!h.isEmpty()) {
            size += c.c.g.g_2.b(5, h);
        }
        if (!k.isEmpty()) {
            size += c.c.g.g_2.b(6, k);
        }
        if (!l.isEmpty()) {
            size += c.c.g.g_2.b(7, l);
        }
        if (!i.isEmpty()) {
            size += c.c.g.g_2.b(8, i);
        }
        if (!j.isEmpty()) {
            size += c.c.g.g_2.b(9, j);
        }
        if (!m.isEmpty()) {
            size += c.c.g.g_2.b(10, m);
        }
        if (!n.isEmpty()) {
            size += c.c.g.g_2.b(11, n);
        }
        if (!o.isEmpty()) {
            size += c.c.g.g_2.b(12, o);
        }
        if (!p.isEmpty()) {
            size += c.c.g.g_2.b(13, p);
        }
        if (!q.isEmpty()) {
            size += c.c.g.g_2.b(14, q);
        }
        if (!r.isEmpty()) {
            size += c.c.g.g_2.b(15, r);
        }
        if (!s.isEmpty()) {
            size += c.c.g.g_2.b(16, s);
        }
        if (!t.isEmpty()) {
            size += c.c.g.g_2.b(17, t);
        }
        if (!u.isEmpty()) {
            size += c.c.g.g_2.b(26, u);
        }
        if (!v.isEmpty()) {
            size += c.c.g.g_2.b(27, v);
        }
        // listSize sums only the element bodies from g_2.b(String); tag 250 needs two varint
        // bytes, so 2 per element is added at the end, e.g. 6 extra bytes for three elements.
        int listSize = 0;
        for (; index < w.size(); index++) {
            listSize += c.c.g.g_2.b(w.get(index));
        }
        // Stores the total in d before returning it, so later calls take the early return.
        return this.d = w.size() * 2 + (size + listSize);
    }

    /**
     * Builder that sets fields on c_4, the message held by the base builder and first taken from
     * the default x; each setter calls b() before writing and returns this for chaining.
     */
    public static final class b_2 extends c.c.g.k_2.b_2<a_2, a_2.b_2>
            implements com.google.android.datatransport.cct.b.f_2 {
        private b_2() {
            super(a_2.x);
        }

        /**
         * Sets f, field 3; 0 leaves the field off the wire.
         */
        public a_2.b_2 a(int value) {
            b();
            ((a_2) c_4).f = value;
            return this;
        }

        /**
         * Setter letters do not follow field order: a(String) sets j (field 9), b sets t (17), c
         * sets i (8), d sets p (13), e sets g (4), f sets k (6) and g sets h (5). A null argument
         * throws NullPointerException.
         */
        public a_2.b_2 a(String s) {
            b();
            a_2.access$1300(c_4, s);
            return this;
        }

        public a_2.b_2 b(String s) {
            b();
            a_2.access$1700(c_4, s);
            return this;
        }

        public a_2.b_2 c(String s) {
            b();
            a_2.access$1900(c_4, s);
            return this;
        }

        public a_2.b_2 d(String s) {
            b();
            a_2.access$1600(c_4, s);
            return this;
        }

        public a_2.b_2 e(String s) {
            b();
            a_2.access$1500(c_4, s);
            return this;
        }

        public a_2.b_2 f(String s) {
            b();
            a_2.access$1400(c_4, s);
            return this;
        }

        public a_2.b_2 g(String s) {
            b();
            a_2.access$1800(c_4, s);
            return this;
        }
    }
}
