// Stand-in for the Kotlin runtime's object reference.
package z5;

public final class m_2 {
    public Object c;
}
