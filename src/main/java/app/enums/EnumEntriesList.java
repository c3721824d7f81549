/*
 * Exposes an array of enum constants as a random-access list whose size is the array length.
 * Lookups use each constant's ordinal as its index instead of scanning. contains, indexOf and
 * lastIndexOf accept only an Enum that is the same instance found at its own ordinal. get checks
 * bounds and otherwise passes the index and size to e_2.q.
 */
package app.enums;

import a1.e_2;

import java.io.Serializable;
import java.util.RandomAccess;

import app.bridge.PluginUtils;

import m5.d;

public final class EnumEntriesList extends d implements a_2, RandomAccess, Serializable {
    public final Enum[] entries;

    /**
     * entries must hold the constants in ordinal order (entries[k].ordinal() == k), or the lookups
     * below miss elements that are present.
     */
    public EnumEntriesList(Enum[] entries) {
        super(0);
        this.entries = entries;
    }

    @Override
    public final int a() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Enum) {
            Enum element = (Enum) obj;
            // Entries are stored by ordinal, so an element is present only if it sits at its own ordinal
            int ordinal = element.ordinal();
            Enum found = ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null;
            // The check uses identity, so a constant from a different enum with the same ordinal,
            // such as ordinal 2 in a three-entry list, fails here.
            if (found == element) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        int length = entries.length;
        if (i >= 0 && i < length) {
            return entries[i];
        }
        // For an out-of-range index, such as 5 with size 3, the index and size are sent to e_2.q.
        // null is returned only if that call returns.
        e_2.q(PluginUtils.concatIntStringInt("index: ", i, ", size: ", length));
        return null;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        int ordinal = element.ordinal();
        Enum found = ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null;
        if (found == element) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        int ordinal = element.ordinal();
        Enum found = ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null;
        if (found == element) {
            return ordinal;
        }
        return -1;
    }
}
