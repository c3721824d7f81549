// Stand-in for the Kotlin runtime's AbstractList: its size is a().
package m5;

import java.util.AbstractList;

public abstract class d extends AbstractList {
    public d(int unused) {
    }

    public abstract int a();

    @Override
    public final int size() {
        return a();
    }
}
