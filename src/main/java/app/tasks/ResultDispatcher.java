package app.tasks;

public final class ResultDispatcher implements c5.a_2 {

    public final int kind;

    public final c5.j_2 callback;

    public ResultDispatcher(int kind, c5.j_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object r(c5.i_2 result) {
        // Kind 0 and any unknown kind behave the same. Only kind 1 routes through callback1.a and
        // callback1.a.h.
        switch (kind) {
            case 0:
                c5.j_2 callback = this.callback;
                // When f() is false and c() is null, no callback is invoked at all.
                if (result.f())
                    callback.c(result.d());
                else if (result.c() != null)
                    callback.b(result.c());
                break;

            case 1:
                c5.j_2 callback1 = this.callback;
                if (result.f())
                    callback1.a(result.d());
                else if (result.c() != null) {
                    Exception e = result.c();
                    callback1.a.h(e);
                }
                break;

            default:
                c5.j_2 callback2 = this.callback;
                if (result.f())
                    callback2.c(result.d());
                else if (result.c() != null)
                    callback2.b(result.c());
        }
        // Always returns null, whatever the kind or result.
        return null;
    }
}
